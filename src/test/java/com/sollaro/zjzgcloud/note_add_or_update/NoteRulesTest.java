/*
 * Checks that saving a note whose content is only spaces and a newline is refused: the
 * please-input-content message shows and the screen stays open.
 */
package com.sollaro.zjzgcloud.note_add_or_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteRulesTest {
    @Test
    public void emptyNoteIsRefused() {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), NoteAddActivity.class)
                .putExtra("AddOrUpdate", 0).putExtra("CourseId", 2001);
        NoteAddActivity screen = Robolectric.buildActivity(NoteAddActivity.class, add).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("  \n ");
        // The text is whitespace only, not an empty string, so blank content is expected to count
        // as empty.
        screen.findViewById(R.id.tv_save).performClick();
        BrowseScreens.until(() -> true);
        assertEquals(screen.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());
        // The screen is not finishing, so the refused save did not close it.
        assertFalse(screen.isFinishing());
    }
}
