/*
 * Drives the course detail screen by subscribing to the Model's Observables and turning each
 * outcome into View calls. Each request is subscribed on an io thread and its results are observed
 * on the main thread, after the Observable has passed through bindLifecycle. Failures with
 * ApiException code 1005 show the timeout toast and all other failures show the generic request
 * error. Learning record failures are the exception: they are only printed.
 */
package com.sollaro.zjzgcloud.public_course.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.public_course.model.PublicCourseDetailDataBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PublicCoursePresenter extends BasePresenter<PublicCourseContract.Model,PublicCourseContract.View> implements PublicCourseContract.Presenter {


    @Override
    protected PublicCourseContract.Model createModule() {
        return new PublicCourseModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getPublicCourseDetail(int courseId) {
        getModule().getPublicCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<PublicCourseDetailDataBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<PublicCourseDetailDataBean> result) {
                        // The superclass onNext runs before any View call. A null result and a
                        // null data field both lead to onEmpty with an empty string instead of
                        // showData.
                        super.onNext(result);
                        if(result != null && result.getData() != null){
                            getView().showData(result.getData());
                        }else{
                            getView().onEmpty("");
                        }
                    }
                });
    }

    @Override
    public void zanOrUnzan(int courseId,int operateType) {
        getModule().zanOrUnzan(courseId,operateType)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if(result != null){
                            // Status 0 means success: any non-empty status text is shown first,
                            // and then zanSuccess runs. Any other status shows the status text as
                            // the toast, even when it is empty, and zanSuccess is not called.
                            if(result.getStatus() == 0){
                                if(!TextUtils.isEmpty(result.getStatusText())){
                                    getView().showToast(result.getStatusText());
                                }
                                getView().zanSuccess();
                            }else{
                                getView().showToast(result.getStatusText());
                            }
                        }else{
                            // A null result counts as a failure and gets the generic error toast.
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }

    /**
     * description 收藏或取消收藏
     */
    @Override
    public void collectOrUncollect(boolean isCollect, int courseId) {
        getModule().collectOrUncollect(isCollect,courseId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if(result != null){
                            if(result.getStatus() == 0){
                                // On success the server's own text takes priority, and isCollect
                                // picks a local message only when that text is empty. For example,
                                // isCollect true (the course was collected) shows
                                // uncollect_success.
                                if(!TextUtils.isEmpty(result.getStatusText())){
                                    getView().showToast(result.getStatusText());
                                }else{
                                    if(isCollect){
                                        getView().showToast(R.string.uncollect_success);
                                    }else{
                                        getView().showToast(R.string.collect_success);
                                    }
                                }
                                // The View is told of the new state on every status 0 reply,
                                // whichever toast was shown.
                                getView().collectSuccess();
                            }else{
                                getView().showToast(result.getStatusText());
                            }
                        }else{
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }

    @Override
    public void updateLearningRecord(int courseId, int videoId) {
        getModule().updateLearningRecord(courseId,videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed learning record update is only logged: the user sees nothing
                        // and no retry is made.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String response) {
                        // The reply string is not used beyond whatever the superclass onNext does
                        // with it.
                        super.onNext(response);
                    }
                });
    }
}
