/*
 * Runs the course-detail screen's five actions by subscribing to the matching Model Observable and
 * reporting the outcome to the View. Each chain subscribes on the io scheduler, delivers on the
 * main thread, and passes through bindLifecycle() before subscribing. In every chain, error code
 * 1005 gives a timeout toast and any other error the generic request-error toast. load,
 * savePubCourseMess and registerCourse show a loading indicator for the life of the request, while
 * the like and collect toggles run without one.
 */
package com.sollaro.zjzgcloud.mooc_detail.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_detail.model.MoocDetailBean;
import com.sollaro.zjzgcloud.mooc_detail.model.RegisterResult;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MoocDetailPresenter extends BasePresenter<MoocDetailContract.Model, MoocDetailContract.View> implements MoocDetailContract.Presenter {
    @Override
    protected MoocDetailContract.Model createModule() {
        // A new MoocDetailModel is returned on each call; it holds no fields, so every instance
        // behaves the same.
        return new MoocDetailModel();
    }

    @Override
    public void load(int courseId) {
        // subscribeOn(io) runs the request off the main thread, and the last observeOn moves
        // onNext and onError to the main thread, so every view call below happens on the UI
        // thread.
        getModule().getMoocDetail(courseId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<MoocDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 1005 gets its own timeout message; any other ApiException falls
                        // through to the generic request_error text.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<MoocDetailBean> bean) {
                        super.onNext(bean);
                        // The data reaches the view only if all three checks pass: for example,
                        // status 0 with a null data field still gives the request_error toast and
                        // no showData call.
                        if (bean != null && bean.getStatus() == 0 && bean.getData() != null) {
                            getView().showData(bean.getData());
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }

    @Override
    public void savePubCourseMess(int courseId) {
        getModule().savePubCourseMess(courseId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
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
                        if (result != null && result.isSuccess()) {
                            // Success here is reported through registerCourseSuccess, the same
                            // callback registerCourse uses, so the view reacts the same way to
                            // either call.
                            getView().registerCourseSuccess();
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }

    @Override
    public void registerCourse(int courseId) {
        getModule().registerCourse(courseId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<RegisterResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(RegisterResult result) {
                        super.onNext(result);
                        // RegisterResult is judged by isSuccess, whereas the like and collect
                        // results below are judged by status 0.
                        if (result != null && result.isSuccess()) {
                            getView().registerCourseSuccess();
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }

    @Override
    public void zanOrUnzan(int courseId, int operateType) {
        // No loading indicator is shown here, so the screen is not blocked while a like toggles;
        // the same holds for collectOrUncollect.
        getModule().zanOrUnzan(courseId, operateType)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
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
                        // Status 0 means success: the server's statusText is shown if present,
                        // then zanSuccess runs. A non-zero status with text shows only that text
                        // and does not call zanSuccess. Anything else, including a null result,
                        // gives request_error.
                        if (result != null && result.getStatus() == 0) {
                            if (!TextUtils.isEmpty(result.getStatusText())) {
                                getView().showToast(result.getStatusText());
                            }
                            getView().zanSuccess();
                        } else if (result != null && !TextUtils.isEmpty(result.getStatusText())) {
                            getView().showToast(result.getStatusText());
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }

    @Override
    public void collectOrUncollect(boolean isCollect, int courseId) {
        getModule().collectOrUncollect(isCollect, courseId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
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
                        if (result != null && result.getStatus() == 0) {
                            // The toast prefers the server's text; without it, isCollect picks the
                            // local message. For example, isCollect true with an empty statusText
                            // means the course was collected before, so the removal message
                            // uncollect_success is shown. collectSuccess runs in every status-0
                            // case.
                            if (!TextUtils.isEmpty(result.getStatusText())) {
                                getView().showToast(result.getStatusText());
                            } else if (isCollect) {
                                getView().showToast(R.string.uncollect_success);
                            } else {
                                getView().showToast(R.string.collect_success);
                            }
                            getView().collectSuccess();
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }
                });

    }

    @Override
    public void start() {

    }
}
