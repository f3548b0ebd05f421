/*
 * Holds the list of notice items that a course-notice response is parsed into.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_notice.model;

import java.util.List;

public class NoticeResultBean {
    private List<NoticeDataBean> notice;

    public List<NoticeDataBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeDataBean> notice) {
        this.notice = notice;
    }
}
