/*
 * Static checks on input strings: emptiness, an 11-digit number starting with 1, and the password
 * rule; the two pattern checks return false for null.
 */
package com.jieyuebook.common.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Example: "13800000000" matches, while "23800000000" and any 12-digit string do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * 8 to 20 letters and digits, with at least one of each.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,20}$");

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isPassNO(String s) {
        return s != null && PASSWORD.matcher(s).matches();
    }
}
