/*
 * Tests drive the course video player opened from the learning space's outline, using
 * LearningSpace helpers to reach a course and row. They cover the learning record and definition
 * switch, keeping the subtitle file and stepping through its cues, and offline playback of a
 * finished download. player() pauses Choreographer frames, so the clock advances only in idle and
 * playUntil. resumeFrames unpauses the frames after each test. playUntil polls a condition and
 * moves the main looper 10 ms between checks, so playback time advances only as far as the wait
 * needs.
 */
package com.sollaro.zjzgcloud.player;

import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.item;
import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.open;
import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.outlineRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.download.DownloadState;
import com.obnerio.database.AppUtil;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.mooc_component.MoocComponentActivity;
import com.zhouyou.http.EasyHttp;

import cn.dolit.media.player.widget.DolitVideoView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

public class PlayerJobsTest extends BrowseScreens {
    @Before
    public void wifi() {
        onWifi();
    }

    /**
     * After a tap here, ButterKnife's click guard, which every later test shares, re-arms only when the
     * clock moves on, and here it moves only in the waits. Then frames run by themselves again.
     */
    @After
    public void resumeFrames() {
        idle(20);
        // Frames are unpaused only after the final idle, so the next test starts with frames
        // running by themselves.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void watchACourseVideoWithRecordAndDefinition() {
        login("student01");
        VideoPlayerActivity player = player(open(2001, "医学伦理学"), "医学伦理学的研究对象");
        // The outline item's everLearn turning 1 shows that the playback was recorded as learned.
        playUntil(() -> item(2001, 3001).getIntValue("everLearn") == 1);
        TextView definition = player.findViewById(R.id.tv_definition);
        // Tapping the video shows its controls, including the definition label.
        click(player.findViewById(R.id.video_view));
        assertEquals(View.VISIBLE, definition.getVisibility());
        click(definition);
        // The definition choices sit in the most recent popup window, not in the activity's own
        // views.
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        idle(20); // a frame lays the popup out
        // The second choice (index 1) is expected to switch the label to "高清".
        click(choices.getChildAt(1).findViewById(R.id.tv_name));
        assertEquals("高清", definition.getText().toString());
        // Switching definition restarts the stream, so the test waits for playing again before
        // leaving.
        playUntil(((DolitVideoView) player.findViewById(R.id.video_view))::isPlaying);
        click(player.findViewById(R.id.iv_back));
        assertTrue(player.isFinishing());
        // The back button finishes the player with RESULT_OK for the outline to pick up.
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
    }

    @Test
    public void keepTheSubtitleFileAndShowItsCues() throws Exception {
        login("student01");
        VideoPlayerActivity player = player(open(2001, "医学伦理学"), "尊重与不伤害原则");
        // The subtitle file is kept under the downloads directory, in a folder named after the
        // access token, as "<video id>.srt".
        File kept = new File(player.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), LoginService.getInstance().getAccessToken() + "/3005.srt");
        // The path is relative to the test's working directory and reads the same file the server
        // sends.
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/data/files/srt/sample.srt"));
        // The test waits until the kept file reaches the served length before comparing bytes,
        // because the download runs while the video plays.
        playUntil(() -> kept.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(kept.toPath()));
        TextView subtitle = player.findViewById(R.id.tv_srt);
        assertEquals("同学们好，欢迎来到本课程。", firstSubtitle(player));
        // Each idle moves playback on, so the cue shown follows the cue times in the file: 4 s
        // later the second cue, 5 s after that the third, then empty text once the last cue has
        // ended.
        idle(4000);
        assertEquals("本节我们学习课程的基本概念。", subtitle.getText().toString());
        // the file ends right after the last cue, with no blank line to close it
        idle(5000);
        assertEquals("请在课后完成练习并参与讨论。", subtitle.getText().toString());
        idle(4000);
        assertEquals("", subtitle.getText().toString());
    }

    @Test
    public void aFinishedDownloadPlaysTheLocalFileOffline() throws Exception {
        login("student01");
        MoocComponentActivity space = open(2002, "大学生心理健康");
        // The download icon sits in the row's parent view, beside the title view that outlineRow
        // returns.
        click(((View) outlineRow(space, "什么是心理健康").getParent()).findViewById(R.id.iv_download));
        String token = LoginService.getInstance().getAccessToken();
        // The download record is keyed by download id, access token and agency id, matching what
        // the download code stores.
        until(() -> DownloadService.getInstance().getByDownloadIdAndUserinfo(3101, token, AppUtil.getAgencyId()).getState() == DownloadState.FINISHED.value());
        File kept = new File(space.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), token + "/3101.srt");
        until(() -> kept.length() == new File("stubs/server/data/files/srt/sample.srt").length());
        String port = System.getProperty("http.proxyPort");
        // A ServerSocket on port 0 takes a free port and is closed at the end of the try block.
        // Routing HTTP through that port afterwards makes any proxied request fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            // Pooled connections are evicted so that no request reuses a live connection and skips
            // the dead proxy.
            EasyHttp.getInstance().getOkHttpClient().connectionPool().evictAll();
            VideoPlayerActivity player = player(space, "什么是心理健康");
            assertEquals("同学们好，欢迎来到本课程。", firstSubtitle(player));
            // No toast means the player raised no network error while playing the local file.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /**
     * The player as a tap on the video row of the outline starts it, playing. From here on the clock
     * runs only in the waits: while the subtitle line is redrawn every 10 ms, frames that moved the
     * clock on by themselves would play the video to its end within one idle.
     */
    private static VideoPlayerActivity player(MoocComponentActivity space, String video) {
        click(outlineRow(space, video));
        // Pausing frames after the tap but before building the player keeps the new activity's
        // frames from advancing the clock on their own.
        ShadowChoreographer.setPaused(true);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(space).getNextStartedActivity()).setup().get();
        playUntil(((DolitVideoView) player.findViewById(R.id.video_view))::isPlaying);
        return player;
    }

    /** The first cue the subtitle line shows (the cues are read on an io thread). */
    private static String firstSubtitle(VideoPlayerActivity player) {
        TextView subtitle = player.findViewById(R.id.tv_srt);
        playUntil(() -> subtitle.getText().length() > 0);
        return subtitle.getText().toString();
    }

    private static void playUntil(BooleanSupplier condition) {
        // The condition is checked first. Only when it fails does idle move the clock 10 ms, and
        // it always returns false, so until keeps polling.
        until(() -> condition.getAsBoolean() || idle(10));
    }

    private static boolean idle(long ms) {
        // idleFor moves the main looper's clock and runs every task that falls due within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return false;
    }
}
