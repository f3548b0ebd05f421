/*
 * Runs the answer screen's three requests through AnswerModel and reports the results to the View.
 * Each chain does its network work on an IO thread, delivers to the Android main thread, and is
 * tied to the screen with bindLifecycle. Loading content and submitting an answer show a loading
 * indicator on subscribe and hide it in doFinally, which RxJava runs on success, error or
 * disposal; the learning-record update runs with no indicator. Success means a BaseResult status
 * of 0. Any other status shows the server's statusText, or the no_data message when that text is
 * empty.
 */
package com.sollaro.zjzgcloud.subjective.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.subjective.model.SubjectiveContent;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class AnswerPresenter extends BasePresenter<AnswerContract.Model,
        AnswerContract.View> implements AnswerContract.Presenter {

    @Override
    protected AnswerContract.Model createModule() {
        // Every request below goes through getModule(); this is where the concrete AnswerModel is
        // supplied.
        return new AnswerModel();
    }

    @Override
    public void updateLearningRecord(int courseid, int outlineid, int contentid, int content_type, int timeline) {
        // Fire-and-forget: errors are only printed, and onNext just defers to the base subscriber,
        // so the View is never told the outcome.
        getModule().updateLearningRecord(courseid, outlineid, contentid, content_type, timeline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle())

                .subscribe(new BaseTokenCheckSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                    }
                });
    }

    @Override
    public void getSubjectiveContent(int courseId, int contentId, int subjectiveId) {
        getModule().getSubjectiveContent(courseId, contentId, subjectiveId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<SubjectiveContent>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An ApiException code of 1005 gets the timeout message; every other code
                        // gets the generic request_error message.
                        if(e.getCode()==1005)
                            getView().showToast(R.string.get_online_resourse_timeout);
                        else getView().showToast( R.string.request_error);
                    }

                    @Override
                    public void onNext(BaseResult<SubjectiveContent> result) {
                        // super.onNext runs before the status is read, so the base subscriber's
                        // handling applies to every response, success or not.
                        super.onNext(result);
                        if (result.getStatus() == 0) {
                            SubjectiveContent data = result.getData();
                            // A status of 0 with null data ends here silently: no toast is shown
                            // and showData is not called.
                            if (data != null) {
                                getView().showData(data);
                            }
                        } else {
                            // For example, status 1 with an empty or null statusText shows
                            // no_data, while status 1 with text shows that text.
                            if (TextUtils.isEmpty(result.getStatusText())) {
                                getView().showToast( R.string.no_data);
                            } else {
                                getView().showToast(result.getStatusText());
                            }
                        }
                    }
                });
    }

    @Override
    public void subjectiveAnswer(String answercontent, String operatetype, int courseid, int outlineid, int contentid,
                                 int subjectiveId, int subject_answer_id, String atlas_ids, List<File> files) {
        getModule().subjectiveAnswer(answercontent, operatetype, courseid, outlineid, contentid, subjectiveId,
                subject_answer_id, atlas_ids, files)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if(e.getCode()==1005)
                            getView().showToast(R.string.get_online_resourse_timeout);
                        else getView().showToast( R.string.request_error);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result.getStatus() == 0) {
                            // Only operatetype "0" gets the subject_save_sucess message; any other
                            // value, including null, gets subject_save_submit_sucess.
                            if ("0".equals(operatetype)) {
                                getView().showToast( R.string.subject_save_sucess);
                            } else
                                getView().showToast( R.string.subject_save_submit_sucess);
                            // saveSuccess is called for both operate types, after the matching
                            // toast.
                            getView().saveSuccess();
                        } else {
                            if (TextUtils.isEmpty(result.getStatusText())) {
                                getView().showToast( R.string.no_data);
                            } else {
                                getView().showToast(result.getStatusText());
                            }
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
