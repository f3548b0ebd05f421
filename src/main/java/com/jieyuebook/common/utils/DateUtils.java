package com.jieyuebook.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    private DateUtils() {
    }

    /**
     * @param pattern null means "yyyy-MM-dd HH:mm"
     */
    public static String getFormatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A name made of the current time to the millisecond, for a new file.
     */
    public static String getDateFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
    }
}
