/*
 * Mutable record for one course entry on the home screen: numeric identifiers and counts, display
 * strings, date strings and a parent classify-name entry. Getters return fields exactly as stored
 * and setters overwrite them, with no validation, conversion or copying. Dates stay as strings, so
 * any comparison or formatting happens in the caller.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.model;

import java.util.List;

public class HomeDataItemBean {

    /**
     * The int fields start at 0, so an id, count or code of 0 may simply mean it was never set.
     */
    private int id;
    private int owner;
    /**
     * The class assigns no meaning to the type or pubStatus numbers; callers must interpret them
     * themselves.
     */
    private int type;
    private int pubStatus;
    private int registered_num;//课程的注册人数
    private String cover_img;
    private String agencyname;
    private String name;
    private int hitcount;
    /**
     * Colour is held as a string, so converting it to a usable colour value and handling a null or
     * badly formed value falls to the caller.
     */
    private String color;
    /**
     * Progress is also a string rather than a number, so any arithmetic on it needs parsing first.
     */
    private String courseProgress;
    private String courseSource; //国家级和省级
    /**
     * The begin and end strings are stored independently, with no ordering check between them.
     */
    private String course_begin; // 开始学习日期
    private String course_end; // 结束学习日期
    private String createdate; // 创建时间
    private String createdateStr;// 创建时间， 指定格式返回

    private String register_begin; //报名开始时间
    private String register_end; //报名结束时间

    /**
     * The list of agency names sits beside the single agencyname string; the two are set
     * separately and this class never keeps them in step.
     */
    private List<String> agencynames;

    /**
     * Parent uses the classify-name type that is also held in HomeConfigDataBean's lists and
     * ParentBean's title field, and it is null until set.
     */
    private HomeConfigClassifyNameBean parent;

    public int getHitcount() {
        return hitcount;
    }

    public void setHitcount(int hitcount) {
        this.hitcount = hitcount;
    }

    public String getAgencyname() {
        return agencyname;
    }

    public void setAgencyname(String agencyname) {
        this.agencyname = agencyname;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCourseProgress() {
        return courseProgress;
    }

    public void setCourseProgress(String courseProgress) {
        this.courseProgress = courseProgress;
    }

    public String getCourseSource() {
        return courseSource;
    }

    public void setCourseSource(String courseSource) {
        this.courseSource = courseSource;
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

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public int getPubStatus() {
        return pubStatus;
    }

    public void setPubStatus(int pubStatus) {
        this.pubStatus = pubStatus;
    }

    public int getRegistered_num() {
        return registered_num;
    }

    public void setRegistered_num(int registered_num) {
        this.registered_num = registered_num;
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

    public HomeConfigClassifyNameBean getParent() {
        return parent;
    }

    public void setParent(HomeConfigClassifyNameBean parent) {
        this.parent = parent;
    }
}
