/*
 * Carries one download's record to subscribers, either as a plain state change or as a progress
 * tick with total and current byte counts. The wifi-stop flag is not a constructor argument and is
 * set afterwards.
 */
package com.common.download.event;

import com.obnerio.database.entities.DownloadInfo;

/**
 * Posted on EventBus for each state change of a download, and for each progress tick
 * (isLoading true, with total and current bytes).
 */
public class DownloadEvent {

    private final DownloadInfo downloadInfo;
    private final long total;
    private final long current;
    private final boolean isLoading;
    private boolean wifiStop;
    private String speed;

    public DownloadEvent(DownloadInfo downloadInfo) {
        // A state-change event: both byte counts are 0 and isLoading is false, so subscribers can
        // tell it from a progress tick.
        this(downloadInfo, 0, 0, false);
    }

    public DownloadEvent(DownloadInfo downloadInfo, long total, long current, boolean isLoading) {
        this.downloadInfo = downloadInfo;
        this.total = total;
        this.current = current;
        this.isLoading = isLoading;
    }

    public long getTotal() {
        return total;
    }

    public long getCurrent() {
        return current;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isWifiStop() {
        return wifiStop;
    }

    public void setWifiStop(boolean wifiStop) {
        this.wifiStop = wifiStop;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
