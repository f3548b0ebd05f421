/*
 * Robolectric tests of the notice, discussion and note tabs of a course, each run as student01
 * logged in by the @Before method. openTab opens the tab through Learner.openTab and takes the
 * course activity from the list's context, so started and returnResult can act on it. For screens
 * opened for a result there is a fixed round trip. The click records a started-for-result Intent
 * on course, started builds that screen, and after save returnResult waits for it to finish and
 * hands its result code and Intent back to course via receiveResult. That call is what lets the
 * tab refresh the list.
 */
package com.sollaro.zjzgcloud.mooc_component;

import static com.sollaro.zjzgcloud.mooc_component.Learner.rowText;
import static com.sollaro.zjzgcloud.mooc_component.Learner.tap;
import static com.sollaro.zjzgcloud.BrowseScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.discuss_add.AddDiscussActivity;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.FragmentDiscuss;
import com.sollaro.zjzgcloud.mooc_component.fragment_note.FragmentNote;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.FragmentNotice;
import com.sollaro.zjzgcloud.notice_detail.NoticeDetailActivity;
import com.sollaro.zjzgcloud.note_add_or_update.NoteAddActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The notice, discussion and note tabs of a course, as a student opens them. */
@RunWith(RobolectricTestRunner.class)
public class CourseLearningJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /**
     * Set by openTab, so started and returnResult work only after a tab has been opened in the
     * same test.
     */
    private MoocComponentActivity course;

    @Before
    public void logIn() {
        Learner.logIn("student01");
    }

    private RecyclerView openTab(int courseId, int tab, Class<?> fragment) {
        RecyclerView list = Learner.openTab(courseId, tab, fragment);
        // The fragment's list lives inside the course screen, so its context is that
        // MoocComponentActivity.
        course = (MoocComponentActivity) list.getContext();
        return list;
    }

    /** Starts the screen the course screen asked for, lets it run, and hands its result back. */
    private <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivityForResult removes the recorded request, so each call takes the
        // next screen the course asked for. The class is asserted before that screen is built.
        Intent intent = shadowOf(course).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void returnResult(Activity screen) {
        // The screen finishes only after its save has gone through, so the result is read after
        // that point.
        until(screen::isFinishing);
        ShadowActivity shadow = shadowOf(screen);
        // The screen's own Intent is passed so that receiveResult can match the result to the
        // request that started it.
        shadowOf(course).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void readCourseNotices() {
        RecyclerView list = openTab(2001, R.id.tv_notice, FragmentNotice.class);
        // Course 2001 has two notices.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list, 0);
        // The notice detail is started without a result, so it is taken from the application's
        // started activities.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NoticeDetailActivity screen = Robolectric.buildActivity(NoticeDetailActivity.class, detail).setup().get();
        assertEquals("期中测验安排", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void browseDiscussionsAllMineAndByKeywordPaged() {
        RecyclerView list = openTab(2001, R.id.tv_discuss, FragmentDiscuss.class);
        int firstPage = list.getAdapter().getItemCount();
        // A page holds ten discussions, and loading more must grow the list beyond that.
        assertEquals(10, firstPage);
        SmartRefreshLayout refresh = course.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        until(() -> list.getAdapter().getItemCount() > firstPage);
        assertEquals("第一章讨论：医学伦理的基本原则有哪些？", rowText(list, list.getAdapter().getItemCount() - 1, R.id.tv_title));

        // This toggles to the student's own discussions. These are fewer than a page, and every
        // row must carry the logged-in student's name.
        course.findViewById(R.id.tv_all_or_my).performClick();
        until(() -> list.getAdapter().getItemCount() < firstPage);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals("李晓明", rowText(list, i, R.id.tv_user));
        }

        course.findViewById(R.id.tv_all_or_my).performClick();
        until(() -> true);
        // After toggling back, the full list must again hold more than the first ten rows.
        assertTrue(list.getAdapter().getItemCount() > firstPage);
        ((EditText) course.findViewById(R.id.et_keyword)).setText("基因");
        course.findViewById(R.id.iv_search).performClick();
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("基因编辑技术的伦理边界", rowText(list, 0, R.id.tv_title));
    }

    @Test
    public void aPageOfAllDiscussionsArrivingAfterTheSwitchToMineStaysOutOfIt() {
        RecyclerView list = openTab(2001, R.id.tv_discuss, FragmentDiscuss.class);
        View allOrMy = course.findViewById(R.id.tv_all_or_my);
        allOrMy.performClick();
        until(() -> list.getAdapter().getItemCount() < 10);
        // The size of the own-discussions list is saved so it can be compared after the late page
        // arrives.
        int mine = list.getAdapter().getItemCount();
        allOrMy.performClick();
        // the next page of all discussions waits on io until mine is shown again
        TestScheduler io = new TestScheduler();
        // Every io scheduler becomes the TestScheduler, so the load-more request stays queued
        // until triggerActions releases it after the switch to mine.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            ((SmartRefreshLayout) course.findViewById(R.id.refresh)).autoLoadMore();
            until(() -> true);
            allOrMy.performClick();
            io.triggerActions();
        } finally {
            // The finally block restores the default handler even when a step fails, so later
            // tests run on real io.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        until(() -> true);
        // Unchanged size shows that the page of all discussions was not appended to the
        // own-discussions list.
        assertEquals(mine, list.getAdapter().getItemCount());
    }

    @Test
    public void startNewDiscussionTopic() {
        RecyclerView list = openTab(2001, R.id.tv_discuss, FragmentDiscuss.class);
        // tv_new opens AddDiscussActivity for a result.
        course.findViewById(R.id.tv_new).performClick();
        AddDiscussActivity add = started(AddDiscussActivity.class);
        ((EditText) add.findViewById(R.id.et_title)).setText("新话题：如何与焦虑的患者沟通");
        ((EditText) add.findViewById(R.id.et_content)).setText("请大家分享经验。");
        add.findViewById(R.id.tv_save).performClick();
        returnResult(add);
        // The new topic must appear at the top, with the logged-in student as author.
        until(() -> rowText(list, 0, R.id.tv_title).equals("新话题：如何与焦虑的患者沟通"));
        assertEquals("李晓明", rowText(list, 0, R.id.tv_user));
    }

    @Test
    public void seeMyNotesOfTheCourse() {
        RecyclerView list = openTab(2001, R.id.tv_note, FragmentNote.class);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("四项基本原则：尊重、不伤害、有利、公正。", rowText(list, 0, R.id.tv_title));
    }

    @Test
    public void addNote() {
        // Course 2003 starts with one note. The new note goes to the top, and the old note moves
        // to the second row.
        RecyclerView list = openTab(2003, R.id.tv_note, FragmentNote.class);
        course.findViewById(R.id.tv_new).performClick();
        NoteAddActivity add = started(NoteAddActivity.class);
        ((EditText) add.findViewById(R.id.et_content)).setText("滴速一般每分钟40到60滴。");
        add.findViewById(R.id.tv_save).performClick();
        returnResult(add);
        until(() -> rowText(list, 0, R.id.tv_title).equals("滴速一般每分钟40到60滴。"));
        assertEquals("输液前三查七对。", rowText(list, 1, R.id.tv_title));
    }

    @Test
    public void editNote() {
        RecyclerView list = openTab(2002, R.id.tv_note, FragmentNote.class);
        // Tapping a note opens NoteAddActivity in edit mode, filled with the note's text.
        tap(list, 0);
        NoteAddActivity edit = started(NoteAddActivity.class);
        EditText text = edit.findViewById(R.id.et_content);
        assertEquals("心理健康的标准：认知正常、情绪稳定。", text.getText().toString());
        text.append("还有人际关系和谐。");
        edit.findViewById(R.id.tv_save).performClick();
        returnResult(edit);
        until(() -> rowText(list, 0, R.id.tv_title).equals("心理健康的标准：认知正常、情绪稳定。还有人际关系和谐。"));
        // The count stays one, because editing replaces the note instead of adding another.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
