/*
 * Builds the two network calls behind the personal page and reports the current login state from
 * the shared login service. Each call is a POST to the configured server that carries the stored
 * access token in a Cookie header. Both return a cold Observable for the presenter to schedule and
 * subscribe.
 */
package com.sollaro.zjzgcloud.main.fragment4_my.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class Fragment4Model implements Fragment4Contract.Model {
    @Override
    public boolean isLogin() {
        return LoginService.getInstance().isLogin();
    }

    @Override
    public Observable<BaseResult<UserMsgBean>> getUserMsg() {
        // Returns an error Observable instead of throwing if building the request fails.
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            HttpUtils httpUtils = HttpUtils.getInstance();
            // The anonymous CallClazzProxy subclass, given UserMsgBean.class, tells the HTTP
            // helper which data type to parse inside the BaseResult wrapper.
            return httpUtils.customPostRequest("/mobi/getUserMsg", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<UserMsgBean>, BaseResult<UserMsgBean>>(
                    UserMsgBean.class){});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<LoginResult> login(String account, String password) {
        // Returns an error Observable instead of throwing if building the request fails.
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The account and password travel as plain request parameters alongside the token
            // cookie.
            requestParam.addParameter("account", account, false);
            requestParam.addParameter("password", password, false);

            // TypeToken captures the full LoginResult type, so the response body is parsed
            // straight into a LoginResult rather than into a BaseResult wrapper.
            Type type = new TypeToken<LoginResult>() {
            }.getType();

            HttpUtils httpUtils = HttpUtils.getInstance();
            return httpUtils.customPostRequest("/dologin", ServerUtil.getServer(), requestParam, new CallClazzProxy<LoginResult, LoginResult>(
                    type){});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
