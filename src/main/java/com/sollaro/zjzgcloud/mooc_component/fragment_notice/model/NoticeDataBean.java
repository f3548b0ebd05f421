package com.sollaro.zjzgcloud.mooc_component.fragment_notice.model;

public class NoticeDataBean {
    private String title;
    // epoch millis
    private long createtime;
    private String content;

    public String getTitle() {
        return title;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }
}
