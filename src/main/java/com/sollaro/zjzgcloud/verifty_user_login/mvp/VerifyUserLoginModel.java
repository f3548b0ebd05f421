/*
 * Posts a safe ticket and a password to /mobile/verifyUserLogin on the server from ServerUtil and
 * returns the parsed LoginResult as an Observable. An exception while building the request comes
 * back as an error Observable, so the caller sees it in onError rather than as a thrown exception.
 */
package com.sollaro.zjzgcloud.verifty_user_login.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.entities.LoginResult;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class VerifyUserLoginModel implements VerifyUserLoginContract.Model {

    @Override
    public Observable<LoginResult> verifyUser(String safeTicket, String password) {
        try {
            RequestParam param = new RequestParam(false);
            // The ticket comes from the quick login (/mobile/verifyCodeLogin) that asked for this step.
            param.addParameter("safeTicket", safeTicket);
            param.addParameter("password", password);
            // TypeToken keeps the LoginResult type at runtime, which erased generics would
            // otherwise lose.
            Type type = new TypeToken<LoginResult>() {
            }.getType();
            // The empty braces make an anonymous subclass, whose type arguments stay readable
            // through reflection.
            return HttpUtils.getInstance().customPostRequest("/mobile/verifyUserLogin", ServerUtil.getServer(), param, new CallClazzProxy<LoginResult, LoginResult>(type) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
