/*
 * Exercises the discussion detail screen against the server's seeded topics. The tests open a
 * topic from a course outline or a discussion tab, read comments with their second-level replies
 * and page by scrolling, post comments and replies, and check that empty input is refused and long
 * text is cut. Each test logs a learner in first; open then builds the activity from the intent
 * the previous screen started and keeps the screen and its RecyclerView in fields that text and
 * send read. Rows are found by the text of one of their views, through Learner's position and
 * rowText.
 */
package com.sollaro.zjzgcloud.discuss_detail;

import static com.sollaro.zjzgcloud.mooc_component.Learner.position;
import static com.sollaro.zjzgcloud.mooc_component.Learner.rowText;
import static com.sollaro.zjzgcloud.mooc_component.Learner.tap;
import static com.sollaro.zjzgcloud.BrowseScreens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.mooc_component.Learner;
import com.sollaro.zjzgcloud.mooc_component.LearningSpace;
import com.sollaro.zjzgcloud.mooc_component.MoocComponentActivity;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.FragmentDiscuss;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A discussion topic with its comments and replies, and the rules of commenting. */
@RunWith(RobolectricTestRunner.class)
public class DiscussDetailJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    private DiscussDetailActivity screen;
    private RecyclerView replies;

    @Before
    public void logIn() {
        // Every test starts logged in as this account; a test may log in as another account
        // afterwards.
        Learner.logIn("student01");
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        // replies is read once per open, so every helper works on this screen's list.
        replies = screen.findViewById(R.id.recyclerview);
    }

    /** The nursing course's discussion tab, its first topic tapped; the screen once its comments show. */
    private void openTopic() {
        // On course 2003's discussion tab, the first row is tapped; that tap only records an
        // intent, which the next line uses to build the detail screen.
        tap(Learner.openTab(2003, R.id.tv_discuss, FragmentDiscuss.class), 0);
        // The tap's start is recorded on the application, and the next started intent is taken
        // from there.
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The adapter can still be null before the first answer arrives, so it is checked before
        // the count.
        until(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() > 0);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void send(String comment) {
        EditText input = screen.findViewById(R.id.et_comment);
        input.getText().append(comment);
        screen.findViewById(R.id.tv_comment).performClick();
        // Waits until the input box is cleared, which shows the screen handled the send; each test
        // then waits for its own new row.
        until(() -> input.length() == 0 && position(replies, R.id.tv_content, input.getText().toString()) < 0);
    }

    @Test
    public void openDiscussionItemOfOutline() {
        MoocComponentActivity space = LearningSpace.open(2001, "医学伦理学");
        LearningSpace.outlineRow(space, "讨论：医生的职业精神").performClick();
        // The outline row's tap is recorded on the learning space, and its intent builds the
        // detail screen.
        open(shadowOf(space).getNextStartedActivity());
        // The title stays empty until the topic's answer arrives.
        until(() -> text(R.id.tv_title).length() > 0);
        assertEquals("讨论：医生的职业精神", text(R.id.tv_title));
        assertEquals("王老师", text(R.id.tv_user));
    }

    @Test
    public void readDiscussionWithRepliesPaged() {
        openTopic();
        assertEquals("静脉输液的注意事项", text(R.id.tv_title));
        int comment = position(replies, R.id.tv_content, "第11条回复：滴速要根据病情和药物调节。");
        // A comment's replies are listed right after it, so comment + 1 is its first reply.
        assertEquals("同意，补充一点：老年患者滴速要更慢。", rowText(replies, comment + 1, R.id.tv_content));
        int firstPage = replies.getAdapter().getItemCount();
        // Scrolling to the last row of the first page makes the screen fetch the next page.
        replies.smoothScrollToPosition(firstPage - 1);
        until(() -> replies.getAdapter().getItemCount() > firstPage);
        // After the second page, the comment numbered 1 ends the list.
        assertEquals("第1条回复：输液前要核对医嘱。", rowText(replies, replies.getAdapter().getItemCount() - 1, R.id.tv_content));
    }

    @Test
    public void commentOnTopic() {
        openTopic();
        send("输液时要向患者说明药物作用。");
        // A new top-level comment appears at row 0.
        until(() -> rowText(replies, 0, R.id.tv_content).equals("输液时要向患者说明药物作用。"));
        // The author shown is the logged-in account's.
        assertEquals("李晓明", rowText(replies, 0, R.id.tv_user));
    }

    @Test
    public void replyToReplyInInstitutionMode() {
        // an institution user: the comment goes to the other discussion host, into the same discussion
        Learner.logIn("hd2024001");
        // Institution mode is switched on after logging in and before the screen is built.
        AppUtil.setIsSpoc(true);
        openTopic();
        int comment = position(replies, R.id.tv_content, "第10条回复：注意观察穿刺部位有无渗漏。");
        // Tapping a comment makes it the reply target for the next send.
        tap(replies, comment);
        send("渗漏时应立即停止输液。");
        // The reply lands directly under its comment.
        until(() -> position(replies, R.id.tv_content, "渗漏时应立即停止输液。") == comment + 1);
        assertEquals("陈思雨：", rowText(replies, comment + 1, R.id.tv_name));
    }

    @Test
    public void replyTargetIsKeptWhileMoreRepliesLoad() {
        openTopic();
        int comment = position(replies, R.id.tv_content, "第9条回复：输液前要核对医嘱。");
        // The target is chosen before the next page loads and the reply is sent after it, so the
        // target must survive the list growing.
        tap(replies, comment);
        int firstPage = replies.getAdapter().getItemCount();
        replies.smoothScrollToPosition(firstPage - 1);
        until(() -> replies.getAdapter().getItemCount() > firstPage);
        send("渗漏后要及时更换穿刺部位。");
        until(() -> position(replies, R.id.tv_content, "渗漏后要及时更换穿刺部位。") >= 0);
        // The reply still sits right after the chosen comment, whose position the extra page did
        // not move.
        assertEquals(comment + 1, position(replies, R.id.tv_content, "渗漏后要及时更换穿刺部位。"));
    }

    @Test
    public void replyToSecondLevelReplyGoesUnderItsComment() {
        openTopic();
        int comment = position(replies, R.id.tv_content, "第11条回复：滴速要根据病情和药物调节。");
        // Tapping the comment's first reply targets that reply's author, and the box is prefilled
        // with @ and the name.
        tap(replies, comment + 1);
        EditText input = screen.findViewById(R.id.et_comment);
        assertEquals("@陈思雨 ", input.getText().toString());
        send("还要看药物种类。");
        // The new reply joins the same comment after its two existing replies, at comment + 3,
        // with the prefill kept in its text.
        until(() -> rowText(replies, comment + 3, R.id.tv_content).equals("@陈思雨 还要看药物种类。"));
        // The comment itself has not moved.
        assertEquals(comment, position(replies, R.id.tv_content, "第11条回复：滴速要根据病情和药物调节。"));
    }

    @Test
    public void emptyCommentIsRefused() {
        openTopic();
        int rows = replies.getAdapter().getItemCount();
        ((EditText) screen.findViewById(R.id.et_comment)).setText("   ");
        screen.findViewById(R.id.tv_comment).performClick();
        // The condition is always true, so this only idles the main looper once and lets the toast
        // be recorded.
        until(() -> true);
        assertEquals(screen.getString(R.string.please_input_comment), ShadowToast.getTextOfLatestToast());
        // No row was added for the refused comment.
        assertEquals(rows, replies.getAdapter().getItemCount());
    }

    @Test
    public void commentIsCutAtHundredCharacters() {
        openTopic();
        StringBuilder longText = new StringBuilder();
        // Twelve pieces of 10 characters plus the index: 10 pieces of 11 characters and 2 of 12,
        // 134 characters in all.
        for (int i = 0; i < 12; i++) {
            longText.append("规范操作十分重要。长").append(i);
        }
        send(longText.toString());
        until(() -> rowText(replies, 0, R.id.tv_content).startsWith("规范操作十分重要。长0"));
        // The posted comment keeps only its first 100 characters.
        assertEquals(100, rowText(replies, 0, R.id.tv_content).length());
    }
}
