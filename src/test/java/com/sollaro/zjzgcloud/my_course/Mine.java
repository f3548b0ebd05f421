package com.sollaro.zjzgcloud.my_course;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.sollaro.zjzgcloud.R;

import java.util.ArrayList;
import java.util.List;

import static com.sollaro.zjzgcloud.BrowseScreens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests of the "my" screens: taps and reading rows of the lists. */
public final class Mine {
    private Mine() {
    }

    /** Taps view and returns the Intent of the screen that opens (at once or after a server answer), which must be target. */
    public static Intent opens(View view, Class<?> target) {
        view.performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The texts of view textId in the rows on screen. */
    public static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    public static View row(RecyclerView list, int textId, String text) {
        int i = texts(list, textId).indexOf(text);
        if (i < 0) {
            throw new AssertionError("no row " + text + " in " + texts(list, textId));
        }
        return list.getChildAt(i);
    }

    /** A view of the fragment of that class in the screen. */
    public static <T extends View> T inFragment(FragmentActivity screen, Class<?> fragment, int id) {
        return screen.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView().findViewById(id);
    }

    /** In a screen of course lists: the fragment's one row named name goes by long press, and its empty view shows. */
    public static void removeTheOnlyRow(FragmentActivity screen, Class<?> fragment, String name) {
        until(() -> screen.getSupportFragmentManager().findFragmentByTag(fragment.getName()) != null
                && Mine.<RecyclerView>inFragment(screen, fragment, R.id.recyclerview).getChildCount() == 1);
        removeRow(row(inFragment(screen, fragment, R.id.recyclerview), R.id.tv_name, name));
        until(() -> inFragment(screen, fragment, R.id.group_empty).getVisibility() == View.VISIBLE);
    }

    /** Long-presses the row and taps "ok" in the confirmation dialog it opens. */
    public static void removeRow(View row) {
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
    }
}
