/*
 * Tests keyword search end to end. SearchActivity turns the keyboard's search action into an
 * intent, and the test builds SearchResultActivity from it. Each keyword goes into
 * SearchHistoryService, and the search screen lists past keywords followed by a row that clears
 * them. The tests cover results with a count header, rerunning and clearing history, and the empty
 * view.
 */
package com.sollaro.zjzgcloud.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obnerio.database.service.SearchHistoryService;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.search_result.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Search by keyword from the search screen the main screen opens, and its history. */
public class SearchJobsTest extends BrowseScreens {

    @Test
    public void searchCoursesByKeyword() {
        // Three matching courses are expected, and the header repeats the keyword and the count.
        SearchResultActivity results = results(search(searchScreen(), "护理"));
        until(() -> list(results).getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("基础护理学", "内科护理学", "急救护理公开课"), names(list(results)));
        assertEquals("与“护理”相关的课程共3门", ((TextView) results.findViewById(R.id.tv_result)).getText().toString());
        // The keyword searched is stored in the history.
        assertEquals("护理", SearchHistoryService.getInstance().queryAll().get(0).getSearch_content());
    }

    @Test
    public void rerunOrClearPastSearch() {
        SearchActivity screen = searchScreen();
        // Two searches give a history list of three rows: two keywords, then the clear row at
        // index 2.
        search(screen, "护理");
        search(screen, "口腔");
        // A new search screen is built so that its history list is read fresh from the store.
        SearchActivity back = searchScreen();
        RecyclerView history = back.findViewById(R.id.recyclerview);
        until(() -> history.getAdapter().getItemCount() == 3);
        assertEquals("清除搜索记录", ((TextView) row(history, 2).findViewById(R.id.tv_content)).getText().toString());

        TextView past = row(history, 1).findViewById(R.id.tv_content);
        click(past);
        Intent rerun = shadowOf(back).getNextStartedActivity();
        // Tapping a past entry starts a search with that entry's text as the Keyword extra.
        assertEquals(past.getText().toString(), rerun.getStringExtra("Keyword"));
        SearchResultActivity results = results(rerun);
        until(() -> list(results).getAdapter().getItemCount() > 0);

        // The clear row empties both the list on screen and the stored history.
        click(row(history, 2).findViewById(R.id.tv_content));
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(SearchHistoryService.getInstance().queryAll().isEmpty());
    }

    @Test
    public void emptySearchResultShowsTheEmptyView() {
        // The keyword is expected to match nothing. The empty group then shows, the list hides,
        // and the header reports 0 courses.
        SearchResultActivity results = results(search(searchScreen(), "天文学"));
        View empty = results.findViewById(R.id.group_empty);
        until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(results).getVisibility());
        assertEquals("与“天文学”相关的课程共0门", ((TextView) results.findViewById(R.id.tv_result)).getText().toString());
    }

    /** The search screen as the main screen's search icon opens it. */
    private static SearchActivity searchScreen() {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
    }

    /** Types keyword and presses the keyboard's search key; the intent the screen sends. */
    private static Intent search(SearchActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.et_content);
        box.setText(keyword);
        // onEditorAction calls the screen's editor action listener as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static SearchResultActivity results(Intent sent) {
        return Robolectric.buildActivity(SearchResultActivity.class, sent).setup().get();
    }

    private static RecyclerView list(SearchResultActivity screen) {
        return screen.findViewById(R.id.recyclerview);
    }
}
