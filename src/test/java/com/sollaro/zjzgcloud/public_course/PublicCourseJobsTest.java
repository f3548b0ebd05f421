/*
 * Tests open the open-course detail screen through an intent carrying a course id and type, and
 * wait for the server's answer to appear. They check the teacher, description, related courses and
 * catalog, then play a lesson inline. They also switch the inline video to VideoPlayerActivity
 * full screen and back. The full-screen result is handed to the detail screen with receiveResult,
 * which lets the inline video resume from where the full-screen player stopped.
 */
package com.sollaro.zjzgcloud.public_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;
import com.sollaro.zjzgcloud.public_course.view.VideoView;

import cn.dolit.media.player.widget.DolitVideoView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** The open course page with its inline player, and its video full screen. */
public class PublicCourseJobsTest extends BrowseScreens {
    @Before
    public void setUp() {
        onWifi();
    }

    @Test
    public void viewPublicCourseAndPlayItsVideosInline() {
        PublicCourseDetailActivity screen = open();
        assertEquals("何静", text(screen, R.id.tv_teacher_name));
        assertEquals("医患沟通的原则、技巧与常见冲突的化解。", text(screen, R.id.tv_course_desc));
        // Three related courses and four catalog rows are expected from the server's answer.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rv_relevant_course)).getAdapter().getItemCount());
        RecyclerView catalog = screen.findViewById(R.id.rv_catalog);
        assertEquals(4, catalog.getAdapter().getItemCount());

        // Row 3 is the load-more row. After the tap the count is still 4, because the fourth
        // lecture takes that row's place, as the next assertion shows.
        click(row(catalog, 3)); // 加载更多
        assertEquals(4, catalog.getAdapter().getItemCount());
        assertEquals("第四讲 化解冲突", ((TextView) row(catalog, 3).findViewById(R.id.tv_title)).getText().toString());
        // Tapping a lesson row makes the inline video view visible and starts playback.
        click(row(catalog, 3));
        VideoView video = screen.findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        until(video::isPlaying);
    }

    @Test
    public void playPublicCourseVideoFullScreen() {
        PublicCourseDetailActivity screen = open();
        // tv_play_video starts the inline player without a catalog row.
        click(screen.findViewById(R.id.tv_play_video));
        VideoView inline = screen.findViewById(R.id.video_view);
        until(inline::isPlaying);

        // Tapping the video shows its controls. The full-screen button is found by its "全屏" text
        // because the test has no id for it.
        click(inline);
        ArrayList<View> found = new ArrayList<>();
        inline.findViewsWithText(found, "全屏", View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://files.courseplatform.example/files/video/open-2101-1.mp4", full.getStringExtra("VideoPath"));
        // The full-screen intent carries the inline video's VideoPath and ShowNoFull set to true.
        // The player shows iv_no_full, the control the test later taps to leave full screen.
        assertTrue(full.getBooleanExtra("ShowNoFull", false));

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, full).setup().get();
        DolitVideoView video = player.findViewById(R.id.video_view);
        until(video::isPlaying);
        // Five seconds of looper time play the full-screen video on. That time is what the inline
        // position must reach afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(player.findViewById(R.id.iv_no_full));
        shadowOf(screen).receiveResult(full, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        // The inline video resumes from the position returned by the full-screen player, so it is
        // at least 5000 ms.
        assertTrue(inline.getCurrentPosition() >= 5000);
    }

    /** The open course 医患沟通技巧 as a course item opens it, once the server's answer is shown. */
    private static PublicCourseDetailActivity open() {
        PublicCourseDetailActivity screen = Robolectric.buildActivity(PublicCourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicCourseDetailActivity.class)
                        .putExtra("CourseId", 2101).putExtra("Type", 1))
                .setup().get();
        until(() -> "医患沟通技巧".equals(text(screen, R.id.tv_course_name)));
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
