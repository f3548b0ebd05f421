/*
 * Tests the school list the schools tab's search label opens. The list is sorted by initial
 * letter, with a sidebar index, a name filter, and a tap that switches the app to an institution.
 * open() builds the screen and waits for the six schools from the server. The tests read rows
 * through BrowseScreens' names and row helpers.
 */
package com.sollaro.zjzgcloud.school_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The A-Z school list the schools tab's search label opens, and entering a school. */
public class SchoolListJobsTest extends BrowseScreens {

    @Test
    public void findSchoolInAzListWithNameFilter() {
        SchoolListActivity screen = open();
        assertEquals(Arrays.asList("安和健康学院", "北方卫生职业技术学院", "滨海中医药学校", "华东医学职业学院", "江南护理学院",
                "山城口腔医学院"), names(list(screen)));
        // Row 2 shares initial B with row 1, so its letter header tv_catagory is hidden. A header
        // shows only where a new letter begins.
        assertEquals(View.GONE, row(list(screen), 2).findViewById(R.id.tv_catagory).getVisibility());

        View sidebar = screen.findViewById(R.id.sidebar);
        // The press lands on the sidebar's last pixel row, and the indicator shows S, the initial
        // of the last school listed.
        sidebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, sidebar.getHeight() - 1, 0));
        assertEquals("S", ((TextView) screen.findViewById(R.id.tv_indicator)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_content)).setText("护理");
        // The filter runs on text change, and "护理" leaves one school.
        until(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("江南护理学院"), names(list(screen)));
    }

    @Test
    public void switchToInstitutionModeFromSchool() {
        SchoolListActivity screen = open();
        // Row 4 is the fifth school in sorted order. Tapping its name stores it in AppUtil as the
        // current agency, turns on SPOC mode, and starts SpocMainActivity.
        click(row(list(screen), 4).findViewById(R.id.tv_name));
        assertTrue(AppUtil.isSpoc());
        assertEquals(12, AppUtil.getAgencyId());
        assertEquals("江南护理学院", AppUtil.getAgencyName());
        assertEquals(SpocMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The school list as the main screen's search label (schools tab) opens it, with its first answer shown. */
    private static SchoolListActivity open() {
        SchoolListActivity screen = Robolectric.buildActivity(SchoolListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SchoolListActivity.class)).setup().get();
        until(() -> list(screen).getAdapter().getItemCount() == 6);
        return screen;
    }

    private static RecyclerView list(SchoolListActivity screen) {
        return screen.findViewById(R.id.recyclerview);
    }
}
