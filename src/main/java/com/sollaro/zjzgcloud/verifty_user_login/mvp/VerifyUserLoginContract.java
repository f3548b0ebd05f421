package com.sollaro.zjzgcloud.verifty_user_login.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.obnerio.database.entities.LoginResult;

import io.reactivex.Observable;

/**
 * Contract for confirming, with its password, the account a quick login is linked to.
 */
public interface VerifyUserLoginContract {
    interface Model extends IBaseModel {
        Observable<LoginResult> verifyUser(String safeTicket, String password);
    }

    interface View extends IBaseView {
        void verifyUserSuccess(LoginResult loginResult);
    }

    interface Presenter {
        void verifyUser(String safeTicket, String password);
    }
}
