/*
 * Robolectric tests drive the personal-center screen against the server that StandInServerRule
 * starts once for the class. They cover viewing the profile, replacing the avatar from an album
 * pick or a camera shot, editing nickname, real name and gender through dialogs, choosing an
 * institution, and changing the password. Login, clicks, text reads and the cached profile come
 * from SettingJobsTest's static helpers, and waits come from BrowseScreens.until. Each test logs
 * in first, which also clears local tables. It then builds each activity from the intent the
 * previous screen started, and hands child results back with receiveResult.
 */
package com.sollaro.zjzgcloud.personal_center;

import static com.sollaro.zjzgcloud.BrowseScreens.until;
import static com.sollaro.zjzgcloud.settings.SettingJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.agency_list.AgencyActivity;
import com.sollaro.zjzgcloud.login.mvp.LoginModel;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.password_update.PasswordUpdateActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterJobsTest {
    /**
     * One server object serves every test of the class, so writes such as profile edits or a
     * changed password stay in its store for later tests of the same run.
     */
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /**
     * Waiting for a non-empty nickname means the profile request has answered. A load that ends
     * later could otherwise overwrite the values a test edits or checks.
     */
    private static PersonalCenterActivity openPersonalCenter(String account) {
        logIn(account);
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        until(() -> !text(center, R.id.tv_go_nickname).isEmpty());
        return center;
    }

    /**
     * Taps a row and returns the dialog of the DialogFragment it shows under tag, for example
     * "SelectImage". If the row opened no fragment with that tag, findFragmentByTag yields null
     * and the cast chain throws NullPointerException.
     */
    private static Dialog dialog(PersonalCenterActivity center, int row, String tag) {
        click(center, row);
        return ((DialogFragment) center.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Types value into the dialog's et_content and confirms. It then waits until the view shownIn
     * shows value, which means the update round trip ended and the screen redrew. For example,
     * edit(center, R.id.cl_nickname, "NickName", nickname, R.id.tv_go_nickname) changes and checks
     * the nickname.
     */
    private static void edit(PersonalCenterActivity center, int row, String tag, String value, int shownIn) {
        Dialog dialog = dialog(center, row, tag);
        ((EditText) dialog.findViewById(R.id.et_content)).setText(value);
        dialog.findViewById(R.id.btn_confirm).performClick();
        until(() -> value.equals(text(center, shownIn)));
    }

    /**
     * Produces a small, well-formed 8×8 PNG to serve as image content. The quality argument of 100
     * is ignored for the lossless PNG format.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void viewMyPersonalCentre() {
        logIn("setting01");
        // The test goes through the main screen's fourth tab and the avatar tap, so the personal
        // center opens with the exact intent MainActivity sends.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.group_tab4);
        until(() -> "周若溪".equals(text(main, R.id.tv_user_name)));
        click(main, R.id.iv_avatar);
        // The application shadow records activities started from any context, so this picks up the
        // intent the avatar tap fired.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class, next).setup().get();
        // The fields fill asynchronously, so the test waits for the expected nickname before
        // reading the other rows.
        until(() -> "周若溪".equals(text(center, R.id.tv_go_nickname)));
        assertEquals("setting01", text(center, R.id.tv_go_username));
        assertEquals("周若溪", text(center, R.id.tv_go_actual_name));
        assertEquals("女", text(center, R.id.tv_go_gender));
    }

    @Test
    public void changeMyAvatarFromTheAlbumOrTheCamera() throws Exception {
        PersonalCenterActivity center = openPersonalCenter("edit01");
        // This is the album path: the tv_photo entry of the image-source dialog.
        dialog(center, R.id.cl_avatar, "SelectImage").findViewById(R.id.tv_photo).performClick();
        // The screen asks for a picture with startActivityForResult. The shadow keeps that request
        // so the test can answer it.
        ShadowActivity.IntentForResult pick = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The PNG bytes are registered under the content uri, so the screen's ContentResolver read
        // of the picked uri returns a real image.
        shadowOf(center.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(png()));
        shadowOf(center).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The cached profile names the uploaded avatar path only after both the upload and the
        // profile update have finished.
        until(() -> cachedProfile().contains("/files/upload/avatar-2002-"));
        // The album result is kept so that the camera step can be detected by the cached profile
        // changing.
        String fromAlbum = cachedProfile();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        dialog(center, R.id.cl_avatar, "SelectImage").findViewById(R.id.tv_photo_graph).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(center).getNextStartedActivityForResult();
        // The capture intent carries the FileProvider uri in EXTRA_OUTPUT. Its last path segment
        // is the file name the screen will read back.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo where the FileProvider uri points (external files, images/)
        java.nio.file.Files.write(new java.io.File(center.getExternalFilesDir("images"), output.getLastPathSegment()).toPath(), png());
        // The data is null, as with a camera that wrote to EXTRA_OUTPUT. The screen must find the
        // photo through the uri it chose itself.
        shadowOf(center).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // Any new upload gives a different avatar path, so a changed cached profile marks the end
        // of the camera round.
        until(() -> !cachedProfile().equals(fromAlbum));
        assertEquals(center.getString(R.string.update_user_msg_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeNicknameRealNameAndGender() {
        PersonalCenterActivity center = openPersonalCenter("edit01");
        edit(center, R.id.cl_nickname, "NickName", "一鸣同学", R.id.tv_go_nickname);
        edit(center, R.id.cl_actual_name, "ActualName", "孙逸鸣", R.id.tv_go_actual_name);
        // The gender dialog has no confirm button. Tapping the female choice is enough to send the
        // change.
        dialog(center, R.id.cl_gender, "Gender").findViewById(R.id.tv_female).performClick();
        until(() -> "女".equals(text(center, R.id.tv_go_gender)));
        // The nickname is stored under the "name" key of the cached profile JSON.
        assertTrue(cachedProfile().contains("\"name\":\"一鸣同学\""));
    }

    @Test
    public void chooseMyInstitution() {
        PersonalCenterActivity center = openPersonalCenter("edit01");
        click(center, R.id.cl_agency);
        ShadowActivity.IntentForResult open = shadowOf(center).getNextStartedActivityForResult();
        AgencyActivity agencies = Robolectric.buildActivity(AgencyActivity.class, open.intent).setup().get();
        RecyclerView list = agencies.findViewById(R.id.recyclerview);
        // The institution list starts with six entries from the server. The search box then
        // filters it: a text matching nothing gives 0 rows, and "江南" leaves exactly 1.
        until(() -> list.getAdapter().getItemCount() == 6);
        ((EditText) agencies.findViewById(R.id.et_search)).setText("无此学院");
        until(() -> list.getAdapter().getItemCount() == 0);
        ((EditText) agencies.findViewById(R.id.et_search)).setText("江南");
        until(() -> list.getAdapter().getItemCount() == 1);
        // The only remaining row is selected before tv_complete, so the result carries that
        // institution.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_agency).performClick();
        click(agencies, R.id.tv_complete);
        until(agencies::isFinishing);
        // Robolectric does not route results between separately built activities, so the picker's
        // result code and intent are passed to the personal center by hand.
        shadowOf(center).receiveResult(open.intent, shadowOf(agencies).getResultCode(), shadowOf(agencies).getResultIntent());
        assertEquals("江南护理学院", text(center, R.id.tv_go_agency));
        // A freshly built screen reloads the profile from the server, which shows the choice was
        // saved there and not only displayed.
        PersonalCenterActivity again = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        until(() -> "江南护理学院".equals(text(again, R.id.tv_go_agency)));
    }

    @Test
    public void changeMyPassword() {
        PersonalCenterActivity center = openPersonalCenter("pwd01");
        click(center, R.id.cl_password_change);
        // The old password is entered first, then the new one twice.
        PasswordUpdateActivity update = Robolectric.buildActivity(PasswordUpdateActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        ((EditText) update.findViewById(R.id.et_password)).setText("123456");
        ((EditText) update.findViewById(R.id.et_password_confirm)).setText("xin654321");
        ((EditText) update.findViewById(R.id.et_password_again)).setText("xin654321");
        click(update, R.id.tv_save);
        // Finishing the update screen signals that the server accepted the change. LoginModel then
        // checks that the new password logs in and the old one no longer does.
        until(update::isFinishing);
        assertTrue(new LoginModel().login("pwd01", "xin654321").blockingFirst().isSuccess());
        assertFalse(new LoginModel().login("pwd01", "123456").blockingFirst().isSuccess());
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() {
        logIn("setting01");
        // The screen is built without an intent, since only the local mismatch check is exercised.
        PasswordUpdateActivity update = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        ((EditText) update.findViewById(R.id.et_password)).setText("123456");
        ((EditText) update.findViewById(R.id.et_password_confirm)).setText("xin654321");
        ((EditText) update.findViewById(R.id.et_password_again)).setText("xin654322");
        click(update, R.id.tv_save);
        // The toast, the screen staying open and the old password still working together show that
        // no request changed the password.
        assertEquals(update.getString(R.string.password_not_equals), ShadowToast.getTextOfLatestToast());
        assertFalse(update.isFinishing());
        assertTrue(new LoginModel().login("setting01", "123456").blockingFirst().isSuccess());
    }
}
