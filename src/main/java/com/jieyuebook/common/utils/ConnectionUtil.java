/*
 * Classifies the active network, read from the application's ConnectivityManager, as none, Wi-Fi
 * or other.
 */
package com.jieyuebook.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jieyuebook.common.base.BaseApplication;

public class ConnectionUtil {

    private static final int TYPE_NONE = -1;
    private static final int TYPE_WIFI = 0;
    private static final int TYPE_MOBILE = 1;

    private ConnectionUtil() {
    }

    /**
     * TYPE_WIFI (0), TYPE_MOBILE for any other connected network, or TYPE_NONE.
     */
    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as none.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected, such as one still connecting, also gives
        // TYPE_NONE (-1).
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        // Mobile, Ethernet and every other connected type all report TYPE_MOBILE (1).
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }
}
