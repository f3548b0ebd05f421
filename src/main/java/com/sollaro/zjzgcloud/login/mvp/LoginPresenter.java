/*
 * Drives the login screen's four actions. Each method gets an Observable from the LoginModel made
 * by createModule and subscribes on the io scheduler. Results are observed on the Android main
 * thread, passed through bindLifecycle(), and handled in a BaseTokenCheckSubscriber. A successful
 * login stores the LoginResult in the LoginService singleton before calling the view's
 * loginSuccess; password and SMS logins also store the agency id and name in AppUtil. Failures
 * reach the view as toasts, and only login and thirdLogin show and dismiss a loading indicator.
 */
package com.sollaro.zjzgcloud.login.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.utils.StringUtils;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> implements LoginContract.Presenter{

    @Override
    protected LoginContract.Model createModule() {
        // LoginModel has no fields, so each presenter simply gets its own new instance.
        return new LoginModel();
    }

    @Override
    public void login(String username, String password) {
        // subscribeOn(io) runs the request off the main thread, and the last observeOn(mainThread)
        // decides where onNext and onError run, which is why the callbacks can touch the view.
        getModule().login(username, password)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle()).subscribe(new BaseTokenCheckSubscriber<LoginResult>() {
            @Override
            public void onError(ApiException e) {
                // 1005: request timed out
                if (e.getCode() == 1005) {
                    getView().showToast(R.string.get_online_resourse_timeout);
                } else {
                    // Every error code other than 1005 gets the generic request_error message.
                    getView().showToast(R.string.request_error);
                }
            }

            @Override
            public void onNext(LoginResult loginResult) {
                // The base subscriber sees each result first, before the login-specific handling
                // below.
                super.onNext(loginResult);
                if (loginResult != null && loginResult.isSuccess()) {
                    // Agency id and name are written before the result is stored and the view is
                    // told, so both are in place when loginSuccess runs.
                    AppUtil.setAgencyId(loginResult.getAgencyId());
                    AppUtil.setAgencyName(loginResult.getAgencyName());
                    LoginService.getInstance().putLoginResult(loginResult);
                    getView().loginSuccess(loginResult);
                } else {
                    // Every failure calls LoginService.logout(false) before reporting. If the
                    // message is present it is shown; for example, isSuccess false with an empty
                    // message, or a null result, gives the request_error toast instead.
                    LoginService.getInstance().logout(false);
                    if (loginResult == null || TextUtils.isEmpty(loginResult.getMessage())) {
                        getView().showToast(R.string.request_error);
                    } else {
                        getView().showToast(loginResult.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void thirdLogin(String openId, String unionId, String nickName, String androidToken, String type) {
        getModule().thirdLogin(openId, unionId, nickName, androidToken, type)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle()).subscribe(new BaseTokenCheckSubscriber<BaseResult<LoginResult>>() {
            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1005) {
                    getView().showToast(R.string.get_online_resourse_timeout);
                } else {
                    getView().showToast(R.string.request_error);
                }
            }

            @Override
            public void onNext(BaseResult<LoginResult> resultBaseResult) {
                super.onNext(resultBaseResult);
                if (resultBaseResult != null) {
                    // 1: account not yet bound, 2: server reported a problem
                    if (1 == resultBaseResult.getStatus()) {
                        getView().jumpBind(openId, unionId, nickName, androidToken, type);
                    }else if (2 == resultBaseResult.getStatus()){
                        getView().showToast(resultBaseResult.getStatusText());
                    }else {
                        // Any status other than 1 or 2 takes this path. A null data object
                        // produces neither a toast nor a callback, and this path does not write
                        // the agency fields to AppUtil.
                        LoginResult loginResult = resultBaseResult.getData();
                        if(loginResult != null) {
                            LoginService.getInstance().putLoginResult(loginResult);
                            getView().loginSuccess(loginResult);
                        }
                    }
                } else {
                    LoginService.getInstance().logout(false);
                    if (resultBaseResult == null || TextUtils.isEmpty(resultBaseResult.getData().getMessage())) {
                        getView().showToast(R.string.request_error);
                    } else {
                        getView().showToast(resultBaseResult.getData().getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void getVerifyCode(String mobile) {
        // Same scheduling as login but with no loading indicator.
        getModule().getVerifyCode(mobile)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle()).subscribe(new BaseTokenCheckSubscriber<BaseResult<String>>() {
            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1005) {
                    getView().showToast(R.string.get_online_resourse_timeout);
                } else {
                    getView().showToast(R.string.request_error);
                }
            }

            @Override
            public void onNext(BaseResult<String> resultBaseResult) {
                super.onNext(resultBaseResult);
                // Status 0 means the code was sent: the view is told first, then shown the
                // server's statusText, or send_vericode_success when that text is empty. Any other
                // status shows the message field instead, falling back to request_error when it is
                // empty.
                if (resultBaseResult.getStatus() == 0) {
                    getView().sendVerifyCodeSuccess();
                    if (!StringUtils.isEmpty(resultBaseResult.getStatusText())) {
                        getView().showToast(resultBaseResult.getStatusText());
                    } else {
                        getView().showToast(R.string.send_vericode_success);
                    }
                } else {
                    if (!StringUtils.isEmpty(resultBaseResult.getMessage())) {
                        getView().showToast(resultBaseResult.getMessage());
                    } else {
                        getView().showToast(R.string.request_error);
                    }
                }
            }
        });
    }

    @Override
    public void quickLogin(String mobile, String code) {
        // Same pipeline as login, minus the loading indicator.
        getModule().quickLogin(mobile, code)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle()).subscribe(new BaseTokenCheckSubscriber<LoginResult>() {
            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1005) {
                    getView().showToast(R.string.get_online_resourse_timeout);
                } else {
                    getView().showToast(R.string.request_error);
                }
            }

            @Override
            public void onNext(LoginResult loginResult) {
                super.onNext(loginResult);
                // The success path matches password login: agency fields into AppUtil, the result
                // into LoginService, then loginSuccess.
                if (loginResult != null && loginResult.isSuccess()) {
                    AppUtil.setAgencyId(loginResult.getAgencyId());
                    AppUtil.setAgencyName(loginResult.getAgencyName());
                    LoginService.getInstance().putLoginResult(loginResult);
                    getView().loginSuccess(loginResult);
                } else {
                    // -3: the user still has to be verified
                    if (loginResult == null) {
                        getView().showToast(R.string.request_error);
                    } else if(loginResult.getResult() == -3){
                        getView().verifyUser(loginResult);
                    }else {
                        getView().showToast(loginResult.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void start() {

    }
}
