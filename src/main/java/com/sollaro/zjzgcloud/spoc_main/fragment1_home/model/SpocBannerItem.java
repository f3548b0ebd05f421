/*
 * Read-only data holder for one banner entry; nothing here sets the fields, and only getters
 * expose them.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.model;

public class SpocBannerItem {
    private String course_id;
    // 0: MOOC, 1: open course, 3: web page
    private String course_type;
    // image URL
    private String logophone;
    private String title;
    private String url;

    public String getCourse_id() {
        return course_id;
    }

    /**
     * The type is a String, so callers compare it with strings such as "3", not with ints.
     */
    public String getCourse_type() {
        return course_type;
    }

    public String getLogophone() {
        return logophone;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
