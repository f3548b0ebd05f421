/*
 * Describes one teacher as five getter-only strings: truename, agencyname, photo, title and
 * resume. MoocDetailBean and PublicCourseDetailDataBean both hold lists of it.
 */
package com.sollaro.zjzgcloud.net_model;

public class TeacherBean {
    private String truename;
    private String agencyname;
    private String photo;
    // job title
    private String title;
    private String resume;

    public String getTruename() {
        return truename;
    }

    public String getAgencyname() {
        return agencyname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getResume() {
        return resume;
    }
}
