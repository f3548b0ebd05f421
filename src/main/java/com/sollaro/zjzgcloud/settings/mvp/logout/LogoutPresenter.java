/*
 * Runs the account deletion request on the io scheduler and delivers its outcome on the main
 * thread, with a loading indicator shown from subscription until completion or error. A BaseResult
 * with status 0 counts as success. Any other reply goes to logoutUserError, and ApiExceptions
 * become toasts, so the view needs only to handle success and the error text.
 */
package com.sollaro.zjzgcloud.settings.mvp.logout;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogoutPresenter extends BasePresenter<LogoutContract.Model, LogoutContract.View> implements LogoutContract.Presenter {

    @Override
    protected LogoutContract.Model createModule() {
        return new LogoutModel();
    }

    /**
     * Nothing is loaded on start, and work begins only when logoutUser is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void logoutUser(String loginName) {
        getModule().logoutUser(loginName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 1005 gets its own timeout message, and every other ApiException
                        // falls back to a generic request error toast.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        // Only status 0 counts as success, so a reply with any other status, even
                        // one that arrived normally, is treated as an error.
                        if (result != null && result.getStatus() == 0) {
                            getView().logoutUserSuccess();
                        } else {
                            // A null result passes null as the message, so the view has to cope
                            // without any text.
                            getView().logoutUserError(result == null ? null : result.getStatusText());
                        }
                    }
                });
    }
}
