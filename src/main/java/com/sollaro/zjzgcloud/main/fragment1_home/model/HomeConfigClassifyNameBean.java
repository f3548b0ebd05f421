package com.sollaro.zjzgcloud.main.fragment1_home.model;

public class HomeConfigClassifyNameBean {
    private int id;
    private String title;
    // name of the HomeDataBean list shown in this section
    private String jsonName;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJsonName() {
        return jsonName;
    }
}
