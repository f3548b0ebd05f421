package com.sollaro.zjzgcloud;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the browse/search/detail tests: the stand-in server, a clean logged-out public start before each
 * test, and their steps (login, taps, waiting for the server's answers).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BrowseScreens {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /** Logged out, public mode, empty local tables. */
    @Before
    public void freshStart() {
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

    /** On Wi-Fi: the player then plays online videos without asking first. */
    protected static void onWifi() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A tap, then the main looper idles (ButterKnife's click guard re-arms there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a list after a layout tall enough for all of them. */
    protected static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The course names a course list shows (its rows' tv_name). */
    protected static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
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
