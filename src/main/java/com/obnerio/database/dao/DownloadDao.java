/*
 * Room DAO for the downloads table. Most custom queries pick rows by the triple of user_id,
 * content_id and downloaded_block. The list queries split a user's rows with non-zero status into
 * those with status 3 and the rest.
 */
package com.obnerio.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.obnerio.database.entities.DownloadInfo;

import java.util.List;

@Dao
public interface DownloadDao {

    //查询ContentId 为多少的blocks
    @Query("SELECT * FROM downloads  where user_id == :userId and content_id==:contentId and downloaded_block == :downloadedBlock " +
            "and status !=0 order by id desc")
    DownloadInfo downloadInfo(int userId, String contentId, int downloadedBlock);

    /**
     * Returns every row for the user whose status is not 0, newest id first.
     */
    @Query("SELECT * FROM downloads  where user_id == :userId and status !=0 order by id desc")
    List<DownloadInfo> getDownloadList(String userId, int status);

    @Query("select * from downloads where user_id == :userId and status != 0 and status != 3")
    List<DownloadInfo> getDownloadingList(String userId, int status);

    /**
     * Together with getDownloadingList this returns exactly the rows that getDownloadList returns,
     * split on status 3, but without its ordering.
     */
    @Query("select * from downloads where user_id == :userId and status = 3")
    List<DownloadInfo> getDownloadedList(String userId, int status);

    /**
     * UPDATE OR ABORT: a constraint violation aborts the statement and leaves the rows unchanged.
     */
    @Query("UPDATE OR ABORT downloads SET status = :status WHERE user_id == :userId and content_id==:contentId and downloaded_block == :downloadedBlock")
    void updateStatus(int userId, int downloadedBlock, String contentId, int status);

    @Query("UPDATE OR ABORT downloads SET content_name = :contentName,download_url = :downloadurl, " +
            "isFF = :isFF WHERE user_id == :userId and content_id==:contentId and downloaded_block == :downloadedBlock")
    void updateProgress(int userId, int downloadedBlock, String contentId, String contentName, long downloadurl, long isFF, int status);

    @Query("delete From downloads where user_id == :userId and content_id==:contentId and downloaded_block == :downloadedBlock")
    void deleteBy(int userId, String contentId, int downloadedBlock);

    /**
     * REPLACE removes any conflicting row before the new one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadInfo... downloadInfo);

    @Delete
    void delete(DownloadInfo... downloadInfo);

    @Update
    void update(DownloadInfo... downloadInfo);




}
