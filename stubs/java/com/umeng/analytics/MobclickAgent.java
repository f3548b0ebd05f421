// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): keeps the page mode, collects
// and sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {

    private static PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public enum PageMode {
        AUTO
    }
}
