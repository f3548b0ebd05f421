/*
 * Loads the home screen by zipping the banner request and the index request into one flat list of
 * typed rows, then hands that list to the view on the main thread. The list is ordered as the
 * banner, then the good_mooc section, then the good_open_course section. Each section is a title
 * row, one vertical row per course, and a closing divider. A failing request fails the whole zip,
 * so the view gets an error toast and no partial data. A successful result with no rows shows the
 * empty state.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.BaseSubscriber;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeConfigClassifyNameBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.model.SpocBannerData;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.model.SpocParentBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Fragment1Presenter extends BasePresenter<Fragment1Contract.Model, Fragment1Contract.View> implements Fragment1Contract.Presenter {
    private static final String TAG = "Fragment1Presenter";

    /**
     * Supplies the model that getModule() returns to loadData.
     */
    @Override
    protected Fragment1Contract.Model createModule() {
        return new Fragment1Model();
    }

    @Override
    public void loadData() {
        // zip waits for one result from each request and calls the combiner once with both
        // results. If either Observable errors, onError below runs and the combiner does not. The
        // requests are subscribed on the io scheduler, and results are delivered on the Android
        // main thread, where the view callbacks run.
        Observable.zip(getModule().getRolling(), getModule().getIndexData(),
                (rollingData, indexData) -> {
                    List<SpocParentBean> spocParentBeans = new ArrayList<>();
                    // A non-zero status or missing data skips the banner row without raising an
                    // error.
                    if (rollingData.getStatus() == 0) {
                        if (rollingData.getData() != null) {
                            if (rollingData.getData().getCmsdoclist() != null && rollingData.getData().getCmsdoclist().size() > 0) {
                                SpocParentBean spocParentBean = new SpocParentBean();
                                spocParentBean.setType(SpocParentBean.TYPE_BANNER);
                                spocParentBean.setBannerDatas(rollingData.getData().getCmsdoclist());
                                spocParentBeans.add(spocParentBean);
                            }
                        }
                    }

                    if (indexData.getStatus() == 0) {
                        if (indexData.getData() != null) {
                            // Example: 3 MOOC courses and 2 public courses give a title, 3 rows
                            // and a divider, then a title, 2 rows and a divider. That makes 9 rows
                            // after the optional banner.
                            if (indexData.getData().getMooc_course() != null && indexData.getData().getMooc_course().size() > 0) {
                                SpocParentBean spocParentBeanMooc = new SpocParentBean();
                                spocParentBeanMooc.setType(SpocParentBean.TYPE_TITLE);
                                HomeConfigClassifyNameBean homeConfigClassifyNameBean = new HomeConfigClassifyNameBean();
                                // getContext() is read inside the combiner, so the presenter must
                                // still have a context when both responses have arrived.
                                homeConfigClassifyNameBean.setTitle(getContext().getResources().getString(R.string.good_mooc));
                                spocParentBeanMooc.setTitleData(homeConfigClassifyNameBean);
                                spocParentBeans.add(spocParentBeanMooc);
                                // Each course becomes its own row, holding the item as received.
                                for (HomeDataItemBean homeDataItemBean : indexData.getData().getMooc_course()) {
                                    SpocParentBean spocParentBean1 = new SpocParentBean();
                                    spocParentBean1.setType(SpocParentBean.TYPE_DATA_VERTICAL);
                                    spocParentBean1.setDataBean(homeDataItemBean);
                                    spocParentBeans.add(spocParentBean1);
                                }
                                SpocParentBean divider = new SpocParentBean();
                                divider.setType(SpocParentBean.TYPE_DIVIDER);
                                spocParentBeans.add(divider);
                            }

                            // This check is independent of the MOOC list, so either section can
                            // appear alone.
                            if (indexData.getData().getPublic_course() != null && indexData.getData().getPublic_course().size() > 0) {
                                SpocParentBean publicMooc = new SpocParentBean();
                                publicMooc.setType(SpocParentBean.TYPE_TITLE);
                                HomeConfigClassifyNameBean homeConfigClassifyNameBean = new HomeConfigClassifyNameBean();
                                homeConfigClassifyNameBean.setTitle(getContext().getResources().getString(R.string.good_open_course));
                                publicMooc.setTitleData(homeConfigClassifyNameBean);
                                spocParentBeans.add(publicMooc);
                                for (HomeDataItemBean homeDataItemBean : indexData.getData().getPublic_course()) {
                                    SpocParentBean spocParentBean1 = new SpocParentBean();
                                    spocParentBean1.setType(SpocParentBean.TYPE_DATA_VERTICAL);
                                    spocParentBean1.setDataBean(homeDataItemBean);
                                    spocParentBeans.add(spocParentBean1);
                                }
                                SpocParentBean divider = new SpocParentBean();
                                divider.setType(SpocParentBean.TYPE_DIVIDER);
                                spocParentBeans.add(divider);
                            }

                        }
                    }

                    // The list is empty when both statuses are non-zero or all lists are empty;
                    // onNext handles that case.
                    return spocParentBeans;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseSubscriber<List<SpocParentBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 1005 shows its own toast, and every other code shows the generic
                        // request error toast.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                        // On both error paths the view is told of the error and its refresh
                        // indicator is stopped.
                        getView().onError("", "");
                        getView().finishRefresh();
                    }

                    @Override
                    public void onNext(List<SpocParentBean> spocParentBeans) {
                        // Refresh stops before the choice between data and the empty state, so it
                        // ends on every successful emission.
                        getView().finishRefresh();

                        if (spocParentBeans != null && spocParentBeans.size() > 0) {
                            getView().showData(spocParentBeans);
                        } else {
                            getView().onEmpty("");
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
