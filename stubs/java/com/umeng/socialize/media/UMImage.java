// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage): a share thumbnail by URL or
// resource id; the stand-in share loads and sends nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
