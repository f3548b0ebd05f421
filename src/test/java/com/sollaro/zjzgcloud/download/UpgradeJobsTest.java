/*
 * Checks that the upgrade offered in a popup window ends in an install intent for a downloaded
 * apk, first on the public main screen and then on the institution main screen that enterSchool
 * opens. installerReady runs before each test: it calls onWifi, allows package installs in
 * Robolectric's package manager and calls the two StandInServerRule free methods. openTheApp
 * builds MainActivity and waits for any popup window. upgrade then taps that window's update
 * button, waits for the started activity, and checks both the intent and the apk file on disk.
 */
package com.sollaro.zjzgcloud.download;

import android.app.Activity;
import android.content.Intent;

import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.MainActivity;

import com.sollaro.zjzgcloud.StandInServerRule;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.zip.ZipFile;

import static com.sollaro.zjzgcloud.spoc_main.SpocMainJobsTest.enterSchool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new version's apk downloads through DownloadManager and is handed to the installer. */
public class UpgradeJobsTest extends BrowseScreens {

    @Before
    public void installerReady() {
        onWifi();
        // The shadow package manager reports that this app may request package installs, so the
        // upgrade path is not stopped at that permission check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        StandInServerRule.freeFileProviderRoots();
        StandInServerRule.freeMainThreadEvents();
    }

    /** The public home stores the versions of constants.json and offers the upgrade. */
    private static MainActivity openTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls until the application has shown any popup window; upgrade later reads the latest
        // one as the upgrade window.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return main;
    }

    /** Taps "update now" on the latest window and checks the install intent the screen sends. */
    private static void upgrade(Activity screen) throws Exception {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_upgrade));
        // The start comes some time after the tap, so the test polls; peek leaves the intent
        // queued for the next line to take.
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI from the app's FileProvider, and the file name carries the
        // server's version 1.1.0.
        assertEquals("content://com.sollaro.zjzgcloud.fileprovider/download/zjzgcloud-1.1.0.apk", install.getData().toString());
        // The installer can only open the content URI if this read grant is set.
        assertNotEquals(0, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File apk = new File(screen.getExternalFilesDir("Download"), "zjzgcloud-1.1.0.apk");
        // Opening the file as a zip with at least one entry shows that a whole archive was saved,
        // not an empty file.
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.size() > 0);
        }
    }

    @Test
    public void installTheUpgradeFromThePublicMainScreen() throws Exception {
        upgrade(openTheApp());
    }

    @Test
    public void installTheUpgradeFromTheInstitutionMainScreen() throws Exception {
        // The return value is not needed: upgrade reads the latest popup from the application and
        // checks the activities started by the screen that enterSchool returns.
        openTheApp();
        upgrade(enterSchool(12, "江南护理学院", null));
    }
}
