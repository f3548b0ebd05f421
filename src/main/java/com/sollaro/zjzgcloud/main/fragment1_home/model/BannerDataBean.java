/*
 * Holds the list of banner entries, each a BannerItemBean; the list is stored and returned as
 * given and stays null until set.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.model;

import java.util.List;

/**
 * 首页banner
 */

public class BannerDataBean {
    private List<BannerItemBean> cmsdoclist;

    public List<BannerItemBean> getCmsdoclist() {
        return cmsdoclist;
    }

    public void setCmsdoclist(List<BannerItemBean> cmsdoclist) {
        this.cmsdoclist = cmsdoclist;
    }
}
