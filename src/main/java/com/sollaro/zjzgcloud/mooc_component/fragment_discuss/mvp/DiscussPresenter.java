/*
 * Fetches a page of discussions through DiscussModel and passes the outcome to the view. The
 * request runs on the io scheduler, results arrive on the Android main thread, and bindLifecycle
 * ties the subscription to the view's lifecycle. Both outcomes end the view's refresh first. After
 * that the view shows the data, reports an empty result, or shows an error message.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_discuss.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.model.DiscussDataBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DiscussPresenter extends BasePresenter<DiscussContract.Model, DiscussContract.View> implements DiscussContract.Presenter {
    @Override
    protected DiscussContract.Model createModule() {
        return new DiscussModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getDiscussList(int courseId, String keyName, int classifyType, int pageNo) {
        getModule().getDiscussList(courseId, keyName, classifyType, pageNo)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<DiscussDataBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        getView().finishRefresh();
                        // Error code 1005 shows the timeout message, and every other code shows
                        // the generic request error.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<DiscussDataBean> result) {
                        super.onNext(result);
                        getView().finishRefresh();
                        // A null result, or one without data, is treated as an empty page rather
                        // than as an error.
                        if (result != null && result.getData() != null) {
                            getView().showData(result.getData());
                        } else {
                            getView().onEmpty("");
                        }
                    }
                });
    }
}
