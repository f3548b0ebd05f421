/*
 * Runs the main screen's background checks. start does nothing, so callers invoke getNewMessage
 * and isDestory themselves. Both subscribe on IO, observe on the main thread and are bound to the
 * lifecycle. Errors from either request are ignored, and any exception thrown while building a
 * chain is printed and swallowed by the surrounding try.
 */
package com.sollaro.zjzgcloud.main.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.BaseSubscriber;
import com.sollaro.zjzgcloud.main.HasNewMessageBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> implements MainContract.Presenter {

    @Override
    protected MainContract.Model createModule() {
        return new MainModel();
    }

    @Override
    public void start() {
    }

    @Override
    public void getNewMessage() {
        try {
            getModule().getNewMessage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new BaseTokenCheckSubscriber<BaseResult<HasNewMessageBean>>() {
                        @Override
                        public void onNext(BaseResult<HasNewMessageBean> hasNewMessageBeanBaseResult) {
                            super.onNext(hasNewMessageBeanBaseResult);
                            // The view is notified only when a body arrives with data and a count
                            // above zero; a count of 0 or a missing payload does nothing.
                            if (hasNewMessageBeanBaseResult != null
                                    && hasNewMessageBeanBaseResult.getData() != null
                                    && hasNewMessageBeanBaseResult.getData().getCnt() > 0) {
                                getView().hasNewMessage();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void isDestory() {
        try {
            // The user id comes from the stored login result and is sent as a string.
            getModule().isDestory(String.valueOf(LoginService.getInstance().getLoginResult().getUserid()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new BaseSubscriber<BaseResult<String>>() {
                        @Override
                        public void onNext(BaseResult<String> result) {
                            super.onNext(result);
                            // A status of 0 logs the user out locally with logout(false); any
                            // other status leaves the session intact.
                            if (result.getStatus() == 0) {
                                LoginService.getInstance().logout(false);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
