/*
 * Reads boolean switches from the face_settings preferences file and returns defValue when the key
 * has never been saved.
 */
package com.quavoro.injuryplatform.baidu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 人脸设置的本地存储：开关值，没有保存过时返回默认值。
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "face_settings";

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // defValue must be a Boolean: any other type throws ClassCastException, and null throws
        // when it is unboxed.
        return sp.getBoolean(key, (Boolean) defValue);
    }
}
