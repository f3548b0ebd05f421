/*
 * Connects MoocCourseModel to the MOOC course view. Each action subscribes to the model's
 * Observable, delivers results on the Android main thread and ties the subscription to the view's
 * lifecycle through bindLifecycle. A page fetch ends the view's refresh state, then shows the data
 * when the result reports at least one course in total, or the empty state otherwise. A delete
 * shows an error toast when the server reports failure and asks the view to drop the item on
 * success. Request errors end the refresh state and show either a timeout toast or a generic one.
 */
package com.sollaro.zjzgcloud.my_course.fragment.mooc_course.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MoocCoursePresenter extends BasePresenter<MoocCourseContract.Model, MoocCourseContract.View> implements MoocCourseContract.Presenter {


    @Override
    protected MoocCourseContract.Model createModule() {
        return new MoocCourseModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getMyCourseList(int page, int index) {

        getModule().getMyCourseList(page, index)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<CourseListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        getView().finishRefresh();
                        // 1005: request timeout
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<CourseListBean> stringBaseResult) {
                        // The base subscriber's own onNext runs before the view is updated.
                        super.onNext(stringBaseResult);
                        getView().finishRefresh();
                        // A null data object and a totalCount of 0 both lead to showEmpty; for
                        // example, totalCount 3 shows the list.
                        if (stringBaseResult.getData() != null && stringBaseResult.getData().getTotalCount() > 0) {
                            getView().showData(stringBaseResult.getData());
                        } else {
                            getView().showEmpty();
                        }
                    }
                });
    }

    @Override
    public void deleteMyMoocCourse(int courseId) {

        getModule().deleteMyMoocCourse(courseId).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        getView().finishRefresh();
                        // 1005: request timeout
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // The base subscriber's own onNext runs before the result is checked.
                        super.onNext(baseResult);
                        // isSuccess() false means the server answered but did not delete, so the
                        // list is left unchanged.
                        if (!baseResult.isSuccess()) {
                            getView().showToast(R.string.course_error_delete);
                        } else {
                            getView().refreshAfterDelete();
                        }
                    }
                });
    }
}
