/*
 * Holds one section of a course-ware chapter as a mutable bean with a plain getter and setter per
 * field, and the section's own items in content. Names such as pay_ico and getPay_ico are kept as
 * they stand, because fastjson matches JSON keys to these field and accessor names, and renaming
 * either changes which key fills the value.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model;

import java.util.List;

/**
 * A section of a chapter, parsed with fastjson.
 */
public class CourseWareChildBean {
    private int id;
    private String title;
    private int sort;
    private int pay_ico;
    private int process;
    /**
     * Stays null until setContent is called, and nothing here swaps in an empty list.
     */
    private List<CourseWareChildChildBean> content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getPay_ico() {
        return pay_ico;
    }

    public void setPay_ico(int pay_ico) {
        this.pay_ico = pay_ico;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public List<CourseWareChildChildBean> getContent() {
        return content;
    }

    public void setContent(List<CourseWareChildChildBean> content) {
        this.content = content;
    }
}
