package com.quavoro.injuryplatform.baidu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 人脸设置的本地存储：按默认值的类型读取，没有保存过时返回默认值。
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "face_settings";

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        }
        return sp.getString(key, (String) defValue);
    }
}
