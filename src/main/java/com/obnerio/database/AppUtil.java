/*
 * Stores a few app-wide settings (the institution-user flag, an agency id and an agency name) in
 * one private SharedPreferences file, plus generic string, int, remove and contains helpers over
 * the same file. Every accessor reopens that file through the application context, so values
 * written by one method are read by the others under the constants' keys. Writes go through
 * SharedPreferencesCompat, which prefers apply() and falls back to commit().
 */
package com.obnerio.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.jieyuebook.common.base.BaseApplication;
import com.obnerio.database.service.LoginService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppUtil {

    /**
     * All methods read and write this one file in MODE_PRIVATE, so keys must be unique across
     * every caller of putString, getInt, remove and contains.
     */
    private static final String SP_FILE_NAME = "shared_app_data";
    private static final String IS_SPOC = "isSpoc";//是否是机构用户
    private static final String AGENCY_ID = "AgencyId";
    private static final String AGENCY_NAME = "AgencyName";

    private AppUtil() {

    }

    public static void setIsSpoc(Boolean isSpoc) {
        putBoolean(isSpoc);
    }

    public static Boolean isSpoc() {
        return getBoolean();
    }

    public static void setAgencyId(int agencyId) {
        putInt(agencyId);
    }

    /**
     * Returns -1 whenever the flag is false, without looking at the stored id. When true, a stored
     * AgencyId wins and LoginService's agency id is the fallback; that LoginService call is made
     * on every invocation because Java evaluates the argument first. Example: flag true, nothing
     * stored, LoginService reports 7, result 7.
     */
    public static int getAgencyId() {
        if (isSpoc()) {
            return getInt(AGENCY_ID, LoginService.getInstance().getAgencyId());
        }
        return -1;
    }

    public static void setAgencyName(String agencyName) {
        putString(AGENCY_NAME, agencyName);
    }

    public static String getAgencyName() {
        return getString(AGENCY_NAME, null);
    }


    private static void putBoolean(Boolean bool) {
        SharedPreferences sp = BaseApplication.getApplication()
                .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(IS_SPOC, bool);
        SharedPreferencesCompat.apply(editor);
    }

    private static Boolean getBoolean() {
        SharedPreferences sp = BaseApplication.getApplication()
                .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install counts as not an institution user.
        return sp.getBoolean(IS_SPOC, false);
    }

    private static void putInt(Integer integer) {
        SharedPreferences sp = BaseApplication.getApplication()
                .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(AGENCY_ID, integer);
        SharedPreferencesCompat.apply(editor);
    }

    public static Integer getInt(String key, Integer defData) {
        SharedPreferences sp = BaseApplication.getApplication()
                .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, defData);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = BaseApplication.getApplication()
                .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sp = BaseApplication.getApplication()
                .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void remove(String key) {
        SharedPreferences sp = BaseApplication.getApplication()
                .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(String key) {
        SharedPreferences sp = BaseApplication.getApplication()
                .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    // 反射用来调用最新的 API
    private static class SharedPreferencesCompat {

        /**
         * Resolved once, when the nested class is first used; null if Editor has no apply method,
         * which routes every write to commit().
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * apply() updates memory at once and writes to disk in the background, while commit()
         * writes synchronously. A failed reflective call also falls through to commit(), so the
         * edit is still written.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            editor.commit();
        }
    }
}
