/*
 * Reads and writes single values in one private SharedPreferences file, looked up through the
 * application object on every call. Writes use apply(), so the value in memory changes at once and
 * the disk write happens in the background.
 */
package com.sollaro.zjzgcloud.shared.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.jieyuebook.common.base.BaseApplication;

/**
 * The user's app settings ("isPhoneLook") and the cached profile ("userMsg").
 */
public class ApplicationSettingUtil {

    private static final String SP_FILE_NAME = "application_setting";

    private ApplicationSettingUtil() {
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, Boolean value) {
        // The value is unboxed here, so passing null throws a NullPointerException.
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    private static SharedPreferences sp() {
        return BaseApplication.getApplication().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }
}
