/*
 * Robolectric tests of a course's learning space, the MoocComponentActivity screen, for courses
 * 2001 and 2002, using the login, click, until and onWifi that this class inherits from
 * BrowseScreens. They cover entering the space from the course detail, reading the outline,
 * opening PDF, HTML and exam items, toggling collect and like, downloading videos, and a paid
 * section that blocks playback. LearningSpace supplies open to build the space, outlineRow to find
 * a row by its text, and item(course, id) to read an item's server-side fields. Download records
 * are looked up by download id, access token and agency id, so they belong to the account that is
 * logged in.
 */
package com.sollaro.zjzgcloud.mooc_component;

import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.item;
import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.open;
import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.outlineRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.download.DownloadState;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.PdfViewerActivity;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.custom_html.CustomHtmlActivity;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.FragmentNotice;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.web.WebActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CourseWareJobsTest extends BrowseScreens {
    /**
     * This runs before every test, so each one starts from the state onWifi sets.
     */
    @Before
    public void wifi() {
        onWifi();
    }

    @Test
    public void enterTheCourseLearningSpaceFromItsDetail() {
        login("student01");
        MoocDetailActivity detail = Robolectric.buildActivity(MoocDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoocDetailActivity.class).putExtra("CourseId", 2002)).setup().get();
        TextView enter = detail.findViewById(R.id.tv_register_course);
        // The test waits until the detail screen has labelled the button check_learning before
        // clicking it to enter the space.
        until(() -> detail.getString(R.string.check_learning).contentEquals(enter.getText()));
        click(enter);
        // The space is built from the Intent that the detail screen started.
        MoocComponentActivity space = Robolectric.buildActivity(MoocComponentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("大学生心理健康", ((TextView) space.findViewById(R.id.tv_name)).getText().toString());
        // The outline groups must have loaded before outlineRow can find a row.
        until(() -> ((ExpandableListView) space.findViewById(R.id.expand_list)).getExpandableListAdapter().getGroupCount() > 0);
        outlineRow(space, "1.1 心理健康的标准");
        click(space.findViewById(R.id.tv_notice));
        // The notice tab is looked up by its class name as the fragment tag and must be visible
        // after the tap.
        assertTrue(space.getSupportFragmentManager().findFragmentByTag(FragmentNotice.class.getName()).isVisible());
    }

    @Test
    public void seeTheCourseOutline() {
        MoocComponentActivity activity = ethics("student01");
        outlineRow(activity, "第二章 临床伦理");
        outlineRow(activity, "1.2 伦理学基本原则");
        outlineRow(activity, "课程导读");
        // Loading the outline creates a download record for item 3001 in the UNDOWNLOAD state,
        // with the section title stored as title2.
        DownloadInfo record = DownloadService.getInstance().getByDownloadIdAndUserinfo(3001, LoginService.getInstance().getAccessToken(), AppUtil.getAgencyId());
        assertEquals(DownloadState.UNDOWNLOAD.value(), record.getState());
        assertEquals("1.1 医学伦理学概述", record.getTitle2());
    }

    @Test
    public void readAPdfItem() {
        MoocComponentActivity activity = ethics("student01");
        click(outlineRow(activity, "绪论讲义"));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Opening the PDF makes the server mark item 3002 as learned, with everLearn set to 1.
        until(() -> item(2001, 3002).getIntValue("everLearn") == 1);
        PdfViewerActivity pdf = Robolectric.buildActivity(PdfViewerActivity.class, viewer).setup().get();
        TextView pages = pdf.findViewById(R.id.page_num);
        until(() -> "1 / 1".contentEquals(pages.getText()));
        click(pdf.findViewById(R.id.iv_back));
        // Leaving through iv_back sets RESULT_OK on the viewer.
        assertEquals(Activity.RESULT_OK, shadowOf(pdf).getResultCode());
    }

    @Test
    public void takeATestThenViewItsResult() {
        MoocComponentActivity activity = ethics("general01");
        click(outlineRow(activity, "第一章测验"));
        // The exam Intent is started only after the app has handled the click, so the test waits
        // for it to be recorded.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent exam = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), exam.getComponent().getClassName());
        // The exam page is paper 701 opened in WebActivity, with IsExam set.
        assertTrue(exam.getStringExtra("Url").contains("/paper.html?paper_id=701"));
        assertTrue(exam.getBooleanExtra("IsExam", false));

        // A second click on the same item now shows a choice popup, and tv_option_right leads to
        // the result page of paper 701.
        click(outlineRow(activity, "第一章测验"));
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(choice.getContentView().findViewById(R.id.tv_option_right));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertTrue(result.getStringExtra("Url").contains("/paper-result.html?paper_id=701"));
        WebView page = Robolectric.buildActivity(WebActivity.class, result).setup().get().findViewById(R.id.webview);
        // WebActivity appends act_ct with the current access token as the last parameter of the
        // URL it loads.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&act_ct=" + LoginService.getInstance().getAccessToken()));
    }

    @Test
    public void readAnHtmlTextItem() {
        MoocComponentActivity activity = ethics("student01");
        click(outlineRow(activity, "课程导读"));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        CustomHtmlActivity html = Robolectric.buildActivity(CustomHtmlActivity.class, viewer).setup().get();
        // CustomHtmlActivity loads the item's HTML through loadDataWithBaseURL rather than a URL.
        assertTrue(shadowOf((WebView) html.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("本章介绍学科的对象与方法"));
        until(() -> item(2001, 3003).getIntValue("everLearn") == 1);
    }

    @Test
    public void collectThenUncollectACourseVideo() {
        MoocComponentActivity activity = ethics("student01");
        // The collect star sits next to the title inside the row's parent view.
        ImageView star = ((View) outlineRow(activity, "尊重与不伤害原则").getParent()).findViewById(R.id.iv_collect);
        click(star);
        // The server stores the collection flag as the string "1" or "0".
        until(() -> "1".equals(item(2001, 3005).getString("is_collection")));
        until(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.collection_select);
        click(star);
        until(() -> "0".equals(item(2001, 3005).getString("is_collection")));
    }

    @Test
    public void likeThenUnlikeACourseVideo() {
        MoocComponentActivity activity = ethics("student01");
        ImageView thumb = ((View) outlineRow(activity, "尊重与不伤害原则").getParent()).findViewById(R.id.iv_zan);
        click(thumb);
        // Unlike the collection flag, is_Praise is read as a boolean.
        until(() -> item(2001, 3005).getBooleanValue("is_Praise"));
        until(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() == R.mipmap.expand_collection_select);
        click(thumb);
        until(() -> !item(2001, 3005).getBooleanValue("is_Praise"));
    }

    @Test
    public void downloadACourseVideoForOfflineUse() {
        login("student01");
        MoocComponentActivity activity = open(2002, "大学生心理健康");
        click(((View) outlineRow(activity, "什么是心理健康").getParent()).findViewById(R.id.iv_download));
        String token = LoginService.getInstance().getAccessToken();
        // The test waits until the record for item 3101 reaches FINISHED.
        until(() -> DownloadService.getInstance().getByDownloadIdAndUserinfo(3101, token, AppUtil.getAgencyId()).getState() == DownloadState.FINISHED.value());
        // Files are saved under the app's external Downloads directory, in a folder named after
        // the access token.
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), token);
        DownloadInfo record = DownloadService.getInstance().getByDownloadIdAndUserinfo(3101, token, AppUtil.getAgencyId());
        assertEquals(new File(folder, "mind-1-1.mp4").getPath(), record.getFileSavePath());
        // The saved file must be exactly as long as the total size the record holds.
        assertEquals(record.getTotalSize(), new File(record.getFileSavePath()).length());
        // A subtitle file named after the download id is saved next to the video.
        until(() -> new File(folder, "3101.srt").length() > 0);
    }

    @Test
    public void downloadAnItemListedUnderTheAccountBefore() {
        MoocComponentActivity activity = ethics("student01");
        // The download button is taken while student01 is logged in, and the account is switched
        // before the click. The record must then be filed under general01's token.
        View download = ((View) outlineRow(activity, "尊重与不伤害原则").getParent()).findViewById(R.id.iv_download);
        login("general01");
        click(download);
        String token = LoginService.getInstance().getAccessToken();
        until(() -> {
            DownloadInfo record = DownloadService.getInstance().getByDownloadIdAndUserinfo(3005, token, AppUtil.getAgencyId());
            return record != null && record.getState() == DownloadState.FINISHED.value();
        });
        DownloadInfo record = DownloadService.getInstance().getByDownloadIdAndUserinfo(3005, token, AppUtil.getAgencyId());
        // The record keeps the item's own URL and title.
        assertEquals("http://files.courseplatform.example/files/video/ethics-1-2.mp4", record.getUrl());
        assertEquals("尊重与不伤害原则", record.getTitle());
    }

    @Test
    public void aPaidSectionBlocksItsVideos() {
        MoocComponentActivity activity = ethics("student01");
        click(outlineRow(activity, "知情同意的要素"));
        // An item in a paid section shows the no_permission_to_watch toast and starts no screen.
        assertEquals(activity.getString(R.string.no_permission_to_watch), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The learning space of course 2001 for account. */
    private static MoocComponentActivity ethics(String account) {
        login(account);
        return open(2001, "医学伦理学");
    }
}
