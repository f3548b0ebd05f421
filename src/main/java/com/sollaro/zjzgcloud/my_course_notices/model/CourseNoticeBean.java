package com.sollaro.zjzgcloud.my_course_notices.model;

import com.sollaro.zjzgcloud.mooc_component.fragment_notice.model.NoticeDataBean;

/**
 * A notice of one of my courses; name is the course's name.
 */
public class CourseNoticeBean extends NoticeDataBean {
    private String name;

    public String getName() {
        return name;
    }
}
