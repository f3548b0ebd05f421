/*
 * Room entity for the download table: each row records a download's URL, save path, sizes and
 * state together with the course, outline and sharing details it belongs to. Room reads and fills
 * the columns through the getter and setter pairs, assigns id itself on insert, and skips the two
 * @Ignore flags. equals and hashCode look only at downloadId, agencyId and ticket, so objects with
 * different row ids or progress still count as equal, for instance in a HashMap or a List.contains
 * lookup.
 */
package com.obnerio.database.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * One downloadable item of a course for one user (ticket = "sessionid=...") and agency. A record
 * is identified by downloadId, ticket and agencyId: equal records stand for the same download.
 */
@Entity(tableName = "download")
public class DownloadInfo {

    /**
     * autoGenerate makes Room assign the key on insert when id is 0, so a new record should leave
     * it unset; it plays no part in equals.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int downloadId;
    private int state;
    private String url;
    @NonNull
    private String fileSavePath;
    private boolean isUnzip;
    /**
     * Held as long, so sizes beyond the int range of about 2.1 billion fit without overflow.
     */
    private long totalSize;
    private long completeSize;
    /**
     * May be null: equals then matches only another record with a null ticket, and hashCode counts
     * it as 0.
     */
    private String ticket;
    private int courseId;
    private String courseName;
    private int id1;
    private String title1;
    private int sort1;
    private int id2;
    private String title2;
    private int sort2;
    private int outlineid;
    private int contentid;
    private int videoControl;
    private int source_id;
    private String title;
    private int sort;
    private int agencyId;
    private String shareUrl;
    private String shareDescription;
    private String shareCoverImg;

    @Ignore
    private boolean autoResume = true;
    @Ignore
    private boolean autoRename = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public boolean isUnzip() {
        return isUnzip;
    }

    public void setUnzip(boolean isUnzip) {
        this.isUnzip = isUnzip;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCompleteSize() {
        return completeSize;
    }

    public void setCompleteSize(long completeSize) {
        this.completeSize = completeSize;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getId1() {
        return id1;
    }

    public void setId1(int id1) {
        this.id1 = id1;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public int getSort1() {
        return sort1;
    }

    public void setSort1(int sort1) {
        this.sort1 = sort1;
    }

    public int getId2() {
        return id2;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public int getSort2() {
        return sort2;
    }

    public void setSort2(int sort2) {
        this.sort2 = sort2;
    }

    public int getOutlineid() {
        return outlineid;
    }

    public void setOutlineid(int outlineid) {
        this.outlineid = outlineid;
    }

    public int getContentid() {
        return contentid;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public int getVideoControl() {
        return videoControl;
    }

    public void setVideoControl(int videoControl) {
        this.videoControl = videoControl;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareCoverImg() {
        return shareCoverImg;
    }

    public void setShareCoverImg(String shareCoverImg) {
        this.shareCoverImg = shareCoverImg;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a class comparison lets a subclass instance equal a DownloadInfo
        // with the same key fields; null fails this test and returns false.
        if (!(o instanceof DownloadInfo)) return false;
        DownloadInfo other = (DownloadInfo) o;
        // Row id, state and sizes are not compared, so a fresh object built with the same three
        // values matches one loaded from the table.
        return downloadId == other.downloadId && agencyId == other.agencyId
                && (ticket == null ? other.ticket == null : ticket.equals(other.ticket));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal objects share a hash: downloadId 5,
        // agencyId 2 and a null ticket give 31 * (155 + 2) + 0 = 4867; int overflow simply wraps.
        return 31 * (31 * downloadId + agencyId) + (ticket == null ? 0 : ticket.hashCode());
    }
}
