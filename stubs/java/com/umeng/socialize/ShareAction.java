// Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction): sends nothing. open() shows the
// share board as a plain list dialog of the display list; picking a platform, or share() with the set
// platform, reports onStart and then, on the main looper, onResult when the platform's client app counts
// as installed (UMShareAPI, umeng.stub.installed) or onError with the SDK's "not installed" code 2008.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < labels.length; i++) labels[i] = displayList[i].getLabel();
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, (dialog, which) -> {
                    platform = displayList[which];
                    share();
                })
                .show();
    }

    public void share() {
        if (platform == null || media == null) return;
        UMShareAPI api = UMShareAPI.get(activity);
        boolean installed = api.isInstall(activity, platform);
        SHARE_MEDIA target = platform;
        if (callback == null) return;
        callback.onStart(target);
        api.post(() -> {
            if (installed) callback.onResult(target);
            else callback.onError(target, new Throwable("错误码：2008 错误信息：没有安装应用"));
        });
    }
}
