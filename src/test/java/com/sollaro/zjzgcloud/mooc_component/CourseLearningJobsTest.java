package com.sollaro.zjzgcloud.mooc_component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.notice_detail.NoticeDetailActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CourseLearningJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Before
    public void logIn() {
        Learner.logIn("student01");
    }

    private MoocComponentActivity openCourse(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoocComponentActivity.class)
                .putExtra("Title", "医学伦理学").putExtra("ImageUrl", "http://files.courseplatform.example/files/img/cover-2001.png")
                .putExtra("CourseId", 2001);
        MoocComponentActivity activity = Robolectric.buildActivity(MoocComponentActivity.class, intent).setup().get();
        activity.findViewById(tab).performClick();
        Learner.waitFor(() -> true);
        return activity;
    }

    @Test
    public void job33_readCourseNotices() {
        MoocComponentActivity activity = openCourse(R.id.tv_notice);
        RecyclerView list = activity.findViewById(R.id.fl_content).findViewById(R.id.recyclerview);
        Learner.waitFor(() -> list.getAdapter().getItemCount() == 2);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("期中测验安排", first.getText().toString());
        list.getChildAt(0).findViewById(R.id.cl).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        NoticeDetailActivity screen = Robolectric.buildActivity(NoticeDetailActivity.class, detail).setup().get();
        assertEquals("期中测验安排", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
