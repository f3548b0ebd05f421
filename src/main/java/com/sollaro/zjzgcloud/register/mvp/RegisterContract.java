/*
 * Declares the three roles of the registration screen. The presenter takes the user's input, asks
 * the model for Observable server results, and reports the outcome back through the view.
 */
package com.sollaro.zjzgcloud.register.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;

import io.reactivex.Observable;

public interface RegisterContract {
    interface View extends IBaseView{
        void initViewTheme();
        void sendVeriCodeSuccess();
        /**
         * Receives the phone number and password the user registered with, as the presenter passes
         * them on success.
         */
        void registerSuccess(String userName, String passWord);
    }

    interface Presenter {
        void getVeriCode(String phoneNum);
        void register(String phoneNum, String mobileCode,String passWord);
    }

    interface Model extends IBaseModel{
        Observable<BaseResult<String>> getVeriCode(String phoneNum);
        Observable<BaseResult<String>> register(String phoneNum,String mobileCode, String passWord);
    }
}
