/*
 * One page of a topic's replies: the topic entry with its reply tree, plus the current and total
 * page numbers.
 */
package com.sollaro.zjzgcloud.discuss_detail.model;

public class DiscussChildPageBean {
    // the topic itself, not a list
    private DiscussChildDataBean discussList;
    private int pageNo;
    private int totalPage;

    public DiscussChildDataBean getDiscussList() {
        return discussList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
