/*
 * Builds the deletion request for a login name and returns it as an Observable of BaseResult
 * without subscribing. Nothing is sent until LogoutPresenter subscribes.
 */
package com.sollaro.zjzgcloud.settings.mvp.logout;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class LogoutModel implements LogoutContract.Model {

    @Override
    public Observable<BaseResult> logoutUser(String loginName) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("loginName", loginName);
            // The stored access token is sent as the Cookie header of the request.
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The TypeToken captures BaseResult as the type the response body is converted to.
            Type type = new TypeToken<BaseResult>() {}.getType();
            // Same service as the isDestroy check in MainModel, which this deletion makes answer 0.
            return HttpUtils.getInstance().customPostRequest("/mobi/user/destroy", "http://api.example",
                    requestParam, new CallClazzProxy<BaseResult, BaseResult>(type) {});
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the request comes back as an error Observable, so callers
            // see it in onError instead of as a thrown exception.
            return Observable.error(e);
        }
    }
}
