/*
 * Room implementation of LoginResultDao. The constructor builds four reusable statements on the
 * given RoomDatabase: INSERT OR REPLACE over all 19 columns, DELETE by userid, UPDATE of all
 * columns by userid, and DELETE of every row. Each write method wraps its statement in a
 * transaction that commits only when the statement returns normally. getLoginResult maps the first
 * row of a LIMIT 1 query back into a LoginResult field by field. Column order in the SQL strings
 * must match the bind indexes and the cursor lookups, so a column added to the entity changes all
 * three.
 */
package com.obnerio.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obnerio.database.entities.LoginResult;

/**
 * Each public write method pairs with one statement built in the constructor, while getLoginResult
 * builds its query on each call.
 */
public class LoginResultDao_Impl implements LoginResultDao {
  private final RoomDatabase __db;

  /**
   * The insertion, deletion and update adapters compile their SQL once and are reused across
   * calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoginResult;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLoginResult;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoginResult;

  /**
   * Shared statement for deleteAllLoginResult; each use must pair an acquire with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLoginResult;

  /**
   * The constructor only creates the statement holders; no SQL runs until one of the methods is
   * called.
   */
  public LoginResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The whole entity is bound on each insert, so every column is written; a conflicting row is
    // deleted and replaced, not merged.
    this.__insertionAdapterOfLoginResult = new EntityInsertionAdapter<LoginResult>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `login_result`(`access_token`,`agencyId`,`agencyName`,`statusText`,`email`,`is_GeneralAccount`,`login_name`,`login_type`,`name`,`phone`,`photo`,`message`,`success`,`token_time`,`status`,`userid`,`result`,`linkUser`,`safeTicket`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginResult value) {
        // Binding follows the column order of createQuery, from access_token at 1 and agencyId at
        // 2 up to safeTicket at 19. Null string fields bind as SQL NULL because bindString rejects
        // null, while numeric fields go straight to bindLong.
        if (value.getAccess_token() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccess_token());
        }
        stmt.bindLong(2, value.getAgencyId());
        if (value.getAgencyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAgencyName());
        }
        if (value.getStatusText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatusText());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        stmt.bindLong(6, value.getIs_GeneralAccount());
        if (value.getLogin_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogin_name());
        }
        stmt.bindLong(8, value.getLogin_type());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhoto());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMessage());
        }
        // SQLite has no boolean type, so success is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isSuccess() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindLong(14, value.getToken_time());
        stmt.bindLong(15, value.getStatus());
        stmt.bindLong(16, value.getUserid());
        stmt.bindLong(17, value.getResult());
        if (value.getLinkUser() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLinkUser());
        }
        if (value.getSafeTicket() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSafeTicket());
        }
      }
    };
    // Deletion matches on userid alone, the entity's primary key, so any other field values on the
    // passed object are ignored.
    this.__deletionAdapterOfLoginResult = new EntityDeletionOrUpdateAdapter<LoginResult>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `login_result` WHERE `userid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginResult value) {
        stmt.bindLong(1, value.getUserid());
      }
    };
    // Rewrites every column of the row whose userid matches, including userid itself with the same
    // value, so an update cannot move a row to another userid. When no row matches, nothing
    // changes and nothing is inserted.
    this.__updateAdapterOfLoginResult = new EntityDeletionOrUpdateAdapter<LoginResult>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `login_result` SET `access_token` = ?,`agencyId` = ?,`agencyName` = ?,`statusText` = ?,`email` = ?,`is_GeneralAccount` = ?,`login_name` = ?,`login_type` = ?,`name` = ?,`phone` = ?,`photo` = ?,`message` = ?,`success` = ?,`token_time` = ?,`status` = ?,`userid` = ?,`result` = ?,`linkUser` = ?,`safeTicket` = ? WHERE `userid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginResult value) {
        if (value.getAccess_token() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccess_token());
        }
        stmt.bindLong(2, value.getAgencyId());
        if (value.getAgencyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAgencyName());
        }
        if (value.getStatusText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatusText());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        stmt.bindLong(6, value.getIs_GeneralAccount());
        if (value.getLogin_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogin_name());
        }
        stmt.bindLong(8, value.getLogin_type());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhoto());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMessage());
        }
        final int _tmp;
        _tmp = value.isSuccess() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindLong(14, value.getToken_time());
        stmt.bindLong(15, value.getStatus());
        stmt.bindLong(16, value.getUserid());
        stmt.bindLong(17, value.getResult());
        if (value.getLinkUser() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLinkUser());
        }
        if (value.getSafeTicket() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSafeTicket());
        }
        // Placeholder 20 feeds the WHERE clause and binds the same userid as placeholder 16.
        stmt.bindLong(20, value.getUserid());
      }
    };
    // Compiled when first acquired and shared across calls to deleteAllLoginResult.
    this.__preparedStmtOfDeleteAllLoginResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM login_result";
        return _query;
      }
    };
  }

  @Override
  public void insert(LoginResult... loginResult) {
    // insert, deleteLoginResult and update share this pattern: any exception skips
    // setTransactionSuccessful, so endTransaction rolls back and none of the varargs entities are
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginResult.insert(loginResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLoginResult(LoginResult... loginResult) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element; with an empty array nothing runs and the
      // transaction commits without changes.
      __deletionAdapterOfLoginResult.handleMultiple(loginResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LoginResult... loginResult) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLoginResult.handleMultiple(loginResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLoginResult() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it stays reserved for the whole delete even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLoginResult.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLoginResult.release(_stmt);
    }
  }

  /**
   * Returns a freshly built LoginResult, or null when the table has no rows.
   */
  @Override
  public LoginResult getLoginResult() {
    final String _sql = "SELECT * FROM login_result LIMIT 1";
    // The query takes no arguments, so the pooled query needs zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws if its column is missing from the result, before any row is read.
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
      final int _cursorIndexOfAgencyId = _cursor.getColumnIndexOrThrow("agencyId");
      final int _cursorIndexOfAgencyName = _cursor.getColumnIndexOrThrow("agencyName");
      final int _cursorIndexOfStatusText = _cursor.getColumnIndexOrThrow("statusText");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfIsGeneralAccount = _cursor.getColumnIndexOrThrow("is_GeneralAccount");
      final int _cursorIndexOfLoginName = _cursor.getColumnIndexOrThrow("login_name");
      final int _cursorIndexOfLoginType = _cursor.getColumnIndexOrThrow("login_type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
      final int _cursorIndexOfTokenTime = _cursor.getColumnIndexOrThrow("token_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      final int _cursorIndexOfLinkUser = _cursor.getColumnIndexOrThrow("linkUser");
      final int _cursorIndexOfSafeTicket = _cursor.getColumnIndexOrThrow("safeTicket");
      final LoginResult _result;
      // LIMIT 1 yields at most one row; without an ORDER BY, SQLite may return any stored row when
      // several exist.
      if(_cursor.moveToFirst()) {
        _result = new LoginResult();
        _result.setAccess_token(_cursor.getString(_cursorIndexOfAccessToken));
        _result.setAgencyId(_cursor.getInt(_cursorIndexOfAgencyId));
        _result.setAgencyName(_cursor.getString(_cursorIndexOfAgencyName));
        _result.setStatusText(_cursor.getString(_cursorIndexOfStatusText));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setIs_GeneralAccount(_cursor.getInt(_cursorIndexOfIsGeneralAccount));
        _result.setLogin_name(_cursor.getString(_cursorIndexOfLoginName));
        _result.setLogin_type(_cursor.getInt(_cursorIndexOfLoginType));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        final int _tmp;
        // Any non-zero stored value maps back to true, mirroring the 1/0 encoding used when
        // binding.
        _tmp = _cursor.getInt(_cursorIndexOfSuccess);
        _result.setSuccess(_tmp != 0);
        _result.setToken_time(_cursor.getInt(_cursorIndexOfTokenTime));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setUserid(_cursor.getInt(_cursorIndexOfUserid));
        _result.setResult(_cursor.getInt(_cursorIndexOfResult));
        _result.setLinkUser(_cursor.getString(_cursorIndexOfLinkUser));
        _result.setSafeTicket(_cursor.getString(_cursorIndexOfSafeTicket));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
