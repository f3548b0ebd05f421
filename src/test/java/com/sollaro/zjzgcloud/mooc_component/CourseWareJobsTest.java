package com.sollaro.zjzgcloud.mooc_component;

import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.click;
import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.item;
import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.loginOnWifi;
import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.open;
import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.row;
import static com.sollaro.zjzgcloud.mooc_component.Learner.waitFor;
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
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.custom_html.CustomHtmlActivity;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.FragmentNotice;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.web.WebActivity;

import java.io.File;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseWareJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Test
    public void job19_enterTheCourseLearningSpaceFromItsDetail() {
        loginOnWifi("student01");
        MoocDetailActivity detail = Robolectric.buildActivity(MoocDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoocDetailActivity.class).putExtra("CourseId", 2002)).setup().get();
        TextView enter = detail.findViewById(R.id.tv_register_course);
        waitFor(() -> detail.getString(R.string.check_learning).contentEquals(enter.getText()));
        click(enter);
        MoocComponentActivity space = Robolectric.buildActivity(MoocComponentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("大学生心理健康", ((TextView) space.findViewById(R.id.tv_name)).getText().toString());
        waitFor(() -> ((ExpandableListView) space.findViewById(R.id.expand_list)).getExpandableListAdapter().getGroupCount() > 0);
        row(space, "1.1 心理健康的标准");
        click(space.findViewById(R.id.tv_notice));
        assertTrue(space.getSupportFragmentManager().findFragmentByTag(FragmentNotice.class.getName()).isVisible());
    }

    @Test
    public void job23_seeTheCourseOutline() {
        MoocComponentActivity activity = open("student01", 2001, "医学伦理学");
        row(activity, "第二章 临床伦理");
        row(activity, "1.2 伦理学基本原则");
        row(activity, "课程导读");
        DownloadInfo record = DownloadService.getInstance().getByDownloadIdAndUserinfo(3001, LoginService.getInstance().getAccessToken(), AppUtil.getAgencyId());
        assertEquals(DownloadState.UNDOWNLOAD.value(), record.getState());
        assertEquals("1.1 医学伦理学概述", record.getTitle2());
    }

    @Test
    public void job25_readAPdfItem() {
        MoocComponentActivity activity = open("student01", 2001, "医学伦理学");
        click(row(activity, "绪论讲义"));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        waitFor(() -> item(2001, 3002).getIntValue("everLearn") == 1);
        PdfViewerActivity pdf = Robolectric.buildActivity(PdfViewerActivity.class, viewer).setup().get();
        TextView pages = pdf.findViewById(R.id.page_num);
        waitFor(() -> "1 / 1".contentEquals(pages.getText()));
        click(pdf.findViewById(R.id.iv_back));
        assertEquals(Activity.RESULT_OK, shadowOf(pdf).getResultCode());
    }

    @Test
    public void job27_takeATestThenViewItsResult() {
        MoocComponentActivity activity = open("general01", 2001, "医学伦理学");
        click(row(activity, "第一章测验"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent exam = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), exam.getComponent().getClassName());
        assertTrue(exam.getStringExtra("Url").contains("/paper.html?paper_id=701"));
        assertTrue(exam.getBooleanExtra("IsExam", false));

        click(row(activity, "第一章测验"));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(choice.getContentView().findViewById(R.id.tv_option_right));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertTrue(result.getStringExtra("Url").contains("/paper-result.html?paper_id=701"));
        WebView page = Robolectric.buildActivity(WebActivity.class, result).setup().get().findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&act_ct=" + LoginService.getInstance().getAccessToken()));
    }

    @Test
    public void job29_readAnHtmlTextItem() {
        MoocComponentActivity activity = open("student01", 2001, "医学伦理学");
        click(row(activity, "课程导读"));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        CustomHtmlActivity html = Robolectric.buildActivity(CustomHtmlActivity.class, viewer).setup().get();
        assertTrue(shadowOf((WebView) html.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("本章介绍学科的对象与方法"));
        waitFor(() -> item(2001, 3003).getIntValue("everLearn") == 1);
    }

    @Test
    public void job30_collectThenUncollectACourseVideo() {
        MoocComponentActivity activity = open("student01", 2001, "医学伦理学");
        ImageView star = ((View) row(activity, "尊重与不伤害原则").getParent()).findViewById(R.id.iv_collect);
        click(star);
        waitFor(() -> "1".equals(item(2001, 3005).getString("is_collection")));
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.collection_select);
        click(star);
        waitFor(() -> "0".equals(item(2001, 3005).getString("is_collection")));
    }

    @Test
    public void job31_likeThenUnlikeACourseVideo() {
        MoocComponentActivity activity = open("student01", 2001, "医学伦理学");
        ImageView thumb = ((View) row(activity, "尊重与不伤害原则").getParent()).findViewById(R.id.iv_zan);
        click(thumb);
        waitFor(() -> item(2001, 3005).getBooleanValue("is_Praise"));
        waitFor(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() == R.mipmap.expand_collection_select);
        click(thumb);
        waitFor(() -> !item(2001, 3005).getBooleanValue("is_Praise"));
    }

    @Test
    public void job32_downloadACourseVideoForOfflineUse() {
        MoocComponentActivity activity = open("student01", 2002, "大学生心理健康");
        click(((View) row(activity, "什么是心理健康").getParent()).findViewById(R.id.iv_download));
        String token = LoginService.getInstance().getAccessToken();
        waitFor(() -> DownloadService.getInstance().getByDownloadIdAndUserinfo(3101, token, AppUtil.getAgencyId()).getState() == DownloadState.FINISHED.value());
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), token);
        DownloadInfo record = DownloadService.getInstance().getByDownloadIdAndUserinfo(3101, token, AppUtil.getAgencyId());
        assertEquals(new File(folder, "mind-1-1.mp4").getPath(), record.getFileSavePath());
        assertEquals(record.getTotalSize(), new File(record.getFileSavePath()).length());
        waitFor(() -> new File(folder, "3101.srt").length() > 0);
    }

    @Test
    public void aPaidSectionBlocksItsVideos() {
        MoocComponentActivity activity = open("student01", 2001, "医学伦理学");
        click(row(activity, "知情同意的要素"));
        assertEquals(activity.getString(R.string.no_permission_to_watch), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
