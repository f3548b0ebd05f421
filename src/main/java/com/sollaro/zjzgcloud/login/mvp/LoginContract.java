/*
 * Declares the three roles of the login screen. The Model returns Observables for password,
 * third-party, verification-code and SMS-code requests. The Presenter exposes the same four
 * actions with no return values, and the View receives the outcomes as callbacks. Only thirdLogin
 * and getVerifyCode results come wrapped in BaseResult.
 */
package com.sollaro.zjzgcloud.login.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.obnerio.database.entities.LoginResult;

import io.reactivex.Observable;

public interface LoginContract {
    interface Model extends IBaseModel{
        Observable<LoginResult> login(String username, String password);
        Observable<BaseResult<LoginResult>> thirdLogin(String openId, String unionId, String nickName, String androidToken, String type);

        Observable<BaseResult<String>> getVerifyCode(String mobile);

        Observable<LoginResult> quickLogin(String mobile, String code);
    }

    interface View extends IBaseView{
        /**
         * Gets back the same five third-party values the presenter was called with, so the view
         * can continue the binding flow with them.
         */
        void jumpBind(String openId, String unionId, String nickName, String androidToken, String type);
        void sendVerifyCodeSuccess();
        void loginSuccess(LoginResult loginResult);
        void verifyUser(LoginResult loginResult);
    }

    interface Presenter{
        void login(String username, String password);
        void thirdLogin(String openId, String unionId, String nickName, String androidToken, String type);

        void getVerifyCode(String mobile);

        void quickLogin(String mobile, String code);
    }
}
