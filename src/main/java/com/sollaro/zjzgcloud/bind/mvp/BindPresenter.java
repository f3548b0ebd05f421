/*
 * Runs the two sign-in requests from BindModel and turns their results into calls on the view.
 * Each call subscribes on an IO thread and delivers on the main thread. Loading shows on subscribe
 * and hides when the stream ends, and the chain passes through bindLifecycle before subscribing.
 * Status 0 leads to loginSuccess with the call's own arguments; otherwise the server's statusText
 * is shown, with request_error as the fallback. Both methods share this handling line for line.
 */
package com.sollaro.zjzgcloud.bind.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.obnerio.database.entities.LoginResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindPresenter extends BasePresenter<BindContract.Model, BindContract.View> implements BindContract.Presenter {

    @Override
    protected BindContract.Model createModule() {
        return new BindModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void thirdLoginBind(String openid, String unionid, String nick_name, String android_token, String type, String username, String password) {
        // subscribeOn sets the thread for the request, and the last observeOn moves onNext and
        // onError to the main thread, where the view methods are called.
        getModule().thirdLoginBind(openid, unionid, nick_name, android_token, type, username, password)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<LoginResult>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 1005 gets its own message; every other ApiException falls back to
                        // request_error.
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else{
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(LoginResult result) {
                        super.onNext(result);
                        if (result!=null){
                            // Example: status 0 calls loginSuccess; status 1 with statusText "x"
                            // shows "x"; status 1 with empty text, or a null result, falls through
                            // to request_error.
                            if (result.getStatus()==0){
                                // Passes the arguments captured from this call, not fields of the
                                // response, so the view returns exactly what it sent.
                                getView().loginSuccess(openid,unionid,nick_name,android_token,type);
                                return;
                            }else{
                                if (!TextUtils.isEmpty(result.getStatusText())){
                                    getView().showToast(result.getStatusText());
                                    return;
                                }
                            }
                        }
                        getView().showToast(R.string.request_error);
                    }
                });
    }

    @Override
    public void noBindLogin(String openid, String unionid, String nick_name, String android_token,String type) {
        // Same chain and result handling as thirdLoginBind; only the model call differs.
        getModule().noBindLogin(openid, unionid, nick_name, android_token,type)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<LoginResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else{
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(LoginResult result) {
                        super.onNext(result);
                        if (result!=null){
                            if (result.getStatus()==0){
                                getView().loginSuccess(openid,unionid,nick_name,android_token,type);
                                return;
                            }else{
                                if (!TextUtils.isEmpty(result.getStatusText())){
                                    getView().showToast(result.getStatusText());
                                    return;
                                }
                            }
                        }
                        getView().showToast(R.string.request_error);
                    }
                });
    }
}
