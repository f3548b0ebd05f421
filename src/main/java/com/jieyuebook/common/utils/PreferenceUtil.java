/*
 * Wraps a private SharedPreferences file in a lazily created, process-wide singleton that reads
 * and writes boolean flags; only the first caller's Context is ever used.
 */
package com.jieyuebook.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in their own preferences file.
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "common_preference";
    private static volatile PreferenceUtil instance;

    private final SharedPreferences sp;

    private PreferenceUtil(Context context) {
        // The application context keeps the singleton from holding on to the caller's Activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceUtil.class) {
                if (instance == null) {
                    instance = new PreferenceUtil(context);
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() saves asynchronously, but getBoolean sees the new value at once.
        sp.edit().putBoolean(key, value).apply();
    }
}
