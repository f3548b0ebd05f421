/*
 * Robolectric tests of answering the subjective item of course 2001. openAnswer logs in, opens the
 * course space, taps the outline item and builds SubjectiveAnswerActivity from the intent that tap
 * started. It then waits until the question name shows. One test fills in text and a camera photo,
 * submits, and reopens the screen to see the saved answer. The other checks that saving with empty
 * text, or before the question has loaded, stores nothing, by reading the stored answer back
 * through AnswerModel.
 */
package com.sollaro.zjzgcloud.subjective;

import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.open;
import static com.sollaro.zjzgcloud.mooc_component.LearningSpace.outlineRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.mooc_component.MoocComponentActivity;
import com.sollaro.zjzgcloud.subjective.model.SubjectiveContent;
import com.sollaro.zjzgcloud.subjective.mvp.AnswerModel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SubjectiveJobsTest extends BrowseScreens {
    @Before
    public void wifi() {
        // Sets the network to Wi-Fi before every test.
        onWifi();
    }

    @Test
    public void answerASubjectiveQuestionWithAPhoto() throws Exception {
        SubjectiveAnswerActivity answer = openAnswer("student01");
        ((EditText) answer.findViewById(R.id.et_answer_content)).setText("涉及尊重与不伤害原则。");
        RecyclerView images = answer.findViewById(R.id.rv_image);
        // The image list is measured and laid out at an exact 720 by 400, because a RecyclerView
        // creates no child views until layout, and getChildAt(0) would otherwise be null.
        images.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 720, 400);
        click(images.getChildAt(0).findViewById(R.id.tv_add));
        // The camera permission is granted before the photo option is tapped, so the permission is
        // already held when the camera is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_graph));
        Intent camera = shadowOf(answer).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names the output file; with no camera present, the test writes a 64 by
        // 48 JPEG itself into the app's external images folder under that file's last path
        // segment.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(answer.getExternalFilesDir("images"), output.getLastPathSegment()));
        // The result carries no data intent, so the photo is taken from the output file written
        // above.
        shadowOf(answer).receiveResult(camera, Activity.RESULT_OK, null);

        click(answer.findViewById(R.id.btn_save_and_submit));
        until(answer::isFinishing);
        assertEquals(answer.getString(R.string.subject_save_submit_sucess), ShadowToast.getTextOfLatestToast());
        // A fresh screen is opened so the checks read what was saved, not what is still in the old
        // screen's fields.
        SubjectiveAnswerActivity submitted = openAnswer("student01");
        assertEquals(View.VISIBLE, submitted.findViewById(R.id.group_submit).getVisibility());
        assertEquals("涉及尊重与不伤害原则。", ((TextView) submitted.findViewById(R.id.tv_answer_content)).getText().toString());
        // One image is expected, the single photo attached above.
        assertEquals(1, ((RecyclerView) submitted.findViewById(R.id.rv_image1)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyAnswerIsRefused() {
        SubjectiveAnswerActivity answer = openAnswer("general01");
        click(answer.findViewById(R.id.btn_save));
        assertEquals(answer.getString(R.string.please_task_edit_content), ShadowToast.getTextOfLatestToast());
        assertTrue(!answer.isFinishing());
        // An answer id of 0 is the value the test expects while nothing has been saved for this
        // account.
        assertEquals(0, stored().getSubjective_answer_id());

        // a tap before the question has loaded sends nothing either
        login("general01");
        MoocComponentActivity space = open(2001, "医学伦理学");
        click(outlineRow(space, "作业：伦理原则案例分析"));
        Intent opened = shadowOf(space).getNextStartedActivity();
        // Each Schedulers.io() call made while this handler is set gets a new TestScheduler that
        // is never advanced, so work subscribed on io during setup never runs and the question
        // stays unloaded.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        try {
            answer = Robolectric.buildActivity(SubjectiveAnswerActivity.class, opened).setup().get();
        } finally {
            // The handler is cleared in finally, so later io work, including stored(), runs on the
            // real scheduler even if the build throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        ((EditText) answer.findViewById(R.id.et_answer_content)).setText("先写好的答案。");
        click(answer.findViewById(R.id.btn_save));
        assertTrue(!answer.isFinishing());
        assertEquals(0, stored().getSubjective_answer_id());
    }

    /** The answer screen as a tap on the subjective item of the outline opens it, with the question shown. */
    private static SubjectiveAnswerActivity openAnswer(String account) {
        login(account);
        MoocComponentActivity space = open(2001, "医学伦理学");
        click(outlineRow(space, "作业：伦理原则案例分析"));
        SubjectiveAnswerActivity answer = Robolectric.buildActivity(SubjectiveAnswerActivity.class, shadowOf(space).getNextStartedActivity()).setup().get();
        TextView name = answer.findViewById(R.id.tv_name);
        // contentEquals compares any CharSequence, so styled text in the name view still matches.
        until(() -> "伦理原则案例分析".contentEquals(name.getText()));
        return answer;
    }

    private static SubjectiveContent stored() {
        // Subscribes on io and blocks the test thread for the first emission; an error from the
        // model is thrown here and fails the test.
        return new AnswerModel().getSubjectiveContent(2001, 3007, 801).subscribeOn(Schedulers.io()).blockingFirst().getData();
    }
}
