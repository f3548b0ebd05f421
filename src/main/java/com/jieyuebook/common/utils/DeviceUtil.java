/*
 * Holds the screen width, read once from the system display metrics when the class loads.
 */
package com.jieyuebook.common.utils;

import android.content.res.Resources;

public class DeviceUtil {

    /**
     * Screen width in pixels.
     */
    public static int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;

    private DeviceUtil() {
    }
}
