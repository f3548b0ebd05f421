/*
 * Read-only school id, title and image URL, plus a mutable type marker so the same class can fill
 * both a list's header rows and its school rows.
 */
package com.sollaro.zjzgcloud.main.fragment3_school.model;

public class SchoolItemBean {
    private int id;
    private String title;
    private String fixImgUrl;
    // set locally: 1 header row, 0 school
    private int type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFixImgUrl() {
        return fixImgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
