/*
 * Builds the three personal-center network requests. Each method creates a RequestParam carrying
 * the login access token as the Cookie header, posts to a /mobi path on the server from
 * ServerUtil, and returns the resulting Observable. Any exception while building the request
 * becomes Observable.error, so failures reach the subscriber rather than the caller.
 */
package com.sollaro.zjzgcloud.personal_center.mvp;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

public class PersonalCenterModel implements PersonalCenterContract.Model{

    @Override
    public Observable<BaseResult<UserMsgBean>> getUserMsg() {
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The empty braces make an anonymous subclass, which records the generic type
            // arguments in its class signature.
            return HttpUtils.getInstance().customPostRequest(
                    "/mobi/getUserMsg",
                    ServerUtil.getServer(),
                    requestParam,
                    new CallClazzProxy<BaseResult<UserMsgBean>, BaseResult<UserMsgBean>>(UserMsgBean.class) {});
            } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> updateUserMsg(Map<String, Object> map) {
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);

            // A null map sends the request with only the Cookie header; otherwise each entry
            // becomes one request parameter under its own key.
            if (null != map) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    requestParam.addParameter(entry.getKey(), entry.getValue(), false);
                }
            }
            return HttpUtils.getInstance().customPostRequest(
                    "/mobi/updateUserMsg",
                    ServerUtil.getServer(),
                    requestParam,
                    new CallClazzProxy<BaseResult, BaseResult>(BaseResult.class) {});
            } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> uploadUserPhoto(String filePath) {
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);

            // Sends the file under the field name "file". A null filePath makes new File throw
            // NullPointerException, which the catch turns into Observable.error.
            return HttpUtils.getInstance().postFileRequest(
                    "/mobi/uploadUserPhoto",
                    ServerUtil.getServer(),
                    requestParam, "file",
                    new File(filePath),
                    null,
                    new CallClazzProxy<BaseResult, BaseResult>(BaseResult.class) {});
            } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
