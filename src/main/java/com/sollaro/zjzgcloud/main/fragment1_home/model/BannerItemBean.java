/*
 * Mutable holder for one banner entry: two image-related strings, a title, a URL and three int
 * codes, each with a plain getter and setter and no checks.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.model;

/**
 * banner内部实体
 */

public class BannerItemBean  {

    private String fixLogoUrl;
    private String logophone;
    private String title;
    private String url;
    /**
     * The int fields default to 0 until set, so a 0 here cannot be told apart from a value that
     * was never assigned.
     */
    private int course_id;
    private int course_type;

    /**
     * Kept as an int code rather than a boolean, and the class gives no meaning to its values, so
     * callers decide how to read it.
     */
    private int is_share;


    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getFixLogoUrl() {
        return fixLogoUrl;
    }

    public void setFixLogoUrl(String fixLogoUrl) {
        this.fixLogoUrl = fixLogoUrl;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public String getLogophone() {
        return logophone;
    }

    public void setLogophone(String logophone) {
        this.logophone = logophone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
