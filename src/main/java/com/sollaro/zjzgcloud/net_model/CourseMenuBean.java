package com.sollaro.zjzgcloud.net_model;

/**
 * An entry of the course menu on the "My" tab: a string resource for its label and a mipmap for
 * its icon. Clicks are told apart by the label's resource id.
 */
public class CourseMenuBean {
    private final int menuTitle;
    private final int menuIcon;

    public CourseMenuBean(int menuTitle, int menuIcon) {
        this.menuTitle = menuTitle;
        this.menuIcon = menuIcon;
    }

    public int getMenuTitle() {
        return menuTitle;
    }

    public int getMenuIcon() {
        return menuIcon;
    }
}
