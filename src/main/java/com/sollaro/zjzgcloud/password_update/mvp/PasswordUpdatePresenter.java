/*
 * Runs the password change: it subscribes to the model's request, shows a loading state while the
 * request is in flight, and turns the outcome into toasts and, on success, a call to the view's
 * updateSuccess.
 */
package com.sollaro.zjzgcloud.password_update.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordUpdatePresenter extends BasePresenter<PasswordUpdateContract.Model, PasswordUpdateContract.View> implements PasswordUpdateContract.Presenter {
    @Override
    protected PasswordUpdateContract.Model createModule() {
        return new PasswordUpdateModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void passwordUpdate(String oldPwd, String newPwd) {
        // subscribeOn places the request on the io scheduler, and the last observeOn moves every
        // callback below it to the main thread, so the view methods run on the UI thread.
        getModule().passwordUpdate(oldPwd, newPwd)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 1005 gets the timeout message; every other ApiException code gets
                        // the generic request-error toast.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // A status of 0 counts as success; any other status shows the server's own
                        // status text and leaves the screen open.
                        if (baseResult.getStatus() == 0) {
                            getView().showToast(R.string.update_password_success);
                            getView().updateSuccess();
                        } else {
                            getView().showToast(baseResult.getStatusText());
                        }
                    }
                });
    }
}
