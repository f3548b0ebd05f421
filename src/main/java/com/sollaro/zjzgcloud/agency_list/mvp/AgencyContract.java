/*
 * Declares the agency picker's three roles: the view that shows the list and returns the chosen
 * agency, the model that issues the list and user-update requests as Observables, and the
 * presenter the view calls to start them.
 */
package com.sollaro.zjzgcloud.agency_list.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.agency_list.model.AgencyItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AgencyContract {

    interface View extends IBaseView{
        void initViewTheme();

        void showData(List<AgencyItemBean> agencyItemBeans);

        void setResultData();
    }

    interface Model extends IBaseModel{
        /**
         * A null name means no name filter is added to the request.
         */
        Observable<BaseResult<List<AgencyItemBean>>> getAgencyList(String agencyName);
        Observable<BaseResult> updateUserMsg(Map<String, Object> params);
    }

    interface Presenter{
        void getAgencyList(String userKey);
        void updateUserMsg(Map<String, Object> params);
    }

}
