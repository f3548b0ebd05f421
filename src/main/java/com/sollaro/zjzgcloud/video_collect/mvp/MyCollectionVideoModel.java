/*
 * Builds the two network requests behind the collected-video screen and returns them as
 * Observables for the presenter to subscribe to. Both put the login access token in a Cookie
 * header and go to ServerUtil.getServer(). The list call is a POST to /mobi/collectionCourseList,
 * and the removal is a GET to /mobi/cancelCollCourseVideo.
 */
package com.sollaro.zjzgcloud.video_collect.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.utils.ServerUtil;
import com.sollaro.zjzgcloud.video_collect.model.CollectionVideoBean;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class MyCollectionVideoModel implements MyCollectionVideoCantract.Model {
    @Override
    public Observable<BaseResult<List<CollectionVideoBean>>> getMyCollectionVideoList(int courseId) {
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            requestParam.addParameter("courseid" ,Integer.valueOf(courseId), false);
            // The anonymous TypeToken subclass keeps the full generic type
            // List<CollectionVideoBean> at runtime, which a plain class literal would lose to
            // erasure, so the proxy knows the element type.
            Type type = new TypeToken<List<CollectionVideoBean>>() {
            }.getType();
            return HttpUtils.getInstance().customPostRequest("/mobi/collectionCourseList", ServerUtil.getServer(), requestParam,
                    new CallClazzProxy<BaseResult<List<CollectionVideoBean>>, BaseResult<List<CollectionVideoBean>>>(type){

                    });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> unCollect(int courseId, int outlineId, int contentId) {
        try {
            RequestParam requestParam=new RequestParam(false);
            requestParam.addParameter("courseid" ,courseId );
            requestParam.addParameter("outlineid" ,outlineId );
            requestParam.addParameter("content_id" ,contentId );
            // collection_type, type and status_check are fixed for every removal; only the three
            // ids vary per call.
            requestParam.addParameter("collection_type" ,1 );
            requestParam.addParameter("type" ,0);
            requestParam.addParameter("status_check" ,"1");

            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            Type type=new TypeToken<BaseResult>(){}.getType();
            return HttpUtils.getInstance().customGetRequest("/mobi/cancelCollCourseVideo", ServerUtil.getServer(), requestParam,
                    new CallClazzProxy<BaseResult,BaseResult>(type){
                    });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
