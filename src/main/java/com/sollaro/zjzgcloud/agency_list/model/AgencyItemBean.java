/*
 * Read-only agency id and label; lacking setters, the fields can only be filled by reflection.
 */
package com.sollaro.zjzgcloud.agency_list.model;

public class AgencyItemBean {
    private int id;
    private String label;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
