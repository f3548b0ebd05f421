/*
 * Holds one page of CourseItemBean entries with totalPage and totalCount, and courselist stays
 * null if absent.
 */
package com.sollaro.zjzgcloud.my_course.model;

import java.util.List;

public class CourseListBean {
    private List<CourseItemBean> courselist;
    private int totalPage;
    private int totalCount;

    public List<CourseItemBean> getCourselist() {
        return courselist;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
