package com.sollaro.zjzgcloud.mooc_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollaro.zjzgcloud.BrowseSteps;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.login.LoginActivity;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;

import cn.dolit.media.player.widget.DolitVideoView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs 16-18 and 20-22 on the MOOC course detail page, as a course item opens it. */
@RunWith(RobolectricTestRunner.class)
public class MoocDetailJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Before
    public void setUp() {
        BrowseSteps.freshStart();
    }

    @Test
    public void job16_viewMoocCourseDetail() {
        MoocDetailActivity screen = open(2001);
        assertEquals("立即报名", text(screen, R.id.tv_register_course));
        assertEquals("共22周", text(screen, R.id.tv_chapter));
        assertEquals("开课时间：2026-09-01 至 2027-01-31", text(screen, R.id.tv_open_time));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void job17_enrolInMoocCourse() {
        BrowseSteps.login("student01");
        MoocDetailActivity screen = open(2013);
        int registered = Integer.parseInt(text(screen, R.id.tv_share_num));
        assertEquals("立即报名", text(screen, R.id.tv_register_course));

        BrowseSteps.click(screen.findViewById(R.id.tv_register_course));
        BrowseSteps.until(() -> !"立即报名".equals(text(screen, R.id.tv_register_course)));
        assertEquals(String.valueOf(registered + 1), text(screen, R.id.tv_share_num));
        assertNotEquals("立即报名", text(open(2013), R.id.tv_register_course));
    }

    @Test
    public void job18_registerInterestInCourseNotYetOpen() {
        BrowseSteps.login("student01");
        MoocDetailActivity screen = open(2012);
        assertEquals("报名提醒", text(screen, R.id.tv_register_course));

        BrowseSteps.click(screen.findViewById(R.id.tv_register_course));
        BrowseSteps.until(() -> "已报名，等待开课".equals(text(screen, R.id.tv_register_course)));
        assertEquals("已报名，等待开课", text(open(2012), R.id.tv_register_course));
    }

    @Test
    public void job20_collectAndUncollectCourse() {
        BrowseSteps.login("student01");
        MoocDetailActivity screen = open(2003);
        ImageView star = screen.findViewById(R.id.iv_collect);
        assertEquals(R.mipmap.collection_normal, icon(star));

        BrowseSteps.click(star);
        BrowseSteps.until(() -> icon(star) == R.mipmap.collection_select);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        ImageView again = open(2003).findViewById(R.id.iv_collect);
        assertEquals(R.mipmap.collection_select, icon(again));

        BrowseSteps.click(again);
        BrowseSteps.until(() -> icon(again) == R.mipmap.collection_normal);
        assertEquals(R.mipmap.collection_normal, icon(open(2003).findViewById(R.id.iv_collect)));
    }

    @Test
    public void job21_likeAndUnlikeCourse() {
        BrowseSteps.login("student01");
        ImageView like = open(2003).findViewById(R.id.iv_fabulous);
        assertEquals(R.mipmap.expand_collection_unselect, icon(like));

        BrowseSteps.click(like);
        BrowseSteps.until(() -> icon(like) == R.mipmap.expand_collection_select);
        ImageView again = open(2003).findViewById(R.id.iv_fabulous);
        assertEquals(R.mipmap.expand_collection_select, icon(again));

        BrowseSteps.click(again);
        BrowseSteps.until(() -> icon(again) == R.mipmap.expand_collection_unselect);
        assertEquals(R.mipmap.expand_collection_unselect, icon(open(2003).findViewById(R.id.iv_fabulous)));
    }

    @Test
    public void job22_promoVideoOpensPlayerWithIt() {
        MoocDetailActivity screen = open(2001);
        BrowseSteps.click(screen.findViewById(R.id.tv_play_video));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://files.courseplatform.example/files/video/promo-2001.mp4", play.getStringExtra("VideoPath"));

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DolitVideoView video = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get().findViewById(R.id.video_view);
        BrowseSteps.until(video::isPlaying);
    }

    @Test
    public void loggedOutActionSendsTheUserToLogInAndBack() {
        MoocDetailActivity screen = open(2001);
        BrowseSteps.click(screen.findViewById(R.id.iv_collect));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("MoocDetailActivity", login.getStringExtra("From"));

        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginScreen.findViewById(R.id.et_phone_num)).setText("student01");
        ((EditText) loginScreen.findViewById(R.id.et_password)).setText("123456");
        BrowseSteps.click(loginScreen.findViewById(R.id.tv_login));
        BrowseSteps.until(loginScreen::isFinishing);
        shadowOf(screen).receiveResult(login, shadowOf(loginScreen).getResultCode(), null);
        ImageView star = screen.findViewById(R.id.iv_collect);
        BrowseSteps.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        BrowseSteps.click(star);
        BrowseSteps.until(() -> icon(star) == R.mipmap.collection_select);
        BrowseSteps.click(star);
        BrowseSteps.until(() -> icon(star) == R.mipmap.collection_normal);
    }

    /** The detail page as a course item opens it, once the server's answer is shown. */
    private static MoocDetailActivity open(int courseId) {
        MoocDetailActivity screen = Robolectric.buildActivity(MoocDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoocDetailActivity.class)
                        .putExtra("CourseId", courseId).putExtra("Type", 0))
                .setup().get();
        BrowseSteps.until(() -> text(screen, R.id.tv_course_name).length() > 0);
        return screen;
    }

    private static String text(MoocDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
