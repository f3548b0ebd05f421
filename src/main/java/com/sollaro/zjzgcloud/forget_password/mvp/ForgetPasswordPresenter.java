/*
 * Drives the password-reset screen: each call runs a model request and turns the reply into view
 * calls or toasts. checkMobile is the entry point for sending a code, since a passing check calls
 * getVeriCode with the same number, and a sent code is reported through sendVeriCodeSuccess.
 * findPassword runs on its own and ends in findPasswordSuccess. All three streams share the same
 * thread setup and the same mapping of ApiException codes to toasts.
 */
package com.sollaro.zjzgcloud.forget_password.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.utils.StringUtils;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.net_model.QuikLoginResultBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.Model, ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {
  /**
   * Supplies the model instance for BasePresenter; the request methods below reach it through
   * getModule().
   */
  @Override
  protected ForgetPasswordContract.Model createModule() {
    return new ForgetPasswordModel();
  }

  @Override
  public void getVeriCode(String mobile) {
    // subscribeOn puts the request on the IO scheduler and the last observeOn moves delivery to
    // the Android main thread, so the view calls in the callbacks run there.
    getModule().getVeriCode(mobile)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new BaseTokenCheckSubscriber<BaseResult<String>>() {
                      @Override
                      public void onError(ApiException e) {
                        // Error code 1005 gets the timeout string; every other ApiException gets
                        // the generic request-error string.
                        if (e.getCode() == 1005){
                          getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                          getView().showToast(R.string.request_error);
                        }
                      }

                      @Override
                      public void onNext(BaseResult<String> p) {
                        // The base subscriber's onNext runs before the status is read.
                        super.onNext(p);
                        // Status 0 counts as success: the view is told first, then the server's
                        // statusText is shown if it is non-empty, otherwise the local success
                        // string.
                        if (p.getStatus() == 0) {
                          getView().sendVeriCodeSuccess();
                          if (!StringUtils.isEmpty(p.getStatusText())) {
                            getView().showToast(p.getStatusText());
                          } else {
                            getView().showToast(R.string.send_vericode_success);
                          }
                        } else {
                          // Any other status shows the reply's message, or the generic error
                          // string when that message is empty.
                          if (!StringUtils.isEmpty(p.getMessage())){
                            getView().showToast(p.getMessage());
                          }else{
                            getView().showToast(R.string.request_error);
                          }
                        }
                      }
                    });
  }

  @Override
  public void findPassword(String mobile, String mobileCode, String password) {
    getModule().findPassword(mobile, mobileCode, password)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new BaseTokenCheckSubscriber<BaseResult<String>>() {
                      @Override
                      public void onError(ApiException e) {
                        // Same code split as in getVeriCode.
                        if (e.getCode() == 1005){
                          getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                          getView().showToast(R.string.request_error);
                        }
                      }

                      @Override
                      public void onNext(BaseResult<String> p) {
                        super.onNext(p);
                        if (p.getStatus() == 0) {
                          getView().findPasswordSuccess();
                        } else {
                          // A failed reset shows statusText, where getVeriCode shows message, and
                          // falls back to the generic error string.
                          if (!StringUtils.isEmpty(p.getStatusText())){
                            getView().showToast(p.getStatusText());
                          }else{
                            getView().showToast(R.string.request_error);
                          }
                        }
                      }
                    });
  }

  @Override
  public void checkMobile(String mobile) {
    getModule().checkMobile(mobile)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new BaseTokenCheckSubscriber<QuikLoginResultBean>() {
                      @Override
                      public void onError(ApiException e) {
                        if (e.getCode() == 1005){
                          getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                          getView().showToast(R.string.request_error);
                        }
                      }

                      @Override
                      public void onNext(QuikLoginResultBean p) {
                        super.onNext(p);
                        // On a passing check the code request starts at once with the same number;
                        // a failed check shows the bean's message.
                        if (p.isSuccess()) {
                          getVeriCode(mobile);
                        } else {
                          getView().showToast(p.getMessage());
                        }
                      }
                    });
  }

  /**
   * Nothing is loaded on start; every request waits for the view to call one of the methods above.
   */
  @Override
  public void start() {

  }
}
