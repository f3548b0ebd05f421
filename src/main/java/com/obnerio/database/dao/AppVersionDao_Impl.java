/*
 * Room implementation of AppVersionDao on the RoomDatabase passed to the constructor. A reusable
 * insertion adapter writes one RwAppVersionBean with INSERT OR REPLACE inside a transaction.
 * queryByPLatform runs a one-argument SELECT and maps the first row back into a bean.
 */
package com.obnerio.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.obnerio.database.entities.RwAppVersionBean;

public class AppVersionDao_Impl implements AppVersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRwAppVersionBean;

  public AppVersionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO; the statement from createQuery is reused for each insert.
    this.__insertionAdapterOfRwAppVersionBean = new EntityInsertionAdapter<RwAppVersionBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appversion`(`platform`,`version`,`title`,`message`,`url`,`mandatory_upgrade`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RwAppVersionBean value) {
        // Placeholder indexes follow the column list in createQuery, from platform at 1 to
        // mandatory_upgrade at 6. Null strings are bound as SQL NULL because bindString does not
        // accept null.
        stmt.bindLong(1, value.getPlatform());
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindLong(6, value.getMandatory_upgrade());
      }
    };
  }

  @Override
  public void insert(RwAppVersionBean rwAppVersionBean) {
    // The transaction commits only if insert returns normally; an exception skips
    // setTransactionSuccessful, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRwAppVersionBean.insert(rwAppVersionBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RwAppVersionBean queryByPLatform(int platform) {
    final String _sql = "SELECT * FROM appversion WHERE platform = ?";
    // Acquires a pooled query with one argument slot; it must be released, which the finally block
    // does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, platform);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name, so this throws if the result lacks any of the six
      // columns.
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfMandatoryUpgrade = _cursor.getColumnIndexOrThrow("mandatory_upgrade");
      final RwAppVersionBean _result;
      // Only the first row is read; when no row matches the platform, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new RwAppVersionBean();
        _result.setPlatform(_cursor.getInt(_cursorIndexOfPlatform));
        _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setMandatory_upgrade(_cursor.getInt(_cursorIndexOfMandatoryUpgrade));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
