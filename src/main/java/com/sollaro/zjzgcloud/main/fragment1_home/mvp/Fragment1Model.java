/*
 * Supplies the three home-page requests as Observables, which Fragment1Presenter zips together.
 * The banner and index calls POST a relative path with ServerUtil's server value and no
 * parameters, while the config call is a GET to an absolute URL. Each call wraps the response body
 * in a BaseResult typed by the bean class given to CallClazzProxy.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.mvp;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.sollaro.zjzgcloud.main.fragment1_home.model.BannerDataBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeConfigDataBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

/**
 * Each method returns an error Observable when building the request throws. Observable.zip in
 * Fragment1Presenter then reaches its onError, which shows the error and finishes the refresh.
 */
public class Fragment1Model implements Fragment1Contract.Model {
    @Override
    public Observable<BaseResult<BannerDataBean>> getRolling() {
        try {
            // The empty braces create an anonymous subclass, a common way to keep the full generic
            // type readable at runtime for parsing, and the class argument names the payload type.
            return HttpUtils.getInstance().customPostRequest(
                    "/mobi/index/rolling", ServerUtil.getServer(), null,
                    true, new CallClazzProxy<BaseResult<BannerDataBean>,
                                             BaseResult<BannerDataBean>>(BannerDataBean.class) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult<HomeDataBean>> getIndexData() {
        try {
            return HttpUtils.getInstance().customPostRequest(
                    "/mobi/course/getindexdata_4_0_6", ServerUtil.getServer(), null,
                    true, new CallClazzProxy<BaseResult<HomeDataBean>,
                                             BaseResult<HomeDataBean>>(HomeDataBean.class) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult<HomeConfigDataBean>> getIndexConfigData () {
        try {
            // This is the only GET request, and it passes a full URL rather than a path relative
            // to the server value as the two POST calls do.
            return HttpUtils.getInstance().customGetRequest(
                    "https://static.courseware.example/static/app/relfile/json/constants.json", ServerUtil.getServer(), null,
                    true, new CallClazzProxy<BaseResult<HomeConfigDataBean>,
                                             BaseResult<HomeConfigDataBean>>(HomeConfigDataBean.class) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
