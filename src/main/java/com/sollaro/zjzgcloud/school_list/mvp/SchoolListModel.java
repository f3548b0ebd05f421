/*
 * Builds and issues the GET request that fetches the school list, filtered by name when a key is
 * given.
 */
package com.sollaro.zjzgcloud.school_list.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.sollaro.zjzgcloud.school_list.model.SchoolListDataBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

public class SchoolListModel implements SchoolListContract.Model {
    @Override
    public Observable<BaseResult<SchoolListDataBean>> getSchoolList(String key) {
        try {
            RequestParam param = new RequestParam(false);
            // A null or empty key sends no name parameter, so the server is asked for the
            // unfiltered list.
            if (!TextUtils.isEmpty(key))
                param.addParameter("name", key);
            return  HttpUtils.getInstance()
                            .customGetRequest("/mobi/agency/getagencybyinitial?is_andriod=1", ServerUtil.getServer(), param,new CallClazzProxy<BaseResult<SchoolListDataBean>, BaseResult<SchoolListDataBean>>(SchoolListDataBean.class) {
                            });
        } catch (Exception e) {
            // Any exception while building the request is returned as an error observable instead
            // of being thrown. It therefore reaches the subscriber's error path rather than the
            // caller of getSchoolList.
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
