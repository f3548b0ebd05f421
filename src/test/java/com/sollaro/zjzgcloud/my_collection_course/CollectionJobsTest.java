/*
 * Exercises the collection screen: its MOOC tab, the filter that switches that list to courses
 * with collected videos, the public-course tab, and removing collected entries. Lists are read
 * through Mine, which finds each tab's fragment by its class name tag and reads only rows laid out
 * on screen. student01 reads a seeded set of collections, while hd2024001 has exactly one entry in
 * each tab and loses both.
 */
package com.sollaro.zjzgcloud.my_collection_course;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.mooc_component.Learner;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.my_collection_course.fragment.mooc_course.MoocCourseFragment;
import com.sollaro.zjzgcloud.my_collection_course.fragment.public_course.PublicCourseFragment;
import com.sollaro.zjzgcloud.my_course.Mine;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.video_collect.MyCollectionVideo;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Test
    public void collectedMoocCoursesAndCoursesWithCollectedVideos() {
        Learner.logIn("student01");
        CollectionCourseActivity screen = Robolectric.buildActivity(CollectionCourseActivity.class).setup().get();
        RecyclerView list = Mine.inFragment(screen, MoocCourseFragment.class, R.id.recyclerview);
        BrowseScreens.until(() -> list.getChildCount() > 0);
        // containsAll is used, so the order of rows and any other collected courses do not affect
        // the check.
        assertTrue(Mine.texts(list, R.id.tv_name).containsAll(Arrays.asList("基础护理学", "诊断学", "中医基础理论")));
        Mine.opens(Mine.row(list, R.id.tv_name, "诊断学"), MoocDetailActivity.class);

        // The type control opens a popup; choosing its video entry reloads the same list view with
        // courses that have collected videos, so the list reference taken above stays valid.
        Mine.inFragment(screen, MoocCourseFragment.class, R.id.tv_type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_video).performClick();
        BrowseScreens.until(() -> Mine.texts(list, R.id.tv_name).contains("医学伦理学"));
        assertTrue(Mine.texts(list, R.id.tv_name).contains("药理学"));
        // A video row opens the per-course video collection with the course id; 0 is the default
        // when the extra is missing, so a missing id fails the check.
        assertEquals(2001, Mine.opens(Mine.row(list, R.id.tv_name, "医学伦理学"), MyCollectionVideo.class).getIntExtra("courseid", 0));
    }

    @Test
    public void collectedPublicCourses() {
        Learner.logIn("student01");
        CollectionCourseActivity screen = Robolectric.buildActivity(CollectionCourseActivity.class).setup().get();
        screen.findViewById(R.id.tv_public).performClick();
        // The public fragment exists only after the tab tap, so its tag lookup is checked for null
        // before its list is read.
        BrowseScreens.until(() -> screen.getSupportFragmentManager().findFragmentByTag(PublicCourseFragment.class.getName()) != null
                && Mine.<RecyclerView>inFragment(screen, PublicCourseFragment.class, R.id.recyclerview).getChildCount() > 0);
        RecyclerView list = Mine.inFragment(screen, PublicCourseFragment.class, R.id.recyclerview);
        assertEquals(Arrays.asList("中药鉴别", "医患沟通技巧"), Mine.texts(list, R.id.tv_name));
        Mine.opens(Mine.row(list, R.id.tv_name, "医患沟通技巧"), PublicCourseDetailActivity.class);
    }

    @Test
    public void removeCoursesFromMyCollections() {
        Learner.logIn("hd2024001");
        CollectionCourseActivity screen = Robolectric.buildActivity(CollectionCourseActivity.class).setup().get();
        // The MOOC entry is removed first, while that tab shows; the public tab is opened only
        // afterwards.
        Mine.removeTheOnlyRow(screen, MoocCourseFragment.class, "外科学总论");
        screen.findViewById(R.id.tv_public).performClick();
        Mine.removeTheOnlyRow(screen, PublicCourseFragment.class, "急救护理公开课");

        // A new screen asks the server again; its empty MOOC view shows the removal was stored
        // there.
        CollectionCourseActivity again = Robolectric.buildActivity(CollectionCourseActivity.class).setup().get();
        BrowseScreens.until(() -> Mine.inFragment(again, MoocCourseFragment.class, R.id.group_empty).getVisibility() == View.VISIBLE);
    }
}
