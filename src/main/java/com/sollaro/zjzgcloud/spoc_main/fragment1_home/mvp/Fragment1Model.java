/*
 * Builds two GET requests for the home screen, each with the current agency id as a query
 * parameter. Each returns an Observable that decodes into a BaseResult wrapper through a
 * CallClazzProxy of the target class. The presenter zips these two Observables and subscribes to
 * the result.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.mvp;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.HttpUtils;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataBean;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.model.SpocBannerData;

import io.reactivex.Observable;

public class Fragment1Model implements Fragment1Contract.Model {
    @Override
    public Observable<BaseResult<SpocBannerData>> getRolling() {
        try {
            // The path is the endpoint followed by ?agencyId=. For example, agency id 12 gives
            // /mobi/index/rolling?agencyId=12.
            String path = String.format("%s%s", "/mobi/index/rolling", "?agencyId=" + AppUtil.getAgencyId());
            return HttpUtils.getInstance().customGetRequest(path, "http://spoc.example",
                    null, new CallClazzProxy<BaseResult<SpocBannerData>, BaseResult<SpocBannerData>>
                            (SpocBannerData.class) {
                    });
        } catch (Exception e) {
            // Any exception while building the request is returned as an error Observable.
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult<HomeDataBean>> getIndexData() {
        try {
            String path = String.format("%s%s", "/mobi/course/getindexdata", "?agencyId=" + AppUtil.getAgencyId());
            return HttpUtils.getInstance().customGetRequest(path, "http://spoc.example",
                    null, new CallClazzProxy<BaseResult<HomeDataBean>, BaseResult<HomeDataBean>>
                            (HomeDataBean.class) {
                    });
        } catch (Exception e) {
            // The error is printed and returned as an error Observable, so the presenter's zip
            // fails as a whole instead of receiving a partial result.
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
