/*
 * Connects the registration view to RegisterModel. Each user action runs the model's request on
 * the io scheduler and shows a loading indicator while the request is subscribed. The server reply
 * then becomes view calls or toasts on the main thread. Each subscription is tied to the view's
 * lifecycle through bindLifecycle. A status of 0 counts as success; any other status, or an
 * ApiException, ends in a toast. The two actions differ only in what they do on success and in
 * which reply field supplies the failure text.
 */
package com.sollaro.zjzgcloud.register.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.utils.StringUtils;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View>
        implements RegisterContract.Presenter{
    @Override
    protected RegisterContract.Model createModule() {
        return new RegisterModel();
    }

    @Override
    public void start() {
    }

    @Override
    public void getVeriCode(String phoneNum) {
        // subscribeOn puts the request on the io scheduler. The last observeOn delivers results to
        // the main thread, so the subscriber can touch the view. Loading is shown on subscribe and
        // dismissed by doFinally once the stream ends or is disposed.
        getModule().getVeriCode(phoneNum)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<String>>() {

                    @Override
                    public void onError(ApiException e) {
                        // Error code 1005 gets the timeout message; every other code gets the
                        // generic request error.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        super.onNext(result);
                        // On status 0 the view is told first, and then the server's statusText is
                        // shown, or the built-in success text if statusText is empty. On failure
                        // the message field is shown instead, with the generic error as the
                        // fallback.
                        if (result.getStatus() == 0) {
                            getView().sendVeriCodeSuccess();
                            if (StringUtils.isEmpty(result.getStatusText())) {
                                getView().showToast(R.string.send_vericode_success);
                            }else {
                                getView().showToast(result.getStatusText());
                            }
                        }else {
                            if (StringUtils.isEmpty(result.getMessage())) {
                                getView().showToast(R.string.request_error);
                            }else {
                                getView().showToast(result.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void register(String phoneNum, String mobileCode, String passWord) {
        getModule().register(phoneNum, mobileCode, passWord)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<String>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        super.onNext(result);
                        // Success hands the phone number and password captured from the method
                        // arguments to the view. Failure shows statusText, whereas getVeriCode
                        // reads message for its failures.
                        if (result.getStatus() == 0) {
                            getView().registerSuccess(phoneNum, passWord);
                        }else {
                            if (StringUtils.isEmpty(result.getStatusText())) {
                                getView().showToast(R.string.request_error);
                            }else {
                                getView().showToast(result.getStatusText());
                            }
                        }
                    }
                });
    }
}
