/*
 * Singleton facade over the download DAO for DownloadInfo records. Each query is scoped by a
 * ticket and agency id pair, so different sessions see separate downloaded and downloading lists.
 * Every method fetches the DAO from DatabaseHelper on each call and delegates to it.
 */
package com.obnerio.database.service;

import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.entities.LoginResult;

import java.util.List;

public class DownloadService {

    private static volatile DownloadService INSTANCE;

    private LoginResult mLoginResult;


    /**
     * Double-checked locking: the volatile read skips the lock once INSTANCE is set, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public static DownloadService getInstance() {
        if (INSTANCE == null) {
            synchronized (DownloadService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadService();
                }
            }
        }
        return INSTANCE;
    }

    public DownloadInfo getByDownloadIdAndUserinfo(int downloadId, String ticket, int agencyId) {
        return DatabaseHelper.getInstance()
                .downloadDao()
                .downloadInfo(downloadId, ticket, agencyId);
    }

    public void save(DownloadInfo downloadInfo) {
        DatabaseHelper.getInstance().downloadDao().insert(downloadInfo);
    }

    public void update(DownloadInfo downloadInfo) {
        DatabaseHelper.getInstance().downloadDao().update(downloadInfo);
    }

    public List<DownloadInfo> getDownloadedList(String ticket, int agencyId) {
        return DatabaseHelper.getInstance().downloadDao().getDownloadedList(ticket, agencyId);
    }

    public List<DownloadInfo> getDownloadingList(String ticket, int agencyId) {
        return DatabaseHelper.getInstance().downloadDao().getDownloadingList(ticket, agencyId);
    }

    /**
     * Deletes by the downloadId, ticket and agencyId triple, the same key that
     * getByDownloadIdAndUserinfo looks up by. Only those three fields of the argument matter.
     */
    public void remove(DownloadInfo downloadInfo) {
        DatabaseHelper.getInstance().downloadDao().deleteBy(downloadInfo.getDownloadId(), downloadInfo.getTicket(), downloadInfo.getAgencyId());
    }

}
