// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): keeps the settings, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }
}
