/*
 * Holds the message list parsed from the history-list response; messList stays null until
 * setMessList assigns it.
 */
package com.sollaro.zjzgcloud.message.model;

import java.util.List;

public class MessageListBean {
    private List<MessageDataBean> messList;

    public List<MessageDataBean> getMessList() {
        return messList;
    }

    public void setMessList(List<MessageDataBean> messList) {
        this.messList = messList;
    }
}
