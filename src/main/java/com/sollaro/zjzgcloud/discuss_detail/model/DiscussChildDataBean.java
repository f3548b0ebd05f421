/*
 * A discussion entry that adds author names, a parent id and a nested list of child entries to
 * DiscussItemBean's fields, so a topic and its replies form a tree.
 */
package com.sollaro.zjzgcloud.discuss_detail.model;

import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.model.DiscussItemBean;

import java.util.List;

/**
 * A topic or reply; replies hang under child_dis_list.
 */
public class DiscussChildDataBean extends DiscussItemBean {
    private String loginName;
    private String truename;
    private int parent_id;
    private List<DiscussChildDataBean> child_dis_list;

    public String getLoginName() {
        return loginName;
    }

    public String getTruename() {
        return truename;
    }

    public int getParent_id() {
        return parent_id;
    }

    public List<DiscussChildDataBean> getChild_dis_list() {
        return child_dis_list;
    }
}
