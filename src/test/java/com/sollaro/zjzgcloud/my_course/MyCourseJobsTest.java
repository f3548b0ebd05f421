/*
 * Covers the my-courses screen: reaching it from the main screen's fourth tab, paging and
 * filtering the MOOC list, the public-course tab, removing courses, and the empty states of a user
 * with no data. Paging is driven through SmartRefreshLayout's autoLoadMore, and the assertions
 * take a first page to hold ten items. The empty-state test also opens the notice and certificate
 * screens with that same user and checks their empty views.
 */
package com.sollaro.zjzgcloud.my_course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.mooc_component.Learner;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.my_certificate.CertificateActivity;
import com.sollaro.zjzgcloud.my_course.fragment.mooc_course.MoocCourseFragment;
import com.sollaro.zjzgcloud.my_course.fragment.public_course.PublicCourseFragment;
import com.sollaro.zjzgcloud.my_course_notices.CourseNoticeActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCourseJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Test
    public void myMoocCoursesByStatusPaged() {
        Learner.logIn("student01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.group_tab4).performClick();
        // The menu is found only after the tab tap shows it, so the view may be null at first; six
        // rows means the menu is fully built.
        BrowseScreens.until(() -> main.findViewById(R.id.rv_menu) != null && main.<RecyclerView>findViewById(R.id.rv_menu).getChildCount() == 6);
        Intent intent = Mine.opens(Mine.row(main.findViewById(R.id.rv_menu), R.id.course_menu_title, "我的慕课"), MyCourseActivity.class);
        // course_tag 1 comes from the menu row; the public test passes 2 to open the other tab.
        assertEquals(1, intent.getIntExtra("course_tag", 0));

        MyCourseActivity screen = Robolectric.buildActivity(MyCourseActivity.class, intent).setup().get();
        RecyclerView list = Mine.inFragment(screen, MoocCourseFragment.class, R.id.recyclerview);
        // Ten items is one full first page.
        BrowseScreens.until(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = Mine.inFragment(screen, MoocCourseFragment.class, R.id.refresh);
        refresh.autoLoadMore();
        BrowseScreens.until(() -> list.getAdapter().getItemCount() > 10);
        // all keeps the total after the second page, to check below that paging from scratch
        // reaches the same count.
        int all = list.getAdapter().getItemCount();
        // autoLoadMore is the condition itself, so it is called again until it returns true, that
        // is, until it starts a load; that load past the last page brings the no-more-data toast.
        BrowseScreens.until(refresh::autoLoadMore); // past the last page: load more turns off
        BrowseScreens.until(() -> screen.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));

        Mine.<View>inFragment(screen, MoocCourseFragment.class, R.id.rb_course_end).performClick();
        // Fewer than ten items fits in one page; waiting until child count equals item count makes
        // sure every row is laid out before its text is read.
        BrowseScreens.until(() -> list.getAdapter().getItemCount() < 10 && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> progress = Mine.texts(list, R.id.tv_time);
        // At least three rows, and every one shows the ended status text.
        assertTrue(progress.size() >= 3 && progress.stream().allMatch("已结束"::equals));
        Mine.opens(list.getChildAt(0), MoocDetailActivity.class);

        // a filter starts again from page 1, with load more on
        Mine.<View>inFragment(screen, MoocCourseFragment.class, R.id.rb_course_all).performClick();
        BrowseScreens.until(() -> list.getAdapter().getItemCount() == 10);
        // A second page is fetched only if load more was switched back on by the filter.
        BrowseScreens.until(refresh::autoLoadMore);
        BrowseScreens.until(() -> list.getAdapter().getItemCount() == all);
    }

    @Test
    public void myPublicCoursesPaged() {
        Learner.logIn("student01");
        MyCourseActivity screen = Robolectric.buildActivity(MyCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyCourseActivity.class).putExtra("course_tag", 2)).setup().get();
        RecyclerView list = Mine.inFragment(screen, PublicCourseFragment.class, R.id.recyclerview);
        BrowseScreens.until(() -> list.getChildCount() > 0);
        assertTrue(Mine.texts(list, R.id.tv_name).containsAll(Arrays.asList("医患沟通技巧", "急救护理公开课", "心肺复苏实操")));
        // 2102 is the CourseId the row passes to the public course detail; 0 is the default when
        // the extra is missing.
        assertEquals(2102, Mine.opens(Mine.row(list, R.id.tv_name, "急救护理公开课"), PublicCourseDetailActivity.class)
                .getIntExtra("CourseId", 0));
    }

    @Test
    public void removeCoursesFromMyCourses() {
        Learner.logIn("hd2024001");
        // No course_tag extra is passed, and the MOOC tab is the one shown at first.
        MyCourseActivity screen = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        Mine.removeTheOnlyRow(screen, MoocCourseFragment.class, "外科学总论");
        screen.findViewById(R.id.tv_public).performClick();
        Mine.removeTheOnlyRow(screen, PublicCourseFragment.class, "中药鉴别");

        // the server forgot both: the screen opened again has nothing
        MyCourseActivity again = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        BrowseScreens.until(() -> Mine.inFragment(again, MoocCourseFragment.class, R.id.group_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyListsShowTheEmptyView() {
        Learner.logIn("general01");
        MyCourseActivity courses = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        BrowseScreens.until(() -> Mine.inFragment(courses, MoocCourseFragment.class, R.id.group_empty).getVisibility() == View.VISIBLE);
        // With no data the refresh layout is hidden as well as the empty view shown.
        assertEquals(View.GONE, Mine.inFragment(courses, MoocCourseFragment.class, R.id.refresh).getVisibility());

        CourseNoticeActivity notices = Robolectric.buildActivity(CourseNoticeActivity.class).setup().get();
        BrowseScreens.until(() -> notices.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE);

        CertificateActivity certificates = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        BrowseScreens.until(() -> certificates.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE);
        // The empty certificate screen must also show the no-certificate text somewhere in its
        // window.
        assertTrue(shadowOf(certificates.getWindow().getDecorView()).innerText().contains("暂无证书"));
    }
}
