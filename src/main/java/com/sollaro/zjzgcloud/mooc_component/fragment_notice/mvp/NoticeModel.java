/*
 * Builds a GET request for one course's notices, sends it with the logged-in user's access token
 * as a cookie, and returns an Observable of the parsed NoticeResultBean. Any exception while
 * building or issuing the request becomes an error Observable instead of being thrown to the
 * caller.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_notice.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.model.NoticeResultBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class NoticeModel implements NoticeContract.Model {
    @Override
    public Observable<NoticeResultBean> getCourseNotice(int course_id) {
        RequestParam params = null;
        try {
            params = new RequestParam(false);
            params.addParameter("course_id" ,course_id);
            // The access token travels as the Cookie header, so the request carries the current
            // login session.
            params.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The anonymous TypeToken subclass keeps the generic type at runtime, which the proxy
            // needs to parse the body into a NoticeResultBean.
            Type type = new TypeToken<NoticeResultBean>() {
            }.getType();
            // The path is resolved against the host returned by ServerUtil.getServer().
            return HttpUtils.getInstance().customGetRequest("/mobi/course_notice", ServerUtil.getServer(), params,
                    new CallClazzProxy<NoticeResultBean, NoticeResultBean>(type) {
            });

        } catch (Exception e) {
            // Reached only when building the request threw; the caller then gets an Observable
            // that signals the error.
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
