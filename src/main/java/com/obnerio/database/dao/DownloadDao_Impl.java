/*
 * Stores and reads DownloadInfo records in the `download` table through one RoomDatabase. The
 * constructor builds, once, the statement objects that later calls reuse: three entity adapters
 * that write a whole row or delete it by primary key, and three shared statements that touch rows
 * chosen by downloadId, ticket and agencyId. Each write method opens a transaction, binds its
 * values, runs the statement and ends the transaction in finally, so a thrown error rolls back the
 * whole call. The read methods bind their keys, walk a cursor and copy all 27 columns into new
 * DownloadInfo objects, then close the cursor and release the query in finally.
 */
package com.obnerio.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obnerio.database.entities.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DownloadDao over the RoomDatabase passed to the constructor. The adapter fields are
 * declared without type arguments, which is why unchecked warnings are suppressed. The anonymous
 * subclasses built in the constructor are typed to DownloadInfo, so only DownloadInfo objects
 * should reach them. All fields are final and set once in the constructor.
 */
@SuppressWarnings("unchecked")
public class DownloadDao_Impl implements DownloadDao {
  /**
   * The database that every adapter and statement below is bound to. Write methods wrap their work
   * in its transactions, while read methods query it directly with no transaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole DownloadInfo rows with INSERT OR ABORT and is called only from insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDownloadInfo;

  /**
   * Deletes rows matched by primary key id alone and is called only from delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDownloadInfo;

  /**
   * Rewrites every column of the row whose id matches the entity and is called only from update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDownloadInfo;

  /**
   * Reused across updateStatus calls. Each acquire is matched by a release in a finally block, so
   * the statement is handed back even when the update throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Reused across updateProgress calls, with the same acquire and release pairing as the status
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  /**
   * Reused across deleteBy calls, with the same acquire and release pairing as the other shared
   * statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  /**
   * Only creates the adapter and statement objects, each holding its SQL text in createQuery. No
   * SQL runs in the constructor itself.
   */
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes the bind indexes below: 27 columns, with id at position
        // 1. nullif(?, 0) stores NULL when the bound id is 0 and the id itself otherwise, so id 0
        // inserts NULL and id 7 inserts 7. OR ABORT makes a constraint conflict, such as a
        // duplicate id, throw and undo the current statement.
        return "INSERT OR ABORT INTO `download`(`id`,`downloadId`,`state`,`url`,`fileSavePath`,`isUnzip`,`totalSize`,`completeSize`,`ticket`,`courseId`,`courseName`,`id1`,`title1`,`sort1`,`id2`,`title2`,`sort2`,`outlineid`,`contentid`,`videoControl`,`source_id`,`title`,`sort`,`agencyId`,`shareUrl`,`shareDescription`,`shareCoverImg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        // Indexes 1 to 27 must match the column list in createQuery one for one. A new column
        // needs a placeholder and a bind at the same position in both places.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDownloadId());
        stmt.bindLong(3, value.getState());
        // A null string field is bound with bindNull, because the framework's bindString throws on
        // null.
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getFileSavePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileSavePath());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The readers turn it back with != 0, so any nonzero
        // stored value reads as true.
        _tmp = value.isUnzip() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // totalSize and completeSize are read back with getLong, so values beyond the int range
        // survive a round trip. The other numeric columns are read back with getInt.
        stmt.bindLong(7, value.getTotalSize());
        stmt.bindLong(8, value.getCompleteSize());
        if (value.getTicket() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTicket());
        }
        stmt.bindLong(10, value.getCourseId());
        if (value.getCourseName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCourseName());
        }
        stmt.bindLong(12, value.getId1());
        if (value.getTitle1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle1());
        }
        stmt.bindLong(14, value.getSort1());
        stmt.bindLong(15, value.getId2());
        if (value.getTitle2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle2());
        }
        stmt.bindLong(17, value.getSort2());
        stmt.bindLong(18, value.getOutlineid());
        stmt.bindLong(19, value.getContentid());
        stmt.bindLong(20, value.getVideoControl());
        stmt.bindLong(21, value.getSource_id());
        if (value.getTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitle());
        }
        stmt.bindLong(23, value.getSort());
        stmt.bindLong(24, value.getAgencyId());
        if (value.getShareUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShareUrl());
        }
        if (value.getShareDescription() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShareDescription());
        }
        if (value.getShareCoverImg() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getShareCoverImg());
        }
      }
    };
    // Only the id of each entity is bound, so its other fields do not affect which row goes. An
    // entity whose id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // Sets the same 27 columns in the same order as the insert, plus a 28th placeholder for
        // the WHERE id. SET id = ? writes back the value the row was matched on, so the key does
        // not change. OR ABORT throws on a constraint conflict and undoes that statement.
        return "UPDATE OR ABORT `download` SET `id` = ?,`downloadId` = ?,`state` = ?,`url` = ?,`fileSavePath` = ?,`isUnzip` = ?,`totalSize` = ?,`completeSize` = ?,`ticket` = ?,`courseId` = ?,`courseName` = ?,`id1` = ?,`title1` = ?,`sort1` = ?,`id2` = ?,`title2` = ?,`sort2` = ?,`outlineid` = ?,`contentid` = ?,`videoControl` = ?,`source_id` = ?,`title` = ?,`sort` = ?,`agencyId` = ?,`shareUrl` = ?,`shareDescription` = ?,`shareCoverImg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        // Indexes 1 to 27 mirror the insert adapter's binds exactly, so the two must be kept in
        // step when columns change.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDownloadId());
        stmt.bindLong(3, value.getState());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getFileSavePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileSavePath());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, the same encoding the insert uses.
        _tmp = value.isUnzip() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getTotalSize());
        stmt.bindLong(8, value.getCompleteSize());
        if (value.getTicket() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTicket());
        }
        stmt.bindLong(10, value.getCourseId());
        if (value.getCourseName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCourseName());
        }
        stmt.bindLong(12, value.getId1());
        if (value.getTitle1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle1());
        }
        stmt.bindLong(14, value.getSort1());
        stmt.bindLong(15, value.getId2());
        if (value.getTitle2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle2());
        }
        stmt.bindLong(17, value.getSort2());
        stmt.bindLong(18, value.getOutlineid());
        stmt.bindLong(19, value.getContentid());
        stmt.bindLong(20, value.getVideoControl());
        stmt.bindLong(21, value.getSource_id());
        if (value.getTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitle());
        }
        stmt.bindLong(23, value.getSort());
        stmt.bindLong(24, value.getAgencyId());
        if (value.getShareUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShareUrl());
        }
        if (value.getShareDescription() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShareDescription());
        }
        if (value.getShareCoverImg() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getShareCoverImg());
        }
        // The 28th value is the WHERE key. An entity whose id has no row updates nothing and
        // raises no error.
        stmt.bindLong(28, value.getId());
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows by downloadId, ticket and agencyId, not by primary key id. One call can
        // therefore change several rows if they share these three values.
        String _query = "UPDATE download SET state = ? WHERE downloadId = ? AND ticket = ? AND agencyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run state, fileSavePath, totalSize, completeSize, downloadId, agencyId,
        // ticket. Here agencyId comes before ticket, unlike the other two shared statements, and
        // updateProgress binds in this order.
        String _query = "UPDATE download SET state = ?, fileSavePath = ?, totalSize = ?, completeSize = ? WHERE downloadId = ? AND agencyId = ? AND ticket = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same three-key match as the status update and removes every matching row.
        String _query = "DELETE FROM download WHERE downloadId = ? AND ticket = ? AND agencyId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(DownloadInfo... downloadInfos) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes each entity in turn on one reused statement.
      __insertionAdapterOfDownloadInfo.insert(downloadInfos);
      // Reached only if every insert succeeded. Without this mark, endTransaction would roll the
      // rows back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an exception is thrown, so the transaction is closed on every path.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DownloadInfo... downloadInfos) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadInfo.handleMultiple(downloadInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DownloadInfo... downloadInfos) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadInfo.handleMultiple(downloadInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(int id, int state, String ticket, int agencyId) {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, both inside finally, so it is returned on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    __db.beginTransaction();
    try {
      // Every placeholder is rebound on each call, so no value from an earlier call lingers in the
      // reused statement.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, state);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _argIndex = 3;
      // A null ticket binds SQL NULL. Because ticket = NULL is never true in SQL, no row is
      // updated in that case.
      if (ticket == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ticket);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, agencyId);
      // The affected-row count is ignored, so matching zero rows ends the call normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void updateProgress(int id, int state, String ticket, String path, long total_size,
      long comp_size, int agencyId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, state);
      _argIndex = 2;
      // A null path sets fileSavePath to NULL rather than leaving the stored path unchanged.
      if (path == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, path);
      }
      _argIndex = 3;
      // Both sizes are stored exactly as given; nothing here relates comp_size to total_size.
      _stmt.bindLong(_argIndex, total_size);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, comp_size);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, id);
      _argIndex = 6;
      _stmt.bindLong(_argIndex, agencyId);
      _argIndex = 7;
      // ticket is the last placeholder in this statement. A null value binds SQL NULL, which
      // matches no row.
      if (ticket == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ticket);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  @Override
  public void deleteBy(int downloadId, String ticket, int agencyId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, downloadId);
      _argIndex = 2;
      if (ticket == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ticket);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, agencyId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  @Override
  public DownloadInfo downloadInfo(int downloadId, String ticket, int agencyId) {
    final String _sql = "SELECT * FROM download WHERE downloadId = ? AND ticket = ? AND agencyId = ?";
    // The 3 is the number of bind arguments. The query object comes from a shared pool, and the
    // finally block below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadId);
    _argIndex = 2;
    // A null ticket binds SQL NULL, which matches no row, so the method then returns null.
    if (ticket == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticket);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, agencyId);
    // The cursor is opened before the try block, so the finally block only ever closes a cursor
    // that exists.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks a column; the finally block still
      // closes the cursor and releases the query.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDownloadId = _cursor.getColumnIndexOrThrow("downloadId");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileSavePath = _cursor.getColumnIndexOrThrow("fileSavePath");
      final int _cursorIndexOfUnzip = _cursor.getColumnIndexOrThrow("isUnzip");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfCompleteSize = _cursor.getColumnIndexOrThrow("completeSize");
      final int _cursorIndexOfTicket = _cursor.getColumnIndexOrThrow("ticket");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
      final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("id1");
      final int _cursorIndexOfTitle1 = _cursor.getColumnIndexOrThrow("title1");
      final int _cursorIndexOfSort1 = _cursor.getColumnIndexOrThrow("sort1");
      final int _cursorIndexOfId2 = _cursor.getColumnIndexOrThrow("id2");
      final int _cursorIndexOfTitle2 = _cursor.getColumnIndexOrThrow("title2");
      final int _cursorIndexOfSort2 = _cursor.getColumnIndexOrThrow("sort2");
      final int _cursorIndexOfOutlineid = _cursor.getColumnIndexOrThrow("outlineid");
      final int _cursorIndexOfContentid = _cursor.getColumnIndexOrThrow("contentid");
      final int _cursorIndexOfVideoControl = _cursor.getColumnIndexOrThrow("videoControl");
      final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("source_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfAgencyId = _cursor.getColumnIndexOrThrow("agencyId");
      final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
      final int _cursorIndexOfShareDescription = _cursor.getColumnIndexOrThrow("shareDescription");
      final int _cursorIndexOfShareCoverImg = _cursor.getColumnIndexOrThrow("shareCoverImg");
      final DownloadInfo _result;
      // Only the first row is read. moveToFirst returns false on an empty result, which leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        _result = new DownloadInfo();
        final int _tmpId;
        // Each column is copied through its setter in table order. A field added to DownloadInfo
        // needs a matching read here and in each of the three list methods below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpDownloadId;
        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        _result.setDownloadId(_tmpDownloadId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpUrl;
        // getString gives null for an SQL NULL, so nullable text columns come back as null fields.
        // Android's cursor reads a NULL numeric column as 0.
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpFileSavePath;
        _tmpFileSavePath = _cursor.getString(_cursorIndexOfFileSavePath);
        _result.setFileSavePath(_tmpFileSavePath);
        final boolean _tmpUnzip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnzip);
        // Reverses the 1 or 0 encoding used on write; any nonzero value becomes true.
        _tmpUnzip = _tmp != 0;
        _result.setUnzip(_tmpUnzip);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final long _tmpCompleteSize;
        _tmpCompleteSize = _cursor.getLong(_cursorIndexOfCompleteSize);
        _result.setCompleteSize(_tmpCompleteSize);
        final String _tmpTicket;
        _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        _result.setTicket(_tmpTicket);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.setCourseId(_tmpCourseId);
        final String _tmpCourseName;
        _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        _result.setCourseName(_tmpCourseName);
        final int _tmpId1;
        _tmpId1 = _cursor.getInt(_cursorIndexOfId1);
        _result.setId1(_tmpId1);
        final String _tmpTitle1;
        _tmpTitle1 = _cursor.getString(_cursorIndexOfTitle1);
        _result.setTitle1(_tmpTitle1);
        final int _tmpSort1;
        _tmpSort1 = _cursor.getInt(_cursorIndexOfSort1);
        _result.setSort1(_tmpSort1);
        final int _tmpId2;
        _tmpId2 = _cursor.getInt(_cursorIndexOfId2);
        _result.setId2(_tmpId2);
        final String _tmpTitle2;
        _tmpTitle2 = _cursor.getString(_cursorIndexOfTitle2);
        _result.setTitle2(_tmpTitle2);
        final int _tmpSort2;
        _tmpSort2 = _cursor.getInt(_cursorIndexOfSort2);
        _result.setSort2(_tmpSort2);
        final int _tmpOutlineid;
        _tmpOutlineid = _cursor.getInt(_cursorIndexOfOutlineid);
        _result.setOutlineid(_tmpOutlineid);
        final int _tmpContentid;
        _tmpContentid = _cursor.getInt(_cursorIndexOfContentid);
        _result.setContentid(_tmpContentid);
        final int _tmpVideoControl;
        _tmpVideoControl = _cursor.getInt(_cursorIndexOfVideoControl);
        _result.setVideoControl(_tmpVideoControl);
        final int _tmpSource_id;
        _tmpSource_id = _cursor.getInt(_cursorIndexOfSourceId);
        _result.setSource_id(_tmpSource_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final int _tmpAgencyId;
        _tmpAgencyId = _cursor.getInt(_cursorIndexOfAgencyId);
        _result.setAgencyId(_tmpAgencyId);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _result.setShareUrl(_tmpShareUrl);
        final String _tmpShareDescription;
        _tmpShareDescription = _cursor.getString(_cursorIndexOfShareDescription);
        _result.setShareDescription(_tmpShareDescription);
        final String _tmpShareCoverImg;
        _tmpShareCoverImg = _cursor.getString(_cursorIndexOfShareCoverImg);
        _result.setShareCoverImg(_tmpShareCoverImg);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released after the result is built, so the
      // returned object keeps no link to either.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadInfo> getDownloadingList(String ticket, int agencyId) {
    // States outside 0 to 4, such as 6 or -1, are left out. A row with NULL state fails every
    // comparison and is left out too.
    final String _sql = "SELECT * FROM download WHERE ticket = ? AND agencyId = ? AND ( state = 0 OR  state = 1 OR state =2 OR state = 3 OR state = 4) ORDER BY courseId, sort1, sort2, sort";
    // Two bind arguments: ticket first, then agencyId, in the order the WHERE clause names them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ticket == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticket);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, agencyId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDownloadId = _cursor.getColumnIndexOrThrow("downloadId");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileSavePath = _cursor.getColumnIndexOrThrow("fileSavePath");
      final int _cursorIndexOfUnzip = _cursor.getColumnIndexOrThrow("isUnzip");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfCompleteSize = _cursor.getColumnIndexOrThrow("completeSize");
      final int _cursorIndexOfTicket = _cursor.getColumnIndexOrThrow("ticket");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
      final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("id1");
      final int _cursorIndexOfTitle1 = _cursor.getColumnIndexOrThrow("title1");
      final int _cursorIndexOfSort1 = _cursor.getColumnIndexOrThrow("sort1");
      final int _cursorIndexOfId2 = _cursor.getColumnIndexOrThrow("id2");
      final int _cursorIndexOfTitle2 = _cursor.getColumnIndexOrThrow("title2");
      final int _cursorIndexOfSort2 = _cursor.getColumnIndexOrThrow("sort2");
      final int _cursorIndexOfOutlineid = _cursor.getColumnIndexOrThrow("outlineid");
      final int _cursorIndexOfContentid = _cursor.getColumnIndexOrThrow("contentid");
      final int _cursorIndexOfVideoControl = _cursor.getColumnIndexOrThrow("videoControl");
      final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("source_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfAgencyId = _cursor.getColumnIndexOrThrow("agencyId");
      final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
      final int _cursorIndexOfShareDescription = _cursor.getColumnIndexOrThrow("shareDescription");
      final int _cursorIndexOfShareCoverImg = _cursor.getColumnIndexOrThrow("shareCoverImg");
      // getCount walks the whole result to size the list. The cursor then still sits before the
      // first row, so moveToNext visits each row exactly once.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        _item = new DownloadInfo();
        final int _tmpId;
        // Each column is read with the same index-and-setter mapping as in downloadInfo.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDownloadId;
        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        _item.setDownloadId(_tmpDownloadId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpFileSavePath;
        _tmpFileSavePath = _cursor.getString(_cursorIndexOfFileSavePath);
        _item.setFileSavePath(_tmpFileSavePath);
        final boolean _tmpUnzip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnzip);
        _tmpUnzip = _tmp != 0;
        _item.setUnzip(_tmpUnzip);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpCompleteSize;
        _tmpCompleteSize = _cursor.getLong(_cursorIndexOfCompleteSize);
        _item.setCompleteSize(_tmpCompleteSize);
        final String _tmpTicket;
        _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        _item.setTicket(_tmpTicket);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final String _tmpCourseName;
        _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.setCourseName(_tmpCourseName);
        final int _tmpId1;
        _tmpId1 = _cursor.getInt(_cursorIndexOfId1);
        _item.setId1(_tmpId1);
        final String _tmpTitle1;
        _tmpTitle1 = _cursor.getString(_cursorIndexOfTitle1);
        _item.setTitle1(_tmpTitle1);
        final int _tmpSort1;
        _tmpSort1 = _cursor.getInt(_cursorIndexOfSort1);
        _item.setSort1(_tmpSort1);
        final int _tmpId2;
        _tmpId2 = _cursor.getInt(_cursorIndexOfId2);
        _item.setId2(_tmpId2);
        final String _tmpTitle2;
        _tmpTitle2 = _cursor.getString(_cursorIndexOfTitle2);
        _item.setTitle2(_tmpTitle2);
        final int _tmpSort2;
        _tmpSort2 = _cursor.getInt(_cursorIndexOfSort2);
        _item.setSort2(_tmpSort2);
        final int _tmpOutlineid;
        _tmpOutlineid = _cursor.getInt(_cursorIndexOfOutlineid);
        _item.setOutlineid(_tmpOutlineid);
        final int _tmpContentid;
        _tmpContentid = _cursor.getInt(_cursorIndexOfContentid);
        _item.setContentid(_tmpContentid);
        final int _tmpVideoControl;
        _tmpVideoControl = _cursor.getInt(_cursorIndexOfVideoControl);
        _item.setVideoControl(_tmpVideoControl);
        final int _tmpSource_id;
        _tmpSource_id = _cursor.getInt(_cursorIndexOfSourceId);
        _item.setSource_id(_tmpSource_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final int _tmpAgencyId;
        _tmpAgencyId = _cursor.getInt(_cursorIndexOfAgencyId);
        _item.setAgencyId(_tmpAgencyId);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.setShareUrl(_tmpShareUrl);
        final String _tmpShareDescription;
        _tmpShareDescription = _cursor.getString(_cursorIndexOfShareDescription);
        _item.setShareDescription(_tmpShareDescription);
        final String _tmpShareCoverImg;
        _tmpShareCoverImg = _cursor.getString(_cursorIndexOfShareCoverImg);
        _item.setShareCoverImg(_tmpShareCoverImg);
        // A new DownloadInfo is made for each row, so no object is shared between list entries.
        _result.add(_item);
      }
      // Holds every row matched by the filter, in the SQL sort order, with nothing trimmed on the
      // Java side.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadInfo> getDownloadedList(String ticket, int agencyId) {
    final String _sql = "SELECT * FROM download WHERE ticket = ? AND agencyId = ? AND state = 6 ORDER BY courseId, sort1, sort2, sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null ticket binds SQL NULL, which matches no row, so the list comes back empty.
    if (ticket == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticket);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, agencyId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDownloadId = _cursor.getColumnIndexOrThrow("downloadId");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileSavePath = _cursor.getColumnIndexOrThrow("fileSavePath");
      final int _cursorIndexOfUnzip = _cursor.getColumnIndexOrThrow("isUnzip");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfCompleteSize = _cursor.getColumnIndexOrThrow("completeSize");
      final int _cursorIndexOfTicket = _cursor.getColumnIndexOrThrow("ticket");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
      final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("id1");
      final int _cursorIndexOfTitle1 = _cursor.getColumnIndexOrThrow("title1");
      final int _cursorIndexOfSort1 = _cursor.getColumnIndexOrThrow("sort1");
      final int _cursorIndexOfId2 = _cursor.getColumnIndexOrThrow("id2");
      final int _cursorIndexOfTitle2 = _cursor.getColumnIndexOrThrow("title2");
      final int _cursorIndexOfSort2 = _cursor.getColumnIndexOrThrow("sort2");
      final int _cursorIndexOfOutlineid = _cursor.getColumnIndexOrThrow("outlineid");
      final int _cursorIndexOfContentid = _cursor.getColumnIndexOrThrow("contentid");
      final int _cursorIndexOfVideoControl = _cursor.getColumnIndexOrThrow("videoControl");
      final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("source_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfAgencyId = _cursor.getColumnIndexOrThrow("agencyId");
      final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
      final int _cursorIndexOfShareDescription = _cursor.getColumnIndexOrThrow("shareDescription");
      final int _cursorIndexOfShareCoverImg = _cursor.getColumnIndexOrThrow("shareCoverImg");
      // The list is sized from the row count, and an empty result yields an empty list rather than
      // null.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        _item = new DownloadInfo();
        final int _tmpId;
        // Each column is copied the same way as in the other read methods, with isUnzip decoded by
        // != 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDownloadId;
        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        _item.setDownloadId(_tmpDownloadId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpFileSavePath;
        _tmpFileSavePath = _cursor.getString(_cursorIndexOfFileSavePath);
        _item.setFileSavePath(_tmpFileSavePath);
        final boolean _tmpUnzip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnzip);
        _tmpUnzip = _tmp != 0;
        _item.setUnzip(_tmpUnzip);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpCompleteSize;
        _tmpCompleteSize = _cursor.getLong(_cursorIndexOfCompleteSize);
        _item.setCompleteSize(_tmpCompleteSize);
        final String _tmpTicket;
        _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        _item.setTicket(_tmpTicket);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final String _tmpCourseName;
        _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.setCourseName(_tmpCourseName);
        final int _tmpId1;
        _tmpId1 = _cursor.getInt(_cursorIndexOfId1);
        _item.setId1(_tmpId1);
        final String _tmpTitle1;
        _tmpTitle1 = _cursor.getString(_cursorIndexOfTitle1);
        _item.setTitle1(_tmpTitle1);
        final int _tmpSort1;
        _tmpSort1 = _cursor.getInt(_cursorIndexOfSort1);
        _item.setSort1(_tmpSort1);
        final int _tmpId2;
        _tmpId2 = _cursor.getInt(_cursorIndexOfId2);
        _item.setId2(_tmpId2);
        final String _tmpTitle2;
        _tmpTitle2 = _cursor.getString(_cursorIndexOfTitle2);
        _item.setTitle2(_tmpTitle2);
        final int _tmpSort2;
        _tmpSort2 = _cursor.getInt(_cursorIndexOfSort2);
        _item.setSort2(_tmpSort2);
        final int _tmpOutlineid;
        _tmpOutlineid = _cursor.getInt(_cursorIndexOfOutlineid);
        _item.setOutlineid(_tmpOutlineid);
        final int _tmpContentid;
        _tmpContentid = _cursor.getInt(_cursorIndexOfContentid);
        _item.setContentid(_tmpContentid);
        final int _tmpVideoControl;
        _tmpVideoControl = _cursor.getInt(_cursorIndexOfVideoControl);
        _item.setVideoControl(_tmpVideoControl);
        final int _tmpSource_id;
        _tmpSource_id = _cursor.getInt(_cursorIndexOfSourceId);
        _item.setSource_id(_tmpSource_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final int _tmpAgencyId;
        _tmpAgencyId = _cursor.getInt(_cursorIndexOfAgencyId);
        _item.setAgencyId(_tmpAgencyId);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.setShareUrl(_tmpShareUrl);
        final String _tmpShareDescription;
        _tmpShareDescription = _cursor.getString(_cursorIndexOfShareDescription);
        _item.setShareDescription(_tmpShareDescription);
        final String _tmpShareCoverImg;
        _tmpShareCoverImg = _cursor.getString(_cursorIndexOfShareCoverImg);
        _item.setShareCoverImg(_tmpShareCoverImg);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadInfo> getDownloadList(String ticket, int agencyId) {
    // A row whose state is NULL is also excluded, because NULL <> -1 is not true in SQL.
    final String _sql = "SELECT * FROM download WHERE ticket = ? AND agencyId = ? AND state <> -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null ticket binds SQL NULL, which matches no row, so the list comes back empty.
    if (ticket == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticket);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, agencyId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDownloadId = _cursor.getColumnIndexOrThrow("downloadId");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileSavePath = _cursor.getColumnIndexOrThrow("fileSavePath");
      final int _cursorIndexOfUnzip = _cursor.getColumnIndexOrThrow("isUnzip");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfCompleteSize = _cursor.getColumnIndexOrThrow("completeSize");
      final int _cursorIndexOfTicket = _cursor.getColumnIndexOrThrow("ticket");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("courseName");
      final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("id1");
      final int _cursorIndexOfTitle1 = _cursor.getColumnIndexOrThrow("title1");
      final int _cursorIndexOfSort1 = _cursor.getColumnIndexOrThrow("sort1");
      final int _cursorIndexOfId2 = _cursor.getColumnIndexOrThrow("id2");
      final int _cursorIndexOfTitle2 = _cursor.getColumnIndexOrThrow("title2");
      final int _cursorIndexOfSort2 = _cursor.getColumnIndexOrThrow("sort2");
      final int _cursorIndexOfOutlineid = _cursor.getColumnIndexOrThrow("outlineid");
      final int _cursorIndexOfContentid = _cursor.getColumnIndexOrThrow("contentid");
      final int _cursorIndexOfVideoControl = _cursor.getColumnIndexOrThrow("videoControl");
      final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("source_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfAgencyId = _cursor.getColumnIndexOrThrow("agencyId");
      final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
      final int _cursorIndexOfShareDescription = _cursor.getColumnIndexOrThrow("shareDescription");
      final int _cursorIndexOfShareCoverImg = _cursor.getColumnIndexOrThrow("shareCoverImg");
      // The list is sized from the full row count, and an empty result gives an empty list.
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        _item = new DownloadInfo();
        final int _tmpId;
        // Each column is copied the same way as in the other read methods.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDownloadId;
        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        _item.setDownloadId(_tmpDownloadId);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpFileSavePath;
        _tmpFileSavePath = _cursor.getString(_cursorIndexOfFileSavePath);
        _item.setFileSavePath(_tmpFileSavePath);
        final boolean _tmpUnzip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnzip);
        _tmpUnzip = _tmp != 0;
        _item.setUnzip(_tmpUnzip);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpCompleteSize;
        _tmpCompleteSize = _cursor.getLong(_cursorIndexOfCompleteSize);
        _item.setCompleteSize(_tmpCompleteSize);
        final String _tmpTicket;
        _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        _item.setTicket(_tmpTicket);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final String _tmpCourseName;
        _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.setCourseName(_tmpCourseName);
        final int _tmpId1;
        _tmpId1 = _cursor.getInt(_cursorIndexOfId1);
        _item.setId1(_tmpId1);
        final String _tmpTitle1;
        _tmpTitle1 = _cursor.getString(_cursorIndexOfTitle1);
        _item.setTitle1(_tmpTitle1);
        final int _tmpSort1;
        _tmpSort1 = _cursor.getInt(_cursorIndexOfSort1);
        _item.setSort1(_tmpSort1);
        final int _tmpId2;
        _tmpId2 = _cursor.getInt(_cursorIndexOfId2);
        _item.setId2(_tmpId2);
        final String _tmpTitle2;
        _tmpTitle2 = _cursor.getString(_cursorIndexOfTitle2);
        _item.setTitle2(_tmpTitle2);
        final int _tmpSort2;
        _tmpSort2 = _cursor.getInt(_cursorIndexOfSort2);
        _item.setSort2(_tmpSort2);
        final int _tmpOutlineid;
        _tmpOutlineid = _cursor.getInt(_cursorIndexOfOutlineid);
        _item.setOutlineid(_tmpOutlineid);
        final int _tmpContentid;
        _tmpContentid = _cursor.getInt(_cursorIndexOfContentid);
        _item.setContentid(_tmpContentid);
        final int _tmpVideoControl;
        _tmpVideoControl = _cursor.getInt(_cursorIndexOfVideoControl);
        _item.setVideoControl(_tmpVideoControl);
        final int _tmpSource_id;
        _tmpSource_id = _cursor.getInt(_cursorIndexOfSourceId);
        _item.setSource_id(_tmpSource_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final int _tmpAgencyId;
        _tmpAgencyId = _cursor.getInt(_cursorIndexOfAgencyId);
        _item.setAgencyId(_tmpAgencyId);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.setShareUrl(_tmpShareUrl);
        final String _tmpShareDescription;
        _tmpShareDescription = _cursor.getString(_cursorIndexOfShareDescription);
        _item.setShareDescription(_tmpShareDescription);
        final String _tmpShareCoverImg;
        _tmpShareCoverImg = _cursor.getString(_cursorIndexOfShareCoverImg);
        _item.setShareCoverImg(_tmpShareCoverImg);
        _result.add(_item);
      }
      // Returned after the loop has consumed the cursor, before the finally block closes it and
      // releases the pooled query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
