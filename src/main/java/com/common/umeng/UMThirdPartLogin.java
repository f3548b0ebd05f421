/*
 * Starts a QQ or WeChat sign-in through the Umeng share API and turns each outcome into a
 * UmengEvent on the default EventBus, tagged with the caller's type string. Success carries the
 * user-info map, an error carries a code taken from the exception message, and a cancel carries
 * the code "cancel". The lazily made singleton keeps no other state.
 */
package com.common.umeng;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Third-party sign-in (QQ / WeChat) with user info; the result is posted as a {@link UmengEvent}.
 */
public class UMThirdPartLogin {

    /**
     * Captures the run of digits that follows the error-code label in the SDK's error message.
     */
    private static final Pattern ERROR_CODE = Pattern.compile("错误码：(\\d+)");
    private static UMThirdPartLogin instance;

    public static synchronized UMThirdPartLogin getInstance() {
        if (instance == null) {
            instance = new UMThirdPartLogin();
        }
        return instance;
    }

    public void startLogin(Activity activity, final String type) {
        // Any type other than exactly "QQ", including null, selects WeChat.
        SHARE_MEDIA platform = "QQ".equals(type) ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                EventBus.getDefault().post(new UmengEvent(type, null, null, data));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                String message = t == null ? "" : String.valueOf(t.getMessage());
                Matcher matcher = ERROR_CODE.matcher(message);
                // With no match, or a null throwable (message ""), the code is "-1"; a message
                // holding the label followed by 2008 gives "2008".
                EventBus.getDefault().post(new UmengEvent(type, matcher.find() ? matcher.group(1) : "-1", message, null));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                EventBus.getDefault().post(new UmengEvent(type, "cancel", null, null));
            }
        });
    }
}
