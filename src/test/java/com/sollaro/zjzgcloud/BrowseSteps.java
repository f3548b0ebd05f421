package com.sollaro.zjzgcloud;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.function.BooleanSupplier;

/** Steps the browse/search/detail tests share: a clean logged-out public start, login, waiting for the server. */
public final class BrowseSteps {
    private BrowseSteps() {
    }

    /** Logged out, public mode, empty local tables. */
    public static void freshStart() {
        DatabaseHelper.getInstance().clearAllTables();
        LoginService.getInstance().logoutUser(false);
        AppUtil.setIsSpoc(false);
    }

    /** Logs in through the server's /dologin and keeps the answer as the app does. */
    public static void login(String account) {
        RequestParam param = new RequestParam(false);
        param.addParameter("account", account);
        param.addParameter("password", "123456");
        LoginService.getInstance().putLoginResult(HttpUtils.getInstance()
                .customPostRequest("/dologin", ServerUtil.getServer(), param,
                        new CallClazzProxy<LoginResult, LoginResult>(LoginResult.class) {
                        })
                .subscribeOn(Schedulers.io()).blockingFirst());
    }

    /** A tap, then the main looper idles (ButterKnife's click guard re-arms there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds (network answers arrive from io threads). */
    public static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
