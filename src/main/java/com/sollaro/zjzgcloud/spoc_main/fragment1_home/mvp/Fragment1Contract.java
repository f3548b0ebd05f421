/*
 * Declares the home screen's MVP pieces. The model returns two Observables of wrapped results, the
 * presenter's loadData combines them, and the view receives the built row list or is told to stop
 * its refresh indicator.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataBean;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.model.SpocBannerData;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.model.SpocParentBean;

import io.reactivex.Observable;

import java.util.List;

public interface Fragment1Contract {

    interface Model extends IBaseModel {
        Observable<BaseResult<SpocBannerData>> getRolling();

        Observable<BaseResult<HomeDataBean>> getIndexData();

    }

    interface View extends IBaseView {
        void showData(List<SpocParentBean> datas);

        void finishRefresh();
    }

    interface Presenter {
        void loadData();
    }
}
