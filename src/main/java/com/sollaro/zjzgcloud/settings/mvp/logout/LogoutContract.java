/*
 * Declares the three roles of account deletion. The model builds the request for a login name, the
 * presenter starts it, and the view receives either success or an error message.
 */
package com.sollaro.zjzgcloud.settings.mvp.logout;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;

import io.reactivex.Observable;

/**
 * Contract for deleting (deregistering) the logged-in account.
 */
public interface LogoutContract {
    interface Model extends IBaseModel {
        Observable<BaseResult> logoutUser(String loginName);
    }

    interface View extends IBaseView {
        void logoutUserSuccess();

        void logoutUserError(String errorMsg);
    }

    interface Presenter {
        void logoutUser(String loginName);
    }
}
