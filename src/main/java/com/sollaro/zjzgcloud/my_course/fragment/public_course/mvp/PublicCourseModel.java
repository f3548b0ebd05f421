/*
 * Builds the HTTP requests that fetch the current user's public course list and delete one of
 * their public courses. Each request is returned as an Observable for the presenter to subscribe
 * to. Both requests carry the access token as a Cookie header, and they add the agency id only
 * when AppUtil.isSpoc() is true. Any exception raised while a request is being built is caught and
 * returned as Observable.error, so callers always receive an Observable and see failures through
 * onError.
 */
package com.sollaro.zjzgcloud.my_course.fragment.public_course.mvp;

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

public class PublicCourseModel implements PublicCourseContract.Model {
    @Override
    public Observable<BaseResult<CourseListBean>> getMyCourseList(int pageNo) {
        try {
            RequestParam requestParam = new RequestParam();
            // The token is read from the login service on every call, so a new login takes effect
            // on the next request.
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);

            requestParam.addParameter("page_no", pageNo, false);
            // courseType is fixed at 1 for every page; only page_no changes between calls.
            requestParam.addParameter("courseType", 1, false);

            if (AppUtil.isSpoc()) {
                requestParam.addParameter("agencyId", LoginService.getInstance().getAgencyId(), false);
            }

            return HttpUtils.getInstance().customPostRequest("/mobi/course/getmycourselist", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<CourseListBean>, BaseResult<CourseListBean>>(CourseListBean.class) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> deleteMyPublicCourse(int courseId) {
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);

            requestParam.addParameter("course_id", courseId, false);

            if (AppUtil.isSpoc())
                requestParam.addParameter("agencyId", LoginService.getInstance().getAgencyId(), false);
            // The list request passes CourseListBean.class, but the delete proxy is given the
            // plain BaseResult type, obtained through a TypeToken.
            Type type = new TypeToken<BaseResult>() {
            }.getType();
            return HttpUtils.getInstance().customPostRequest("/mobi/detele_my_public_course", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult, BaseResult>(type) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
