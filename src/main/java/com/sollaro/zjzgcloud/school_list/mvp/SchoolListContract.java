/*
 * MVP contract for the school list. The model fetches schools for an optional name key as a
 * status-wrapped observable, the presenter starts that request, and the view receives the
 * resulting items or an empty state.
 */
package com.sollaro.zjzgcloud.school_list.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.school_list.model.SchoolListDataBean;
import com.sollaro.zjzgcloud.school_list.model.SchoolListItemBean;

import io.reactivex.Observable;

import java.util.List;

public interface SchoolListContract {

    interface  Model extends IBaseModel {

        Observable<BaseResult<SchoolListDataBean>> getSchoolList(String key);
    }



    interface View extends IBaseView {

        void showData(List<SchoolListItemBean> list);
    }



    interface Presenter {

        void getSchoolList(String key);
    }
}
