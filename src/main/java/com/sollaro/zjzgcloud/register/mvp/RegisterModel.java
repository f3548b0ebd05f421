/*
 * Builds and sends the two registration requests to the server that ServerUtil picks. Each request
 * returns an Observable wrapping a string result. A verification code is fetched by GET with only
 * the mobile number. Registration is a POST that carries the number, the code, the password and an
 * operateType of 1. If building a request throws, the exception is printed and returned as an
 * error Observable, so callers get an error stream instead of a thrown exception.
 */
package com.sollaro.zjzgcloud.register.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Observable<BaseResult<String>> getVeriCode(String phoneNum) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("mobile", phoneNum);
            // The anonymous TypeToken subclass keeps the generic type BaseResult<String> available
            // at runtime, so the response can be parsed into it.
            Type type = new TypeToken<BaseResult<String>>() {}.getType();
            CallClazzProxy<BaseResult<String>,BaseResult<String>> callback = new CallClazzProxy<BaseResult<String>,BaseResult<String>>(type){};
            return HttpUtils.getInstance().customGetRequest("/mobi/getverificationcode",
                    ServerUtil.getServer(),requestParam,callback);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult<String>> register(String phoneNum, String mobileCode, String passWord) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("mobile", phoneNum);
            requestParam.addParameter("mobile_code", mobileCode);
            requestParam.addParameter("password", passWord);
            // operateType is fixed at 1 for every request this method sends to the
            // registerAndFindPwd endpoint.
            requestParam.addParameter("operateType", 1);
            Type type = new TypeToken<BaseResult<String>>() {}.getType();
            CallClazzProxy<BaseResult<String>,BaseResult<String>> callback = new CallClazzProxy<BaseResult<String>,BaseResult<String>>(type){};
            return HttpUtils.getInstance().customPostRequest("/mobi/user/registerAndFindPwd",
                    ServerUtil.getServer(),requestParam,callback);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
