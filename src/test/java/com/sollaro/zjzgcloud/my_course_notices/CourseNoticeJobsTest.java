/*
 * Reads the notices of all of student01's courses and opens one of them. The list is waited on
 * until it has three rows; course names repeat because each row is a notice, not a course. The
 * detail screen is built from the intent that the row tap produced and must show the same title
 * and the notice body with surrounding whitespace trimmed.
 */
package com.sollaro.zjzgcloud.my_course_notices;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.mooc_component.Learner;
import com.sollaro.zjzgcloud.my_course.Mine;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CourseNoticeJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Test
    public void readTheNoticesOfAllMyCourses() {
        Learner.logIn("student01");
        CourseNoticeActivity screen = Robolectric.buildActivity(CourseNoticeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        BrowseScreens.until(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("医学伦理学", "基础护理学", "医学伦理学"), Mine.texts(list, R.id.tv_course_name));
        // The row is found by notice title, since course names are not unique in this list.
        Intent intent = Mine.opens(Mine.row(list, R.id.tv_notice_title, "期中测验安排"), CourseNoticeDetailActivity.class);

        CourseNoticeDetailActivity detail = Robolectric.buildActivity(CourseNoticeDetailActivity.class, intent).setup().get();
        assertEquals("期中测验安排", detail.<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals("期中测验将于下周三开放，时长60分钟。", detail.<TextView>findViewById(R.id.tv_content).getText().toString().trim());
    }
}
