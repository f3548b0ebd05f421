/*
 * Builds the authenticated POST request for the current user's course notices and returns it as an
 * Observable parsed into CourseNoticeListBean. The stored access token is sent as the Cookie
 * header on each call.
 */
package com.sollaro.zjzgcloud.my_course_notices.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.my_course_notices.model.CourseNoticeListBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class CourseNoticeModel implements CourseNoticeContract.Model {
    @Override
    public Observable<CourseNoticeListBean> getMyCourseNotice() {

        // Callers get an error Observable when building the request throws; the
        // exception is also printed.
        try {
            RequestParam requestParam=new RequestParam();
            // The token is read when the request is built, so a token refreshed later is picked up
            // on the next call.
            requestParam.addHeader("Cookie",LoginService.getInstance().getAccessToken(),false);

            // The anonymous TypeToken subclass keeps the generic target type at runtime, which the
            // proxy uses to parse the response.
            Type type = new TypeToken<CourseNoticeListBean>() {}.getType();
            return HttpUtils.getInstance().customPostRequest("/mobi/my_course_notice",ServerUtil.getServer(),requestParam,new CallClazzProxy<CourseNoticeListBean, CourseNoticeListBean>(type) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
