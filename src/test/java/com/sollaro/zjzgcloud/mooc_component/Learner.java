package com.sollaro.zjzgcloud.mooc_component;

import static com.sollaro.zjzgcloud.BrowseScreens.until;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logs a seed user in, opens a tab of a course screen, and reads and taps the rows of its lists. */
public final class Learner {
    private Learner() {
    }

    public static void logIn(String account) {
        AppUtil.setIsSpoc(false);
        BrowseScreens.login(account);
    }

    /** The course screen as "my courses" opens it, switched to a tab; the tab's list once it has rows. */
    public static RecyclerView openTab(int courseId, int tab, Class<?> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoocComponentActivity.class)
                .putExtra("Title", "课程").putExtra("ImageUrl", "").putExtra("CourseId", courseId);
        MoocComponentActivity course = Robolectric.buildActivity(MoocComponentActivity.class, intent).setup().get();
        course.findViewById(tab).performClick();
        until(() -> true);
        RecyclerView list = course.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView()
                .findViewById(R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The text a row shows in view id, bound the way the list binds it (visible or not). */
    public static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    public static int position(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowText(list, i, id).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls a row into view and taps it. */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl).performClick();
        until(() -> true);
    }
}
