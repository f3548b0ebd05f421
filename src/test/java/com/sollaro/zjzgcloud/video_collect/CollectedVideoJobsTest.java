/*
 * A single Robolectric test against the class's server rule, using BrowseScreens helpers
 * statically instead of extending the class. It opens the collected-videos screen for course 2001
 * as student01, with the extras the collection list would send. It checks the two titles and that
 * a tap on the second row starts the player with its video URL. It then checks that removing the
 * first row leaves one row, both in the open list and on a freshly built screen.
 */
package com.sollaro.zjzgcloud.video_collect;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.mooc_component.Learner;
import com.sollaro.zjzgcloud.my_course.Mine;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CollectedVideoJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Test
    public void seePlayAndRemoveCollectedVideos() {
        Learner.logIn("student01");
        // as the collection list opens it for a course with collected videos
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectionVideo.class).putExtra("courseid", 2001)
                .putExtra("cover", "http://files.courseplatform.example/files/img/cover-2001.png").putExtra("name", "医学伦理学");
        MyCollectionVideo screen = Robolectric.buildActivity(MyCollectionVideo.class, intent).setup().get();
        // The condition tolerates the list not being found yet, and it counts laid-out child views
        // rather than adapter items, because Mine.texts reads the views.
        BrowseScreens.until(() -> screen.findViewById(R.id.recyclerview) != null
                && screen.<RecyclerView>findViewById(R.id.recyclerview).getChildCount() == 2);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("第一章 绪论 医学伦理学的研究对象", "第二章 临床伦理 知情同意的要素"),
                Mine.texts(list, R.id.video_title));

        // The VideoPath extra must equal the second collected video's file URL.
        assertEquals("http://files.courseplatform.example/files/video/ethics-2-1.mp4",
                Mine.opens(list.getChildAt(1), VideoPlayerActivity.class).getStringExtra("VideoPath"));

        Mine.removeRow(list.getChildAt(0));
        BrowseScreens.until(() -> list.getAdapter().getItemCount() == 1);
        // A new screen is built from the same intent, so the single remaining row shows the
        // removal was kept beyond the first screen's adapter.
        MyCollectionVideo again = Robolectric.buildActivity(MyCollectionVideo.class, intent).setup().get();
        BrowseScreens.until(() -> again.<RecyclerView>findViewById(R.id.recyclerview).getChildCount() == 1);
        assertEquals(Arrays.asList("第二章 临床伦理 知情同意的要素"), Mine.texts(again.findViewById(R.id.recyclerview), R.id.video_title));
    }
}
