/*
 * Holds the notice list from the course-notice response; the presenter reads it through getNotice.
 */
package com.sollaro.zjzgcloud.my_course_notices.model;

import java.util.List;

public class CourseNoticeListBean {
    private List<CourseNoticeBean> notice;

    public List<CourseNoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<CourseNoticeBean> notice) {
        this.notice = notice;
    }
}
