/*
 * Drives the screen's view from the model. On start it checks login state and either asks the view
 * for the logged-out layout or fetches the user's data. A successful fetch hands the data to the
 * view twice, first through setUserMsgBean and then through initViewLogin, and caches it as JSON
 * under the "userMsg" setting. Failures and empty data only show a toast. It also opens other
 * activities from its context, optionally passing a course tag.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment3_my.mvp;

import android.content.Intent;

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

public class Fragment3Presenter extends BasePresenter<Fragment3Contract.Model, Fragment3Contract.View> implements Fragment3Contract.Presenter {

    @Override
    protected Fragment3Contract.Model createModule() {
        return new Fragment3Model();
    }

    @Override
    public void start() {
        // Login is checked again on every start, so a user who logs in or out between visits gets
        // the matching layout.
        if (getModule().isLogin()) {
            initViewLogin();
        } else {
            getView().initViewWithoutLogin();
        }
    }

    @Override
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(getContext(), cls);
        // FLAG_ACTIVITY_NEW_TASK lets the launch work even when getContext() is not an Activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public void startActivity(Class<?> cls, int courseTag) {
        Intent intent = new Intent(getContext(), cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The target activity reads the tag from the "course_tag" extra.
        intent.putExtra("course_tag", courseTag);
        getContext().startActivity(intent);
    }

    @Override
    public void initViewLogin() {
        // The network call is subscribed on the io scheduler, and the final observeOn puts onNext
        // and onError on the main thread, so the view may be touched directly in them.
        getModule().getUserMsg()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<UserMsgBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        // Error code 1005 gets the timeout message; every other code gets the
                        // generic request-error toast.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<UserMsgBean> result) {
                        // The base subscriber's handling runs before the data is used.
                        super.onNext(result);
                        if (result.getData() != null) {
                            getView().setUserMsgBean(result.getData());
                            getView().initViewLogin(result.getData());
                            // Stores the serialized data under "userMsg" only after the view has
                            // received it, and only when getData() is non-null.
                            ApplicationSettingUtil.putString("userMsg", JsonUtil.toJSONString(result.getData()));
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }
}
