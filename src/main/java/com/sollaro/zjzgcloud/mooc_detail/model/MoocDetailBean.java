/*
 * Carries the details of one course: identity, cover image, share fields, source, registered
 * count, study state, favourite and praise flags, teachers, schedule, promo video, summary and the
 * spoc fields. Every field is private and has only a getter, so all values come from
 * reflection-based deserialization and are read-only to callers. The course period comes in two
 * forms, courseBE as ready text or course_begin and course_end as separate strings, and a reader
 * has to check both.
 */
package com.sollaro.zjzgcloud.mooc_detail.model;

import com.sollaro.zjzgcloud.net_model.TeacherBean;

import java.util.List;

public class MoocDetailBean {
    private int id;
    private String name;
    private String cover_img;
    // share link
    private String url;
    // share description
    private String catalog;
    private String courseSource;
    private int registered_num;
    private int isStudy;
    private boolean favorite;
    private boolean is_praise;
    /**
     * Null when the data has no teacher, and may hold several TeacherBean entries.
     */
    private List<TeacherBean> teacher;
    /**
     * A String, so any week count arrives as text and is never computed here.
     */
    private String weeks;
    // preformatted period; wins over begin/end
    private String courseBE;
    private String course_begin;
    private String course_end;
    private String propaganda_video;
    private String summary;
    // 1: ask which platform to study on
    private int spoc_flag;
    private String spoc_msg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getUrl() {
        return url;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getCourseSource() {
        return courseSource;
    }

    public int getRegistered_num() {
        return registered_num;
    }

    public int getIsStudy() {
        return isStudy;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * The is_ field prefix yields the doubled isIs_praise getter name, so keep the field and the
     * getter in step if either is renamed.
     */
    public boolean isIs_praise() {
        return is_praise;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public String getWeeks() {
        return weeks;
    }

    public String getCourseBE() {
        return courseBE;
    }

    public String getCourse_begin() {
        return course_begin;
    }

    public String getCourse_end() {
        return course_end;
    }

    public String getPropaganda_video() {
        return propaganda_video;
    }

    public String getSummary() {
        return summary;
    }

    public int getSpoc_flag() {
        return spoc_flag;
    }

    public String getSpoc_msg() {
        return spoc_msg;
    }
}
