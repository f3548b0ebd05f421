/*
 * Holds the list of banner items decoded from the rolling response, which the presenter turns into
 * a single banner row.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.model;

import java.util.List;

public class SpocBannerData {
    /**
     * 滚动图集合
     */
    private List<SpocBannerItem> cmsdoclist;

    public List<SpocBannerItem> getCmsdoclist() {
        return cmsdoclist;
    }

    public void setCmsdoclist(List<SpocBannerItem> cmsdoclist) {
        this.cmsdoclist = cmsdoclist;
    }
}
