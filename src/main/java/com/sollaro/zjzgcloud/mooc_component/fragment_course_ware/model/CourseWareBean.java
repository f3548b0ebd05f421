package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model;

import java.util.List;

/**
 * A chapter of the outline, parsed with fastjson.
 */
public class CourseWareBean extends CourseWareChapterBean {
    private List<CourseWareChildBean> child;

    public List<CourseWareChildBean> getChild() {
        return child;
    }

    public void setChild(List<CourseWareChildBean> child) {
        this.child = child;
    }
}
