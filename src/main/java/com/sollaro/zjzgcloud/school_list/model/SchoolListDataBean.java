/*
 * Response payload holding the school items under agencylist. The presenter reads this list,
 * groups it and displays it.
 */
package com.sollaro.zjzgcloud.school_list.model;

import java.util.List;

public class SchoolListDataBean {
    private List<SchoolListItemBean> agencylist;

    public List<SchoolListItemBean> getAgencylist() {
        return agencylist;
    }

    public void setAgencylist(List<SchoolListItemBean> agencylist) {
        this.agencylist = agencylist;
    }
}
