/*
 * Connects the notice view to NoticeModel: getCourseNotice runs the model's request off the main
 * thread, then turns the outcome into a list display, an empty state or a toast. Errors are split
 * by ApiException code, and a response with no notices counts as empty rather than as an error.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_notice.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.model.NoticeResultBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticePresenter extends BasePresenter<NoticeContract.Model,NoticeContract.View> implements NoticeContract.Presenter {
    @Override
    protected NoticeContract.Model createModule() {
        return new NoticeModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getCourseNotice(int course_id) {
        // The request is subscribed on an IO thread, and the last observeOn delivers results on
        // the Android main thread, so the view calls below run there. The chain passes through
        // bindLifecycle() before subscribing.
        getModule().getCourseNotice(course_id)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<NoticeResultBean>() {
                    @Override
                    public void onError(ApiException e) {

                        // Code 1005 gets the timeout message; every other code gets the generic
                        // request-error message.
                        if(e.getCode()==1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }

                    }

                    @Override
                    public void onNext(NoticeResultBean noticeResultBean) {
                        // The base subscriber's handling runs first, before the checks below.
                        super.onNext(noticeResultBean);


                        // A null response, a null list and an empty list all lead to onEmpty(""),
                        // so showData is only called with at least one notice.
                        if (noticeResultBean == null ||noticeResultBean.getNotice()==null ||noticeResultBean.getNotice().size()<=0){
                            getView().onEmpty("");
                            return;
                        }
                        getView().showData(noticeResultBean.getNotice());
                    }
                });
    }
}
