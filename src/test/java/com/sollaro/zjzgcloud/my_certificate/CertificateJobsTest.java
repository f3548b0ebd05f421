/*
 * Checks student01's certificate list: the rows and their texts, applying for a certificate, and
 * opening a certificate's preview and its full image. The h1000dp qualifier makes the screen tall
 * enough for all three rows to be laid out as children, which Mine.texts and Mine.row need because
 * they read only rows on screen. Every test starts from open, which logs in, builds the screen and
 * waits for exactly three rows.
 */
package com.sollaro.zjzgcloud.my_certificate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.mooc_component.Learner;
import com.sollaro.zjzgcloud.my_course.Mine;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // all rows on screen
public class CertificateJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Test
    public void listMyCertificates() {
        CertificateActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("大学生心理健康", "口腔修复学", "药物化学"), Mine.texts(list, R.id.tv_course_name));
        assertEquals(Arrays.asList("张华,刘敏", "周强", "孙丽"), Mine.texts(list, R.id.tv_teacher_name));
        assertEquals("92.5", Mine.texts(list, R.id.tv_grade_content).get(0));
    }

    @Test
    public void applyForACertificate() {
        CertificateActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // 口腔修复学 is the row that still offers the apply action.
        Mine.row(list, R.id.tv_course_name, "口腔修复学").findViewById(R.id.tv_apply).performClick();
        BrowseScreens.until(() -> "证书申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the list is loaded again; waiting for three rows and for the
        // look action on that row shows the new certificate can now be viewed.
        BrowseScreens.until(() -> list.getChildCount() == 3
                && Mine.row(list, R.id.tv_course_name, "口腔修复学").findViewById(R.id.tv_look).getVisibility() == View.VISIBLE);
    }

    @Test
    public void previewAndLookAtACertificate() {
        CertificateActivity screen = open();
        View row = Mine.row(screen.findViewById(R.id.recyclerview), R.id.tv_course_name, "大学生心理健康");
        // Preview and look both open CertificateLookActivity and differ only in the path extra
        // they pass.
        assertEquals("http://files.courseplatform.example/files/img/cert-preview-2002-1001.png",
                Mine.opens(row.findViewById(R.id.tv_preview), CertificateLookActivity.class).getStringExtra("path"));

        Intent look = Mine.opens(row.findViewById(R.id.tv_look), CertificateLookActivity.class);
        assertEquals("http://files.courseplatform.example/files/img/cert-2002-1001.png", look.getStringExtra("path"));
        // The look screen is built from the captured intent; the wait ends once an image has been
        // set on its preview view.
        ImageView image = Robolectric.buildActivity(CertificateLookActivity.class, look).setup().get().findViewById(R.id.iv_preview);
        BrowseScreens.until(() -> image.getDrawable() != null);
    }

    private static CertificateActivity open() {
        Learner.logIn("student01");
        CertificateActivity screen = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        BrowseScreens.until(() -> screen.<RecyclerView>findViewById(R.id.recyclerview).getChildCount() == 3);
        return screen;
    }
}
