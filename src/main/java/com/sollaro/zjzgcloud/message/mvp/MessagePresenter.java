/*
 * Connects the message screen to MessageModel. Each public method subscribes to the matching model
 * Observable, shows a loading indicator while the request runs, and reports back to the View on
 * the main thread. The three subscribers handle errors the same way: code 1005 shows the timeout
 * text, and any other code shows the generic request error. They differ only in what a successful
 * result does: the list call fills or empties the screen, delete calls deleteSuccess, and update
 * only shows the server's status text.
 */
package com.sollaro.zjzgcloud.message.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.message.model.MessageDataBean;
import com.sollaro.zjzgcloud.message.model.MessageListBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> implements MessageContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected MessageContract.Model createModule() {
        return new MessageModel();
    }

    @Override
    public void getMessageList() {
        // The request is subscribed on the io scheduler, and the final observeOn moves results to
        // the Android main thread, so View calls in the subscriber happen on the UI thread.
        getModule()
                .getMessageList()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<MessageListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An ApiException with code 1005 gets its own timeout message; every other
                        // code falls back to the generic request error.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<MessageListBean> result) {
                        super.onNext(result);
                        // Only a non-null result with non-null data and a non-empty messList
                        // reaches showData and returns early; every other case falls through to
                        // onEmpty.
                        if (result != null && result.getData() != null) {
                            MessageListBean data = result.getData();
                            if (data != null) {
                                List<MessageDataBean> messList = data.getMessList();
                                if (messList != null && messList.size() > 0) {
                                    getView().showData(messList);
                                    return;
                                }
                            }
                        }
                        // An empty string is passed, so the View shows its empty state with no
                        // extra text.
                        getView().onEmpty("");
                    }
                });
    }

    @Override
    public void deleteMessage(boolean isDeleteAll, String messId) {
        getModule()
                .deleteMessage(isDeleteAll, messId)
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
                        // Status 0 counts as success; any other status gives neither deleteSuccess
                        // nor a toast.
                        if (result != null && result.getStatus() == 0) {
                            getView().deleteSuccess();
                            // The server's status text is shown only when it is non-empty, after
                            // deleteSuccess has run.
                            if (!TextUtils.isEmpty(result.getStatusText())) {
                                getView().showToast(result.getStatusText());
                            }
                        }
                    }
                });
    }

    @Override
    public void updateMessage(int messId) {
        getModule()
                .updateMessage(messId)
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
                        // On success nothing else changes on screen; the only feedback is a
                        // non-empty status text shown as a toast.
                        if (result != null && result.getStatus() == 0) {
                            if (!TextUtils.isEmpty(result.getStatusText())) {
                                getView().showToast(result.getStatusText());
                            }
                        }
                    }
                });
    }


}
