/*
 * Checks feedback input, then submits it through the model while keeping the view's submit button
 * in step. The button is turned off first, and each failed check turns it back on and shows a
 * specific toast. A valid contact must be a phone number, an email address or plain digits. The
 * request runs on an io thread and reports on the main thread, with a loading indicator shown from
 * subscription until it finishes. Both the error and the reply paths turn the button back on, and
 * a successful reply thanks the user and closes the screen.
 */
package com.sollaro.zjzgcloud.feedback.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View>
        implements FeedbackContract.Presenter {

    @Override
    protected FeedbackContract.Model createModule() {
        return new FeedbackModel();
    }

    @Override
    public void feedbackSubmit(String feedbackContent, String feedbackPhone) {
        // Disabled before any check, so every branch below must turn it back on or the button
        // stays dead.
        getView().setFeedbackClickble(false);
        if (TextUtils.isEmpty(feedbackContent)) { //内容是否为空
            getView().setFeedbackClickble(true);
            getView().showToast(R.string.feedback_content_empty);
        } else if (TextUtils.isEmpty(feedbackPhone)) { //手机号是否为空
            getView().setFeedbackClickble(true);
            getView().showToast(R.string.feedback_phone_empty);
        } else if (isPhoneNumber(feedbackPhone) || isEmailAddress(feedbackPhone) || isNumber(feedbackPhone)) {
            // subscribeOn(io) runs the request off the main thread; the final
            // observeOn(mainThread) delivers the callbacks where the view can be touched.
            getModule().feedbackSubmit(feedbackContent, feedbackPhone)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        showLoading();
                    })
                    .doFinally(() -> {
                        dismissLoading(); //最终调用
                    })
                    .as(bindLifecycle())
                    .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                        @Override
                        public void onError(ApiException e) {
                            getView().setFeedbackClickble(true);
                            // Error code 1005 gets the timeout message; every other error shows
                            // the generic request error.
                            if (e.getCode() == 1005) {
                                getView().showToast(R.string.get_online_resourse_timeout);
                            } else {
                                getView().showToast(R.string.request_error);
                            }
                        }

                        @Override
                        public void onNext(BaseResult body) {
                            // The base subscriber's handling runs before the button is turned back
                            // on and the result is shown.
                            super.onNext(body);
                            getView().setFeedbackClickble(true);
                            if (body.isSuccess()) {
                                getView().showToast(R.string.feedback_thank);
                                getView().finishActivity();
                            } else {
                                getView().showToast(R.string.feedback_submit_error);
                            }
                        }
                    });
        } else {
            getView().setFeedbackClickble(true);
            getView().showToast(R.string.feedback_phone_valiad);
        }
    }

    @Override
    public void start() {

    }

    private boolean isPhoneNumber(String phoneNumber) {
        // Because 1[0-9][0-9] already covers the 15 and 18 cases, this accepts any 11 digits that
        // start with 1, as in 13812345678; matches() needs the whole string to fit.
        Pattern compile = Pattern.compile("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}");
        return compile.matcher(phoneNumber).matches();
    }

    private boolean isEmailAddress(String email) {
        Pattern compile = Pattern.compile("^[a-zA-Z][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$");
        return compile.matcher(email).matches();
    }

    private boolean isNumber(String qq) {
        // Requires one or more digits and nothing else; an empty string never reaches this check
        // because it is rejected earlier.
        Pattern compile = Pattern.compile("[0-9]{1,}");
        return compile.matcher(qq).matches();
    }

}
