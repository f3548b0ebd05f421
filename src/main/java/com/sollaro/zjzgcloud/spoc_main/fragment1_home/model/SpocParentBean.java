/*
 * Describes one row of the home list, where type selects which payload field is filled and read.
 * The presenter builds TYPE_BANNER rows with bannerDatas, TYPE_TITLE rows with titleData,
 * TYPE_DATA_VERTICAL rows with dataBean, and TYPE_DIVIDER rows with no payload. The fields a row
 * does not use stay null.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.model;

import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeConfigClassifyNameBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;

import java.util.List;

public class SpocParentBean {
    /**
     * These are the values stored in type. A new instance starts as TYPE_BANNER until setType
     * changes it.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_DATA_VERTICAL = 3;
    public static final int TYPE_DATA_HORIZONAL = 4;
    public static final int TYPE_DIVIDER = 5;

    /**
     * 条目类型 1-5
     */
    private int type = TYPE_BANNER;

    /**
     * type为1的时候对应滚动数据
     */
    private List<SpocBannerItem> bannerDatas;
    /**
     * Title for TYPE_TITLE rows; the presenter fills only its title text.
     */
    private HomeConfigClassifyNameBean titleData;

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

    /**
     * Set for TYPE_DATA_VERTICAL rows, with one course item per row.
     */
    private HomeDataItemBean dataBean;
    private List<HomeDataItemBean> datasBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SpocBannerItem> getBannerDatas() {
        return bannerDatas;
    }

    public void setBannerDatas(List<SpocBannerItem> bannerDatas) {
        this.bannerDatas = bannerDatas;
    }

    public HomeConfigClassifyNameBean getTitleData() {
        return titleData;
    }

    public void setTitleData(HomeConfigClassifyNameBean titleData) {
        this.titleData = titleData;
    }
}
