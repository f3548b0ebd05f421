/*
 * Fetches the course notices through the model and hands the result to the view. The request is
 * subscribed on an I/O thread and observed on the main thread, with a loading indicator shown from
 * subscription until the stream ends. API errors become one of two toasts; a non-empty list goes
 * to showNotice and an empty one to showEmptyView.
 */
package com.sollaro.zjzgcloud.my_course_notices.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_course_notices.model.CourseNoticeListBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseNoticePresenter extends BasePresenter<CourseNoticeContract.Model,CourseNoticeContract.View> implements CourseNoticeContract.Presenter{
    @Override
    protected CourseNoticeContract.Model createModule() {
        return new CourseNoticeModel();
    }

    /**
     * Does nothing, so the fetch runs only when getMyCourseNotice is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void getMyCourseNotice() {
        // The later observeOn(mainThread) decides where downstream callbacks run, so onNext and
        // onError touch the view on the main thread.
        getModule().getMyCourseNotice().observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {showLoading();})
                .doFinally(()->dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<CourseNoticeListBean>(){
                    @Override
                    public void onError(ApiException e) {
                        // Code 1005 gets the timeout text; every other error code shares the
                        // generic request-error text.
                        if (e.getCode()== 1005 ){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }
                        else
                            getView().showToast(R.string.request_error);
                    }

                    @Override
                    public void onNext(CourseNoticeListBean courseNoticeListBean) {
                        // The base subscriber handles the result first, before the list is routed
                        // below.
                        super.onNext(courseNoticeListBean);
                        // An empty notice list goes to the empty view; otherwise the whole list
                        // goes to showNotice unchanged.
                        if (courseNoticeListBean.getNotice().size()==0){
                            getView().showEmptyView();
                        }
                        else{
                            getView().showNotice(courseNoticeListBean.getNotice());
                        }
                    }
                });
    }
}
