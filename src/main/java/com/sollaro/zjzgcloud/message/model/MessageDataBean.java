/*
 * One message with its id, text, send time and read flag; only the read flag and the selection
 * flag can be changed, so a list can mark items read or selected in place.
 */
package com.sollaro.zjzgcloud.message.model;

public class MessageDataBean {
    private int id;
    private String content;
    private String sendTime;
    private int isRead;
    // local multi-select flag
    private int isSelect;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
