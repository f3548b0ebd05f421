/*
 * Holds the server base addresses and the help and policy pages built on the sign-on server.
 * getServer picks the file server that matches the platform mode held in AppUtil.
 */
package com.sollaro.zjzgcloud.utils;

import com.obnerio.database.AppUtil;

public class ServerUtil {

    /**
     * MOOC文件服务器地址
     */
    public static final String MOOC_SERVER = "http://main.courseplatform.example";
    /**
     * SPOC文件服务器地址
     */
    public static final String SPOC_SERVER = "http://private.courseplatform.example";

    /**
     * sso服务器地址
     */
    public static final String SSO_SERVER = "http://account.portal.example";

    /**
     * Base path for the six policy pages below; each page constant appends its own file name to
     * it.
     */
    public static final String USE_HELP_SSO = SSO_SERVER + "/privacy/";

    /**
     * 隐私政策
     */
    public static final String SSO_PRIVACY = USE_HELP_SSO + "privacy.html";

    /**
     * 注册用户协议
     */
    public static final String SSO_REGISTER = USE_HELP_SSO + "regist.html";

    /**
     * 实名认证 拍照上传身份证照片 后台信息存储
     */
    public static final String SSO_CAMERA = USE_HELP_SSO + "camera.html";

    /**
     * 账号注销指引和协议
     */
    public static final String SSO_ORDER = USE_HELP_SSO + "order.html";

    /**
     * 第三方服务权限列表
     */
    public static final String SSO_STORAGE = USE_HELP_SSO + "storage.html";

    /**
     * 隐私政策收业权限列表
     */
    public static final String SSO_DISTORY = USE_HELP_SSO + "distory.html";


    /**
     * 首页模式切换配置文件
     */
    public static final String GET_INDEX_CONFIG = "http://files.courseplatform.example/static/app/relfile/json/constants.json";


    public static String getServer() {
        // The result follows AppUtil.isSpoc, which the login flow sets through AppUtil.setIsSpoc.
        // It can therefore change during a run, so reading it on each call picks up the chosen
        // platform.
        return AppUtil.isSpoc() ? SPOC_SERVER : MOOC_SERVER;
    }
}
