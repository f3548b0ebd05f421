/*
 * Robolectric tests of local storage through the services. They cover the login record, mode and
 * institution preferences, app versions, search history and download records, plus two
 * DownloadManager paths checked through the database, the event bus and toasts. Each test starts
 * from cleared tables and registers an Events subscriber that records EventBus deliveries, so
 * event counts are per test. Robolectric's toast shadow gives the text of the latest toast.
 */
package com.obnerio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.download.DownloadManager;
import com.common.download.DownloadState;
import com.common.download.event.DownloadEvent;
import com.jieyuebook.common.base.BaseApplication;
import com.jieyuebook.common.bean.Event;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.entities.RwAppVersionBean;
import com.obnerio.database.entities.SearchHistory;
import com.obnerio.database.service.AppVersionService;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.obnerio.database.service.SearchHistoryService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The local-only jobs over the real Room database and preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    private static final String TICKET = "sessionid=tok7";

    public static class Events {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            received.add(event.getAction());
        }

        @Subscribe
        public void onDownload(DownloadEvent event) {
            received.add(event);
        }
    }

    /**
     * JUnit makes a new test object for each method, so every test gets its own empty list.
     */
    private final Events events = new Events();

    @Before
    public void listen() {
        // the database outlives each test's application: start every test from empty tables
        DatabaseHelper.getInstance().clearAllTables();
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        // The default EventBus is process-wide, so a subscriber left registered would keep
        // collecting events in later tests.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void loginIsStoredReadBackAndLoggedOut() {
        LoginResult login = new LoginResult();
        login.setUserid(7);
        login.setAccess_token("tok7");
        login.setAgencyId(3);
        login.setAgencyName("测试学院");
        login.setSuccess(true);
        LoginService.getInstance().putLoginResult(login);

        LoginResult stored = DatabaseHelper.getInstance().loginResultDao().getLoginResult();
        assertEquals("tok7", stored.getAccess_token());
        assertEquals("测试学院", stored.getAgencyName());
        assertTrue(stored.isSuccess());
        // Only the bare token was stored, yet getAccessToken is expected to return it in the
        // TICKET form.
        assertEquals(TICKET, LoginService.getInstance().getAccessToken());

        // logout(true) must post exactly one event, with action logout, show the logout toast,
        // delete the stored login and leave an empty access token.
        LoginService.getInstance().logout(true);

        assertEquals(1, events.received.size());
        assertEquals("logout", events.received.get(0));
        assertEquals(BaseApplication.getApplication().getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
        assertNull(DatabaseHelper.getInstance().loginResultDao().getLoginResult());
        assertFalse(LoginService.getInstance().isLogin());
        assertEquals("", LoginService.getInstance().getAccessToken());
    }

    @Test
    public void modeAndInstitutionAreRemembered() {
        AppUtil.setIsSpoc(true);
        AppUtil.setAgencyId(12);
        AppUtil.setAgencyName("测试学院");

        assertTrue(AppUtil.isSpoc());
        assertEquals(12, AppUtil.getAgencyId());
        assertEquals("测试学院", AppUtil.getAgencyName());

        AppUtil.setIsSpoc(false);
        // Leaving institution mode makes the agency id read -1 even though it was set to 12.
        assertEquals(-1, AppUtil.getAgencyId());
    }

    @Test
    public void appVersionsByPlatform() {
        AppVersionService.getInstance().save(version(1, "1.2.0"));
        AppVersionService.getInstance().save(version(2, "2.0.1"));
        AppVersionService.getInstance().save(version(1, "1.3.0"));

        // Platform 1 was saved twice and answers with the later version, 1.3.0; platform 3 was
        // never saved and gives null.
        assertEquals("1.3.0", AppVersionService.getInstance().queryByPLatform(1).getVersion());
        assertEquals("2.0.1", AppVersionService.getInstance().queryByPLatform(2).getVersion());
        assertNull(AppVersionService.getInstance().queryByPLatform(3));
    }

    @Test
    public void searchHistoryNewestFirst() {
        SearchHistoryService history = SearchHistoryService.getInstance();
        history.save(new SearchHistory("护理", 1));
        history.save(new SearchHistory("解剖", 2));
        history.save(new SearchHistory("药理", 3));
        history.save(new SearchHistory("护理", 4));
        history.update(new SearchHistory("解剖", 5));

        // Each text is expected once, in descending order of the number last given to it: 解剖 (5),
        // 护理 (4), 药理 (3).
        assertEquals("[解剖, 护理, 药理]", texts(history.queryAll()).toString());

        history.delete();
        assertTrue(history.queryAll().isEmpty());
    }

    @Test
    public void downloadRecordsByStateAndIdentity() {
        DownloadService downloads = DownloadService.getInstance();
        downloads.save(download(1, TICKET, DownloadState.WAITING));
        downloads.save(download(2, TICKET, DownloadState.STOPPED));
        downloads.save(download(3, TICKET, DownloadState.FINISHED));
        downloads.save(download(4, TICKET, DownloadState.UNDOWNLOAD));
        downloads.save(download(5, "sessionid=other", DownloadState.STARTED));

        // Downloading list: only this ticket's waiting and stopped records, 1 and 2. Finished
        // record 3 is in the downloaded list, undownloaded 4 is in neither, and 5 cannot be found
        // under this ticket.
        assertEquals("[1, 2]", ids(downloads.getDownloadingList(TICKET, 0)).toString());
        assertEquals("[3]", ids(downloads.getDownloadedList(TICKET, 0)).toString());
        assertNull(downloads.getByDownloadIdAndUserinfo(5, TICKET, 0));

        // stopping a download that is not running stores STOPPED and tells the lists
        DownloadManager.getInstance().stopDownload(downloads.getByDownloadIdAndUserinfo(1, TICKET, 0));
        assertEquals(DownloadState.STOPPED.value(), downloads.getByDownloadIdAndUserinfo(1, TICKET, 0).getState());
        // Exactly one event has arrived so far in this test, the one posted by the stop.
        assertEquals(1, events.received.size());

        // The removal key carries only download id and ticket, and that is enough to drop record 2
        // from the downloading list.
        DownloadInfo key = new DownloadInfo();
        key.setDownloadId(2);
        key.setTicket(TICKET);
        downloads.remove(key);
        assertEquals("[1]", ids(downloads.getDownloadingList(TICKET, 0)).toString());
    }

    @Test
    public void wifiOnlyDownloadIsHeldOffMobileData() {
        DownloadService.getInstance().save(download(9, TICKET, DownloadState.UNDOWNLOAD));
        DownloadInfo start = download(9, TICKET, DownloadState.WAITING);

        // Starting record 9 is expected to store WIFISTOP and post a download event flagged as a
        // Wi-Fi stop. It should also show the Wi-Fi prompt toast.
        DownloadManager.getInstance().startDownload(start);

        assertEquals(DownloadState.WIFISTOP.value(), DownloadService.getInstance().getByDownloadIdAndUserinfo(9, TICKET, 0).getState());
        assertTrue(((DownloadEvent) events.received.get(0)).isWifiStop());
        assertEquals(BaseApplication.getApplication().getString(com.common.download.R.string.wifi_download_promption), ShadowToast.getTextOfLatestToast());
    }

    private static RwAppVersionBean version(int platform, String version) {
        RwAppVersionBean bean = new RwAppVersionBean();
        bean.setPlatform(platform);
        bean.setVersion(version);
        return bean;
    }

    /**
     * Builds a record for the given ticket and state, with an empty save path and sort set equal
     * to the id.
     */
    private static DownloadInfo download(int downloadId, String ticket, DownloadState state) {
        DownloadInfo info = new DownloadInfo();
        info.setDownloadId(downloadId);
        info.setTicket(ticket);
        info.setState(state.value());
        info.setFileSavePath("");
        info.setSort(downloadId);
        return info;
    }

    /**
     * Reduces records to their texts so a whole list compares as one string.
     */
    private static List<String> texts(List<SearchHistory> list) {
        List<String> out = new ArrayList<>();
        for (SearchHistory h : list) {
            out.add(h.getSearch_content());
        }
        return out;
    }

    /**
     * Reduces records to their download ids so a whole list compares as one string.
     */
    private static List<Integer> ids(List<DownloadInfo> list) {
        List<Integer> out = new ArrayList<>();
        for (DownloadInfo d : list) {
            out.add(d.getDownloadId());
        }
        return out;
    }
}
