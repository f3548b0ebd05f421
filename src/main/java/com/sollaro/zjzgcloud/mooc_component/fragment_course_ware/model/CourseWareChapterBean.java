/*
 * Abstract base holding the fields of one outline chapter (ids, title, sort order, publish and
 * check status, read flag, share URL, content), each with a getter and a setter. Being abstract,
 * it is never created directly; CourseWareBean and CourseWareAdapterBean extend it, each adding
 * its own child list.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model;

/**
 * The fields of an outline chapter, shared by the parsed chapter and its list row.
 */
public abstract class CourseWareChapterBean {
    private boolean allowExpand;
    private int courseid;
    private int id;
    /**
     * is_read is an int, not a boolean, and any value is accepted.
     */
    private int is_read;
    /**
     * parentid is a bare int; this class keeps no reference to a parent object.
     */
    private int parentid;
    private int pay_ico;
    /**
     * publish_time is kept as a string and not parsed into a date, so any comparison on it is
     * textual.
     */
    private String publish_time;
    private String share_url;
    /**
     * sort is stored as given; no ordering is applied in this class.
     */
    private int sort;
    private int status_check;
    private int status_publish;
    private String title;
    /**
     * This type belongs to the chapter itself and is separate from ChildBean's row type.
     */
    private int type;
    private String content;

    public boolean isAllowExpand() {
        return allowExpand;
    }

    public void setAllowExpand(boolean allowExpand) {
        this.allowExpand = allowExpand;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public int getPay_ico() {
        return pay_ico;
    }

    public void setPay_ico(int pay_ico) {
        this.pay_ico = pay_ico;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus_check() {
        return status_check;
    }

    public void setStatus_check(int status_check) {
        this.status_check = status_check;
    }

    public int getStatus_publish() {
        return status_publish;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
