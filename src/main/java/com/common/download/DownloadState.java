package com.common.download;

/**
 * State of a download record, stored as its value(). The lists filter on these numbers:
 * downloading = 0..4, downloaded = 6, not in the catalogue's download list = -1.
 */
public enum DownloadState {
    UNDOWNLOAD(-1),
    WAITING(0),
    STARTED(1),
    STOPPED(2),
    ERROR(3),
    WIFISTOP(4),
    FINISHED(6);

    private final int value;

    DownloadState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
