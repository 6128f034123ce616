/*
 * Returns a new File object for the same path on every call; the file itself is not created here.
 */
package com.quavoro.injuryplatform.utils;

import android.content.Context;

import java.io.File;

/**
 * 身份证照片的保存位置：应用私有目录下的一个文件，每次拍照覆盖。
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
