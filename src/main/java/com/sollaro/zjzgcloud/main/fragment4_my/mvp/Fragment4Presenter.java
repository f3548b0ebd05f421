/*
 * Coordinates the personal page: on start it asks the model whether a user is logged in, then
 * either fetches user info or shows the logged-out layout. Each request runs on the IO scheduler,
 * delivers results on the Android main thread and is bound to the view's lifecycle through
 * bindLifecycle. Fetched user info is pushed to the view and cached as JSON under the userMsg
 * setting. A login response is stored in the login service on success, or clears the session on
 * failure.
 */
package com.sollaro.zjzgcloud.main.fragment4_my.mvp;

import android.content.Intent;
import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.shared.app.ApplicationSettingUtil;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;
import com.sollaro.zjzgcloud.utils.JsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Fragment4Presenter extends BasePresenter<Fragment4Contract.Model, Fragment4Contract.View> implements Fragment4Contract.Presenter {
    @Override
    protected Fragment4Contract.Model createModule() {
        return new Fragment4Model();
    }

    @Override
    public void start() {
        if (getModule().isLogin()) {
            initViewLogin();
        } else {
            getView().initViewWithoutLogin();
        }
    }

    @Override
    public void startActivity(Class<?> clazz) {
        // NEW_TASK is set so the launch also works when getContext() is not an Activity context.
        Intent intent = new Intent(getContext(), clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public void startActivity(Class<?> clazz, int courseTag) {
        Intent intent = new Intent(getContext(), clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("course_tag", courseTag);
        getContext().startActivity(intent);
    }

    @Override
    public void initViewLogin() {
        // The last observeOn, to the main thread, decides where the subscriber runs, so the
        // callbacks touch the view on the UI thread; subscribeOn puts the request itself on IO.
        getModule().getUserMsg()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<UserMsgBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        // Error code 1005 gets its own toast string; any other ApiException shows
                        // the generic request_error message.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<UserMsgBean> userMsgBeanBaseResult) {
                        // super.onNext runs the base subscriber's own handling before the result
                        // is used here.
                        super.onNext(userMsgBeanBaseResult);

                        // A null data payload counts as a failure. The server's statusText is
                        // shown if there is one, otherwise the generic error, and nothing is
                        // cached.
                        if (userMsgBeanBaseResult.getData() != null) {
                            getView().setUserMsgBean(userMsgBeanBaseResult.getData());
                            getView().initViewLogin(userMsgBeanBaseResult.getData());
                            // The same bean is also serialized to JSON and saved under the userMsg
                            // key.
                            ApplicationSettingUtil.putString("userMsg", JsonUtil.toJSONString(userMsgBeanBaseResult.getData()));
                        } else {
                            if (TextUtils.isEmpty(userMsgBeanBaseResult.getStatusText()))
                                getView().showToast(R.string.request_error);
                            else getView().showToast(userMsgBeanBaseResult.getStatusText());
                        }
                    }
                });
    }

    @Override
    public void login(String account, String password) {
        getModule().login(account, password)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<LoginResult>() {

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

                        // A null or unsuccessful result logs out with false and shows the generic
                        // error; only a successful result is stored through putLoginResult.
                        if (loginResult == null || !loginResult.isSuccess()) {
                            LoginService.getInstance().logout(false);
                            getView().showToast(R.string.request_error);
                            return;
                        }

                        LoginService.getInstance().putLoginResult(loginResult);
                    }
                });
    }
}
