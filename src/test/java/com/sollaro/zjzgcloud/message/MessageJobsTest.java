/*
 * Robolectric tests of the system-message screen: reading a message from the main-screen badge,
 * deleting selected messages and then all of them, pressing delete with nothing selected, and
 * being sent to login when logged out or when the token is rejected. Each test logs in through
 * Learner before it builds any activity. The helpers do the screen plumbing. open builds
 * MessageActivity and waits for its list or its empty text. row finds a laid-out row by its title,
 * icon reads the resource id a drawable was inflated from, confirm presses the positive button of
 * the latest dialog, and shows searches all text in the window.
 */
package com.sollaro.zjzgcloud.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.login.LoginActivity;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.message_detail.MessageDetailActivity;
import com.sollaro.zjzgcloud.mooc_component.Learner;
import com.sollaro.zjzgcloud.my_course.Mine;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * As a ClassRule it is set up once for the whole class rather than once per test.
     */
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Test
    public void readSystemMessagesFromTheMainScreenBadge() {
        Learner.logIn("student01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView badge = main.findViewById(R.id.iv_message);
        // The badge is clicked only after it shows the selected mipmap. The Intent that Mine.opens
        // returns is kept in next so the same message screen can be opened a second time below.
        BrowseScreens.until(() -> icon(badge) == R.mipmap.home_title_msg_select);
        Intent next = Mine.opens(badge, MessageActivity.class);

        MessageActivity screen = open(next);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // row throws an AssertionError when the title is not among the laid-out rows, so this line
        // also checks that the message is listed.
        View unread = row(list, "《医学伦理学》第三章作业已发布，截止日期为本周五。");
        // item_msg_select marks a message as unread, and item_msg_normal marks it as read once the
        // detail screen has been opened.
        assertEquals(R.mipmap.item_msg_select, icon(unread.findViewById(R.id.iv_image)));
        Intent detail = Mine.opens(unread, MessageDetailActivity.class);
        // The detail screen is built from the Intent that the row click produced, so its content
        // must be the same text as the row's title.
        TextView content = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get().findViewById(R.id.tv_content);
        assertEquals("《医学伦理学》第三章作业已发布，截止日期为本周五。", content.getText().toString());

        // the server keeps the mark: a new list shows the message read
        MessageActivity again = open(next);
        // The icon is read again inside the wait because the rebuilt list may redraw after open
        // has already returned.
        BrowseScreens.until(() -> icon(row(again.findViewById(R.id.recyclerview), "《医学伦理学》第三章作业已发布，截止日期为本周五。")
                .findViewById(R.id.iv_image)) == R.mipmap.item_msg_normal);
    }

    @Test
    public void deleteSelectedMessagesThenAll() {
        // A long press enters selection mode and selects the pressed row, and the click adds a
        // second row. Deleting two rows leaves one, so this account's list holds three messages
        // here.
        Learner.logIn("general01");
        MessageActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        row(list, "平台将于本周六凌晨进行系统维护。").performLongClick();
        BrowseScreens.until(() -> screen.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        row(list, "您的课程《外科学总论》已通过审核。").performClick();
        screen.findViewById(R.id.tv_delete).performClick();
        confirm();
        BrowseScreens.until(() -> list.getAdapter().getItemCount() == 1);
        // After a delete the selection mode ends and tv_delete is hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_delete).getVisibility());

        screen.findViewById(R.id.tv_delete_all).performClick();
        confirm();
        // Deleting all hides the RecyclerView and shows the empty text instead.
        BrowseScreens.until(() -> list.getVisibility() == View.GONE);
        assertTrue(shows(screen, "暂无系统消息"));
    }

    @Test
    public void deletingWithNothingSelectedDoesNothing() {
        Learner.logIn("student01");
        MessageActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        int before = list.getAdapter().getItemCount();
        View first = list.getChildAt(0);
        // The long press selects this row, and the click below toggles it off, which leaves an
        // empty selection.
        first.performLongClick();
        BrowseScreens.until(() -> screen.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        list.getChildAt(0).performClick(); // unselects the pressed row
        screen.findViewById(R.id.tv_delete).performClick();
        // The condition is always true, so this call only gives queued work a turn before the
        // toast is read.
        BrowseScreens.until(() -> true);
        assertEquals("请选择要删除的消息", ShadowToast.getTextOfLatestToast());
        // With nothing selected no confirm AlertDialog may appear.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // A fresh screen reloads the list, which shows that no message was removed on the server
        // side either.
        assertEquals(before, open(new Intent(screen, MessageActivity.class)).<RecyclerView>findViewById(R.id.recyclerview)
                .getAdapter().getItemCount());
    }

    @Test
    public void loggedOutUsersAreSentToLogIn() {
        LoginService.getInstance().logout(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While logged out, tapping the badge must lead to LoginActivity instead of the message
        // list.
        Mine.opens(main.findViewById(R.id.iv_message), LoginActivity.class);

        // a session the server no longer knows (code 101) logs out and opens the login screen
        Learner.logIn("student01");
        LoginService.getInstance().getLoginResult().setAccess_token("unknown-token");
        open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        // The app first clears the session, and only then is the login screen expected as the next
        // started activity.
        BrowseScreens.until(() -> !LoginService.getInstance().isLogin());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The screen once its list (or empty view) arrived. */
    private static MessageActivity open(Intent intent) {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // Rows count only once they are laid out as children, not merely held in the adapter,
        // because row and the tests read getChildAt.
        BrowseScreens.until(() -> shows(screen, "暂无系统消息") || ((RecyclerView) screen.findViewById(R.id.recyclerview)).getChildCount() > 0);
        return screen;
    }

    /**
     * Only attached children are searched, so rows scrolled off screen are not found. When several
     * rows share a title, the first one wins.
     */
    private static View row(RecyclerView list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (content.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + content);
    }

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was made from, which the tests
        // compare with mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void confirm() {
        // The cast assumes the latest dialog is an AlertDialog, and the test fails if it is not.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static boolean shows(MessageActivity screen, String text) {
        // innerText gathers the text of every view in the window, so the empty text is found
        // wherever it sits.
        return shadowOf(screen.getWindow().getDecorView()).innerText().contains(text);
    }
}
