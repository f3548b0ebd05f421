package com.common.umeng;

import com.umeng.socialize.PlatformConfig;

/**
 * Registers the WeChat and QQ keys with the Umeng share SDK.
 */
public class UMInit {

    public static void initWx(String appId, String appSecret) {
        PlatformConfig.setWeixin(appId, appSecret);
    }

    public static void initQQ(String appId, String appKey) {
        PlatformConfig.setQQZone(appId, appKey);
    }
}
