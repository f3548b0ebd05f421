/*
 * Builds the HTTP requests behind the login screen. Each method fills a RequestParam, chooses a
 * path on the server from ServerUtil.getServer(), and passes both to the shared HttpUtils
 * instance. The CallClazzProxy argument carries the type the response is parsed into.
 * getVerifyCode is sent with GET and the other three with POST; nothing is stored between calls.
 */
package com.sollaro.zjzgcloud.login.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Each method builds one request and returns its Observable. If building the request throws, the
 * stack trace is printed and an error Observable is returned instead.
 */
public class LoginModel implements LoginContract.Model{

    @Override
    public Observable<LoginResult> login(String username, String password) {
        try {
            RequestParam param = new RequestParam(false);
            param.addParameter("account", username);
            param.addParameter("password", password);
            // The anonymous TypeToken subclass keeps the full generic type at runtime, which the
            // proxy uses to parse the response body.
            Type type = new TypeToken<LoginResult>() {
            }.getType();
            return HttpUtils.getInstance().customPostRequest("/dologin", ServerUtil.getServer(), param,new CallClazzProxy<LoginResult,LoginResult>(type) {
            });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult<LoginResult>> thirdLogin(String openId, String unionId, String nickName, String androidToken, String type) {
        try {
            RequestParam param = new RequestParam(false);
            param.addParameter("openid", openId);
            param.addParameter("unionid", unionId);
            param.addParameter("nick_name", nickName);
            param.addParameter("android_token", androidToken);
            param.addParameter("type", type);
            // status_check is sent as the fixed value "1" on every third-party login.
            param.addParameter("status_check", "1");
            // Sends the access token currently held by LoginService as the Cookie header, so this
            // request depends on what that singleton holds at call time.
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // Here the proxy is given LoginResult.class rather than a TypeToken of the whole
            // BaseResult<LoginResult> type used in the declaration.
            return HttpUtils.getInstance().customPostRequest("/mobi/thirdlogin/thirdloginafter", ServerUtil.getServer(), param,new CallClazzProxy<BaseResult<LoginResult>,BaseResult<LoginResult>>(LoginResult.class) {
            });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult<String>> getVerifyCode(String mobile){
        try {
            RequestParam param = new RequestParam(false);
            param.addParameter("mobile", mobile);
            Type type = new TypeToken<BaseResult<String>>() {
            }.getType();
            // The only GET request in this class; the mobile number is its single parameter.
            return HttpUtils.getInstance().customGetRequest("/mobi/getverificationcode", ServerUtil.getServer(), param,new CallClazzProxy<BaseResult<String>,BaseResult<String>>(type) {
            });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<LoginResult> quickLogin(String mobile, String code) {
        try {
            RequestParam param = new RequestParam(false);
            param.addParameter("mobile", mobile);
            param.addParameter("smsCode", code);
            Type type = new TypeToken<LoginResult>() {
            }.getType();
            // The SMS code is sent under the key smsCode beside the mobile number; the parsed
            // LoginResult goes straight to the caller with no BaseResult wrapper.
            return HttpUtils.getInstance().customPostRequest("/mobile/verifyCodeLogin", ServerUtil.getServer(), param, new CallClazzProxy<LoginResult, LoginResult>(type) {
            });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
