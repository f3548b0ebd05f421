/*
 * Holds one discussion topic of a course: its ids, the is_content flag, the title, name,
 * createtime and content strings, fixPhoto, and the is_good and discuss_num counters. Only
 * topic_id and course_id have setters, so no shown code assigns the other fields, and they keep
 * their Java defaults unless filled by reflection.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_discuss.model;

import com.sollaro.zjzgcloud.utils.Model;

public class DiscussItemBean extends Model {
    private int topic_id;
    private int course_id;
    private int is_content;
    private String title;
    private String name;
    /**
     * Kept as a String, so no date parsing or formatting happens here.
     */
    private String createtime;
    private String content;
    private String fixPhoto;
    private int is_good;
    private int discuss_num;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getIs_content() {
        return is_content;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getFixPhoto() {
        return fixPhoto;
    }

    public int getIs_good() {
        return is_good;
    }

    public int getDiscuss_num() {
        return discuss_num;
    }
}
