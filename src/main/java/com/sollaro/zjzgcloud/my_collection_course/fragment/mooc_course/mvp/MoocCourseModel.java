/*
 * Builds the three HTTP requests behind the MOOC favorites screen against the host returned by
 * ServerUtil.getServer(). HttpUtils turns each one into an RxJava Observable of a BaseResult. The
 * list and delete calls are POSTs and the detail call is a GET. Nothing here chooses threads;
 * MoocCoursePresenter sets the schedulers when it subscribes.
 */
package com.sollaro.zjzgcloud.my_collection_course.fragment.mooc_course.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.mooc_detail.model.MoocDetailBean;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Each call sends the login access token as the Cookie header. If building the request throws,
 * an error Observable is returned instead.
 */
public class MoocCourseModel implements MoocCourseContract.Model {
    @Override
    public Observable<BaseResult<CourseListBean>> getMyFavoriteCourseList(int pageNo, int courseType) {
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(),false);
            requestParam.addParameter("page_no",pageNo, false);
            // The courseType argument is not sent under this key. This key is always 0, and the
            // argument goes to collection_type on the next line.
            requestParam.addParameter("courseType", 0, false);
            requestParam.addParameter("collection_type", courseType, false);
            // The anonymous CallClazzProxy subclass names CourseListBean as the type the response
            // data is parsed into.
            return HttpUtils.getInstance().customPostRequest("/mobi/course/getmycoursefavoritelist",
                    ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<CourseListBean>, BaseResult<CourseListBean>>(CourseListBean.class) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> deleteMyFavoriteMoocCourse(int courseId) {
        try{
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(),false);
            requestParam.addParameter("course_id",courseId, false);
            // The delete response has no typed payload, so the raw BaseResult type is captured
            // with a Gson TypeToken and handed to the proxy.
            Type type = new TypeToken<BaseResult>() {
            }.getType();
            return HttpUtils.getInstance().customPostRequest("/mobi/delete_conllection",
                    ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult, BaseResult>(type) {
            });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult<MoocDetailBean>> getMoocDetail(int courseId) {
        try {
            // Unlike the two POSTs, this request is a GET, and its parameter is added without the
            // trailing flag argument.
            RequestParam parmas = new RequestParam(false);
            parmas.addParameter("course_id",courseId);
            parmas.addHeader("Cookie", LoginService.getInstance().getAccessToken(),false);
            return HttpUtils.getInstance().customGetRequest("/mobi/course/getMoocCourseDetails",
                    ServerUtil.getServer(), parmas,new CallClazzProxy<BaseResult<MoocDetailBean>, BaseResult<MoocDetailBean>>(MoocDetailBean.class){});
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
