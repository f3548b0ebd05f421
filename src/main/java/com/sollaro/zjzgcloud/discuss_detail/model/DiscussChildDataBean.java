package com.sollaro.zjzgcloud.discuss_detail.model;

import java.util.List;

/**
 * A topic or reply; replies hang under child_dis_list.
 */
public class DiscussChildDataBean {
    private String title;
    private String name;
    private String loginName;
    private String truename;
    private String createtime;
    private String content;
    private String fixPhoto;
    private int is_good;
    private int topic_id;
    private int parent_id;
    private List<DiscussChildDataBean> child_dis_list;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getTruename() {
        return truename;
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

    public int getTopic_id() {
        return topic_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public List<DiscussChildDataBean> getChild_dis_list() {
        return child_dis_list;
    }
}
