/*
 * Reports whether a user is logged in and fetches that user's data with a POST to the server,
 * returning it as an Observable for the presenter to subscribe to. Both methods read the session
 * from the shared LoginService instance, and the access token is sent as the Cookie header.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment3_my.mvp;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

public class Fragment3Model implements Fragment3Contract.Model {

    @Override
    public boolean isLogin() {
        return LoginService.getInstance().isLogin();
    }

    /**
     * 获取“我的”数据
     */
    @Override
    public Observable<BaseResult<UserMsgBean>> getUserMsg() {
        // Any exception while building the request is printed and emitted as an error
        // from the returned Observable.
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The agency id parameter is added only when AppUtil.isSpoc() is true; otherwise the
            // request carries only the cookie header.
            if (AppUtil.isSpoc()) {
                requestParam.addParameter("agencyId", LoginService.getInstance().getAgencyId(), false);
            }
            // The anonymous CallClazzProxy subclass passes UserMsgBean.class as the data type of
            // the BaseResult it returns.
            return HttpUtils.getInstance().customPostRequest("/mobi/getUserMsg", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<UserMsgBean>, BaseResult<UserMsgBean>>(UserMsgBean.class) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
