package com.sollaro.zjzgcloud.school_list.model;

public class SchoolListItemBean {
    private int id;
    private String name;
    // index letter; cleared on all but the first school of a letter
    private String key;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
