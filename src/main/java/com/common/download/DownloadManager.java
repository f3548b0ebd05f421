/*
 * Runs one HTTP download per stored record through the xUtils client and reports every change on
 * the default EventBus. startDownload loads the stored record and stops with a WIFISTOP state when
 * isWifiDownload returns true. Otherwise it cancels any earlier callback for an equal record and
 * queues a GET whose DownloadCallback is kept in callbackMap. For a tracked record, stopDownload
 * and removeDownload cancel its callback, which then writes the database and posts the event
 * itself. For an untracked record, they write the new state and post a DownloadEvent here.
 */
package com.common.download;

import android.text.TextUtils;
import android.widget.Toast;

import com.common.download.callback.DownloadCallback;
import com.common.download.event.DownloadEvent;
import com.jieyuebook.common.base.BaseApplication;
import com.jieyuebook.common.utils.ConnectionUtil;
import com.jieyuebook.common.utils.PreferenceUtil;
import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.task.Priority;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 下载管理
 */
public class DownloadManager {

    /**
     * 同时最大下载线程
     */
    private final int MAX_DOWNLOAD_THREAD = 1;

    /**
     * A pool size of 1 makes queued requests run one at a time, and the priority passed to
     * buildParams decides which waiting request runs next.
     */
    private final Executor executor = new PriorityExecutor(MAX_DOWNLOAD_THREAD,
            true);

    /**
     * Maps each record to the callback of its live request; lookups go through DownloadInfo's
     * equals and hashCode, so a different but equal instance finds the same entry.
     */
    private final ConcurrentHashMap<DownloadInfo, DownloadCallback> callbackMap;

    private boolean isWifiDownload = false;

    private static volatile DownloadManager instance;

    private DownloadManager() {
        callbackMap = new ConcurrentHashMap<>(5);
    }

    /**
     * Double-checked locking: the volatile field lets threads that skip the lock see a fully built
     * instance.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public boolean isWifiDownload() {
        // True when the is_wifi_download preference (default true) is set and getNetworkType
        // returns anything other than 0; startDownload queues nothing whenever this is true.
        return PreferenceUtil.getInstance(BaseApplication.getApplication()).getBoolean("is_wifi_download", true) && ConnectionUtil.getNetworkType() != 0;
    }

    public synchronized void startDownload(DownloadInfo downloadInfo) {
        startDownload(downloadInfo, Priority.DEFAULT);
    }

    /**
     * @param priority 优先级
     */
    public synchronized void startDownload(DownloadInfo downloadInfo, Priority priority) {

        if (downloadInfo == null) {
            return;
        }

        // Works on the stored record with the caller's state and non-empty save path laid over it,
        // so the map key and database writes use that record rather than the caller's object.
        final DownloadInfo newInfo = getDownloadInfo(downloadInfo);

        if (isWifiDownload()) {
            // Saves the record as WIFISTOP, posts an event flagged wifiStop and shows a short
            // toast; no request is queued.
            newInfo.setState(DownloadState.WIFISTOP.value());
            DownloadEvent event = new DownloadEvent(newInfo);
            event.setWifiStop(true);

            updateDataBase(newInfo);

            EventBus.getDefault().post(event);

            Toast.makeText(BaseApplication.getApplication(), R.string.wifi_download_promption, Toast.LENGTH_SHORT).show();
            return;
        }

        // Cancelling the old callback runs its onCancelled, which writes STOPPED and posts an
        // event before the new request is queued.
        DownloadCallback previousCallback = callbackMap.get(newInfo);
        if (null != previousCallback) {
            previousCallback.cancel();
        }

        DownloadCallback downloadCallback = new DownloadCallback(newInfo);
        // 添加到队列中
        Callback.Cancelable cancelable = x.http().get(buildParams(newInfo, priority), downloadCallback);
        // The callback keeps this handle so that its own cancel can stop the HTTP request.
        downloadCallback.setCancelable(cancelable);
        // An equal record replaces the earlier map entry; the earlier request was cancelled
        // above.
        callbackMap.put(newInfo, downloadCallback);
    }

    public void removeDownload(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }

