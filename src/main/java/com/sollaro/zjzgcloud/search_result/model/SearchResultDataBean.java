/*
 * Holds one page of search hits as HomeDataItemBean entries plus totalPage and totalCount. It has
 * the same shape as CourseListBean but uses the home item type.
 */
package com.sollaro.zjzgcloud.search_result.model;

import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;

import java.util.List;

public class SearchResultDataBean {
    private List<HomeDataItemBean> courselist;
    private int totalPage;
    private int totalCount;

    public List<HomeDataItemBean> getCourselist() {
        return courselist;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
