/*
 * Builds POST requests for the current user's MOOC course list and for deleting one course. Each
 * request carries the login access token as a Cookie header and goes to ServerUtil's server
 * through HttpUtils.customPostRequest. Both methods hand back the request Observable, so nothing
 * is sent until a caller subscribes. An exception thrown while building a request is printed and
 * returned as Observable.error rather than thrown.
 */
package com.sollaro.zjzgcloud.my_course.fragment.mooc_course.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class MoocCourseModel implements MoocCourseContract.Model {

    @Override
    public Observable<BaseResult<CourseListBean>> getMyCourseList(int page, int index) {

        try {
            RequestParam param = new RequestParam();
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            param.addParameter("page_no", page, false);
            // courseType is fixed at 0 for this list, while index becomes the status filter.
            param.addParameter("courseType", 0, false);
            param.addParameter("status", index, false);

            // The proxy is given CourseListBean.class so the data inside BaseResult is parsed into
            // that bean.
            CallClazzProxy<BaseResult<CourseListBean>, BaseResult<CourseListBean>> callBack =
                    new CallClazzProxy<BaseResult<CourseListBean>, BaseResult<CourseListBean>>(CourseListBean.class) {
                    };

            String url = "/mobi/course/getmycourselist";
            return HttpUtils.getInstance().customPostRequest(url, ServerUtil.getServer(), param, callBack);

        } catch (Exception e) {
            e.printStackTrace();
            // Returning an error Observable keeps the failure on the subscriber's onError path
            // instead of throwing into the caller.
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> deleteMyMoocCourse(int courseId) {

        try {
            RequestParam param = new RequestParam();
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            param.addParameter("course_id", courseId, false);

            // agencyId is added only when AppUtil.isSpoc() is true.
            if (AppUtil.isSpoc()) {
                param.addParameter("agencyId", LoginService.getInstance().getAgencyId(), false);
            }

            // The TypeToken yields the plain BaseResult type, so the reply is parsed without a
            // data class.
            Type type = new TypeToken<BaseResult>() {
            }.getType();
            CallClazzProxy<BaseResult, BaseResult> callBack = new CallClazzProxy<BaseResult, BaseResult>(type) {
            };

            String url = "/mobi/detele_my_course";
            return HttpUtils.getInstance().customPostRequest(url, ServerUtil.getServer(), param, callBack);

        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
