/*
 * Pairs a video definition label with the path to play at that definition, using getters and
 * setters only.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model;

import com.sollaro.zjzgcloud.utils.Model;

/**
 * One definition of a video.
 */
public class RatioListBean extends Model {
    // definition label
    private String title;
    /**
     * Stored exactly as given, with no check or normalisation on set.
     */
    private String path;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
