/*
 * Runs the add-discussion request for the view and turns its outcome into either a success
 * callback or a toast. createModule builds the model this presenter calls. The request's
 * Observable is subscribed on the IO scheduler and its results are delivered on the main thread. A
 * loading indicator is shown while the request runs, and the subscription is bound to the view's
 * lifecycle.
 */
package com.sollaro.zjzgcloud.discuss_add.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddDiscussPresenter extends BasePresenter<AddDiscussContract.Model, AddDiscussContract.View> implements AddDiscussContract.Presenter {
    @Override
    protected AddDiscussContract.Model createModule() {
        return new AddDiscussModel();
    }

    @Override
    public void start() {

    }

    /**
     * The chain subscribes on Schedulers.io and moves delivery to the main thread with the last
     * observeOn, so both the toast and success callbacks touch views on the UI thread.
     */
    @Override
    public void addDiscuss(int course_id, String title, String content) {

        ((AddDiscussContract.Model) getModule()).addDiscuss(course_id, title, content)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求与ui交互在主线程
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {

                    @Override
                    public void onError(ApiException e) {
                        // Error code 1005 shows the timeout string; every other code shows the
                        // generic request error.
                        if (e.getCode() == 1005) {
                            ((AddDiscussContract.View) getView()).showToast(R.string.get_online_resourse_timeout);
                        } else {
                            ((AddDiscussContract.View) getView()).showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult result) {

                        // The base subscriber's onNext runs before the status is checked here.
                        super.onNext(result);
                        if (result != null) {
                            // Status 0 is success. A non-zero status shows the server's statusText
                            // when it has one. A null result, or a non-zero status with empty text
                            // (for example status 3 with ""), falls through to the generic request
                            // error.
                            if (result.getStatus() == 0) {
                                ((AddDiscussContract.View) getView()).addDiscussSuccess();
                                return;
                            } else if (!TextUtils.isEmpty(result.getStatusText())) {
                                ((AddDiscussContract.View) getView()).showToast(result.getStatusText());
                                return;
                            }
                        }
                        ((AddDiscussContract.View) getView()).showToast(R.string.request_error);

                    }
                });

    }
}
