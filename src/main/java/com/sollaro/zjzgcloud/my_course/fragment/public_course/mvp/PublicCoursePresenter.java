/*
 * Connects the public course screen to its model. Each call gets an Observable from the model,
 * runs the request off the main thread, delivers the result on the main thread and turns it into
 * View calls. List results end in showData or showEmpty, and delete results end in a toast or
 * refreshAfterDelete. On error, both paths call finishRefresh and then show either a timeout toast
 * or a generic error toast. The model is created through createModule and reached with
 * getModule().
 */
package com.sollaro.zjzgcloud.my_course.fragment.public_course.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PublicCoursePresenter extends BasePresenter<PublicCourseContract.Model, PublicCourseContract.View> implements PublicCourseContract.Presenter {


    @Override
    protected PublicCourseContract.Model createModule() {
        return new PublicCourseModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getMyCourseList(int pageNo) {
        // subscribeOn(io) starts the network call on an I/O thread. The last observeOn switches to
        // the main thread, so every callback below may touch the View.
        getModule().getMyCourseList(pageNo)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<CourseListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The refresh indicator is stopped first, so a failed load never leaves it
                        // running, whatever the error code.
                        getView().finishRefresh();
                        // 1005: request timed out
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<CourseListBean> courseListBeanBaseResult) {
                        super.onNext(courseListBeanBaseResult);
                        //完成刷新
                        getView().finishRefresh();
                        // A null data part and a totalCount of 0 both count as empty. For example,
                        // totalCount 3 passes the whole bean to showData, while totalCount 0 calls
                        // showEmpty.
                        if (courseListBeanBaseResult.getData() != null && courseListBeanBaseResult.getData().getTotalCount() > 0) {
                            getView().showData(courseListBeanBaseResult.getData());
                        } else {
                            //到没有数据时提示
                            getView().showEmpty();
                        }
                    }
                });
    }

    @Override
    public void deleteMyPublicCourse(int courseId) {
        getModule().deleteMyPublicCourse(courseId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        // Same handling as the list error, so a failed delete also stops any
                        // refresh in progress.
                        getView().finishRefresh();
                        // 1005: request timed out
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // A delivered response can still report failure. Only isSuccess() true
                        // calls refreshAfterDelete, so the view is told to refresh only after the
                        // server confirms the deletion.
                        if (!baseResult.isSuccess()){
                            //删除失败
                            getView().showToast(R.string.course_error_delete);
                        }else {
                            getView().refreshAfterDelete();
                        }
                    }
                });
    }
}
