/*
 * Implements the course-ware Model. Each method fills a RequestParam with the query keys one /mobi
 * endpoint expects and attaches the access token. It then passes both to
 * HttpUtils.customGetRequest together with a CallClazzProxy that sets how the response body is
 * typed. Callers subscribe to the returned Observable, and String results come back unparsed.
 * getSrt is different: it is a file download through EasyHttp whose outcome is only logged.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.mvp;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.TextUrlResultBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Each request is a GET to ServerUtil.getServer() with the login access token as the Cookie
 * header. A method that returns an Observable returns an error Observable instead if building the
 * request throws.
 */
public class CourseWareModel implements CourseWareContract.Model {

    /**
     * Asks /mobi/getoutline_4_1_3 for the course outline and returns the body as an unparsed
     * String through the String.class proxy; the query carries courseid and status_check.
     */
    @Override
    public Observable<String> getCourseWareCatalog(int courseId, String tag) {
        try {
            RequestParam requestParam = new RequestParam(false);
            // Key spelling varies by endpoint: courseid here and in collect, unCollect and
            // getTextUrl, but course_id in savePraise and updateLearningRecord. Copy the keys
            // exactly when adding or changing a call.
            requestParam.addParameter("courseid", courseId);
            // status_check goes out as the string "1" in every method except updateLearningRecord.
            requestParam.addParameter("status_check", "1");
            String accessToken = LoginService.getInstance().getAccessToken();
            // The token is read from LoginService each time a request is built and is sent as the
            // whole Cookie value.
            requestParam.addHeader("Cookie", accessToken, false);
            Observable<String> data = HttpUtils.getInstance()
                    .customGetRequest("/mobi/getoutline_4_1_3",
                            ServerUtil.getServer(),
                            requestParam,
                            new CallClazzProxy<String, String>(String.class) {
                            });
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * 赞或踩
     *
     * @param courseId
     * @param outlineid
     * @param praiseType    0赞   1踩
     * @param operate_type  0点赞   1取消点赞    2取消点踩
     */
    @Override
    public Observable<BaseResult> savePraise(int courseId, int outlineid, int contentid, int praiseType, int operate_type) {
        try {
            RequestParam requestParam = new RequestParam(false);
            // This endpoint uses underscore keys throughout: course_id, outline_id and content_id.
            requestParam.addParameter("course_id", courseId);

            requestParam.addParameter("outline_id", outlineid);
            requestParam.addParameter("content_id", contentid);
            // praiseType and operate_type are passed through unchecked; any int is sent, not only
            // the codes listed in the Javadoc.
            requestParam.addParameter("praise_type", praiseType);

            requestParam.addParameter("operate_type", operate_type);
            requestParam.addParameter("status_check", "1");
            String accessToken = LoginService.getInstance().getAccessToken();
            requestParam.addHeader("Cookie", accessToken, false);

            // A TypeToken over the raw BaseResult resolves to the plain BaseResult class, so this
            // is the same as passing BaseResult.class.
            Type type = new TypeToken<BaseResult>() {
            }.getType();

            Observable<BaseResult> data = HttpUtils.getInstance()
                    .customGetRequest("/mobi/savepraise",
                            ServerUtil.getServer(),
                            requestParam,
                            new CallClazzProxy<BaseResult, BaseResult>(type) {
                            });
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * Marks the item as collected, sending collection_type 1 and type 0 as fixed values alongside
     * the three ids.
     */
    @Override
    public Observable<BaseResult> collect(int courseId, int outlineid, int contentid) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("courseid", courseId);
            requestParam.addParameter("outlineid", outlineid);
            requestParam.addParameter("content_id", contentid);
            requestParam.addParameter("collection_type", 1);

            requestParam.addParameter("type", 0);
            requestParam.addParameter("status_check", "1");
            String accessToken = LoginService.getInstance().getAccessToken();
            requestParam.addHeader("Cookie", accessToken, false);
            Type type = new TypeToken<BaseResult>() {
            }.getType();

            Observable<BaseResult> data = HttpUtils.getInstance()
                    .customGetRequest("/mobi/collectionCourse",
                            ServerUtil.getServer(),
                            requestParam,
                            new CallClazzProxy<BaseResult, BaseResult>(type) {
                            });
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * Sends exactly the same query as collect, including collection_type 1 and type 0; only the
     * path /mobi/cancelCollCourseVideo makes it a removal.
     */
    @Override
    public Observable<BaseResult> unCollect(int courseId, int outlineid, int contentid) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("courseid", courseId);
            requestParam.addParameter("outlineid", outlineid);
            requestParam.addParameter("content_id", contentid);
            requestParam.addParameter("collection_type", 1);

            requestParam.addParameter("type", 0);
            requestParam.addParameter("status_check", "1");
            String accessToken = LoginService.getInstance().getAccessToken();
            requestParam.addHeader("Cookie", accessToken, false);
            Type type = new TypeToken<BaseResult>() {
            }.getType();

            Observable<BaseResult> data = HttpUtils.getInstance()
                    .customGetRequest("/mobi/cancelCollCourseVideo",
                            ServerUtil.getServer(),
                            requestParam,
                            new CallClazzProxy<BaseResult, BaseResult>(type) {
                            });
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * Fetches the paper and result links for one content item; the keys here are id, courseid and
     * contentid, with no underscores.
     */
    @Override
    public Observable<BaseResult<TextUrlResultBean>> getTextUrl(int id, int courseId, int contentId) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("id", id);
            requestParam.addParameter("courseid", courseId);
            requestParam.addParameter("contentid", contentId);

            requestParam.addParameter("status_check", "1");
            String accessToken = LoginService.getInstance().getAccessToken();
            requestParam.addHeader("Cookie", accessToken, false);

            // Unlike the BaseResult calls, the proxy gets the payload class TextUrlResultBean
            // rather than a TypeToken, while the declared result is the BaseResult that wraps it.
            Observable<BaseResult<TextUrlResultBean>> data = HttpUtils.getInstance()
                    .customGetRequest("/mobi/paper/getpaperurl",
                            ServerUtil.getServer(),
                            requestParam,
                            new CallClazzProxy<BaseResult<TextUrlResultBean>, BaseResult<TextUrlResultBean>>(TextUrlResultBean.class) {
                            });
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * Saves the file at url into the directory given by srtUrl, under the name saveName; despite
     * its name, srtUrl is the save path, not a source. Returns nothing, and progress, completion
     * and failure reach only the callback below, which just logs them.
     */
    @Override
    public void getSrt(String url, String srtUrl, String saveName) {
        EasyHttp.downLoad(url)
                .savePath(srtUrl)
                .saveName(saveName)
                .execute(new DownloadProgressCallBack<String>() {

                             @Override
                             public void update(long bytesRead, long contentLength, boolean done) {
                                 // Called on each progress update; only the done flag is logged,
                                 // not bytesRead or contentLength.
                                 Log.i("update", "srt file download update: " + done);
                             }

                             @Override
                             public void onStart() {
                                 Log.i("onStart", "srt file download onStart: ");
                             }

                             @Override
                             public void onComplete(String path) {
                                 Log.i("onComplete", "srt file download onComplete: " + path);
                             }

                             @Override
                             public void onError(ApiException e) {
                                 e.printStackTrace();
                                 Log.i("onError", "srt file download onError: " + e.getMessage());
                             }
                         }
                );

    }

    /**
     * Records study progress at /mobi/learning_record_new. videoState is sent as content_type and
     * timeLong as timeline, and unlike every other request here, no status_check is added.
     */
    @Override
    public Observable<String> updateLearningRecord(int courseId, int outlineId, int contentId, int videoState, int timeLong) {
        RequestParam requestParam;
        try {
            requestParam = new RequestParam(false);
            requestParam.addParameter("course_id", courseId);

            requestParam.addParameter("outline_id", outlineId);
            requestParam.addParameter("content_id", contentId);
            requestParam.addParameter("content_type", videoState);

            requestParam.addParameter("timeline", timeLong);
            String accessToken = LoginService.getInstance().getAccessToken();
            requestParam.addHeader("Cookie", accessToken, false);

            // TypeToken<String> resolves to String itself, so this proxy acts like the
            // String.class one in getCourseWareCatalog.
            Type type = new TypeToken<String>() {
            }.getType();

            Observable<String> data = HttpUtils.getInstance()
                    .customGetRequest("/mobi/learning_record_new",
                            ServerUtil.getServer(),
                            requestParam,
                            new CallClazzProxy<String, String>(type) {
                            });
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
