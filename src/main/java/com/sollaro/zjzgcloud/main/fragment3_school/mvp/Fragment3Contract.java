/*
 * Defines the school tab's MVP contract. The presenter's loadData requests data through the
 * model's getSchools Observable and passes a flat list of items to the view's showData.
 */
package com.sollaro.zjzgcloud.main.fragment3_school.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.main.fragment3_school.model.SchoolDataBean;
import com.sollaro.zjzgcloud.main.fragment3_school.model.SchoolItemBean;

import io.reactivex.Observable;

import java.util.List;

public interface Fragment3Contract {
    interface View extends IBaseView {
        void showData(List<SchoolItemBean> bean);
    }

    interface Presenter {
        void loadData();
    }

    interface Model extends IBaseModel {
        Observable<BaseResult<SchoolDataBean>> getSchools();
    }
}
