/*
 * Runs the agency list and user-update requests off the main thread and delivers their results to
 * the view on the main thread. getAgencyList tags each request with a rising id, so a slow reply
 * to an older search cannot overwrite a newer one. updateUserMsg shows a loading indicator for the
 * whole request and, on success, lets the view return its result and close. Both streams are bound
 * to the lifecycle through bindLifecycle, and both map error code 1005 to a timeout toast and any
 * other error to a generic one.
 */
package com.sollaro.zjzgcloud.agency_list.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.agency_list.model.AgencyItemBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AgencyPresenter extends BasePresenter<AgencyContract.Model, AgencyContract.View> implements AgencyContract.Presenter {

    /**
     * Id of the most recent list request. In the shown code it is bumped and compared only on the
     * main thread, because initView and onTextChanged call getAgencyList and replies are observed
     * on the main thread.
     */
    private int mAgencyRequestId;

    @Override
    public void start() {

    }

    @Override
    protected AgencyContract.Model createModule() {
        return new AgencyModel();
    }

    /**
     * Called on every edit of the search box, so several requests can be in flight at once; only
     * the response to the latest request is shown.
     */
    @Override
    public void getAgencyList(String agencyName) {
        // Example: typing "ab" sends requests 1 and 2; if the reply to request 1 arrives last, it
        // sees 1 != 2 and is ignored.
        final int requestId = ++mAgencyRequestId;
        // subscribeOn runs the request on an io thread, and the last observeOn moves the callbacks
        // to the main thread, where the view may be touched.
        getModule().getAgencyList(agencyName)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<List<AgencyItemBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // 1005: request timed out
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<AgencyItemBean>> bookListBaseResult) {
                        // The base subscriber's handling runs before the stale-reply check, so it
                        // sees every reply, including ignored ones.
                        super.onNext(bookListBaseResult);
                        if (requestId != mAgencyRequestId) {
                            return;
                        }
                        // Status 0 updates the list, and an empty result clears it. A failed
                        // result leaves the previous items on screen.
                        if (bookListBaseResult.getStatus() == 0) {
                            List<AgencyItemBean> data = bookListBaseResult.getData();
                            // showData never receives null from here.
                            getView().showData(data != null ? data : new ArrayList<AgencyItemBean>());
                        }
                    }
                });
    }

    @Override
    public void updateUserMsg(Map<String, Object> params) {
        // doOnSubscribe and doFinally pair the loading indicator with the request: it appears when
        // the request starts and is dismissed after success, error or disposal.
        getModule().updateUserMsg(params)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        // 1005: request timed out
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // Status 0 shows the success toast and calls setResultData, which finishes
                        // the activity. A non-zero status with statusText shows the server's text.
                        // A null result, or a non-zero status without text, falls through to the
                        // generic failure toast.
                        if (baseResult != null) {
                            if (baseResult.getStatus() == 0) {
                                getView().showToast(R.string.update_user_msg_success);
                                getView().setResultData();
                                return;
                            } else if (!TextUtils.isEmpty(baseResult.getStatusText())) {
                                getView().showToast(baseResult.getStatusText());
                                return;
                            }
                        }
                        getView().showToast(R.string.update_user_msg_failure);
                    }
                });
    }

}
