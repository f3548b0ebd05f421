/*
 * Builds the two network calls behind the favourite public course list. Each call attaches the
 * login access token as a Cookie header, adds its form parameters and posts to the server that
 * ServerUtil returns. Each returns an Observable for the presenter to subscribe to and schedule.
 */
package com.sollaro.zjzgcloud.my_collection_course.fragment.public_course.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class PublicCourseModel implements PublicCourseContract.Model {

    @Override
    public Observable<BaseResult<CourseListBean>> getMyFavoriteCourseList(int pageIndex) {
        try{
            RequestParam params = new RequestParam();
            params.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // page_no carries the caller's page index unchanged, so the presenter decides which
            // page is fetched.
            params.addParameter("page_no", pageIndex, false);
            //courseType 1公共
            params.addParameter("courseType", 1, false);
            params.addParameter("collection_type", 0, false);
            return HttpUtils.getInstance().customPostRequest("/mobi/course/getmycoursefavoritelist", ServerUtil.getServer(), params, new CallClazzProxy<BaseResult<CourseListBean>, BaseResult<CourseListBean>>(CourseListBean.class) {
            });
        }catch (Exception e){
            // Any exception while the request is built, for example from reading the token,
            // becomes an error Observable. The subscriber's onError then runs instead of the
            // exception reaching the caller.
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * @description 删除我的收藏公共课
     * @param courseId 课程id
     */
    @Override
    public Observable<BaseResult> deleteMyFavoritePublicCourse(int courseId) {
        try{
            RequestParam params = new RequestParam();
            params.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // course_id names the single favourite to remove.
            params.addParameter("course_id", courseId, false);
            // A TypeToken supplies the raw BaseResult type, since the presenter reads only the
            // success flag of this reply.
            Type type = new TypeToken<BaseResult>() {
            }.getType();
            return HttpUtils.getInstance().customPostRequest("/mobi/delete_conllection", ServerUtil.getServer(), params, new CallClazzProxy<BaseResult, BaseResult>(type) {
            });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
