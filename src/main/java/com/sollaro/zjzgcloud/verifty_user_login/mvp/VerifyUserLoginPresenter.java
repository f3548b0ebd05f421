/*
 * Sends the verify request on an IO thread and handles the answer on the main thread. A loading
 * view shows from subscription until the stream ends or is disposed, and the stream is tied to the
 * view's lifecycle through bindLifecycle(). A successful result stores the agency id and name and
 * the login result before telling the view; anything else becomes a toast.
 */
package com.sollaro.zjzgcloud.verifty_user_login.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerifyUserLoginPresenter extends BasePresenter<VerifyUserLoginContract.Model, VerifyUserLoginContract.View> implements VerifyUserLoginContract.Presenter {

    @Override
    protected VerifyUserLoginContract.Model createModule() {
        return new VerifyUserLoginModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void verifyUser(String safeTicket, String password) {
        getModule().verifyUser(safeTicket, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle()).subscribe(new BaseTokenCheckSubscriber<LoginResult>() {
            @Override
            public void onError(ApiException e) {
                // Code 1005 gets the timeout message; every other error gets the generic request
                // error.
                if (e.getCode() == 1005) {
                    getView().showToast(R.string.get_online_resourse_timeout);
                } else {
                    getView().showToast(R.string.request_error);
                }
            }

            @Override
            public void onNext(LoginResult loginResult) {
                super.onNext(loginResult);
                if (loginResult != null && loginResult.isSuccess()) {
                    // Stored before verifyUserSuccess() so the view's next step already sees the
                    // new agency and login.
                    AppUtil.setAgencyId(loginResult.getAgencyId());
                    AppUtil.setAgencyName(loginResult.getAgencyName());
                    LoginService.getInstance().putLoginResult(loginResult);
                    getView().verifyUserSuccess(loginResult);
                } else if (loginResult == null || TextUtils.isEmpty(loginResult.getMessage())) {
                    // Reached for a null result, or a failed one with an empty message. A failed
                    // result with text, for example isSuccess() false with message "x", toasts "x"
                    // in the branch below.
                    getView().showToast(R.string.request_error);
                } else {
                    getView().showToast(loginResult.getMessage());
                }
            }
        });
    }
}
