/*
 * Loads the home page by zipping the banner, index and config requests from Fragment1Model and
 * turning the three results into one ordered list of typed ParentBean rows. While combining, it
 * stores the two app-version records from the config and may post a checkUpgrade event. Results
 * are observed on the Android main thread. There, onNext ends the refresh and shows either the
 * rows or the empty state, and onError shows a toast, sets the error state and ends the refresh.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.bean.Event;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.utils.EventBusUtils;
import com.obnerio.database.entities.RwAppVersionBean;
import com.obnerio.database.service.AppVersionService;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.BaseSubscriber;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment1_home.model.BannerDataBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeConfigClassifyNameBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeConfigDataBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.ParentBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Fragment1Presenter extends BasePresenter<Fragment1Contract.Model, Fragment1Contract.View> implements Fragment1Contract.Presenter {

    /**
     * Left empty, so loading happens only through loadData.
     */
    @Override
    public void start() {

    }

    @Override
    protected Fragment1Contract.Model createModule() {
        // Returns a new Fragment1Model, which has no fields, so nothing is shared between the
        // three requests it builds.
        return new Fragment1Model();
    }

    @Override
    public void loadData(final boolean checkUpgrade) {
        try {
            // combine banner, index data and config into the rows shown on the home page
            Observable.zip(getModule().getRolling(), getModule().getIndexData(), getModule().getIndexConfigData(),
                    new Function3<BaseResult<BannerDataBean>, BaseResult<HomeDataBean>, BaseResult<HomeConfigDataBean>, List<ParentBean>>() {
                    // Runs once each of the three Observables has emitted its first item, and its
                    // return value is the single list passed to onNext.
                    @Override
                    public List<ParentBean> apply(@NonNull BaseResult<BannerDataBean> bannerDataBeanBaseResult,
                            @NonNull BaseResult<HomeDataBean> homeDataBeanBaseResult, @NonNull BaseResult<HomeConfigDataBean>
                                                                  homeConfigDataBeanBaseResult) throws Exception {
                        // Row order is an optional banner row, then for each config section a
                        // title row, its content rows and a spacer row. Type codes are 1 banner, 2
                        // section title, 3 single item, 4 whole list in one row, and 5 spacer.
                        List<ParentBean> parentBeans = new ArrayList<ParentBean>();
                        // A result whose status is not 0 is skipped here without raising any
                        // error, and the other two results still add their rows.
                        if (bannerDataBeanBaseResult != null && bannerDataBeanBaseResult.getStatus() == 0) {
                            if (bannerDataBeanBaseResult.getData() != null) {
                                // The banner row is added only for a non-empty cmsdoclist, so an
                                // empty list produces no banner row at all.
                                if (bannerDataBeanBaseResult.getData().getCmsdoclist() != null &&
                                    bannerDataBeanBaseResult.getData().getCmsdoclist().size() > 0) {
                                    ParentBean parentBeanBANNER = new ParentBean();
                                    parentBeanBANNER.setType(1);
                                    parentBeanBANNER.setBannerDatas(bannerDataBeanBaseResult.getData().getCmsdoclist());
                                    parentBeans.add(parentBeanBANNER);
                                }
                            }
                        }
                        // The config result drives every section row. If it is null, lacks data or
                        // has a non-zero status, the list holds at most the banner row, even when
                        // the index data loaded.
                        if (homeConfigDataBeanBaseResult != null && homeConfigDataBeanBaseResult.getStatus() == 0) {
                            HomeConfigDataBean temp = homeConfigDataBeanBaseResult.getData();
                            if (temp != null) {
                                RwAppVersionBean rw = temp.getRwAppVersion();
                                RwAppVersionBean lm = temp.getLmAppVersion();
                                // Each record is stored with platform 1 or 2 respectively, and the
                                // checkUpgrade event below is posted only after both saves.
                                if (rw != null) {
                                    rw.setPlatform(1);
                                    AppVersionService.getInstance().save(rw);
                                }
                                if (lm != null) {
                                    lm.setPlatform(2);
                                    AppVersionService.getInstance().save(lm);
                                }
                                // Posted only when the config loaded with data, so a failed config
                                // request skips it even when the flag is true.
                                if (checkUpgrade) {
                                    //----------检测升级---------
                                    EventBusUtils.sendEvent(new Event<>("checkUpgrade"));
                                }
                                // Sections follow the order of the config list, and a null or
                                // empty list adds no section rows.
                                if (temp.getIndexClassifyName() != null && temp.getIndexClassifyName().size() > 0) {
                                    for (HomeConfigClassifyNameBean classifyNameBean : temp.getIndexClassifyName()) {
                                        String jsonName = classifyNameBean.getJsonName();
                                        // continue skips only this entry, not the whole section loop.
                                        // Entries after an empty jsonName still produce their rows.
                                        if (TextUtils.isEmpty(jsonName)) {
                                            continue;
                                        }
                                        ParentBean parentBeanTITLE = new ParentBean();
                                        parentBeanTITLE.setType(2);
                                        parentBeanTITLE.setTitleData(classifyNameBean);
                                        parentBeans.add(parentBeanTITLE);
                                        // This is a substring test on the comma-joined text. The
                                        // names yx_list and zyzy_list match and give one type-4
                                        // row holding the whole list, while names such as hlx_list
                                        // take the else path and give one type-3 row per item. For
                                        // example, yx_list yields a title, one type-4 row and a
                                        // spacer.
                                        if ("yx_list,zyzy_list".contains(jsonName)) {
                                            ParentBean parentBeanBRAND = new ParentBean();
                                            parentBeanBRAND.setType(4);
                                            // The type-4 row is added even when the index result
                                            // failed or had no data, with its list left unset, so
                                            // the section still shows a title and one list row.
                                            if (homeDataBeanBaseResult != null && homeDataBeanBaseResult.getStatus() == 0) {
                                                HomeDataBean temp1 = homeDataBeanBaseResult.getData();
                                                if (temp1 != null) {
                                                    if (jsonName.equals("ghkc_list")) {
                                                        parentBeanBRAND.setDatasBean(temp1.getGhkc_list());
                                                    } else if (jsonName.equals("hlx_list")) {
                                                        parentBeanBRAND.setDatasBean(temp1.getHlx_list());
                                                    } else if (jsonName.equals("kqyx_list")) {
                                                        parentBeanBRAND.setDatasBean(temp1.getKqyx_list());
                                                    } else if (jsonName.equals("lcyx_list")) {
                                                        parentBeanBRAND.setDatasBean(temp1.getLcyx_list());
                                                    } else if (jsonName.equals("yx_list")) {
                                                        parentBeanBRAND.setDatasBean(temp1.getYx_list());
                                                    } else if (jsonName.equals("zyzy_list")) {
                                                        parentBeanBRAND.setDatasBean(temp1.getZyzy_list());
                                                    }
                                                }
                                            }
                                            parentBeans.add(parentBeanBRAND);
                                        } else {
                                            // Example: hlx_list with three items gives a title,
                                            // three type-3 rows and a spacer. A null or empty
                                            // list, a name matched by none of the branches, or a
                                            // failed index result gives only the title and the
                                            // spacer.
                                            if (homeDataBeanBaseResult != null && homeDataBeanBaseResult.getStatus() == 0) {
                                                HomeDataBean temp1 = homeDataBeanBaseResult.getData();
                                                if (temp1 != null) {
                                                    if (jsonName.equals("ghkc_list")) {
                                                        List<HomeDataItemBean> tempList = temp1.getGhkc_list();
                                                        if (tempList != null && tempList.size() > 0) {
                                                            for (HomeDataItemBean datasBean : tempList) {
                                                                ParentBean parentBeanSTANDARD = new ParentBean();
                                                                parentBeanSTANDARD.setType(3);
                                                                parentBeanSTANDARD.setDataBean(datasBean);
                                                                parentBeans.add(parentBeanSTANDARD);
                                                            }
                                                        }
                                                    } else if (jsonName.equals("hlx_list")) {
                                                        List<HomeDataItemBean> tempList = temp1.getHlx_list();
                                                        if (tempList != null && tempList.size() > 0) {
                                                            for (HomeDataItemBean datasBean : tempList) {
                                                                ParentBean parentBeanSTANDARD = new ParentBean();
                                                                parentBeanSTANDARD.setType(3);
                                                                parentBeanSTANDARD.setDataBean(datasBean);
                                                                parentBeans.add(parentBeanSTANDARD);
                                                            }
                                                        }
                                                    } else if (jsonName.equals("kqyx_list")) {
                                                        List<HomeDataItemBean> tempList = temp1.getKqyx_list();
                                                        if (tempList != null && tempList.size() > 0) {
                                                            for (HomeDataItemBean datasBean : tempList) {
                                                                ParentBean parentBeanSTANDARD = new ParentBean();
                                                                parentBeanSTANDARD.setType(3);
                                                                parentBeanSTANDARD.setDataBean(datasBean);
                                                                parentBeans.add(parentBeanSTANDARD);
                                                            }
                                                        }
                                                    } else if (jsonName.equals("lcyx_list")) {
                                                        List<HomeDataItemBean> tempList = temp1.getLcyx_list();
                                                        if (tempList != null && tempList.size() > 0) {
                                                            for (HomeDataItemBean datasBean : tempList) {
                                                                ParentBean parentBeanSTANDARD = new ParentBean();
                                                                parentBeanSTANDARD.setType(3);
                                                                parentBeanSTANDARD.setDataBean(datasBean);
                                                                parentBeans.add(parentBeanSTANDARD);
                                                            }
                                                        }
                                                    } else if (jsonName.equals("yx_list")) {
                                                        List<HomeDataItemBean> tempList = temp1.getYx_list();
                                                        if (tempList != null && tempList.size() > 0) {
                                                            for (HomeDataItemBean datasBean : tempList) {
                                                                ParentBean parentBeanSTANDARD = new ParentBean();
                                                                parentBeanSTANDARD.setType(3);
                                                                parentBeanSTANDARD.setDataBean(datasBean);
                                                                parentBeans.add(parentBeanSTANDARD);
                                                            }
                                                        }
                                                    } else if (jsonName.equals("zyzy_list")) {
                                                        List<HomeDataItemBean> tempList = temp1.getZyzy_list();
                                                        if (tempList != null && tempList.size() > 0) {
                                                            for (HomeDataItemBean datasBean : tempList) {
                                                                ParentBean parentBeanSTANDARD = new ParentBean();
                                                                parentBeanSTANDARD.setType(3);
                                                                parentBeanSTANDARD.setDataBean(datasBean);
                                                                parentBeans.add(parentBeanSTANDARD);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // A spacer closes every section that passed the empty-name
                                        // check, whatever rows its content produced.
                                        ParentBean parentBeanSPACE = new ParentBean();
                                        parentBeanSPACE.setType(5);
                                        parentBeans.add(parentBeanSPACE);
                                    }
                                }
                            }
                        }
                        // The list is empty when there is no banner row and no config sections,
                        // and onNext turns that case into the empty state.
                        return parentBeans;
                    }
                }
            ).subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .as(bindLifecycle())
             .subscribe(new BaseSubscriber<List<ParentBean>>() {
                 @Override
                 public void onError(ApiException e) {
                     // Code 1005 gets its own timeout message, and any other ApiException code
                     // gets the generic request-error toast.
                     if (e.getCode() == 1005) {
                         getView().showToast(R.string.get_online_resourse_timeout);
                     } else {
                         getView().showToast(R.string.request_error);
                     }
                     // Both branches then set the view's error state and stop the refresh. Because
                     // zip fails as a whole, a failure in any one of the three requests also
                     // discards the results of the other two.
                     getView().onError("", "");
                     getView().finishRefresh();
                 }
                 @Override
                 public void onNext(List<ParentBean> listParentBeans) {
                     // The refresh ends before either outcome, so the indicator stops whether rows
                     // or the empty state are shown.
                     getView().finishRefresh();
                     if (listParentBeans != null && listParentBeans.size() > 0) {
                         getView().showData(listParentBeans);
                     } else {
                         // Reached when the built list is empty, for example when the banner list
                         // is empty and the config result has a non-zero status.
                         getView().onEmpty("");
                     }
                 }
             });
        } catch (Exception e) {
            // Only exceptions thrown while assembling the chain land here. They are printed, no
            // view method is called, and the refresh is not finished on this path.
            e.printStackTrace();
        }
    }
}
