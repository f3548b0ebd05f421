/*
 * Turns each answer-screen request into a network call through HttpUtils, aimed at the host from
 * ServerUtil.getServer(). There are two GET requests, one to read content and one to record
 * learning progress, and one multipart POST that uploads an answer with its files. Each method
 * fills a RequestParam from its arguments, then passes a CallClazzProxy whose type tells the HTTP
 * layer what to parse the response into. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.sollaro.zjzgcloud.subjective.mvp;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.subjective.model.SubjectiveContent;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Builds the HTTP requests for the answer screen. Every request carries the login access token in
 * a Cookie header. The token is read on each call, so a token that changes after login is used by
 * the next request. If building a request throws, the trace is printed and an error Observable
 * is returned.
 */
public class AnswerModel implements AnswerContract.Model {
    @Override
    public Observable<String> updateLearningRecord(int courseid, int outlineid, int contentid, int content_type, int timeline) {
        try {
            RequestParam mParam = new RequestParam(false);
            mParam.addParameter("course_id", courseid);
            mParam.addParameter("outline_id", outlineid);
            mParam.addParameter("content_id", contentid);
            mParam.addParameter("content_type", content_type);
            mParam.addParameter("timeline", timeline);
            mParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The anonymous subclass, marked by the empty braces, keeps String as a type argument
            // readable at runtime, which erasure would otherwise drop.
            Type baseDataType = new TypeToken<String>() {
            }.getType();
            // The CallClazzProxy is also an anonymous subclass with an empty body, which likewise
            // keeps its generic arguments readable at runtime.
            return HttpUtils.getInstance().customGetRequest("/mobi/learning_record_new", ServerUtil.getServer(), mParam,
                    new CallClazzProxy<String, String>(baseDataType) {
                    });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult<SubjectiveContent>> getSubjectiveContent(int courseId, int contentId, int subjectiveId) {
        try {
            RequestParam mParam = new RequestParam(false);
            mParam.addParameter("course_id", courseId);
            mParam.addParameter("content_id", contentId);
            mParam.addParameter("subjective_id", subjectiveId);
            mParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // Unlike the other two methods, this passes SubjectiveContent.class instead of a full
            // TypeToken type, while the proxy's declared type is BaseResult<SubjectiveContent>.
            return HttpUtils.getInstance().customGetRequest("/mobi/subjective/getsubjectivecontent", ServerUtil.getServer(), mParam,
                    new CallClazzProxy<BaseResult<SubjectiveContent>, BaseResult<SubjectiveContent>>(SubjectiveContent.class) {
                    });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> subjectiveAnswer(String answercontent, String operatetype, int courseid, int outlineid,
                                                   int contentid, int subjectiveId, int subject_answer_id, String atlas_ids,
                                                   List<File> files) {
        try {
            RequestParam mParam = new RequestParam(false);
            mParam.addParameter("answer_content", answercontent);
            mParam.addParameter("operate_type", operatetype);
            mParam.addParameter("course_id", courseid);
            mParam.addParameter("outline_id", outlineid);
            mParam.addParameter("content_id", contentid);
            mParam.addParameter("subjective_id", subjectiveId);
            // A 0, the int default, or a negative id omits the key entirely rather than sending
            // that number.
            if (subject_answer_id > 0) {
                mParam.addParameter("subject_answer_id", subject_answer_id);
            }
            // TextUtils.isEmpty is true for both null and "", so either one leaves atlas_ids out
            // of the request.
            if (!TextUtils.isEmpty(atlas_ids)) {
                mParam.addParameter("atlas_ids", atlas_ids);
            }
            mParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            Type baseDataType = new TypeToken<BaseResult>() {
            }.getType();
            // Every file in the list is uploaded under the same form name, file, alongside the
            // parameters added above.
            return HttpUtils.getInstance().postFilesRequest("/mobi/subjective/subjecttiveanswer", ServerUtil.getServer(), mParam,
                    "file", files, null, new CallClazzProxy<BaseResult, BaseResult>(baseDataType) {
                    });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
