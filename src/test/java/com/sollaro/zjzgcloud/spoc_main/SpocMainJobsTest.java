/*
 * Robolectric tests of the institution-mode main screen, each starting from enterSchool or an
 * equivalent build. The mode, school name and id go into AppUtil through static calls, and
 * SpocMainActivity is built only after that. Because the home rows arrive after setup() returns,
 * the tests wait with until() before checking them. Taps are checked through the next started
 * intent taken from a Robolectric shadow, together with its extras. The mode-switch checks expect
 * AppUtil.isSpoc() to read false afterwards.
 */
package com.sollaro.zjzgcloud.spoc_main;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.classify_course.ClassifyCourseActivity;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.my_course.MyCourseActivity;
import com.sollaro.zjzgcloud.web.WebActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The institution (SPOC) main screen and its tabs. */
public class SpocMainJobsTest extends BrowseScreens {

    /** What the schools tab does on a tap: institution mode for that school, then its main screen. */
    public static SpocMainActivity enterSchool(int agencyId, String name, Intent intent) {
        // The mode is set before the build so that the screen's creation in setup() already sees
        // institution mode for this school.
        AppUtil.setIsSpoc(true);
        AppUtil.setAgencyName(name);
        AppUtil.setAgencyId(agencyId);
        SpocMainActivity activity = Robolectric.buildActivity(SpocMainActivity.class, intent).setup().get();
        // Runs the tasks setup() left on the paused main looper, so the returned screen has
        // handled its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not found under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void browseTheInstitutionHomePage() {
        // School 11 is the one whose course rows and banner are checked below.
        SpocMainActivity activity = enterSchool(11, "华东医学职业学院", null);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() > 0);
        // The title bar, looked up from the whole window, shows the school name that was passed in
        // rather than a fixed title.
        assertEquals("华东医学职业学院", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // banner, title, 3 MOOCs, divider, title, 1 open course, divider: the school's own courses only
        assertEquals(9, list.getAdapter().getItemCount());
        // By the layout in the comment above, index 0 is the banner, 1 the MOOC title, 2 to 4 the
        // MOOCs, 5 a divider, 6 the open-course title, 7 the open course and 8 a divider.
        View banner = row(list, 0);
        // The banner is counted through its indicator container, which holds three children here.
        assertEquals(3, ((MZBannerView) banner.findViewById(R.id.banner)).getIndicatorContainer().getChildCount());
        assertEquals("精品慕课", text(row(list, 1), R.id.tv_title));
        assertEquals("医学伦理学", text(row(list, 2), R.id.tv_title));
        assertEquals("急救护理公开课", text(row(list, 7), R.id.tv_title));

        // getNextStartedActivity on a Robolectric shadow takes the intent off the queue, so each
        // started screen is read once.
        click(banner.findViewById(R.id.view_rw_mooc));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassifyCourseActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing SpocType extra fails this check instead of
        // passing.
        assertEquals(1, next.getIntExtra("SpocType", 0));
    }

    @Test
    public void switchBackToThePublicMode() {
        SpocMainActivity activity = enterSchool(12, "江南护理学院", null);
        // In institution mode the title is tappable; the three checks below expect the flag
        // cleared, the public main screen started and this screen finishing.
        click(activity.findViewById(R.id.tv_title));
        assertFalse(AppUtil.isSpoc());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openAnActivityLinkFromOutside() {
        Uri link = Uri.parse("zjzgcloud://open?operateType=5&title=" + Uri.encode("护理技能大赛")
                + "&share_url=" + Uri.encode("http://main.courseplatform.example/files/html/activity.html?id=7"));
        // No name is set and enterSchool is not used, because this test needs the controller
        // itself to deliver a second intent.
        AppUtil.setIsSpoc(true);
        AppUtil.setAgencyId(11);
        // the (singleTask) screen runs: Android hands the link to it as a new intent
        ActivityController<SpocMainActivity> running = Robolectric.buildActivity(SpocMainActivity.class).setup();
        RecyclerView list = running.get().findViewById(R.id.recyclerview);
        // The link is sent only after the first load has filled the list.
        until(() -> list.getAdapter().getItemCount() > 0);
        // ActivityController.newIntent hands the intent to onNewIntent of the running screen
        // instead of creating a new one.
        running.newIntent(new Intent(Intent.ACTION_VIEW, link));
        Intent next = shadowOf(running.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("护理技能大赛", next.getStringExtra("Title"));
        // The expected Url is share_url with "&terminal_type=1" appended; "&" is used because the
        // link already carries "?id=7".
        assertEquals("http://main.courseplatform.example/files/html/activity.html?id=7&terminal_type=1", next.getStringExtra("Url"));
    }

    @Test
    public void shareTheApp() {
        SpocMainActivity activity = enterSchool(11, "华东医学职业学院", null);
        click(activity.findViewById(R.id.iv_share));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board is expected to offer five targets.
        assertEquals(5, board.getListView().getAdapter().getCount());
        shadowOf(board).clickOnItem(1); // WeChat, whose client is not installed here
        // Idles the main looper before the toast is read, so posted work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" 您还没有安装微信，请先安装微信后再进行操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInstitutionMyTab() {
        // Logging in before entering the school makes the My tab load this account's profile.
        login("general01");
        SpocMainActivity activity = enterSchool(11, "华东医学职业学院", null);
        click(activity.findViewById(R.id.group_tab3));
        TextView name = activity.findViewById(R.id.tv_user_name);
        // The user name is filled in only after setup, so the test waits until it is non-empty.
        until(() -> name.getText().length() > 0);
        assertEquals("王老师", name.getText().toString());
        assertEquals("general01", text(activity.getWindow().getDecorView(), R.id.tv_user_email));
        assertEquals("课程学习公共平台", text(activity.getWindow().getDecorView(), R.id.tv_agencyname));
        // In institution mode the agency line is shown; the next tap on it is expected to switch
        // modes.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_agencyname).getVisibility());

        click(row(activity.findViewById(R.id.rv_menu), 0));
        // This start is read from the application's shadow rather than the screen's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        // course_tag falls back to 0 when missing, so the value 1 must really be sent.
        assertEquals(1, next.getIntExtra("course_tag", 0));

        click(activity.findViewById(R.id.tv_agencyname)); // switching back from the My tab
        assertFalse(AppUtil.isSpoc());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
