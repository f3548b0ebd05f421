/*
 * Builds and sends the add-discussion POST request. The course id, title and content go in as
 * parameters, and the login access token goes in a Cookie header. The reply is parsed as a
 * BaseResult through a type token. Any exception while the request is being built comes back as an
 * error Observable rather than being thrown to the caller.
 */
package com.sollaro.zjzgcloud.discuss_add.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class AddDiscussModel implements AddDiscussContract.Model {


    @Override
    public Observable<BaseResult> addDiscuss(int course_id, String title, String content) {

        try {

            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("course_id", course_id);
            requestParam.addParameter("title", title);
            requestParam.addParameter("content", content);
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);

            // The anonymous TypeToken subclass captures BaseResult as a runtime Type, which the
            // callback proxy uses to deserialize the response body.
            Type type = new TypeToken<BaseResult>() {}.getType();
            return HttpUtils.getInstance()
                    .customPostRequest("/mobi/add_discuss",
                            ServerUtil.getServer(),
                            requestParam, new CallClazzProxy<BaseResult, BaseResult>(type) {
                            });
        } catch (Exception e) {
            // On any exception while building the request, the trace is printed and the method
            // returns an Observable that emits the error.
            e.printStackTrace();
            return Observable.error(e);
        }
    }

}
