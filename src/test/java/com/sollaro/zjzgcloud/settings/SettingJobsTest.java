/*
 * Robolectric tests of the settings screens against the server the class rule starts. They cover
 * logging out, deleting the account, the download and playback switches with the update check,
 * sending feedback, caching the profile, and clearing the cache and downloads. The public static
 * helpers logIn, click, text and cachedProfile are also imported by PersonalCenterJobsTest. inTurn
 * runs io work on the calling thread so profile loads finish before a test goes on. serverTable
 * reads the server's store to check what requests reached it.
 */
package com.sollaro.zjzgcloud.settings;

import static com.sollaro.zjzgcloud.BrowseScreens.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.download.DownloadState;
import com.jieyuebook.common.utils.PreferenceUtil;
import com.obnerio.database.AppUtil;
import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.AppVersionService;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.feedback.FeedbackActivity;
import com.sollaro.zjzgcloud.login.mvp.LoginModel;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.main.mvp.MainModel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /** Clears the local stores (they outlive a test), then logs in as the app does after /dologin. */
    public static void logIn(String account) {
        // Tables are cleared before BrowseScreens.login, not after, so whatever the login writes
        // to them survives.
        DatabaseHelper.getInstance().clearAllTables();
        BrowseScreens.login(account);
    }

    public static void click(Activity activity, int id) {
        // The id is resolved on the activity's current layout and the view is handed to
        // BrowseScreens.click.
        BrowseScreens.click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the profile JSON under "userMsg" in the "application_setting" preferences. It returns
     * null when none is cached, as after logging out.
     */
    public static String cachedProfile() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("application_setting", Context.MODE_PRIVATE)
                .getString("userMsg", null);
    }

    /**
     * The profile screens load the profile on create and again on resume. Running the io work in turn
     * lets every load end before the test goes on, so none writes the cache after a later step.
     */
    private static <T> T inTurn(Supplier<T> start) {
        // Trampoline runs each io task on the calling thread as it is scheduled, so start returns
        // only after the loads it triggered have ended.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            return start.get();
        } finally {
            // The reset is in finally, so the default io scheduler comes back even when start
            // throws, and later waits again run io on background threads.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    private static SettingActivity openSettings() {
        SettingActivity setting = inTurn(() -> Robolectric.buildActivity(SettingActivity.class).setup().get());
        // A filled user name shows the profile load ended inside inTurn.
        assertFalse(text(setting, R.id.tv_user_name).isEmpty());
        return setting;
    }

    /** A table of the stand-in's store, as text. */
    private static String serverTable(String name) throws Exception {
        // StandInServerRule.start() returns the running server object. Its private store field is
        // read by reflection.
        Object server = StandInServerRule.start();
        java.lang.reflect.Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(server);
        // Locking the store while calling table keeps the read from interleaving with server code
        // that holds the same lock.
        synchronized (s) {
            return String.valueOf(s.getClass().getMethod("table", String.class).invoke(s, name));
        }
    }

    @Test
    public void logOutClearsTheLoginAndTheMyTabShowsLoggedOut() {
        logIn("setting01");
        // Both the main screen's loads and the tab switch run in turn, so the user name is set
        // before the assertion.
        MainActivity main = inTurn(() -> {
            MainActivity created = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(created, R.id.group_tab4);
            return created;
        });
        assertEquals("周若溪", text(main, R.id.tv_user_name));
        click(main, R.id.iv_setting);
        SettingActivity setting = inTurn(() -> Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get());
        // A cached profile exists before the quit, so the null after it shows that quitting
        // removed it.
        assertNotNull(cachedProfile());
        click(setting, R.id.btn_quit);
        assertFalse(LoginService.getInstance().isLogin());
        assertNull(DatabaseHelper.getInstance().loginResultDao().getLoginResult());
        assertNull(cachedProfile());
        assertTrue(setting.isFinishing());
        // The main screen switches to its logged-out group at once. Hiding the menu waits for the
        // next frame, as noted below.
        assertEquals(View.VISIBLE, main.findViewById(R.id.gp_without_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.gp_login).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the next frame lays the groups out
        assertEquals(View.GONE, main.findViewById(R.id.rv_menu).getVisibility());
    }

    @Test
    public void deleteTheAccount() {
        logIn("destroy01");
        // The user id is read before deletion, since the login result is cleared along the way.
        String userId = String.valueOf(LoginService.getInstance().getLoginResult().getUserid());
        SettingActivity setting = openSettings();
        click(setting, R.id.tv_logout_user);
        LogoutUserActivity agreement = Robolectric.buildActivity(LogoutUserActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        View next = agreement.findViewById(R.id.logout_user_btn);
        // The next button stays disabled until the agreement page reports it has finished loading.
        assertFalse(next.isEnabled());
        WebView web = agreement.findViewById(R.id.web_view);
        // Robolectric's WebView loads no page, so onPageFinished is called by hand with the view's
        // url.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertTrue(next.isEnabled());
        click(agreement, R.id.logout_user_btn);
        LogoutComfirmActivity confirm = Robolectric.buildActivity(LogoutComfirmActivity.class,
                shadowOf(agreement).getNextStartedActivity()).setup().get();
        assertEquals("用户：destroy01", text(confirm, R.id.tv_user));
        click(confirm, R.id.agree);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The login is already cleared when the dialog appears, before its button is pressed.
        assertFalse(LoginService.getInstance().isLogin());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the finishes the dialog's button posted, which close both deletion screens.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isFinishing());
        assertTrue(agreement.isFinishing());
        // After deletion the server's isDestory answer for the saved user id has status 0, and the
        // account can no longer log in.
        assertEquals(0, new MainModel().isDestory(userId).blockingFirst().getStatus());
        assertFalse(new LoginModel().login("destroy01", "123456").blockingFirst().isSuccess());
    }

    @Test
    public void changeSettings() {
        assertEquals(2131230961, R.id.iv_user_avatar);
        logIn("setting01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen fetches the version record. The update check later needs it stored.
        until(() -> AppVersionService.getInstance().queryByPLatform(1) != null);
        click(main, R.id.group_tab4);
        click(main, R.id.iv_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        click(setting, R.id.cb_phone_download);
        click(setting, R.id.cb_phone_look);
        // Both reads default to true, so false proves the two taps wrote the switched-off values.
        assertFalse(PreferenceUtil.getInstance(setting).getBoolean("is_wifi_download", true));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("application_setting", Context.MODE_PRIVATE)
                .getBoolean("isPhoneLook", true));
        assertEquals("1.0.0", text(setting, R.id.tv_update_check_size));
        // The latest popup is recorded before the tap, so assertNotSame proves the update check
        // opened a new one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(setting, R.id.cl_update_check);
        PopupWindow upgrade = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotSame(before, upgrade);
        assertTrue(upgrade.isShowing());
        // The popup's title names the newer version the server offers, 1.1.0, against the
        // installed 1.0.0.
        assertEquals("发现新版本 1.1.0", ((TextView) upgrade.getContentView().findViewById(R.id.tv_title)).getText().toString());
        click(setting, R.id.tv_seu_setting);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(setting).getNextStartedActivity())
                .setup().get();
        // Camera permission was not granted, so the privacy screen offers to go to settings.
        assertEquals("去设置", text(privacy, R.id.tv_camera_granted));
    }

    @Test
    public void sendFeedback() throws Exception {
        logIn("setting01");
        SettingActivity setting = openSettings();
        click(setting, R.id.tv_feedback);
        Intent open = shadowOf(setting).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        ((EditText) feedback.findViewById(R.id.feed_content)).setText("视频在弱网下总是卡顿");
        ((EditText) feedback.findViewById(R.id.feed_phone)).setText("13800002001");
        click(feedback, R.id.btn_feedback_submit);
        // The feedback screen finishes only after the send succeeds. The server table then holds
        // the content.
        until(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_thank), ShadowToast.getTextOfLatestToast());
        assertTrue(serverTable("feedback").contains("视频在弱网下总是卡顿"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        // The feedback table is snapshotted first, so an unchanged table afterwards proves nothing
        // was sent. No login is needed for the local empty check.
        String stored = serverTable("feedback");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feed_phone)).setText("13800002001");
        click(feedback, R.id.btn_feedback_submit);
        assertEquals(feedback.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(stored, serverTable("feedback"));
    }

    @Test
    public void cacheTheProfile() {
        logIn("setting01");
        openSettings();
        // Opening settings loads the profile and caches it as JSON containing the account's
        // login_name.
        assertTrue(cachedProfile().contains("\"login_name\":\"setting01\""));
    }

    @Test
    public void clearTheCacheAndTheDownloads() throws Exception {
        logIn("setting01");
        // External storage is marked mounted so the app's external cache and files directories are
        // used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getExternalCacheDir(), "img/cover.png");
        cached.getParentFile().mkdirs();
        // 2048 bytes show as "2.00KB", that is 2048 / 1024 with two decimals.
        Files.write(cached.toPath(), new byte[2048]);
        // Downloads live in a folder named after the access token. The 4096-byte video there shows
        // as "4.00KB".
        File downloads = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                LoginService.getInstance().getAccessToken());
        downloads.mkdirs();
        File video = new File(downloads, "101.mp4");
        Files.write(video.toPath(), new byte[4096]);
        // A finished download record with the same download id, ticket and agency points at the
        // file, so the screen counts and deletes it.
        DownloadInfo info = new DownloadInfo();
        info.setDownloadId(101);
        info.setTicket(LoginService.getInstance().getAccessToken());
        info.setAgencyId(AppUtil.getAgencyId());
        info.setState(DownloadState.FINISHED.value());
        info.setFileSavePath(video.getPath());
        DownloadService.getInstance().save(info);

        SettingActivity setting = openSettings();
        assertEquals("2.00KB", text(setting, R.id.tv_cache_size));
        assertEquals("4.00KB", text(setting, R.id.tv_offline_download_size));
        click(setting, R.id.cl_cache_delete);
        click(setting, R.id.cl_offline_download_delete);
        // After clearing, the cache size reads "0.00", and the offline row shows the no-cache text
        // instead of a size.
        assertEquals("0.00", text(setting, R.id.tv_cache_size));
        assertEquals(setting.getString(R.string.no_cache_or_download), text(setting, R.id.tv_offline_download_size));
        assertFalse(cached.exists());
        assertFalse(video.exists());
        // The download record stays in the store with its state reset to UNDOWNLOAD. Only the file
        // is deleted.
        assertEquals(DownloadState.UNDOWNLOAD.value(),
                DownloadService.getInstance().getByDownloadIdAndUserinfo(101,
                        LoginService.getInstance().getAccessToken(), AppUtil.getAgencyId()).getState());
    }
}
