/*
 * Receives the HTTP client's lifecycle callbacks for one download record and mirrors each stage
 * into the database and onto the default EventBus. The waiting and started stages write a status,
 * and onLoading writes progress plus a speed string. onSuccess writes FINISHED with the file's
 * length, and onError writes ERROR. onCancelled writes STOPPED or, when the delete flag is set,
 * deletes the file and resets the record. cancel both cancels the handle given to setCancelable
 * and calls onCancelled itself, so cancelHandled lets only the first call act until onFinished
 * clears it.
 */
package com.common.download.callback;

import android.text.TextUtils;

import com.common.download.DownloadState;
import com.common.download.event.DownloadEvent;
import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.LoginService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.app.RequestInterceptListener;
import org.xutils.http.request.UriRequest;

public class DownloadCallback implements
        Callback.CommonCallback<File>,
        Callback.ProgressCallback<File>,
        Callback.Cancelable,
        RequestInterceptListener {

    private Callback.Cancelable cancelable;

    private DownloadInfo downloadInfo;

    private boolean cancelled = false;

    private boolean isWifiStop = false;

    private String headerContentType;

    /**
     * Speed sampling state: a lastTime of 0 means no sample has been taken yet.
     */
    public long lastTime = 0L;

    public long lastSize = 0;

    public String speed = "0 KB/S";

    private boolean isChagePriority = false;

    private boolean isDelete = false;

    private boolean cancelHandled = false;

    public DownloadCallback(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public void setChagePriority(boolean chagePriority) {
        isChagePriority = chagePriority;
    }

    public void setWifiStop(boolean wifiStop) {
        isWifiStop = wifiStop;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setCancelable(Callback.Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public void onWaiting() {
        downloadInfo.setState(DownloadState.WAITING.value());
        DatabaseHelper.getInstance().downloadDao()
                .updateStatus(downloadInfo.getDownloadId(), DownloadState.WAITING.value(), LoginService.getInstance().getAccessToken(), downloadInfo.getAgencyId());

        DownloadEvent event = new DownloadEvent(downloadInfo);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onStarted() {
        downloadInfo.setState(DownloadState.STARTED.value());
        DatabaseHelper.getInstance().downloadDao()
                .updateStatus(downloadInfo.getDownloadId(), DownloadState.STARTED.value(), LoginService.getInstance().getAccessToken(), downloadInfo.getAgencyId());

        DownloadEvent event = new DownloadEvent(downloadInfo);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {

        if (!isDownloading) {  // 只处理下载进度
            return;
        }

        if (isDelete) { //标识删除
            return;
        }

        // The last tick comes before the file is moved to its save path: onSuccess reports it.
        if (current == total) {
            return;
        }

        long newTime = System.currentTimeMillis();
        // The first sample only stores the time, and lastSize is still 0, so the first computed
        // speed counts bytes from zero, including any resumed part.
        if (lastTime != 0) { // 第一次只记录时间, 不计算{@code speed}
            // Ticks less than 1 second after the last sample keep the previous speed string but
            // still save progress below.
            if (newTime - lastTime > 1000) { // 不超过1秒的数据不处理
                // Whole elapsed seconds plus one: for example, 1500 ms gives 2 seconds, and
                // 3,000,000 new bytes then give 1,500,000 per second, which formats as "1.43MB/S".
                int seconds = (int) ((newTime - lastTime) / 1000 + 1);
                // 每秒下载速度
                speed = formetFileSize((current - lastSize) / seconds) + "/S";
                lastSize = current;
                lastTime = newTime;
            }
        } else {
            lastTime = newTime;
        }

        // Every download tick that gets here saves state and sizes and posts an event carrying
        // total, current and speed.
        downloadInfo.setState(DownloadState.STARTED.value());
        downloadInfo.setCompleteSize(current);
        downloadInfo.setTotalSize(total);
        updateDataBase(downloadInfo);

        DownloadEvent event = new DownloadEvent(downloadInfo, total, current, true);
        event.setSpeed(speed);
        EventBus.getDefault().post(event);

    }

    @Override
    public void onSuccess(File result) {
        downloadInfo.setState(DownloadState.FINISHED.value());
        // Both sizes come from the saved file's length, so they match each other whatever the
        // progress ticks reported.
        downloadInfo.setCompleteSize(result.length());
        downloadInfo.setTotalSize(result.length());
        updateDataBase(downloadInfo);
        // The status is written twice: once through updateProgress with the full record, then
        // through updateStatus keyed by the current access token.
        DatabaseHelper.getInstance().downloadDao()
                .updateStatus(downloadInfo.getDownloadId(), DownloadState.FINISHED.value(), LoginService.getInstance().getAccessToken(), downloadInfo.getAgencyId());

        DownloadEvent event = new DownloadEvent(downloadInfo, result.length(), result.length(), true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Locking on the class object serialises error and cancel handling across all callbacks;
        // failures while saving or posting are printed and swallowed.
        synchronized (DownloadCallback.class) {
            ex.printStackTrace();

            try {
                downloadInfo.setState(DownloadState.ERROR.value());
                DatabaseHelper.getInstance().downloadDao()
                        .updateStatus(downloadInfo.getDownloadId(), DownloadState.ERROR.value(), LoginService.getInstance().getAccessToken(), downloadInfo.getAgencyId());

                DownloadEvent event = new DownloadEvent(downloadInfo);
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        // 暂停和删除下载都会走这里
        synchronized (DownloadCallback.class) {
            if (cancelHandled) {
                return;
            }
            cancelHandled = true;
            // Delete branch: removes any saved file and writes the record back with an empty path,
            // zero sizes and UNDOWNLOAD.
            if (isDelete) {
                downloadInfo.setState(DownloadState.UNDOWNLOAD.value());
                if (!TextUtils.isEmpty(downloadInfo.getFileSavePath())) {
                    File file = new File(downloadInfo.getFileSavePath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                downloadInfo.setFileSavePath("");
                downloadInfo.setCompleteSize(0);
                downloadInfo.setTotalSize(0);
                updateDataBase(downloadInfo);
            } else {
                // Pause branch writes only the status, so saved progress and the file path are
                // kept for a later resume.
                downloadInfo.setState(DownloadState.STOPPED.value());
                DatabaseHelper.getInstance().downloadDao()
                        .updateStatus(downloadInfo.getDownloadId(), DownloadState.STOPPED.value(), LoginService.getInstance().getAccessToken(), downloadInfo.getAgencyId());
            }

            DownloadEvent event = new DownloadEvent(downloadInfo);
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onFinished() {
        // Resets the flags once the request ends.
        cancelled = false;
        // Without this reset, a later onCancelled for this same object would return at once and
        // write nothing.
        cancelHandled = false;
    }

    private boolean isStopped() {
        int state = downloadInfo.getState();
        return isCancelled() || state > DownloadState.STARTED.value();
    }

    @Override
    public void cancel() {
        // The flag is set even when no handle exists, but then onCancelled is not called, so no
        // state is written and no event is posted.
        cancelled = true;
        if (cancelable != null) {
            cancelable.cancel();

            // The direct call writes the state and posts the event at once; any second onCancelled
            // for the same request then returns early through cancelHandled.
            onCancelled(null);
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void beforeRequest(UriRequest request) throws Throwable {

    }

    @Override
    public void afterRequest(UriRequest request) throws Throwable {
        // Reads the Content-Length header; when it is missing or "0", the body is read byte by
        // byte into an in-memory buffer that is then closed. Exceptions are printed, and the
        // stream is closed in finally.
        headerContentType = request.getResponseHeader("Content-Length");
        InputStream inputStream = null;
        try {
            if (TextUtils.isEmpty(headerContentType) || "0".equals(headerContentType)) {
                inputStream = request.getInputStream();
                if (inputStream != null) {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    int len = 0;
                    while ((len = inputStream.read()) != -1) {
                        outStream.write(len);
                    }
                    outStream.flush();
                    outStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    private String formetFileSize(long fileS) {
        // The "#.00" pattern always gives two decimals, so 512 becomes "512.00B" and 1536 becomes
        // "1.50KB"; zero or negative input returns "0B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS <= 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    private void updateDataBase(final DownloadInfo info) {
        // Only updates an existing row and never inserts, unlike the manager's method of the same
        // name.
        DatabaseHelper.getInstance().downloadDao()
                .updateProgress(info.getDownloadId(), info.getState(), info.getTicket(), info.getFileSavePath(), info.getTotalSize(), info.getCompleteSize(), info.getAgencyId());
    }
}
