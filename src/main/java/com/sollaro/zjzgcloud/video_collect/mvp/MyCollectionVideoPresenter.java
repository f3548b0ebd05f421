/*
 * Drives the collected-video screen by subscribing to the model's two Observables and turning
 * their results into view calls. Each call shows a loading indicator on subscribe and dismisses it
 * when the stream ends, fails or is disposed. Results are delivered on the Android main thread so
 * the view can update widgets. Errors and unusable results both end in a toast; only a usable
 * result reaches initSuccessView or unCollectSuccess.
 */
package com.sollaro.zjzgcloud.video_collect.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;
import com.sollaro.zjzgcloud.video_collect.model.CollectionVideoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyCollectionVideoPresenter extends BasePresenter<MyCollectionVideoCantract.Model, MyCollectionVideoCantract.View> implements MyCollectionVideoCantract.Presenter {
    /**
     * Supplies the model that getModule() returns to both request methods.
     */
    @Override
    protected MyCollectionVideoCantract.Model createModule() {
        return new MyCollectionVideoModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getMyCollectionVideoList(int courseId) {
        // subscribeOn(Schedulers.io()) runs the upstream subscription on an io thread, while the
        // last observeOn moves onNext and onError to the main thread. Because doOnSubscribe sits
        // below subscribeOn, showLoading runs on the calling thread before the request starts.
        getModule().getMyCollectionVideoList(courseId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<List<CollectionVideoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 1005 shows the get_online_resourse_timeout string; every
                        // other code shows request_error.
                        if (e.getCode()==1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<CollectionVideoBean>> result) {
                        // The base subscriber's onNext runs first, before this method checks the
                        // data.
                        super.onNext(result);
                        // A null data list shows request_error and never reaches the view, while
                        // an empty list still goes to initSuccessView.
                        if (result.getData()!=null){
                            getView().initSuccessView(result.getData());
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }

    @Override
    public void unCollect(int courseId, int outlineId, int contentId) {
        getModule().unCollect(courseId,outlineId,contentId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode()==1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        // Only status 0 counts as success; a null result or any other status shows
                        // request_error. On success, a non-empty statusText is toasted before
                        // unCollectSuccess is called.
                        if (result!=null&&result.getStatus()==0){
                            if (!TextUtils.isEmpty(result.getStatusText())){
                                getView().showToast(result.getStatusText());
                            }
                            getView().unCollectSuccess();
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }
}
