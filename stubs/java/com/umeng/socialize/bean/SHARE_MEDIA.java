// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app names,
// each with its share-board label and the client app it needs (QQ or WEIXIN).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ", "QQ"),
    QZONE("QQ空间", "QQ"),
    WEIXIN("微信", "WEIXIN"),
    WEIXIN_CIRCLE("微信朋友圈", "WEIXIN"),
    WEIXIN_FAVORITE("微信收藏", "WEIXIN");

    private final String label;
    private final String client;

    SHARE_MEDIA(String label, String client) {
        this.label = label;
        this.client = client;
    }

    public String getLabel() {
        return label;
    }

    public String getClient() {
        return client;
    }
}
