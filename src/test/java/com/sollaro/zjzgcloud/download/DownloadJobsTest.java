/*
 * Checks offline downloads against records written straight into the download table, as a course
 * page would store them, for one logged-in institution account. The tests cover pausing and
 * resuming an unfinished item on the institution main screen's download tab until its file is
 * written, and the Wi-Fi-only setting holding a download back on a mobile network. They also cover
 * a finished record whose file is gone being dropped, and deleting every finished item. record
 * builds each row and writes a small file for a finished one. stored reads the row back by
 * download id, ticket and agency, so assertions see what the screens saved rather than the test's
 * own copy.
 */
package com.sollaro.zjzgcloud.download;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.download.DownloadState;
import com.jieyuebook.common.utils.PreferenceUtil;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;
import com.sollaro.zjzgcloud.spoc_main.fragment2_download.Fragment2Download;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.sollaro.zjzgcloud.spoc_main.SpocMainJobsTest.enterSchool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline downloads and their rules; the records are the course catalogue's. */
public class DownloadJobsTest extends BrowseScreens {

    @Before
    public void loggedIn() {
        // Login comes first because record reads the access token for its folder and ticket.
        login("hd2024001");
    }

    /** A video item of the catalogue as the course page stores it; state FINISHED writes its file. */
    private static DownloadInfo record(int id, String title, DownloadState state) throws Exception {
        // Files go in a folder named by the access token inside the app's external downloads
        // directory; mkdirs creates it on first use.
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                LoginService.getInstance().getAccessToken());
        folder.mkdirs();
        DownloadInfo info = new DownloadInfo();
        // Every record shares one course and chapter, and its id doubles as its sort key.
        info.setCourseId(2001);
        info.setCourseName("医学伦理学");
        info.setTitle1("第一章 绪论");
        info.setTitle2("第一节 医学伦理学概述");
        info.setDownloadId(id);
        info.setSort(id);
        info.setTitle(title);
        // The URL and the save path share the id-based name; for example, id 7601 saves to
        // content-7601.mp4.
        info.setUrl("http://files.courseplatform.example/files/video/content-" + id + ".mp4");
        info.setFileSavePath(new File(folder, "content-" + id + ".mp4").getPath());
        // The ticket and agency id, together with the download id, are the keys stored() looks the
        // record up by.
        info.setTicket(LoginService.getInstance().getAccessToken());
        info.setAgencyId(AppUtil.getAgencyId());
        info.setState(state.value());
        DownloadService.getInstance().save(info);
        if (state == DownloadState.FINISHED) {
            // Only FINISHED records get a file (8 bytes), so other states start with no file on
            // disk.
            Files.write(new File(info.getFileSavePath()).toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        return info;
    }

    private static DownloadInfo stored(DownloadInfo info) {
        // The same three keys record wrote are used, so the row the screens changed is the one
        // read back.
        return DownloadService.getInstance().getByDownloadIdAndUserinfo(info.getDownloadId(), info.getTicket(), info.getAgencyId());
    }

    /** The public My tab's "download" entry. */
    private static DownloadActivity openDownloadActivity() {
        return Robolectric.buildActivity(DownloadActivity.class).setup().get();
    }

    @Test
    public void manageOfflineDownloads() throws Exception {
        // On Wi-Fi, so the resume below is not held back as it is in the Wi-Fi-only test.
        onWifi();
        SpocMainActivity activity = enterSchool(11, "华东医学职业学院", null);
        // Records are saved after the screen exists and before the tab opens, so the tab's first
        // read includes them.
        DownloadInfo broken = record(7601, "1.1 什么是医学伦理学", DownloadState.STARTED); // cut off at the last run
        DownloadInfo done = record(7602, "1.2 医学伦理学的发展", DownloadState.FINISHED);
        click(activity.findViewById(R.id.group_tab2));
        View tab = activity.getSupportFragmentManager().findFragmentByTag(Fragment2Download.class.getName()).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // The tab first lists unfinished items only: 1 row, the STARTED record.
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1.1 什么是医学伦理学", ((TextView) row(list, 0).findViewById(R.id.tv_title3)).getText().toString());

        // A one-slot array lets the anonymous observer count reloads, since a captured local must
        // be effectively final.
        int[] reloads = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // The pause is stored at once, as the next line checks, while the list reload arrives
        // later.
        click(row(list, 0).findViewById(R.id.progress)); // pause
        assertEquals(DownloadState.STOPPED.value(), stored(broken).getState());
        // Waiting for the reload makes the next tap hit the refreshed row.
        until(() -> reloads[0] > 0);
        click(row(list, 0).findViewById(R.id.progress)); // resume
        // The resume really downloads the file from the server, and the stored complete size must
        // equal the written length.
        until(() -> stored(broken).getState() == DownloadState.FINISHED.value());
        assertTrue(new File(broken.getFileSavePath()).length() > 0);
        assertEquals(new File(broken.getFileSavePath()).length(), stored(broken).getCompleteSize());
        // With nothing unfinished left, the empty view shows.
        until(() -> tab.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        click(tab.findViewById(R.id.tv_downloaded));
        // The downloaded list now holds both records, and row 1 is expected to be the one that was
        // finished from the start.
        until(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 1).findViewById(R.id.tv_title3));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player is given the local file path rather than the URL.
        assertEquals(done.getFileSavePath(), play.getStringExtra("VideoPath"));
    }

    @Test
    public void wifiOnlySettingHoldsADownloadBackOffWifi() throws Exception {
        // A connected mobile network, so the Wi-Fi-only setting applies.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("is_wifi_download", true); // settings: Wi-Fi only
        DownloadInfo paused = record(7611, "2.1 护理伦理", DownloadState.STOPPED);
        DownloadActivity activity = openDownloadActivity();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() == 1);
        // The tap is a resume, but on mobile data it ends in WIFISTOP with a toast and no file
        // written.
        click(row(list, 0).findViewById(R.id.progress));
        assertEquals(DownloadState.WIFISTOP.value(), stored(paused).getState());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wifi_download_promption), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(paused.getFileSavePath()).exists());
    }

    @Test
    public void downloadedRecordWhoseFileIsGoneIsDropped() throws Exception {
        DownloadInfo gone = record(7621, "3.1 生命伦理", DownloadState.FINISHED);
        record(7622, "3.2 死亡伦理", DownloadState.FINISHED);
        // The record stays FINISHED while its file is deleted.
        new File(gone.getFileSavePath()).delete();
        DownloadActivity activity = openDownloadActivity();
        click(activity.findViewById(R.id.tv_downloaded));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("3.2 死亡伦理", ((TextView) row(list, 0).findViewById(R.id.tv_title3)).getText().toString());
        // The dropped record is reset to UNDOWNLOAD rather than removed.
        assertEquals(DownloadState.UNDOWNLOAD.value(), stored(gone).getState());
    }

    @Test
    public void deletingResetsTheRecordsAndRemovesTheFiles() throws Exception {
        DownloadInfo first = record(7631, "4.1 知情同意", DownloadState.FINISHED);
        DownloadInfo second = record(7632, "4.2 隐私保护", DownloadState.FINISHED);
        DownloadActivity activity = openDownloadActivity();
        click(activity.findViewById(R.id.tv_downloaded));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() == 2);
        // Enter delete mode, select every row, delete, and then confirm in the dialog.
        click(activity.findViewById(R.id.tv_delete));
        click(activity.findViewById(R.id.tv_select_all));
        click(activity.findViewById(R.id.bg_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        for (DownloadInfo info : new DownloadInfo[]{first, second}) {
            assertEquals(DownloadState.UNDOWNLOAD.value(), stored(info).getState());
            // The stored save path is emptied, so the file check reads the path from the test's
            // own copy.
            assertEquals("", stored(info).getFileSavePath());
            assertFalse(new File(info.getFileSavePath()).exists());
        }
    }
}
