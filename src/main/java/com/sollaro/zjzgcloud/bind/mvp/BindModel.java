/*
 * Builds form requests for the two third-party sign-in endpoints and returns them as
 * Observable<LoginResult> through HttpUtils. Both methods send the identity values, the type and
 * status_check=1, and attach the stored access token as the Cookie header. Only thirdloginbind
 * adds username and password. Any exception while the request is built comes back as
 * Observable.error instead of being thrown, so it reaches the presenter's onError.
 */
package com.sollaro.zjzgcloud.bind.mvp;

import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

public class BindModel implements BindContract.Model {

    @Override
    public Observable<LoginResult> thirdLoginBind(String openid, String unionid, String nick_name, String android_token, String type, String username, String password) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("openid",openid);
            requestParam.addParameter("unionid",unionid);
            requestParam.addParameter("nick_name",nick_name);
            requestParam.addParameter("android_token",android_token);
            requestParam.addParameter("username",username);
            requestParam.addParameter("password",password);
            requestParam.addParameter("type",type);
            requestParam.addParameter("status_check", "1");
            // The header value is fetched from LoginService on each call, not cached in this
            // class.
            requestParam.addHeader("Cookie",LoginService.getInstance().getAccessToken(),false);

            // The path is relative and ServerUtil.getServer() supplies the host. The empty
            // anonymous CallClazzProxy subclass carries the LoginResult type arguments used to
            // parse the response.
            return HttpUtils.getInstance().customPostRequest("/mobi/thirdlogin/thirdloginbind", ServerUtil.getServer(), requestParam, new CallClazzProxy<LoginResult
                    , LoginResult>(LoginResult.class) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<LoginResult> noBindLogin(String openid, String unionid, String nick_name, String android_token,String type) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("openid",openid);
            requestParam.addParameter("unionid",unionid);
            requestParam.addParameter("nick_name",nick_name);
            requestParam.addParameter("android_token",android_token);
            requestParam.addParameter("type",type);
            requestParam.addParameter("status_check", "1");
            requestParam.addHeader("Cookie",LoginService.getInstance().getAccessToken(),false);

            // Same request as thirdloginbind without username and password, posted to nobindlogin.
            return HttpUtils.getInstance().customPostRequest("/mobi/thirdlogin/nobindlogin", ServerUtil.getServer(), requestParam, new CallClazzProxy<LoginResult
                    , LoginResult>(LoginResult.class) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
