/*
 * Builds the feedback submission as a POST to /mobi/feedback on the server that ServerUtil
 * returns. The access token is sent as the Cookie header, and the two strings are sent as content
 * and contact parameters. The result is the Observable that HttpUtils produces, so nothing is sent
 * until a subscriber arrives.
 */
package com.sollaro.zjzgcloud.feedback.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class FeedbackModel implements FeedbackContract.Model {

    @Override
    public Observable<BaseResult> feedbackSubmit(String feedbackContent, String feedbackPhone) {
        try {
            RequestParam param = new RequestParam();
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            param.addParameter("content", feedbackContent, false);
            param.addParameter("contact", feedbackPhone, false);

            // The anonymous TypeToken subclass keeps the nested generic type
            // BaseResult<BaseResult>, which erasure would otherwise lose, so the proxy can parse
            // the reply.
            Type type = new TypeToken<BaseResult<BaseResult>>() {
            }.getType();
            return HttpUtils.getInstance().customPostRequest("/mobi/feedback", //POST请求
                    ServerUtil.getServer(), param, new CallClazzProxy<BaseResult, BaseResult>(type) {
                    });
        } catch (Exception e) {
            // Any exception while building the request is printed and returned as an error
            // Observable.
            e.printStackTrace();
            return Observable.error(e);
        }
    }

}
