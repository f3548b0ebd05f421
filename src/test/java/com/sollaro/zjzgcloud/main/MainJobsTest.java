/*
 * Drives MainActivity and its four tab fragments through Robolectric with the class rule SERVER:
 * launch with a stored login, home page rows and taps, the upgrade window, categories, schools,
 * deep links, institution mode, sharing, the My tab, and the cached pages when requests fail. Each
 * screen is built by start or startOnly, which record the controller; tearDown idles the main
 * looper, then pauses, stops and destroys each one. setUp clears the database, the login and
 * institution mode, and saves the proxy port properties. serverDown points those ports at a closed
 * port and tearDown restores them. Rows are read through row, which binds a fresh holder when the
 * list shows none for a position.
 */
package com.sollaro.zjzgcloud.main;

import static com.sollaro.zjzgcloud.BrowseScreens.click;
import static com.sollaro.zjzgcloud.BrowseScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.classify_course.ClassifyCourseActivity;
import com.sollaro.zjzgcloud.login.LoginActivity;
import com.sollaro.zjzgcloud.main.fragment1_home.Fragment1Home;
import com.sollaro.zjzgcloud.main.fragment2_category.Fragment2Category;
import com.sollaro.zjzgcloud.main.fragment3_school.Fragment3School;
import com.sollaro.zjzgcloud.main.fragment4_my.Fragment4My;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;
import com.sollaro.zjzgcloud.utils.ServerUtil;
import com.sollaro.zjzgcloud.web.WebActivity;
import com.zhouyou.http.EasyHttp;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The public main screen and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /**
     * Every controller that startOnly builds, so tearDown destroys all of them, including the
     * second screen in the cache test.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();
    /**
     * The proxy ports read in setUp, index 0 for http and 1 for https; serverDown changes both and
     * tearDown puts them back.
     */
    private final String[] proxyPorts = new String[2];
    private Application app;
    /**
     * The screen most recently built by startOnly; the helpers read views and fragments from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DatabaseHelper.getInstance().clearAllTables();
        LoginService.getInstance().logoutUser(false);
        AppUtil.setIsSpoc(false);
        proxyPorts[0] = System.getProperty("http.proxyPort");
        proxyPorts[1] = System.getProperty("https.proxyPort");
    }

    @After
    public void tearDown() {
        // Pending main-thread work runs first, before the screens are destroyed.
        idle();
        System.setProperty("http.proxyPort", proxyPorts[0]);
        System.setProperty("https.proxyPort", proxyPorts[1]);
        for (ActivityController<MainActivity> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void openTheAppOnThePublicMainScreen() {
        login("student01");
        // The launcher intent for the app's own package, so the real entry point is what opens the
        // main screen.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(main.findViewById(R.id.iv_tab1).isSelected());
        assertTrue(fragment(Fragment1Home.class).isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_share).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_search).getVisibility());
        // student01 has unread messages
        until(() -> shadowOf(((ImageView) main.findViewById(R.id.iv_message)).getDrawable())
                .getCreatedFromResId() == R.mipmap.home_title_msg_select);
        // Unread messages were fetched with the stored login, which is still in place afterwards.
        assertTrue(LoginService.getInstance().isLogin());
    }

    @Test
    public void storedLoginOfADestroyedAccountIsDeleted() {
        // A stored login for a user id the server does not know; starting the main screen must
        // delete it, so the test polls until isLogin is false.
        LoginResult gone = new LoginResult();
        gone.setUserid(99999);
        gone.setAccess_token("unknown");
        LoginService.getInstance().putLoginResult(gone);
        start(new Intent(app, MainActivity.class));
        until(() -> !LoginService.getInstance().isLogin());
    }

    @Test
    public void browseTheHomePage() {
        start(new Intent(app, MainActivity.class));
        RecyclerView list = homeList();
        List<Integer> types = new ArrayList<>();
        // Collects the view type of each row, so the layout can be checked by counting types.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        // banner, 6 sections (title ... spacer): 4 grids of 3+3+2+3 courses, 2 galleries
        assertEquals(Integer.valueOf(1), types.get(0));
        assertEquals(6, types.stream().filter(t -> t == 2).count());
        assertEquals(11, types.stream().filter(t -> t == 3).count());
        assertEquals(2, types.stream().filter(t -> t == 4).count());

        // Row 1 is the title of the first section, right after the banner at row 0.
        View title = row(list, 1);
        assertEquals("公共课程", ((TextView) title.findViewById(R.id.tv_title)).getText().toString());
        click(title.findViewById(R.id.tv_more));
        // getNextStartedActivity takes intents in order, so each tap is checked right after it.
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(ClassifyCourseActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("ClassifyId", 0));

        // Rows 2 and 4 are course cells; each tap opens MoocDetailActivity with that course's id.
        click(row(list, 2).findViewById(R.id.cl));
        Intent mooc = shadowOf(app).getNextStartedActivity();
        assertEquals(MoocDetailActivity.class.getName(), mooc.getComponent().getClassName());
        assertEquals(2001, mooc.getIntExtra("CourseId", 0));
        click(row(list, 4).findViewById(R.id.cl));
        assertEquals(2101, shadowOf(app).getNextStartedActivity().getIntExtra("CourseId", 0));

        ViewPager pager = findPager(row(list, 0));
        // Moves the banner to its third page, then runs the looper for 100 ms so the pager lays
        // out its pages.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.banner_image);
            // The pager keeps several page views, so the one whose image was loaded from
            // banner-3.png, as its glide_uri tag shows, is the one tapped.
            if (String.valueOf(image.getTag(R.id.glide_uri)).endsWith("banner-3.png")) {
                click(image);
            }
        }
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("职业技能学习月活动", web.getStringExtra("Title"));
    }

    @Test
    public void newVersionOnFirstHomeLoadShowsTheUpgradeWindow() {
        start(new Intent(app, MainActivity.class));
        until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View content = window.getContentView();
        assertEquals("发现新版本 1.1.0", text(content, R.id.tv_title));
        assertTrue(text(content, R.id.tv_content).contains("优化视频播放体验"));
        assertEquals("立即更新", text(content, R.id.tv_upgrade));
        click(content.findViewById(R.id.iv_close));
        assertFalse(window.isShowing());

        // a pull to refresh loads the page again without a second check
        int[] reloads = {0};
        // Counts onChanged calls on the home adapter, so the test knows when the refreshed page
        // has been set.
        homeList().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        ((SmartRefreshLayout) fragment(Fragment1Home.class).getView().findViewById(R.id.refresh)).autoRefresh();
        until(() -> reloads[0] == 1);
        // The latest popup is still the first window, so the refresh opened no second upgrade
        // window.
        assertSame(window, shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void noUpgradeWhenTheServerVersionIsNotNewer() {
        // The installed version is set to the server's 1.1.0, so the server version is not newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        start(new Intent(app, MainActivity.class));
        idle();
        // After idling, no popup window exists at all.
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void browseCourseCategories() {
        start(new Intent(app, MainActivity.class));
        RecyclerView grid = tab(R.id.group_tab2, Fragment2Category.class);
        assertEquals(7, grid.getAdapter().getItemCount());
        View cell = row(grid, 1);
        assertEquals("护理学", text(cell, R.id.tv_title));
        click(cell.findViewById(R.id.cl));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ClassifyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("护理学", next.getStringExtra("Header"));
        // Header and ClassifyId 2 are those of the tapped category.
        assertEquals(2, next.getIntExtra("ClassifyId", 0));
    }

    @Test
    public void browseTheSchoolsTab() {
        start(new Intent(app, MainActivity.class));
        RecyclerView grid = tab(R.id.group_tab3, Fragment3School.class);
        // The search field shows on the schools tab, while it stays hidden on the home tab.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_search).getVisibility());
        // the "enter school" row, then the 4 featured schools
        assertEquals(5, grid.getAdapter().getItemCount());
        assertNotNull(row(grid, 0).findViewById(R.id.tv_enter_school));
        assertEquals("华东医学职业学院", text(row(grid, 1), R.id.tv_title));
    }

    @Test
    public void openADeepLink() {
        // operateType=2 with courseid makes the starting screen open MoocDetailActivity for course
        // 2003 right away.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("zjzgcloud://open?operateType=2&courseid=2003")));
        Intent mooc = shadowOf(app).getNextStartedActivity();
        assertEquals(MoocDetailActivity.class.getName(), mooc.getComponent().getClassName());
        assertEquals(2003, mooc.getIntExtra("CourseId", 0));

        // a link that arrives while the (singleTask) main screen runs
        started.get(0).newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("zjzgcloud://open?operateType=5&title="
                + Uri.encode("活动") + "&share_url=" + Uri.encode("http://main.courseplatform.example/files/html/activity.html?from=link"))));
        // operateType=5 opens WebActivity with share_url, and terminal_type=1 is appended after
        // the link's existing query.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://main.courseplatform.example/files/html/activity.html?from=link&terminal_type=1",
                web.getStringExtra("Url"));
    }

    @Test
    public void aStartInTheStoredInstitutionModeOpensItsMainScreenWithTheLink() {
        // Institution mode with agency 11 is stored before the launch; startOnly is used because
        // this MainActivity finishes instead of loading its home page.
        AppUtil.setIsSpoc(true);
        AppUtil.setAgencyId(11);
        AppUtil.setAgencyName("华东医学职业学院");
        startOnly(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .setData(Uri.parse("zjzgcloud://open?operateType=2&courseid=2003")));
        Intent spoc = shadowOf(app).getNextStartedActivity();
        assertEquals(SpocMainActivity.class.getName(), spoc.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The institution screen is built from the caught intent; it shows the agency name and
        // then starts the course detail for the link.
        SpocMainActivity screen = Robolectric.buildActivity(SpocMainActivity.class, spoc).setup().get();
        assertEquals("华东医学职业学院", text(screen.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(2003, shadowOf(app).getNextStartedActivity().getIntExtra("CourseId", 0));
    }

    @Test
    public void shareTheApp() {
        start(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.iv_share));
        AlertDialog board = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The share board lists 5 targets, with WeChat at position 1.
        assertEquals(5, board.getListView().getAdapter().getCount());
        assertEquals("微信", board.getListView().getAdapter().getItem(1));
        shadowOf(board).clickOnItem(1);
        idle();
        // nothing is sent: no WeChat client here, the listener tells the user
        assertEquals("您还没有安装微信，请先安装微信后再进行操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTabLoggedOut() {
        start(new Intent(app, MainActivity.class));
        // The My tab is opened without checking its list; only its views are read.
        tab(R.id.group_tab4, Fragment4My.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_setting).getVisibility());
        View login = main.findViewById(R.id.btn_login_anon);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_user_name).getVisibility());
        click(login);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Fragment4My", next.getStringExtra("From"));
    }

    @Test
    public void myTabLoggedInWithAgencyEntry() {
        login("general01");
        start(new Intent(app, MainActivity.class));
        tab(R.id.group_tab4, Fragment4My.class);
        // The user name arrives from the server after the tab opens, so the test polls for it.
        until(() -> "王老师".equals(text(main.getWindow().getDecorView(), R.id.tv_user_name)));
        assertEquals("general01", text(main.getWindow().getDecorView(), R.id.tv_user_email));
        assertEquals("http://files.courseplatform.example/files/img/avatar-1002.png",
                main.findViewById(R.id.iv_avatar).getTag(R.id.glide_uri));
        assertEquals(View.GONE, main.findViewById(R.id.btn_login_anon).getVisibility());
        // A logged-in user gets 6 menu entries.
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
        TextView agency = main.findViewById(R.id.tv_agencyname);
        assertEquals("华东医学职业学院学习平台", agency.getText().toString());
        // Tapping the agency entry switches to institution mode with agency 11, starts
        // SpocMainActivity and finishes this screen.
        click(agency);
        assertEquals(SpocMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppUtil.isSpoc());
        assertEquals(11, AppUtil.getAgencyId());
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeCategoriesAndSchoolsFromTheCacheWhenTheServerIsDown() {
        start(new Intent(app, MainActivity.class));
        // A first run with the server up records the counts on home, categories and schools.
        int rows = homeList().getAdapter().getItemCount();
        tab(R.id.group_tab2, Fragment2Category.class);
        int schools = tab(R.id.group_tab3, Fragment3School.class).getAdapter().getItemCount();

        serverDown();
        // A second MainActivity, started when requests cannot connect, must show the same counts
        // as the first run.
        start(new Intent(app, MainActivity.class));
        assertEquals(rows, homeList().getAdapter().getItemCount());
        assertEquals(7, tab(R.id.group_tab2, Fragment2Category.class).getAdapter().getItemCount());
        assertEquals(schools, tab(R.id.group_tab3, Fragment3School.class).getAdapter().getItemCount());
    }

    @Test
    public void serverDownWithoutCacheLeavesTheHomeEmpty() {
        // Removes EasyHttp's data-cache directory, so no earlier response can fill the page.
        deleteAll(new File(EasyHttp.getContext().getCacheDir(), "data-cache"));
        serverDown();
        // Clears earlier toasts, so an old request_error toast cannot end the wait.
        ShadowToast.reset();
        // startOnly is used because start would wait for home rows that never come.
        startOnly(new Intent(app, MainActivity.class));
        until(() -> app.getString(R.string.request_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) fragment(Fragment1Home.class).getView().findViewById(R.id.recyclerview))
                .getAdapter().getItemCount());
    }

    /**
     * Starts the main screen and waits for its home page: no load may still run when the test ends
     * (its upgrade event would reach the main looper after Robolectric cleared it).
     */
    private void start(Intent intent) {
        // homeList waits until the home adapter has rows, so the page load has ended before the
        // test goes on.
        startOnly(intent);
        homeList();
    }

    private void startOnly(Intent intent) {
        // The controller is recorded before setup, so tearDown destroys it even if setup throws.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        started.add(controller);
        main = controller.setup().get();
        idle();
    }

    private <F extends android.support.v4.app.Fragment> F fragment(Class<F> type) {
        // Fragments are found by a tag equal to their class name; a fragment added under another
        // tag gives null here.
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private RecyclerView homeList() {
        RecyclerView list = fragment(Fragment1Home.class).getView().findViewById(R.id.recyclerview);
        // Polls until the adapter has at least one row, which is how a finished load shows.
        until(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps a bottom tab and waits for its list. */
    private RecyclerView tab(int tabId, Class<? extends android.support.v4.app.Fragment> type) {
        click(main.findViewById(tabId));
        RecyclerView list = fragment(type).getView().findViewById(R.id.recyclerview);
        // When the tab's view has no list with that id, the result is null and the wait is
        // skipped.
        if (list != null) {
            until(() -> list.getAdapter().getItemCount() > 0);
        }
        return list;
    }

    /** The row at position as the list shows it (bound off screen when scrolled away). */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        if (shown != null) {
            return shown.itemView;
        }
        // With no shown holder, a new one of that position's view type is created and bound, so
        // the view returned is not attached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        @SuppressWarnings("unchecked")
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * A depth-first search through the view tree that returns the first ViewPager found, or null.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void serverDown() {
        // Port 0 gets a free port from the system; the socket closes when the try ends, so nothing
        // listens on that port afterwards.
        try (ServerSocket closed = new ServerSocket(0)) {
            // Both proxy ports point at that closed port, so requests sent through the proxy
            // cannot connect.
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Drops pooled connections, so no request can reuse one opened before the port change.
        EasyHttp.getInstance().getOkHttpClient().connectionPool().evictAll();
    }

    private static void deleteAll(File file) {
        // listFiles gives null for a file or a missing path, which ends the recursion; children go
        // first, since a directory can only be deleted when empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private static void login(String account) {
        // Logs in through a direct /dologin request with password 123456, blocking on an io
        // thread, and stores the result, so the screen starts logged in.
        RequestParam param = new RequestParam(false);
        param.addParameter("account", account);
        param.addParameter("password", "123456");
        LoginService.getInstance().putLoginResult(HttpUtils.getInstance().customPostRequest("/dologin",
                ServerUtil.getServer(), param, new CallClazzProxy<LoginResult, LoginResult>(LoginResult.class) {
                }).subscribeOn(Schedulers.io()).blockingFirst());
    }

    /** Taps a view; idling lets ButterKnife's click guard open again. */
    private static void idle() {
        // Runs every task queued on the main looper that is due now, without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
