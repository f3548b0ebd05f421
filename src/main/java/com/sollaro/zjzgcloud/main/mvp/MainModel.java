/*
 * Issues the two GET requests the main screen needs and returns each as an Observable. Any
 * exception raised while building a request becomes an error Observable. The message check carries
 * the access-token cookie and goes to the configured server; the destroy check sends only the user
 * id to a fixed base address.
 */
package com.sollaro.zjzgcloud.main.mvp;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.main.HasNewMessageBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<BaseResult<HasNewMessageBean>> getNewMessage() {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            HttpUtils httpUtils = HttpUtils.getInstance();
            // Passing HasNewMessageBean.class to the proxy selects the data type parsed out of the
            // BaseResult.
            return httpUtils.customGetRequest("/sysmessage/getappnewmess", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<HasNewMessageBean>, BaseResult<HasNewMessageBean>>(HasNewMessageBean.class){});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult<String>> isDestory(String userId) {
        try {
            RequestParam requestParam = new RequestParam();
            // No Cookie header is added here; the userId parameter alone identifies the account.
            requestParam.addParameter("userId", userId, false);
            HttpUtils httpUtils = HttpUtils.getInstance();
            return httpUtils.customGetRequest("/mobi/user/isDestroy", "http://api.example", requestParam, new CallClazzProxy<BaseResult<String>, BaseResult<String>>(String.class){});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
