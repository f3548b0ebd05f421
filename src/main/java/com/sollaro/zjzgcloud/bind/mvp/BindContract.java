/*
 * Declares the three roles of the binding screen. The presenter takes the same arguments as the
 * model and subscribes to the Observable<LoginResult> the model returns. It then reports success
 * to the view through loginSuccess, passing back the identity values it was given.
 */
package com.sollaro.zjzgcloud.bind.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.obnerio.database.entities.LoginResult;

import io.reactivex.Observable;

public interface BindContract {

    interface Model extends IBaseModel {

        Observable<LoginResult> thirdLoginBind(String openid, String unionid, String nick_name, String android_token, String type, String username, String password);

        /**
         * Same as thirdLoginBind but without account credentials.
         */
        Observable<LoginResult> noBindLogin(String openid, String unionid, String nick_name, String android_token,String type);
    }

    interface View extends IBaseView {

        void loginSuccess(String openId,String unionId,String nickName, String androidToken,String type);
    }

    interface Presenter  {

        void thirdLoginBind(String openid, String unionid, String nick_name, String android_token, String type, String username, String password);

        void noBindLogin(String openid, String unionid, String nick_name, String android_token, String type);
    }

}
