/*
 * Holds the fields of one course-ware catalog entry as a plain mutable bean. Each field has one
 * getter and one setter with no logic between them, so a getter returns exactly what was last set.
 * Unset fields keep Java defaults: 0 for int, false for boolean, and null for String and the list.
 * Several int fields are coded states whose values are noted beside them. No field has a range
 * check, so any int is accepted, including codes that are not listed.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model;

import java.util.ArrayList;

public class CourseWareChildChildBean {

    /**
     * Declared apart from the other fields, and its accessors sit among the declarations; where it
     * is placed changes nothing about how it is stored or initialised.
     */
    private int payIco;

    private String content;
    /**
     * With outlineid and contentid, this forms the same id triple that the Model's praise,
     * collection and learning-record requests take as courseId, outlineid and contentid.
     */
    private int courseid;
    private String createtime;
    private int downloadCount;
    private int everLearn;
    private String fixPath;
    private String fixSrtPath;
    private boolean hasEnctyVideo;
    /**
     * Kept separate from contentid, so setting one never changes the other.
     */
    private int id;
    /**
     * A String, and a different field from the boolean is_Collection further down. The names
     * differ only in letter case, and each has its own accessors (getIs_collection and
     * isIs_Collection), so neither setter updates the other.
     */
    private String is_collection;
    private int is_pub_mess; //图文消息答疑专用字段： 0发最新消息    1发历史消息
    private int mark_status;
    private int subject_status; //作业状态: 0未完成评阅    1已完成评阅 2 未公布答案
    private String note;
    private int outlineid;
    private String path;
    private int sort;
    private int source_id;
    private int studentCount;
    private int studyRecord;
    private String title;
    private int type;
    private int topic_type;
    private String video_id;
    private int video_time;
    private int work_type; //作业的答疑题型 1非客观题，支持文字和图片 2客观题，支持投票 3包含视频和音频的题型  4附件【通常是文档，路径path会是文档路径】  5纯文本问答
    private int video_control; //图文消息传值： 允许打开APP  0不允许   1允许
    private int calc_score; //作业中是否计算分数 0:否  1:是
    private int contentid; //新结构id
    /**
     * Both deadlines are kept as raw strings; nothing here parses or compares them, so any format
     * check falls to the code that reads them.
     */
    private String deadline;
    private String des_deadline;
    private int pager_type; //0普通学习 1在线考试 2模拟考试
    private String shareUrl;
    private String contentStr;
    /**
     * The shareUrl accessors sit among the field declarations; Java allows this, and it has no
     * effect on field initialisation.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Null until setRatioList is called. The setter stores the given reference and the getter
     * returns it, so changes made to the list through either are seen by every holder of this
     * bean.
     */
    private ArrayList<RatioListBean> ratioList; //点批改状图下的文字列表

    public int getPayIco() {
        return payIco;
    }

    public void setPayIco(int payIco) {
        this.payIco = payIco;
    }

    /**
     * is_Collection and is_Praise are plain booleans that default to false; see is_collection
     * above for the String field with the near-identical name.
     */
    private boolean is_Collection;
    private boolean is_Praise;
    private boolean viewGkVideo;//是否显示公开展示视频（true : 显示  false：隐藏）


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getEverLearn() {
        return everLearn;
    }

    public void setEverLearn(int everLearn) {
        this.everLearn = everLearn;
    }

    public String getFixPath() {
        return fixPath;
    }

    public void setFixPath(String fixPath) {
        this.fixPath = fixPath;
    }

    public String getFixSrtPath() {
        return fixSrtPath;
    }

    public void setFixSrtPath(String fixSrtPath) {
        this.fixSrtPath = fixSrtPath;
    }

    public boolean isHasEnctyVideo() {
        return hasEnctyVideo;
    }

    public void setHasEnctyVideo(boolean hasEnctyVideo) {
        this.hasEnctyVideo = hasEnctyVideo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads the boolean is_Collection, not the String returned by getIs_collection.
     */
    public boolean isIs_Collection() {
        return is_Collection;
    }

    public void setIs_Collection(boolean is_Collection) {
        this.is_Collection = is_Collection;
    }

    public boolean isIs_Praise() {
        return is_Praise;
    }

    public void setIs_Praise(boolean is_Praise) {
        this.is_Praise = is_Praise;
    }

    /**
     * Returns the String is_collection, which stays null until set, unlike the boolean read by
     * isIs_Collection.
     */
    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public int getIs_pub_mess() {
        return is_pub_mess;
    }

    public void setIs_pub_mess(int is_pub_mess) {
        this.is_pub_mess = is_pub_mess;
    }

    public int getMark_status() {
        return mark_status;
    }

    public void setMark_status(int mark_status) {
        this.mark_status = mark_status;
    }

    public int getSubject_status() {
        return subject_status;
    }

    public void setSubject_status(int subject_status) {
        this.subject_status = subject_status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getOutlineid() {
        return outlineid;
    }

    public void setOutlineid(int outlineid) {
        this.outlineid = outlineid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getStudyRecord() {
        return studyRecord;
    }

    public void setStudyRecord(int studyRecord) {
        this.studyRecord = studyRecord;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public int getVideo_control() {
        return video_control;
    }

    public void setVideo_control(int video_control) {
        this.video_control = video_control;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public int getVideo_time() {
        return video_time;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }

    public boolean isViewGkVideo() {
        return viewGkVideo;
    }

    public void setViewGkVideo(boolean viewGkVideo) {
        this.viewGkVideo = viewGkVideo;
    }

    public int getWork_type() {
        return work_type;
    }

    public void setWork_type(int work_type) {
        this.work_type = work_type;
    }

    public int getCalc_score() {
        return calc_score;
    }

    public void setCalc_score(int calc_score) {
        this.calc_score = calc_score;
    }

    public int getContentid() {
        return contentid;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDes_deadline() {
        return des_deadline;
    }

    public void setDes_deadline(String des_deadline) {
        this.des_deadline = des_deadline;
    }

    public int getPager_type() {
        return pager_type;
    }

    public void setPager_type(int pager_type) {
        this.pager_type = pager_type;
    }

    public ArrayList<RatioListBean> getRatioList() {
        return ratioList;
    }

    public void setRatioList(ArrayList<RatioListBean> ratioList) {
        this.ratioList = ratioList;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }
}
