/*
 * One row of the reply list, pairing the row type with the reply whose data it shows.
 */
package com.sollaro.zjzgcloud.discuss_detail.model;

public class AdapterItemBean {
    // 0: reply, 1: reply to a reply
    private int type;
    private DiscussChildDataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DiscussChildDataBean getData() {
        return data;
    }

    public void setData(DiscussChildDataBean data) {
        this.data = data;
    }
}
