package com.sollaro.zjzgcloud.discuss_detail.model;

import java.util.List;

/**
 * One page of a topic as the detail screen shows it: the topic and its flattened reply rows.
 */
public class AdapterBean {
    private DiscussChildDataBean detail;
    private List<AdapterItemBean> data;
    private int pageNo;
    private int totalPage;

    public DiscussChildDataBean getDetail() {
        return detail;
    }

    public void setDetail(DiscussChildDataBean detail) {
        this.detail = detail;
    }

    public List<AdapterItemBean> getData() {
        return data;
    }

    public void setData(List<AdapterItemBean> data) {
        this.data = data;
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
