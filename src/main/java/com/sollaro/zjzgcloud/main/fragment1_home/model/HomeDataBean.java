/*
 * Groups eight lists of HomeDataItemBean, one per home section, each reached through its own
 * getter and setter with no logic shared between them. Because every section uses the same item
 * type, code that renders one list can render any of them.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.model;

import java.util.List;

public class HomeDataBean {

    /**
     * Each list is null until its setter runs, so callers must check for null as well as for an
     * empty list before iterating.
     */
    private List<HomeDataItemBean> ghkc_list;
    private List<HomeDataItemBean> hlx_list;
    private List<HomeDataItemBean> kqyx_list;
    private List<HomeDataItemBean> lcyx_list;
    private List<HomeDataItemBean> yx_list;
    private List<HomeDataItemBean> zyzy_list;
    /**
     * These two course lists use plain names while the six lists above carry an _list suffix; all
     * eight hold the same element type.
     */
    private List<HomeDataItemBean> public_course;//公共课
    private List<HomeDataItemBean> mooc_course;  //MOOC


    public List<HomeDataItemBean> getGhkc_list() {
        return ghkc_list;
    }

    public void setGhkc_list(List<HomeDataItemBean> ghkc_list) {
        this.ghkc_list = ghkc_list;
    }

    public List<HomeDataItemBean> getHlx_list() {
        return hlx_list;
    }

    public void setHlx_list(List<HomeDataItemBean> hlx_list) {
        this.hlx_list = hlx_list;
    }

    public List<HomeDataItemBean> getKqyx_list() {
        return kqyx_list;
    }

    public void setKqyx_list(List<HomeDataItemBean> kqyx_list) {
        this.kqyx_list = kqyx_list;
    }

    public List<HomeDataItemBean> getLcyx_list() {
        return lcyx_list;
    }

    public void setLcyx_list(List<HomeDataItemBean> lcyx_list) {
        this.lcyx_list = lcyx_list;
    }

    public List<HomeDataItemBean> getYx_list() {
        return yx_list;
    }

    public void setYx_list(List<HomeDataItemBean> yx_list) {
        this.yx_list = yx_list;
    }

    public List<HomeDataItemBean> getZyzy_list() {
        return zyzy_list;
    }

    public void setZyzy_list(List<HomeDataItemBean> zyzy_list) {
        this.zyzy_list = zyzy_list;
    }

    public List<HomeDataItemBean> getMooc_course() {
        return mooc_course;
    }

    public void setMooc_course(List<HomeDataItemBean> mooc_course) {
        this.mooc_course = mooc_course;
    }

    public List<HomeDataItemBean> getPublic_course() {
        return public_course;
    }

    public void setPublic_course(List<HomeDataItemBean> public_course) {
        this.public_course = public_course;
    }
}
