package com.sollaro.zjzgcloud.utils;

public class BaseActHtml {

    /**
     * course_type : 分享网页类型
     * title : 分享标题
     * summary : 摘要信息
     * img_url : 图标
     * share_url : 分享链接路径
     * type : 所属模块
     */

    public int course_type;
    public int course_id;
    public String title;
    public String summary;
    public String img_url;
    public String share_url;
    public int type;


}
