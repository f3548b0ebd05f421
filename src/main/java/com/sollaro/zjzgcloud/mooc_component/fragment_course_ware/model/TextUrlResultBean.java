/*
 * Plain holder with one getter and one setter per field and no checks; is_showCheck defaults to 0
 * and the strings to null until set.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model;

/**
 * Describe: 用作图文论坛和paper测试直播获取到的结果列表
 */
public class TextUrlResultBean {
    private int is_showCheck;//	显示批阅按钮 0:否  1:是
    /**
     * paper_url and result_url are stored as raw strings with no URL validation here.
     */
    private String paper_url;
    private String result_url;
    private String showMsg;//	该字段返回值时表示考试评阅结果在直播中统一批改公布，直播结束后才会显示具体结果

    public int getIs_showCheck() {
        return is_showCheck;
    }

    public void setIs_showCheck(int is_showCheck) {
        this.is_showCheck = is_showCheck;
    }

    public String getPaper_url() {
        return paper_url;
    }

    public void setPaper_url(String paper_url) {
        this.paper_url = paper_url;
    }

    public String getResult_url() {
        return result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }
}
