/*
 * Declares the three roles of the password-update screen: the view validates input and closes on
 * success, the model returns the server call as an Observable, and the presenter connects the two.
 */
package com.sollaro.zjzgcloud.password_update.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;

import io.reactivex.Observable;

public interface PasswordUpdateContract {
    interface View extends IBaseView {
        void initViewTheme();

        void passwordUpdate();

        void updateSuccess();
    }

    interface Model extends IBaseModel {
        Observable<BaseResult> passwordUpdate(String oldPwd, String newPwd);
    }

    interface Presenter {
        void passwordUpdate(String oldPwd, String newPwd);
    }
}
