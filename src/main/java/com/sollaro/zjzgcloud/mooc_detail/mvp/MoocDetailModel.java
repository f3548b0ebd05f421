/*
 * Builds the HTTP GET requests for the course-detail screen against the server address from
 * ServerUtil. Each method puts course_id in the query and sends the login access token as the
 * Cookie header. It returns an Observable whose response is parsed into the type named in its
 * CallClazzProxy. The like request adds fixed praise fields and the caller's operate type. The
 * collection request picks its path from the current collected state.
 */
package com.sollaro.zjzgcloud.mooc_detail.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.mooc_detail.model.MoocDetailBean;
import com.sollaro.zjzgcloud.mooc_detail.model.RegisterResult;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class MoocDetailModel implements MoocDetailContract.Model {
    @Override
    public Observable<BaseResult<MoocDetailBean>> getMoocDetail(int courseId) {
        // If building the request throws, the trace is printed and an error Observable is returned.
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("course_id", courseId);
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The CallClazzProxy is given MoocDetailBean.class as the type carried inside
            // BaseResult, so the detail call yields a typed payload, while the other calls use a
            // TypeToken for the plain result type.
            return HttpUtils.getInstance().customGetRequest("/mobi/course/getMoocCourseDetails", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<MoocDetailBean>, BaseResult<MoocDetailBean>>(MoocDetailBean.class) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> savePubCourseMess(int courseId) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("course_id", courseId);
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The Gson TypeToken captures the result type for the proxy; registerCourse does the
            // same with RegisterResult.
            Type type = new TypeToken<BaseResult>() {}.getType();
            return HttpUtils.getInstance().customGetRequest("/mobi/course/savepubcoursemess", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult, BaseResult>(type) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<RegisterResult> registerCourse(int courseId) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("course_id", courseId);
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            Type type = new TypeToken<RegisterResult>() {}.getType();
            return HttpUtils.getInstance().customGetRequest("/mobi/registered_course", ServerUtil.getServer(), requestParam, new CallClazzProxy<RegisterResult, RegisterResult>(type) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> zanOrUnzan(int courseId, int operateType) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("course_id", courseId);
            // praise_type is always 0 and status_check always "1"; only course_id and operateType
            // vary between calls.
            requestParam.addParameter("praise_type", 0);
            requestParam.addParameter("operate_type", operateType);
            requestParam.addParameter("status_check", "1");
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            Type type = new TypeToken<BaseResult>() {}.getType();
            return HttpUtils.getInstance().customGetRequest("/mobi/savepraise", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult, BaseResult>(type) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> collectOrUncollect(boolean isCollect, int courseId) {
        // Chosen from the current state, so collectOrUncollect(true, 12) requests
        // /mobi/delete_conllection with course_id=12, and collectOrUncollect(false, 12) requests
        // /mobi/collection.
        String url = isCollect ? "/mobi/delete_conllection" : "/mobi/collection";
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("course_id", courseId);
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            Type type = new TypeToken<BaseResult>() {}.getType();
            return HttpUtils.getInstance().customGetRequest(url, ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult, BaseResult>(type) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
