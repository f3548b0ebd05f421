/*
 * Holds one collected video record as plain fields, with a getter and setter for each and no other
 * logic. The model requests a list of these with a Gson TypeToken, and the presenter hands that
 * list to the view. Instances are therefore filled from a response and then read by the screen.
 * With Gson's default naming, each field name is also the JSON key it is filled from, so renaming
 * a field changes which key it reads.
 */
package com.sollaro.zjzgcloud.video_collect.model;

import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.RatioListBean;

import java.util.ArrayList;

public class CollectionVideoBean {
    /**
     * Ids are primitive ints, so an id missing from the data reads as 0 rather than null.
     * content_id, course_id and outline_id line up with the three int arguments of the model's
     * unCollect call.
     */
    private int content_id;
    private String catalog;
    private int parentid;
    private int course_id;
    private int outline_id;
    private String outline_title;
    /**
     * The model's unCollect request always sends collection_type as 1, whatever this field holds.
     */
    private int collection_type;
    private String parentNname;
    private String content_title;
    private String courseName;
    private String url;
    private String path;
    private String  fixPath;
    private String fixSrtPath;
    /**
     * This is false until set, and its getter uses the boolean is-prefix form, isHasEnctyVideo.
     */
    private boolean hasEnctyVideo;
    private String video_id;
    private int platform_type;
    private int user_id;
    private String  cover_img;
    private String srt_path;
    /**
     * Kept as a long, so values beyond the int range still fit; it is 0 when never set.
     */
    private long createtime;
    /**
     * This stays null until set, because no default empty list is created.
     */
    private ArrayList<RatioListBean> ratioList;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getSrt_path() {
        return srt_path;
    }

    public void setSrt_path(String srt_path) {
        this.srt_path = srt_path;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public int getOutline_id() {
        return outline_id;
    }

    public void setOutline_id(int outline_id) {
        this.outline_id = outline_id;
    }

    public int getCollection_type() {
        return collection_type;
    }

    public void setCollection_type(int collection_type) {
        this.collection_type = collection_type;
    }

    public String getOutline_title() {
        return outline_title;
    }

    public void setOutline_title(String outline_title) {
        this.outline_title = outline_title;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent_title() {
        return content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }


    public String getFixSrtPath() {
        return fixSrtPath;
    }

    public void setFixSrtPath(String fixSrtPath) {
        this.fixSrtPath = fixSrtPath;
    }


    public String getFixPath() {
        return fixPath;
    }

    public void setFixPath(String fixPath) {
        this.fixPath = fixPath;
    }

    public int getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(int platform_type) {
        this.platform_type = platform_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public boolean isHasEnctyVideo() {
        return hasEnctyVideo;
    }

    public void setHasEnctyVideo(boolean hasEnctyVideo) {
        this.hasEnctyVideo = hasEnctyVideo;
    }

    public String getParentNname() {
        return parentNname;
    }

    public void setParentNname(String parentNname) {
        this.parentNname = parentNname;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this bean and by
     * every other holder of the same list.
     */
    public ArrayList<RatioListBean> getRatioList() {
        return ratioList;
    }

    public void setRatioList(ArrayList<RatioListBean> ratioList) {
        this.ratioList = ratioList;
    }
}