        // For a tracked request, the delete flag makes the callback's onCancelled delete the file
        // and reset the record; the map entry is dropped at once.
        if (callbackMap.containsKey(downloadInfo)) {
            DownloadCallback callback = callbackMap.get(downloadInfo);
            if (null != callback) {
                callback.setDelete(true);
                callback.cancel();
            }
            callbackMap.remove(downloadInfo);
        } else {
            // Untracked record: the reset is done here by deleting any saved file, clearing the
            // path, zeroing both sizes, marking UNDOWNLOAD, saving and posting.
            DownloadInfo newInfo = getDownloadInfo(downloadInfo);
            newInfo.setState(DownloadState.UNDOWNLOAD.value());
            if (!TextUtils.isEmpty(newInfo.getFileSavePath())) {
                File file = new File(newInfo.getFileSavePath());
                if (file.exists()) {
                    file.delete();
                }
            }
            newInfo.setFileSavePath("");
            newInfo.setCompleteSize(0);
            newInfo.setTotalSize(0);
            updateDataBase(newInfo);

            DownloadEvent event = new DownloadEvent(newInfo);
            EventBus.getDefault().post(event);
        }
    }

    public void stopDownload(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // The map entry stays in place after a stop; only a later startDownload or removeDownload
        // for an equal record replaces or drops it.
        if (callbackMap.containsKey(downloadInfo)) {
            DownloadCallback callback = callbackMap.get(downloadInfo);
            if (null != callback) {
                callback.cancel();
            }
        } else {
            DownloadInfo newInfo = getDownloadInfo(downloadInfo);
            newInfo.setState(DownloadState.STOPPED.value());
            updateDataBase(newInfo);

            DownloadEvent event = new DownloadEvent(newInfo);
            EventBus.getDefault().post(event);
        }
    }

    public void removeAllDownload(int agencyId) {
        // Loads every stored record for the current access token and agency, then removes each in
        // turn, cancelling live requests and deleting their files.
        List<DownloadInfo> downloadInfoList = DatabaseHelper.getInstance()
                .downloadDao().getDownloadList(LoginService.getInstance().getAccessToken(), agencyId);
        for (DownloadInfo info : downloadInfoList) {
            removeDownload(info);
        }
    }

    private DownloadInfo getDownloadInfo(DownloadInfo downloadInfo) {
        // Finds the stored row by download id, ticket and agency id; the argument's state always
        // overrides the stored one, while its save path does so only when non-empty.
        DownloadInfo entity = DownloadService.getInstance().getByDownloadIdAndUserinfo(downloadInfo.getDownloadId(), downloadInfo.getTicket(), downloadInfo.getAgencyId());
        entity.setState(downloadInfo.getState());
        if (!TextUtils.isEmpty(downloadInfo.getFileSavePath())) entity.setFileSavePath(downloadInfo.getFileSavePath());
        return entity;
    }

    private RequestParams buildParams(DownloadInfo downloadInfo, Priority priority) {

        // Resume and rename follow the record's own flags, the connect timeout is 45 seconds, and
        // a retry count of 0 sends a failed request straight to onError.
        RequestParams params = new RequestParams(downloadInfo.getUrl());
        params.setAutoResume(downloadInfo.isAutoResume());  // 自动重试断点
        params.setAutoRename(downloadInfo.isAutoRename());  // 自动增加下载名（file(2)）
        params.setConnectTimeout(45000);
        params.setMaxRetryCount(0);

        params.setSaveFilePath(downloadInfo.getFileSavePath());
        // Every request shares the single-thread executor, so downloads never overlap.
        params.setExecutor(executor);
        params.setCancelFast(true);
        params.setPriority(priority);  // 优先级
        return params;
    }

    private void updateDataBase(final DownloadInfo info) {
        // Inserts when no row matches the id, ticket and agency id; otherwise updateProgress
        // writes state, ticket, path and both sizes.
        DownloadInfo existInfo = DatabaseHelper.getInstance().downloadDao()
                .downloadInfo(info.getDownloadId(), info.getTicket(), info.getAgencyId());
        if (null == existInfo) {
            DatabaseHelper.getInstance().downloadDao().insert(info);
        } else {
            DatabaseHelper.getInstance().downloadDao()
                    .updateProgress(info.getDownloadId(), info.getState(), info.getTicket(), info.getFileSavePath(), info.getTotalSize(), info.getCompleteSize(), info.getAgencyId());  // 更新状态
        }
    }

}
