/*
 * Declares the home screen's three roles: a presenter that starts a load, a model that returns the
 * banner, index and config results as Observables, and a view that receives the merged rows.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.main.fragment1_home.model.BannerDataBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeConfigDataBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.ParentBean;

import io.reactivex.Observable;

import java.util.List;

public interface Fragment1Contract {

    interface Presenter {
        void loadData(boolean isInitShow);
    }

    interface Model extends IBaseModel {
        Observable<BaseResult<BannerDataBean>> getRolling();
        Observable<BaseResult<HomeDataBean>> getIndexData();
        Observable<BaseResult<HomeConfigDataBean>> getIndexConfigData ();
    }

    /**
     * Besides these two methods, the presenter also calls showToast, onError and onEmpty on the
     * view, and those are inherited from IBaseView.
     */
    interface View extends IBaseView {
        void showData(List<ParentBean> beans);
        void finishRefresh();
    }
}
