/*
 * Turns each screen action into a GET request sent through HttpUtils to the server from
 * ServerUtil, with the course id as a query parameter. The detail call parses its reply into
 * BaseResult with PublicCourseDetailDataBean, and the praise and collection calls parse theirs
 * into a bare BaseResult. The learning record call keeps its reply as a String. Nothing here keeps
 * state between calls: the token is read again from LoginService for every request.
 */
package com.sollaro.zjzgcloud.public_course.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.public_course.model.PublicCourseDetailDataBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Builds the requests for the course detail screen, each carrying the access token as the Cookie
 * header. Every method returns an error Observable if building the request throws.
 */
public class PublicCourseModel  implements PublicCourseContract.Model {

    @Override
    public Observable<String> updateLearningRecord(int courseId, int videoId) {
        // Sends courseId as course_id and videoId as content_id; outline_id, content_type and
        // timeline are always sent as the fixed values 0, 1 and 0.
        try{
            RequestParam params = new RequestParam(false);
            params.addParameter("course_id", courseId);
            params.addParameter("outline_id", 0);
            params.addParameter("content_id", videoId);
            params.addParameter("content_type", 1);
            params.addParameter("timeline", 0);
            params.addHeader("Cookie", LoginService.getInstance().getAccessToken(),false);
            // The proxy is given String as its target type, which matches the Observable<String>
            // this method returns.
            Type type = new TypeToken<String>() {}.getType();
            return HttpUtils.getInstance().customGetRequest("/mobi/learning_record_new",
                    ServerUtil.getServer(), params, new CallClazzProxy<String, String>(type) {
                    });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult<PublicCourseDetailDataBean>> getPublicCourseDetail(int courseid) {
        try{
            RequestParam params = new RequestParam(false);
            params.addParameter("courseid",courseid);
            params.addHeader("Cookie", LoginService.getInstance().getAccessToken(),false);
            // Unlike the other calls, this one gives the proxy the data bean class instead of a
            // TypeToken for the full result type.
            return HttpUtils.getInstance().customGetRequest("/mobi/getOpenCourseDetails",
                    ServerUtil.getServer(), params, new CallClazzProxy<BaseResult<PublicCourseDetailDataBean>, BaseResult<PublicCourseDetailDataBean>>(PublicCourseDetailDataBean.class) {
                    });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> zanOrUnzan(int courseId, int operateType) {
        try {
            RequestParam params = new RequestParam(false);
            params.addParameter("course_id",courseId);
            // praise_type and status_check are fixed, so only the course and operateType change
            // between calls. status_check is passed as the string "1", while the other values are
            // ints.
            params.addParameter("praise_type",0);
            params.addParameter("operate_type",operateType);
            params.addParameter("status_check","1");
            params.addHeader("Cookie", LoginService.getInstance().getAccessToken(),false);
            Type type = new TypeToken<BaseResult>() {}.getType();
            return HttpUtils.getInstance().customGetRequest("/mobi/savepraise",
                    ServerUtil.getServer(), params, new CallClazzProxy<BaseResult,BaseResult>(type) {
                    });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> collectOrUncollect(boolean isCollect,int courseId) {
        // The endpoint is chosen before the try because this step cannot throw. isCollect true
        // (already collected) goes to /mobi/delete_conllection and false goes to /mobi/collection,
        // so each call flips the state.
        String url;
        if(isCollect){
            url = "/mobi/delete_conllection";
        }else{
            url = "/mobi/collection";
        }
        try{
            RequestParam params = new RequestParam(false);
            params.addParameter("course_id", courseId);
            params.addHeader("Cookie", LoginService.getInstance().getAccessToken(),false);
            Type type = new TypeToken<BaseResult>() {}.getType();
            return HttpUtils.getInstance().customGetRequest(url,
                    ServerUtil.getServer(), params, new CallClazzProxy<BaseResult, BaseResult>(type) {
                    });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }

}
