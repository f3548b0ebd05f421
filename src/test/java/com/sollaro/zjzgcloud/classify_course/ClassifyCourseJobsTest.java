/*
 * Drives the course list screen through the extras its callers send, checking rows against the
 * server's catalogue. The tests cover a category's list on the MOOC tab and then the open-course
 * tab with its detail launch, an institution list filtered by source from the menu picker, and
 * paging until the last page. open builds the screen and waits for the first page. list finds the
 * RecyclerView of whichever tab fragment is shown, since each tab keeps its own list.
 */
package com.sollaro.zjzgcloud.classify_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnerio.database.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The course list of a category or institution source, MOOC and open-course tabs, paged. */
public class ClassifyCourseJobsTest extends BrowseScreens {

    @Test
    public void listCoursesOfCategoryOnMoocAndPublicTabs() {
        // The first page must reach exactly 2 rows before names lays out every row and reads its
        // tv_name.
        ClassifyCourseActivity screen = open(new Intent().putExtra("Header", "护理学").putExtra("ClassifyId", 2), 2);
        assertEquals(Arrays.asList("基础护理学", "内科护理学"), names(list(screen)));

        // The tap switches the shown fragment, so list(screen) is read again inside the wait and
        // finds the open-course tab's list.
        click(screen.findViewById(R.id.tv_public));
        until(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("急救护理公开课"), names(list(screen)));
        click(row(list(screen), 0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublicCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The course id travels as an int extra, and the default 0 would show that it was missing.
        assertEquals(2102, detail.getIntExtra("CourseId", 0));
    }

    @Test
    public void filterInstitutionCourseListBySource() {
        // Institution mode and agency are set before open builds the screen, so the screen starts
        // in that mode.
        AppUtil.setIsSpoc(true);
        AppUtil.setAgencyId(11);
        AppUtil.setAgencyName("华东医学职业学院");
        ClassifyCourseActivity screen = open(new Intent().putExtra("Header", "平台课程").putExtra("SpocType", 1), 10);

        click(screen.findViewById(R.id.iv_menu));
        ArrayList<View> own = new ArrayList<>();
        // The picker entry is found by its visible label; own.get(0) throws if no view carries
        // that text.
        screen.findViewById(R.id.picker_ui_view).findViewsWithText(own, "本校课程", View.FIND_VIEWS_WITH_TEXT);
        click(own.get(0));
        until(() -> list(screen).getAdapter().getItemCount() == 3);
        assertEquals("本校课程", ((TextView) screen.findViewById(R.id.tv_header)).getText().toString());
        assertEquals(Arrays.asList("医学伦理学", "药理学", "外科学总论"), names(list(screen)));
    }

    @Test
    public void lastPageStopsLoadingMore() {
        // Index 0 with no header: the first page is expected to hold a full 10 rows.
        ClassifyCourseActivity screen = open(new Intent().putExtra("Index", 0), 10);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // The second page adds 3 rows (10 + 3 = 13), fewer than a full page.
        until(() -> list(screen).getAdapter().getItemCount() == 13);

        refresh.autoLoadMore();
        // The next load brings no rows, only this toast.
        until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // autoLoadMore returns false when the layout refuses to start a load, which shows that
        // loading more is off after the last page.
        assertFalse(refresh.autoLoadMore());
        assertEquals(13, list(screen).getAdapter().getItemCount());
    }

    /** The list screen started with the extras its callers send, once the first page shows rows rows. */
    private static ClassifyCourseActivity open(Intent extras, int rows) {
        // setClass keeps the caller's extras and aims the intent at this activity.
        ClassifyCourseActivity screen = Robolectric.buildActivity(ClassifyCourseActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), ClassifyCourseActivity.class)).setup().get();
        // list(screen) is null until a tab fragment has a view, so it is checked before the count.
        until(() -> list(screen) != null && list(screen).getAdapter().getItemCount() == rows);
        return screen;
    }

    /** The list of the tab shown now; the hidden tab keeps its own. */
    private static RecyclerView list(ClassifyCourseActivity screen) {
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            // A hidden tab keeps its view, and a tab not yet created has none; the first shown tab
            // with a view wins, and null means there is none yet.
            if (!tab.isHidden() && tab.getView() != null) {
                return tab.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }
}
