/*
 * Declares the three password-reset requests: a model that returns RxJava Observables, a view that
 * is told when a code was sent or the password was reset, and a presenter whose calls match the
 * model's one for one.
 */
package com.sollaro.zjzgcloud.forget_password.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.net_model.QuikLoginResultBean;

import io.reactivex.Observable;

public interface ForgetPasswordContract {
  interface Model extends IBaseModel{
    Observable<BaseResult<String>> getVeriCode(String mobile);
    Observable<BaseResult<String>> findPassword(String mobile, String mobileCode, String password);
    Observable<QuikLoginResultBean> checkMobile(String mobile);
  }

  interface View extends IBaseView{
    //发送验证码成功
    void sendVeriCodeSuccess();
    void findPasswordSuccess();
  }

  interface Presenter{
    void getVeriCode(String mobile);
    void findPassword(String mobile, String mobileCode, String password);
    void checkMobile(String mobile);
  }
}
