/*
 * Builds the password-change POST with the old and new values and returns it as an Observable for
 * the presenter to subscribe to.
 */
package com.sollaro.zjzgcloud.password_update.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class PasswordUpdateModel implements PasswordUpdateContract.Model {
    @Override
    public Observable<BaseResult> passwordUpdate(String oldPwd, String newPwd) {
        try {
            RequestParam param = new RequestParam();
            // The access token from LoginService goes out as the Cookie header value.
            param.addHeader("Cookie",
                    LoginService.getInstance().getAccessToken(), false);
            param.addParameter("old_pwd", oldPwd, false);
            param.addParameter("new_pwd", newPwd, false);

            // TypeToken keeps the BaseResult type at runtime so the response can be parsed into
            // it.
            Type resultType = new TypeToken<BaseResult>() {
            }.getType();
            return HttpUtils.getInstance().customPostRequest("/mobi/updateUserPwd", ServerUtil.getServer(), param,
                    new CallClazzProxy<BaseResult, BaseResult>(resultType) {
                    });
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
