package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model;

import java.util.List;

/**
 * A chapter row of the outline list; its sections and contents follow as ChildBean rows.
 */
public class CourseWareAdapterBean {
    private boolean allowExpand;
    private int courseid;
    private int id;
    private int is_read;
    private int parentid;
    private int pay_ico;
    private String publish_time;
    private String share_url;
    private int sort;
    private int status_check;
    private int status_publish;
    private String title;
    private int type;
    private String content;
    private List<ChildBean> child;

    public void setAllowExpand(boolean allowExpand) {
        this.allowExpand = allowExpand;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public void setPay_ico(int pay_ico) {
        this.pay_ico = pay_ico;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus_check(int status_check) {
        this.status_check = status_check;
    }

    public void setStatus_publish(int status_publish) {
        this.status_publish = status_publish;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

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
