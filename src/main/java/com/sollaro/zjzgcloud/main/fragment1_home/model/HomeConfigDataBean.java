/*
 * Mutable configuration holder that groups server host strings, open-course display settings,
 * version records, platform messages and four lists of classify-name entries. Every member is a
 * private field with a getter that returns it unchanged and a setter that overwrites it, so
 * nothing is validated, copied or derived. The classify-name element type is the same one that
 * HomeDataItemBean uses for its parent and ParentBean uses for its title, so entries from these
 * lists can be passed to those objects without conversion.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.model;

import com.obnerio.database.entities.RwAppVersionBean;

import java.util.List;

public class HomeConfigDataBean {
    /**
     * Host values are plain strings with no parsing or normalisation here, so getters hand back
     * whatever form was set. The two rw hosts and the two lm hosts are kept in separate fields.
     */
    private String rwMoocServerHost;
    private String rwSpocServerHost;

    private String lmMoocServerHost;
    private String lmSpocServerHost;

    /**
     * These display settings are held as strings, not booleans, so any test on them must compare
     * text, and a null means the value was never set.
     */
    private String lmMoocShowOpenCourse;
    private String lmSPocShowOpenCourse;

    /**
     * All four version records share the RwAppVersionBean type from the database entities package,
     * both the plain fields and the Ios-suffixed ones, so one reader can handle any of them.
     */
    private RwAppVersionBean rwAppVersion;
    private RwAppVersionBean rwAppIosVersion;
    private RwAppVersionBean lmAppVersion;
    private RwAppVersionBean lmAppIosVersion;
    /**
     * The message strings are separate per platform and have no link to the version records;
     * setting one leaves the others unchanged.
     */
    private String androidMessage;
    private String iosMessage;
    /**
     * The lists are stored by reference, so a caller that mutates a returned list changes the list
     * held here; each starts as null rather than empty.
     */
    private List<HomeConfigClassifyNameBean> rwSourceType;
    private List<HomeConfigClassifyNameBean> lmSourceType;
    private List<HomeConfigClassifyNameBean> lmProfressType;
    private List<HomeConfigClassifyNameBean> indexClassifyName;

    public String getRwMoocServerHost() {
        return rwMoocServerHost;
    }

    public void setRwMoocServerHost(String rwMoocServerHost) {
        this.rwMoocServerHost = rwMoocServerHost;
    }

    public String getRwSpocServerHost() {
        return rwSpocServerHost;
    }

    public void setRwSpocServerHost(String rwSpocServerHost) {
        this.rwSpocServerHost = rwSpocServerHost;
    }

    public String getLmMoocServerHost() {
        return lmMoocServerHost;
    }

    public void setLmMoocServerHost(String lmMoocServerHost) {
        this.lmMoocServerHost = lmMoocServerHost;
    }

    public String getLmSpocServerHost() {
        return lmSpocServerHost;
    }

    public void setLmSpocServerHost(String lmSpocServerHost) {
        this.lmSpocServerHost = lmSpocServerHost;
    }

    public String getLmMoocShowOpenCourse() {
        return lmMoocShowOpenCourse;
    }

    public void setLmMoocShowOpenCourse(String lmMoocShowOpenCourse) {
        this.lmMoocShowOpenCourse = lmMoocShowOpenCourse;
    }

    public String getLmSPocShowOpenCourse() {
        return lmSPocShowOpenCourse;
    }

    public void setLmSPocShowOpenCourse(String lmSPocShowOpenCourse) {
        this.lmSPocShowOpenCourse = lmSPocShowOpenCourse;
    }

    public RwAppVersionBean getRwAppVersion() {
        return rwAppVersion;
    }

    public void setRwAppVersion(RwAppVersionBean rwAppVersion) {
        this.rwAppVersion = rwAppVersion;
    }

    public RwAppVersionBean getRwAppIosVersion() {
        return rwAppIosVersion;
    }

    public void setRwAppIosVersion(RwAppVersionBean rwAppIosVersion) {
        this.rwAppIosVersion = rwAppIosVersion;
    }

    public RwAppVersionBean getLmAppVersion() {
        return lmAppVersion;
    }

    public void setLmAppVersion(RwAppVersionBean lmAppVersion) {
        this.lmAppVersion = lmAppVersion;
    }

    public RwAppVersionBean getLmAppIosVersion() {
        return lmAppIosVersion;
    }

    public void setLmAppIosVersion(RwAppVersionBean lmAppIosVersion) {
        this.lmAppIosVersion = lmAppIosVersion;
    }

    public String getAndroidMessage() {
        return androidMessage;
    }

    public void setAndroidMessage(String androidMessage) {
        this.androidMessage = androidMessage;
    }

    public String getIosMessage() {
        return iosMessage;
    }

    public void setIosMessage(String iosMessage) {
        this.iosMessage = iosMessage;
    }

    public List<HomeConfigClassifyNameBean> getRwSourceType() {
        return rwSourceType;
    }

    public void setRwSourceType(List<HomeConfigClassifyNameBean> rwSourceType) {
        this.rwSourceType = rwSourceType;
    }

    public List<HomeConfigClassifyNameBean> getLmSourceType() {
        return lmSourceType;
    }

    public void setLmSourceType(List<HomeConfigClassifyNameBean> lmSourceType) {
        this.lmSourceType = lmSourceType;
    }

    public List<HomeConfigClassifyNameBean> getLmProfressType() {
        return lmProfressType;
    }

    public void setLmProfressType(List<HomeConfigClassifyNameBean> lmProfressType) {
        this.lmProfressType = lmProfressType;
    }

    public List<HomeConfigClassifyNameBean> getIndexClassifyName() {
        return indexClassifyName;
    }

    public void setIndexClassifyName(List<HomeConfigClassifyNameBean> indexClassifyName) {
        this.indexClassifyName = indexClassifyName;
    }
}
