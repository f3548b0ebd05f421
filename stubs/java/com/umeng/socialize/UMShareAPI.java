// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI): no other app is started and nothing
// is sent. Configured by system properties:
// - umeng.stub.installed: comma-separated client apps taken as installed, of QQ and WEIXIN (default none);
//   QZONE needs QQ, the WEIXIN_* platforms need WEIXIN.
// - umeng.stub.identity.<PLATFORM> (e.g. umeng.stub.identity.QQ, umeng.stub.identity.WEIXIN): the identity
//   getPlatformInfo hands out, one JSON object of strings, e.g.
//   {"openid":"o1","unionid":"u1","name":"张三","accessToken":"t1","iconurl":"http://..."}.
//   Unset: the sign-in reports onCancel; not a JSON object: onError.
// Results come on the main looper after onStart, as the real SDK reports them after the other app returns.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return Arrays.asList(System.getProperty("umeng.stub.installed", "").split("\\s*,\\s*"))
                .contains(platform.getClient());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String identity = System.getProperty("umeng.stub.identity." + platform.name());
        handler.post(() -> {
            if (identity == null) {
                listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
                return;
            }
            try {
                JSONObject json = new JSONObject(identity);
                Map<String, String> data = new HashMap<>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    data.put(key, json.getString(key));
                }
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            } catch (JSONException e) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, e);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}
