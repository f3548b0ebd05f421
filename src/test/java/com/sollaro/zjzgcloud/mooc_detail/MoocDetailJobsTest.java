/*
 * Drives the MOOC course detail screen against the server the test base provides: the fields it
 * shows, enrolling, registering interest in a course not yet open, collecting, liking, the promo
 * video, and the logged-out path through login and back. Every test goes through open, which
 * builds the activity for a course id and waits until the course name is filled, so assertions
 * read the server's answer instead of empty views. Changes are checked on the open screen and
 * again on a freshly opened one, which shows they were stored on the server and not only drawn.
 * Icons are compared by the resource their drawable was created from.
 */
package com.sollaro.zjzgcloud.mooc_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.login.LoginActivity;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;

import cn.dolit.media.player.widget.DolitVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The MOOC course detail page, as a course item opens it. */
public class MoocDetailJobsTest extends BrowseScreens {

    @Test
    public void viewMoocCourseDetail() {
        MoocDetailActivity screen = open(2001);
        assertEquals("立即报名", text(screen, R.id.tv_register_course));
        assertEquals("共22周", text(screen, R.id.tv_chapter));
        assertEquals("开课时间：2026-09-01 至 2027-01-31", text(screen, R.id.tv_open_time));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void enrolInMoocCourse() {
        login("student01");
        MoocDetailActivity screen = open(2013);
        // The count is read before enrolling so the check can expect exactly one more; for
        // student01 and course 2013 the button must still show the enrol text, or the course was
        // already joined and the test would not start from a clean state.
        int registered = Integer.parseInt(text(screen, R.id.tv_share_num));
        assertEquals("立即报名", text(screen, R.id.tv_register_course));

        click(screen.findViewById(R.id.tv_register_course));
        // The wait is on the button text, which changes once the server answer arrives; the count
        // is read only after that.
        until(() -> !"立即报名".equals(text(screen, R.id.tv_register_course)));
        assertEquals(String.valueOf(registered + 1), text(screen, R.id.tv_share_num));
        // A new page built from scratch shows the enrolment is kept by the server.
        assertNotEquals("立即报名", text(open(2013), R.id.tv_register_course));
    }

    @Test
    public void registerInterestInCourseNotYetOpen() {
        // A different user and course 2012, which is not open yet, so the button starts with the
        // reminder text instead of the enrol text.
        login("hd2024001");
        MoocDetailActivity screen = open(2012);
        assertEquals("报名提醒", text(screen, R.id.tv_register_course));

        click(screen.findViewById(R.id.tv_register_course));
        until(() -> "已报名，等待开课".equals(text(screen, R.id.tv_register_course)));
        assertEquals("已报名，等待开课", text(open(2012), R.id.tv_register_course));
    }

    @Test
    public void collectAndUncollectCourse() {
        login("student01");
        // toggleOnAndOff ends with the icon off, so the latest toast is the one shown for removing
        // the collection.
        toggleOnAndOff(R.id.iv_collect, R.mipmap.collection_select, R.mipmap.collection_normal);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeAndUnlikeCourse() {
        login("student01");
        toggleOnAndOff(R.id.iv_fabulous, R.mipmap.expand_collection_select, R.mipmap.expand_collection_unselect);
    }

    @Test
    public void promoVideoOpensPlayerWithIt() {
        // Course 2002 has no promo video and its play link is hidden; 2001 has one and shows it.
        assertEquals(View.GONE, open(2002).findViewById(R.id.tv_play_video).getVisibility());
        MoocDetailActivity screen = open(2001);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_play_video).getVisibility());
        click(screen.findViewById(R.id.tv_play_video));
        // The click only records the intent it started; the player is then built from that same
        // intent, so the video path checked here is the one it plays.
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://files.courseplatform.example/files/video/promo-2001.mp4", play.getStringExtra("VideoPath"));

        // The player is built after onWifi, so it starts under the network state that call sets.
        onWifi();
        DolitVideoView video = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get().findViewById(R.id.video_view);
        until(video::isPlaying);
    }

    @Test
    public void loggedOutActionSendsTheUserToLogInAndBack() {
        MoocDetailActivity screen = open(2001);
        // Logged out, tapping the collect icon shows the login prompt toast and starts the login
        // screen instead of collecting.
        click(screen.findViewById(R.id.iv_collect));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The From extra names the screen that asked for login.
        assertEquals("MoocDetailActivity", login.getStringExtra("From"));

        // The login screen is built from the captured intent so it carries that From extra.
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginScreen.findViewById(R.id.et_phone_num)).setText("student01");
        ((EditText) loginScreen.findViewById(R.id.et_password)).setText("123456");
        click(loginScreen.findViewById(R.id.tv_login));
        until(loginScreen::isFinishing);
        // The login screen's result is not delivered by itself here; receiveResult hands its
        // result code back to the detail screen as the reply to the login intent.
        shadowOf(screen).receiveResult(login, shadowOf(loginScreen).getResultCode(), null);
        ImageView star = screen.findViewById(R.id.iv_collect);
        // The star is tapped only once the latest dialog has closed, so the tap is not made while
        // that dialog is up.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(star);
        until(() -> icon(star) == R.mipmap.collection_select);
        click(star);
        until(() -> icon(star) == R.mipmap.collection_normal);
    }

    /** Taps the icon on a course page and back off; each state shows on the icon and on the page opened next. */
    private static void toggleOnAndOff(int iconId, int on, int off) {
        // Course 2002 must start with the icon off for this user; after each tap a new page is
        // opened to read what the server now reports.
        ImageView icon = open(2002).findViewById(iconId);
        assertEquals(off, icon(icon));
        click(icon);
        until(() -> icon(icon) == on);
        ImageView again = open(2002).findViewById(iconId);
        assertEquals(on, icon(again));
        click(again);
        until(() -> icon(again) == off);
        // Ending off leaves the course as it started, so a later run begins from the off state
        // again.
        assertEquals(off, icon(open(2002).findViewById(iconId)));
    }

    /** The detail page as a course item opens it, once the server's answer is shown. */
    private static MoocDetailActivity open(int courseId) {
        // Only CourseId and a Type of 0 go into the intent.
        MoocDetailActivity screen = Robolectric.buildActivity(MoocDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoocDetailActivity.class)
                        .putExtra("CourseId", courseId).putExtra("Type", 0))
                .setup().get();
        // An empty course name means the server answer is not shown yet; waiting on it keeps every
        // later read from seeing blank views.
        until(() -> text(screen, R.id.tv_course_name).length() > 0);
        return screen;
    }

    private static String text(MoocDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which the mipmap
        // ids in the tests are compared against.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
