/*
 * Persists search history rows in the search_history table, keyed by search_content, through Room.
 * The constructor builds an insert adapter, an update adapter and one shared DELETE statement once
 * per database. insert, update and delete each run inside a transaction that is marked successful
 * only after the statement finishes, so an exception rolls the whole batch back in endTransaction.
 * queryAll reads every row, newest timeStamp first, into new SearchHistory objects.
 */
package com.obnerio.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obnerio.database.entities.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so saving a term whose search_content already exists replaces that row
   * instead of failing. For example, searching "heart" again refreshes its timeStamp and leaves a
   * single row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSearchHistory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history`(`search_content`,`timeStamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // Parameter 1 is search_content. A null value is bound as SQL NULL because bindString is
        // only given non-null text.
        if (value.getSearch_content() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearch_content());
        }
        stmt.bindLong(2, value.getTimeStamp());
      }
    };
    // Binds the new values to parameters 1 and 2 and the key to parameter 3. Because the same
    // search_content fills both SET and WHERE, an update can only change the timeStamp of an
    // existing row. OR ABORT stops the statement on a constraint conflict.
    this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `search_history` SET `search_content` = ?,`timeStamp` = ? WHERE `search_content` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        if (value.getSearch_content() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearch_content());
        }
        stmt.bindLong(2, value.getTimeStamp());
        if (value.getSearch_content() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSearch_content());
        }
      }
    };
    // The compiled DELETE is shared across calls, so each acquire must be paired with a release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(SearchHistory... histories) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistory.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SearchHistory... histories) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchHistory.handleMultiple(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<SearchHistory> queryAll() {
    final String _sql = "SELECT * FROM search_history ORDER BY timeStamp DESC";
    // Takes zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop, and the lookup throws if a column is
      // absent.
      final int _cursorIndexOfSearchContent = _cursor.getColumnIndexOrThrow("search_content");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        final String _tmpSearch_content;
        _tmpSearch_content = _cursor.getString(_cursorIndexOfSearchContent);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item = new SearchHistory(_tmpSearch_content,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
