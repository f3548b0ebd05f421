/*
 * Base subscriber that looks at each response for a server status code after passing the value to
 * the parent onNext. Code 101 logs the user out and reopens the login screen, and code 100 shows
 * the server's message; any other code, a null value or non-object data leaves the response
 * untouched here.
 */
package com.sollaro.zjzgcloud.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jieyuebook.common.base.BaseApplication;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.subsciber.BaseSubscriber;
import com.sollaro.zjzgcloud.App;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.login.LoginActivity;

/**
 * Token过期检测统一处理类
 */

public abstract class BaseTokenCheckSubscriber<T> extends BaseSubscriber<T> {
    /**
     * Token过期的code为101，会进入此方法进行Token过期处理和跳转登录页提示
     */

    @Override
    public void onNext(T t) {
        super.onNext(t);
        if (t == null)
            return;
        // A String would serialize as a quoted JSON string and never start with "{", so its raw
        // text replaces the serialized form; any other value is serialized to reach its code
        // field.
        String data = JsonUtil.toJSONString(t);
        if (t instanceof String) {
            data = (String) t;
        }
        // Only JSON object text is parsed; empty text, arrays and plain text return early.
        if (TextUtils.isEmpty(data) || !data.startsWith("{"))
            return;
        JSONObject jsonObject = JsonUtil.toJsonObject(data);
        if (!jsonObject.containsKey("code"))
            return;
        final Integer code = jsonObject.getInteger("code");
        // Code 101 logs out, starts the login screen as a new task with the current tasks cleared,
        // tells the user the session expired, then ends this subscriber.
        if (101 == code) {
            LoginService.getInstance().logout(false);
            BaseApplication.getApplication().startActivity(new Intent(BaseApplication.getApplication(), LoginActivity.class)
                    .putExtra("From", "Application").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            Toast.makeText(App.getApplication(), R.string.token_outdate, Toast.LENGTH_SHORT).show();
            onComplete();
        } else if (100 == code) {
            // Code 100 acts only when a message field is present; without one nothing happens.
            if (jsonObject.containsKey("message")) {
                Toast.makeText(App.getApplication(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                onComplete();
            }
        }
    }
}
