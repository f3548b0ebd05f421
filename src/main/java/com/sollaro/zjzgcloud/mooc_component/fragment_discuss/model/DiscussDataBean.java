/*
 * Holds one page of discussion topics together with pageNo and totalPage, from which a caller can
 * tell whether more pages remain.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_discuss.model;

import java.util.List;

public class DiscussDataBean {
    /**
     * Null until set, and the setter keeps the given list reference without copying it.
     */
    private List<DiscussItemBean> discussList;
    private int pageNo;
    private int totalPage;

    public List<DiscussItemBean> getDiscussList() {
        return discussList;
    }

    public void setDiscussList(List<DiscussItemBean> discussList) {
        this.discussList = discussList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
