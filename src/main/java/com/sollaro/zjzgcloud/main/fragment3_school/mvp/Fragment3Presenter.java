/*
 * Loads the school tab's list. The model's request is subscribed on an io thread, and each result
 * is turned into a list that starts with a header item of type 1, followed by the returned
 * agencies marked as type 0. The list is delivered on the main thread to the view's showData, tied
 * to the presenter's lifecycle through bindLifecycle. Request errors become a toast instead.
 */
package com.sollaro.zjzgcloud.main.fragment3_school.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.BaseSubscriber;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment3_school.model.SchoolDataBean;
import com.sollaro.zjzgcloud.main.fragment3_school.model.SchoolItemBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Fragment3Presenter extends BasePresenter<Fragment3Contract.Model, Fragment3Contract.View> implements Fragment3Contract.Presenter {


    @Override
    protected Fragment3Contract.Model createModule() {
        return new Fragment3Model();
    }

    @Override
    public void loadData() {
        // An exception while building the chain is only printed, so the view then gets neither
        // data nor a toast.
        try {
            ((Fragment3Contract.Model) getModule()).getSchools()
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<BaseResult<SchoolDataBean>, ObservableSource<List<SchoolItemBean>>>() {
                        @Override
                        public ObservableSource<List<SchoolItemBean>> apply(BaseResult<SchoolDataBean> result) throws Exception {
                            // A nonzero status or missing data still yields a list holding just
                            // the header. The view then shows only the enter-school row.
                            List<SchoolItemBean> listData = new ArrayList<>();
                            SchoolItemBean firstBean = new SchoolItemBean();
                            firstBean.setType(1);
                            listData.add(firstBean);
                            if (result.getStatus() == 0 && result.getData() != null) {
                                SchoolDataBean data = result.getData();
                                if (data != null && data.getAgencyList() != null) {
                                    for (SchoolItemBean bean : data.getAgencyList()) {
                                        // The type is overwritten so that the adapter treats every
                                        // agency as a school row, whatever the server sent.
                                        bean.setType(0);
                                        listData.add(bean);
                                    }
                                }
                            }
                            return Observable.just(listData);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new BaseSubscriber<List<SchoolItemBean>>() {
                        @Override
                        public void onError(ApiException e) {
                            // Code 1005 shows the timeout message, and every other code shows the
                            // generic request error.
                            if (e.getCode() == 1005) {
                                getView().showToast(R.string.get_online_resourse_timeout);
                            } else {
                                getView().showToast(R.string.request_error);
                            }
                        }

                        @Override
                        public void onNext(List<SchoolItemBean> result) {
                            getView().showData(result);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {

    }
}
