/*
 * Read-only wrapper around a list of SchoolItemBean entries named agencyList.
 */
package com.sollaro.zjzgcloud.main.fragment3_school.model;

import java.util.List;

public class SchoolDataBean {
    private List<SchoolItemBean> agencyList;

    public List<SchoolItemBean> getAgencyList() {
        return agencyList;
    }
}
