/*
 * Holds one subtitle cue and orders cues by startTime, so sorting a list puts it in playback
 * order.
 */
package com.sollaro.zjzgcloud.player.model;

/**
 * One subtitle cue; times are in milliseconds. Cues sort by start time.
 */
public class SrtBean implements Comparable<SrtBean> {
    private int startTime;
    private int endTime;
    private String content;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int compareTo(SrtBean other) {
        // Integer.compare avoids the overflow that startTime minus other.startTime could hit.
        // Equal starts compare as 0, and endTime never breaks the tie.
        return Integer.compare(startTime, other.startTime);
    }
}
