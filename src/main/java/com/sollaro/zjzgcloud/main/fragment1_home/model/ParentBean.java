/*
 * Describes one row of the home list: an int type code selects the kind of row, and separate
 * fields carry banner entries, a title, a single item or a list of items.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.model;

import java.util.List;

/**
 * 一级数据（首页）
 */

public class ParentBean {
    //banner
    public static final int TYPE_BANNER = 1;
    //title
    public static final int TYPE_TITLE = 2;
    //数据
    public static final int TYPE_DATA_VERTICAL = 3;
    public static final int TYPE_DATA_HORIZONAL = 4;
    //分割线
    public static final int TYPE_DIVIDER = 5;

    /**
     * Type defaults to TYPE_BANNER (1), so a new instance reads as a banner row until setType is
     * called; setType accepts any int, including values outside 1 to 5.
     */
    private int type = TYPE_BANNER;
    /**
     * The data fields are not tied to the type code: all four can be set at once, and a reader
     * chooses which one to use from the type.
     */
    private List<BannerItemBean> bannerDatas;
    private HomeConfigClassifyNameBean titleData;
    private HomeDataItemBean dataBean;

    //数据（横向和竖向）
    private List<HomeDataItemBean> datasBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BannerItemBean> getBannerDatas() {
        return bannerDatas;
    }

    public void setBannerDatas(List<BannerItemBean> bannerDatas) {
        this.bannerDatas = bannerDatas;
    }

    public HomeConfigClassifyNameBean getTitleData() {
        return titleData;
    }

    public void setTitleData(HomeConfigClassifyNameBean titleData) {
        this.titleData = titleData;
    }

    public HomeDataItemBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(HomeDataItemBean dataBean) {
        this.dataBean = dataBean;
    }

    public List<HomeDataItemBean> getDatasBean() {
        return datasBean;
    }

    public void setDatasBean(List<HomeDataItemBean> datasBean) {
        this.datasBean = datasBean;
    }
}
