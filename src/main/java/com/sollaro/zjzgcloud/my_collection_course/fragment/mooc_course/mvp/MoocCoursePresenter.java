/*
 * Runs the three MOOC favorites requests from MoocCourseModel and turns each result into View
 * calls. Every chain subscribes on the io scheduler, delivers on the Android main thread and is
 * tied to the lifecycle that bindLifecycle supplies. Each is consumed by a
 * BaseTokenCheckSubscriber whose own onNext runs before the view is touched. List results choose
 * between showData and showEmpty. Delete results choose between an error toast and
 * refreshAfterDelete. Detail results choose between opening the video detail and a toast.
 */
package com.sollaro.zjzgcloud.my_collection_course.fragment.mooc_course.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_detail.model.MoocDetailBean;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MoocCoursePresenter extends BasePresenter<MoocCourseContract.Model, MoocCourseContract.View> implements
        MoocCourseContract.Presenter {
    @Override
    protected MoocCourseContract.Model createModule() {
        return new MoocCourseModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getMyFavoriteCourseList(int pageNo, int courseType) {
        getModule().getMyFavoriteCourseList(pageNo, courseType).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<CourseListBean>>() {
                    // Stops the refresh indicator first so it does not keep spinning after a
                    // failed request, then picks the toast. Code 1005 gets the
                    // get_online_resourse_timeout message and any other code gets the generic
                    // request_error.
                    @Override
                    public void onError(ApiException e) {
                        getView().finishRefresh();
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<CourseListBean> courseListBeanBaseResult) {
                        super.onNext(courseListBeanBaseResult);
                        getView().finishRefresh();
                        // A missing data object and a total count of zero both count as empty. For
                        // example, a reply with totalCount 0 shows the empty state even if the
                        // server sent a list object.
                        if(courseListBeanBaseResult.getData() != null
                                && courseListBeanBaseResult.getData().getTotalCount() > 0){
                            getView().showData(courseListBeanBaseResult.getData());
                        } else {
                            getView().showEmpty();
                        }
                    }
                });
    }

    @Override
    public void deleteMyFavoriteMoocCourse(int courseId) {
        getModule().deleteMyFavoriteMoocCourse(courseId).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        getView().finishRefresh();
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // Only the success flag is read; no payload is expected from a delete.
                        if(!baseResult.isSuccess()){
                            getView().showToast(R.string.course_error_delete);
                        } else {
                            getView().refreshAfterDelete();
                        }
                    }
                });
    }

    @Override
    public void getMoocDetail(int courseId) {
        getModule().getMoocDetail(courseId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading();
                }).doFinally(() -> {
            dismissLoading();
        })
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<MoocDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // No refresh indicator is involved in this path; the loading indicator is
                        // closed by doFinally above.
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<MoocDetailBean> result) {
                        super.onNext(result);
                        // Navigation needs all three: a non-null result, status 0 and non-null
                        // data. Otherwise the server's statusText is shown when it is non-empty;
                        // for example, a status 1 reply carrying a message shows that message.
                        // With no message, the generic request_error string is shown.
                        if (result != null && result.getStatus() == 0 && result.getData()!=null) {
                            getView().gotoMoocVideoDetail(result.getData());
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.getStatusText())) {
                                getView().showToast(result.getStatusText());

                            } else {
                                getView().showToast(R.string.request_error);

                            }
                        }
                    }
                });
    }
}
