/*
 * Holds the fields of one course as a plain data object, mostly with one getter and setter pair
 * per field and no logic of its own. Int and boolean fields start at 0 and false, and object
 * fields at null, until something sets them. The registration and course dates are kept as strings
 * and are never parsed here. The color and courseSource fields have getters but no setters, so
 * within this class they change only when the fields are written directly.
 */
package com.sollaro.zjzgcloud.my_course.model;

import java.util.List;

public class CourseItemBean {

    private int id;
    private String name;
    /**
     * The registration end and start are stored as raw strings in whatever format the source
     * supplies; nothing checks that one comes before the other.
     */
    private String register_end;
    private String register_begin;
    private String cover_img;
    /**
     * pubStatus and courseStatus are plain ints with no range checks here; any value is accepted
     * as set.
     */
    private int pubStatus;
    private String createdate;
    /**
     * Progress is a string, not a number, so callers must convert it themselves before comparing
     * or calculating with it.
     */
    private String courseProgress;
    private int courseStatus;
    private String course_begin;
    private String course_end;
    /**
     * Kept as a separate string next to createdate; the class does not derive one from the other.
     */
    private String createdateStr;
    //观看人数
    private int hitcount;
    //是否收藏
    private boolean favorite;
    /**
     * registered_num and studentCount are separate counters; neither is computed from the other.
     */
    private int registered_num;

    private String agencyname;

    /**
     * The getter returns this exact list reference and the setter stores the one passed in, so
     * changes made through either are shared with the bean.
     */
    private List<String> agencynames;

    public String getColor() {
        return color;
    }

    public String getCourseSource() {
        return courseSource;
    }

    private String color;

    private String courseSource;

    private int type;

    //学习人数
    private int studentCount;

    public String getAgencyname() {
        return agencyname;
    }

    public void setAgencyname(String agencyname) {
        this.agencyname = agencyname;
    }

    public String getCourseProgress() {
        return courseProgress;
    }

    public void setCourseProgress(String courseProgress) {
        this.courseProgress = courseProgress;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getCourse_begin() {
        return course_begin;
    }

    public void setCourse_begin(String course_begin) {
        this.course_begin = course_begin;
    }

    public String getCourse_end() {
        return course_end;
    }

    public void setCourse_end(String course_end) {
        this.course_end = course_end;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getCreatedateStr() {
        return createdateStr;
    }

    public void setCreatedateStr(String createdateStr) {
        this.createdateStr = createdateStr;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getHitcount() {
        return hitcount;
    }

    public void setHitcount(int hitcount) {
        this.hitcount = hitcount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPubStatus() {
        return pubStatus;
    }

    public void setPubStatus(int pubStatus) {
        this.pubStatus = pubStatus;
    }

    public String getRegister_begin() {
        return register_begin;
    }

    public void setRegister_begin(String register_begin) {
        this.register_begin = register_begin;
    }

    public String getRegister_end() {
        return register_end;
    }

    public void setRegister_end(String register_end) {
        this.register_end = register_end;
    }

    public int getRegistered_num() {
        return registered_num;
    }

    public void setRegistered_num(int registered_num) {
        this.registered_num = registered_num;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getAgencynames() {
        return agencynames;
    }

    public void setAgencynames(List<String> agencynames) {
        this.agencynames = agencynames;
    }
}
