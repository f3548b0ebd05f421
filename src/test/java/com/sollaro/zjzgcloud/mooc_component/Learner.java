package com.sollaro.zjzgcloud.mooc_component;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.function.BooleanSupplier;

/** Logs a seed user in through the app's own login call, and waits for screens fed over io threads. */
public final class Learner {
    private Learner() {
    }

    public static void logIn(String account) {
        AppUtil.setIsSpoc(false);
        RequestParam param = new RequestParam(false);
        param.addParameter("account", account);
        param.addParameter("password", "123456");
        LoginResult result = HttpUtils.getInstance().customPostRequest("/dologin", ServerUtil.getServer(), param,
                new CallClazzProxy<LoginResult, LoginResult>(LoginResult.class) {
                }).subscribeOn(Schedulers.io()).blockingFirst();
        LoginService.getInstance().putLoginResult(result);
    }

    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("screen did not get its answer in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
