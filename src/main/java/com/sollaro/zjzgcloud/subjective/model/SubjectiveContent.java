/*
 * Holds one subjective question together with the user's answer and its grading, as a plain data
 * object with a getter and setter for each field. AnswerModel requests it with
 * SubjectiveContent.class as the target type, wrapped in a BaseResult. A parser that maps by field
 * name therefore needs the response keys spelled exactly like these fields, snake_case and
 * camelCase as they stand. Nothing is validated or defaulted: unset strings and the file list stay
 * null, and unset ints stay 0.
 */
package com.sollaro.zjzgcloud.subjective.model;

import java.util.List;

public class SubjectiveContent {

    /**
     * The user's answer text; AnswerModel posts an edited answer back under the same key,
     * answer_content.
     */
    private String answer_content;
    private int answer_type;
    /**
     * Being an int, a missing id reads as 0; AnswerModel.subjectiveAnswer sends subject_answer_id
     * only when the id it is given is above 0, so a 0 passed through leaves the key out.
     */
    private int subjective_answer_id;
    private String comment;
    /**
     * Scores are kept as strings exactly as received, so any arithmetic or comparison needs a
     * parse first, and a null or non-numeric value must be handled there.
     */
    private String final_score;
    private String score;
    private String subjective_content;
    private String subjective_name;
    /**
     * A String field separate from the int answer_type; under name-based mapping each one is
     * filled from its own key.
     */
    private String answerType;
    private String subjective_answer_prase;
    /**
     * Plain int flags with no checks here, so an absent key reads as 0.
     */
    private int show_edit;
    private int is_dead;
    private String dead_line;
    private int check_status;
    private int subjective_id;
    private String submit_date;
    /**
     * Null when the response carries no file list, so check for null before iterating.
     */
    private List<FileListBean> fileList;
    private String pre_score; //之前提交分数

    public String getSubjective_answer_prase() {
        return subjective_answer_prase;
    }

    public void setSubjective_answer_prase(String subjective_answer_prase) {
        this.subjective_answer_prase = subjective_answer_prase;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public int getShow_edit() {
        return show_edit;
    }

    public void setShow_edit(int show_edit) {
        this.show_edit = show_edit;
    }

    public int getIs_dead() {
        return is_dead;
    }

    public void setIs_dead(int is_dead) {
        this.is_dead = is_dead;
    }

    public int getSubjective_id() {
        return subjective_id;
    }

    public void setSubjective_id(int subjective_id) {
        this.subjective_id = subjective_id;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public String getDead_line() {
        return dead_line;
    }

    public void setDead_line(String dead_line) {
        this.dead_line = dead_line;
    }

    public String getFinal_score() {
        return final_score;
    }

    public void setFinal_score(String final_score) {
        this.final_score = final_score;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSubjective_content() {
        return subjective_content;
    }

    public void setSubjective_content(String subjective_content) {
        this.subjective_content = subjective_content;
    }

    public String getSubjective_name() {
        return subjective_name;
    }

    public void setSubjective_name(String subjective_name) {
        this.subjective_name = subjective_name;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }

    public int getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(int answer_type) {
        this.answer_type = answer_type;
    }

    public int getSubjective_answer_id() {
        return subjective_answer_id;
    }

    public void setSubjective_answer_id(int subjective_answer_id) {
        this.subjective_answer_id = subjective_answer_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSubmit_date() {
        return submit_date;
    }

    public void setSubmit_date(String submit_date) {
        this.submit_date = submit_date;
    }

    public String getPre_score() {
        return pre_score;
    }

    public void setPre_score(String pre_score) {
        this.pre_score = pre_score;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    /**
     * One image attached to the answer. When submitting, the presenter takes attached ids as a
     * single atlas_ids string rather than as these beans, so the caller builds that string itself.
     */
    public static class FileListBean {

        private int atlas_id;
        private String image_path;
        /**
         * CamelCase unlike its sibling fields, so it maps only from a key spelled fixImgPath.
         */
        private String fixImgPath;

        public int getAtlas_id() {
            return atlas_id;
        }

        public void setAtlas_id(int atlas_id) {
            this.atlas_id = atlas_id;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getFixImgPath() {
            return fixImgPath;
        }

        public void setFixImgPath(String fixImgPath) {
            this.fixImgPath = fixImgPath;
        }
    }
}
