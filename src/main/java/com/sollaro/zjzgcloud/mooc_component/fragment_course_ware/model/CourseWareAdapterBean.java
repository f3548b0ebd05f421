/*
 * A chapter row that extends the shared chapter fields with a flat list of ChildBean rows, so
 * nested sections and contents can be shown as one list under the chapter.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model;

import java.util.List;

/**
 * A chapter row of the outline list; its sections and contents follow as ChildBean rows.
 */
public class CourseWareAdapterBean extends CourseWareChapterBean {
    private List<ChildBean> child;

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * Nothing ties the two bean fields to type; a reader picks childBean or childChildBean by the
     * type value, and the other one may be null.
     */
    public static class ChildBean {
        // 0: section row, 1: content row
        private int type;
        private CourseWareChildBean childBean;
        private CourseWareChildChildBean childChildBean;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public CourseWareChildBean getChildBean() {
            return childBean;
        }

        public void setChildBean(CourseWareChildBean childBean) {
            this.childBean = childBean;
        }

        public CourseWareChildChildBean getChildChildBean() {
            return childChildBean;
        }

        public void setChildChildBean(CourseWareChildChildBean childChildBean) {
            this.childChildBean = childChildBean;
        }
    }
}
