/*
 * Runs the personal-center requests from the model and turns their results into view updates.
 * start loads the user data, while updateUserMsg and uploadUserPhoto send changes and, on success,
 * ask the view to refresh. Each request shows a loading indicator while it runs, delivers results
 * on the Android main thread, and maps errors and non-success results to toasts. Fetched user data
 * is also cached as JSON in app settings.
 */
package com.sollaro.zjzgcloud.personal_center.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.shared.app.ApplicationSettingUtil;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;
import com.sollaro.zjzgcloud.utils.JsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterContract.Model, PersonalCenterContract.View> implements PersonalCenterContract.Presenter {
    @Override
    protected PersonalCenterContract.Model createModule() {
        return new PersonalCenterModel();
    }

    @Override
    public void start() {
        getUserMsg();
    }

    @Override
    public void getUserMsg() {
        // subscribeOn(io) runs the request on an io thread, and the last observeOn switches to the
        // main thread, so the callbacks below may touch the view. doOnSubscribe sits below
        // subscribeOn, so showLoading runs on the thread that calls subscribe. doFinally hides the
        // loading indicator after success, error or disposal.
        getModule().getUserMsg()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading();
                })
                .doFinally(() -> {
                    dismissLoading();
                })
                .as(bindLifecycle()).subscribe(new BaseTokenCheckSubscriber<BaseResult<UserMsgBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 1005 gets the get_online_resourse_timeout text; any other
                        // code gets the generic request_error text.
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<UserMsgBean> userMsgBeanBaseResult) {
                        // super.onNext runs the BaseTokenCheckSubscriber handling before this
                        // result is used.
                        super.onNext(userMsgBeanBaseResult);
                        // This method judges success by non-null data, not by status. For example,
                        // a result with data but a non-zero status still updates the view.
                        if (null != userMsgBeanBaseResult.getData()) {
                            getView().setUserMsg(userMsgBeanBaseResult.getData());
                            getView().initPersonalCenterView();
                            // Caches the data as a JSON string under the "userMsg" settings key,
                            // after the view has been updated.
                            ApplicationSettingUtil.putString("userMsg", JsonUtil.toJSONString(userMsgBeanBaseResult.getData()));
                        }else {
                            // Prefers the server's statusText; an empty or null text falls back to
                            // request_error.
                            if(!TextUtils.isEmpty(userMsgBeanBaseResult.getStatusText())){
                                getView().showToast(userMsgBeanBaseResult.getStatusText());
                            }else {
                                getView().showToast(R.string.request_error);
                            }
                        }
                    }
                });
    }

    @Override
    public void updateUserMsg(Map<String, Object> map) {
        getModule().updateUserMsg(map)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading();
                })
                .doFinally(() -> {
                    dismissLoading();
                })
                .as(bindLifecycle()).subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // Status 0 counts as success. Any other value shows the server's
                        // statusText, or update_user_msg_failure when that text is empty.
                        if(baseResult.getStatus() == 0){
                            // refreshViewAfterUpdate comes before the success toast; the presenter
                            // does not reload user data itself here.
                            getView().refreshViewAfterUpdate();
                            getView().showToast(R.string.update_user_msg_success);
                        }else {
                            if(!TextUtils.isEmpty(baseResult.getStatusText())){
                                getView().showToast(baseResult.getStatusText());
                            }else {
                                getView().showToast(R.string.update_user_msg_failure);
                            }
                        }
                    }
                });
    }

    @Override
    public void uploadUserPhoto(String filePath) {
        // Follows the same threading, loading and error handling as updateUserMsg, with the file
        // path passed straight to the model.
        getModule().uploadUserPhoto(filePath)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading();
                })
                .doFinally(() -> {
                    dismissLoading();
                })
                .as(bindLifecycle()).subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // Uses the same status 0 rule and the same success and failure strings as
                        // updateUserMsg.
                        if(baseResult.getStatus() == 0){
                            getView().refreshViewAfterUpdate();
                            getView().showToast(R.string.update_user_msg_success);
                        }else {
                            if(!TextUtils.isEmpty(baseResult.getStatusText())){
                                getView().showToast(baseResult.getStatusText());
                            }else {
                                getView().showToast(R.string.update_user_msg_failure);
                            }
                        }
                    }
                });
    }
}
