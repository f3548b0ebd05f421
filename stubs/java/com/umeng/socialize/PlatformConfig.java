// Stand-in for the Umeng share SDK (com.umeng.socialize.PlatformConfig): keeps the platform keys, which
// the stand-in share and sign-in never send anywhere.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public final class PlatformConfig {

    private static final Map<String, String[]> KEYS = new HashMap<>();

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("QQ", new String[]{appId, appKey});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        KEYS.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }
}
