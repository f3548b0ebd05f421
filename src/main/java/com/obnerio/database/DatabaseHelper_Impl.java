/*
 * Implements the abstract DatabaseHelper by telling Room how to create, drop and verify the four
 * tables, which tables to watch for changes, how to empty them, and how to hand out one DAO of
 * each kind. createOpenHelper wraps a RoomOpenHelper delegate at schema version 2 into the open
 * helper Room uses. On a fresh file createAllTables runs; on an older file the registered
 * migrations run and validateMigration then checks the result; every open ends in onOpen. Each DAO
 * is constructed with this database instance, so all four share it.
 */
package com.obnerio.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.obnerio.database.dao.AppVersionDao;
import com.obnerio.database.dao.AppVersionDao_Impl;
import com.obnerio.database.dao.DownloadDao;
import com.obnerio.database.dao.DownloadDao_Impl;
import com.obnerio.database.dao.LoginResultDao;
import com.obnerio.database.dao.LoginResultDao_Impl;
import com.obnerio.database.dao.SearchHistoryDao;
import com.obnerio.database.dao.SearchHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The volatile DAO fields start null and are filled on first request; volatile makes a DAO built
 * inside the lock visible to threads that read the field outside it.
 */
@SuppressWarnings("unchecked")
public class DatabaseHelper_Impl extends DatabaseHelper {
  private volatile DownloadDao _downloadDao;

  private volatile LoginResultDao _loginResultDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile AppVersionDao _appVersionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema level this code creates and validates; RoomOpenHelper compares it
    // with the file's version to choose between createAllTables and running migrations such as
    // MIGRATION_1_2 before validateMigration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must agree with _columnsDownload in
        // validateMigration, since a migrated file is compared against that map, not against this
        // statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadId` INTEGER NOT NULL, `state` INTEGER NOT NULL, `url` TEXT, `fileSavePath` TEXT NOT NULL, `isUnzip` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `completeSize` INTEGER NOT NULL, `ticket` TEXT, `courseId` INTEGER NOT NULL, `courseName` TEXT, `id1` INTEGER NOT NULL, `title1` TEXT, `sort1` INTEGER NOT NULL, `id2` INTEGER NOT NULL, `title2` TEXT, `sort2` INTEGER NOT NULL, `outlineid` INTEGER NOT NULL, `contentid` INTEGER NOT NULL, `videoControl` INTEGER NOT NULL, `source_id` INTEGER NOT NULL, `title` TEXT, `sort` INTEGER NOT NULL, `agencyId` INTEGER NOT NULL, `shareUrl` TEXT, `shareDescription` TEXT, `shareCoverImg` TEXT)");
        // userid is the primary key, so there is one row per user; result, linkUser and safeTicket
        // are the columns MIGRATION_1_2 adds to older files.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login_result` (`access_token` TEXT, `agencyId` INTEGER NOT NULL, `agencyName` TEXT, `statusText` TEXT, `email` TEXT, `is_GeneralAccount` INTEGER NOT NULL, `login_name` TEXT, `login_type` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `photo` TEXT, `message` TEXT, `success` INTEGER NOT NULL, `token_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `userid` INTEGER NOT NULL, `result` INTEGER NOT NULL, `linkUser` TEXT, `safeTicket` TEXT, PRIMARY KEY(`userid`))");
        // Keyed on the search text itself, so the same text can be stored only once; timeStamp is
        // the only other value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`search_content` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`search_content`))");
        // One row per platform value, since platform is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appversion` (`platform` INTEGER NOT NULL, `version` TEXT, `title` TEXT, `message` TEXT, `url` TEXT, `mandatory_upgrade` INTEGER NOT NULL, PRIMARY KEY(`platform`))");
        // Records the schema identity string that RoomOpenHelper checks on later opens against the
        // first string passed after the delegate; changing the schema without changing both places
        // makes the open fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"79c45254d5b761bbe278b131226eb184\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four entity tables; room_master_table is not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `download`");
        _db.execSQL("DROP TABLE IF EXISTS `login_result`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `appversion`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks registered on the builder and is null when none were, so the
        // check avoids a NullPointerException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection and preparing the invalidation tracker before the callbacks means
        // both are ready by the time any registered onOpen runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
        // in the migrated file; the first mismatch throws IllegalStateException printing both,
        // which aborts the open. Each Column takes the name, type affinity, NOT NULL flag and
        // primary-key position, where 0 means not in the key and 1 means the first key column, as
        // for id.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(27);
        _columnsDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDownload.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0));
        _columnsDownload.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsDownload.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsDownload.put("fileSavePath", new TableInfo.Column("fileSavePath", "TEXT", true, 0));
        _columnsDownload.put("isUnzip", new TableInfo.Column("isUnzip", "INTEGER", true, 0));
        _columnsDownload.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0));
        _columnsDownload.put("completeSize", new TableInfo.Column("completeSize", "INTEGER", true, 0));
        _columnsDownload.put("ticket", new TableInfo.Column("ticket", "TEXT", false, 0));
        _columnsDownload.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0));
        _columnsDownload.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0));
        _columnsDownload.put("id1", new TableInfo.Column("id1", "INTEGER", true, 0));
        _columnsDownload.put("title1", new TableInfo.Column("title1", "TEXT", false, 0));
        _columnsDownload.put("sort1", new TableInfo.Column("sort1", "INTEGER", true, 0));
        _columnsDownload.put("id2", new TableInfo.Column("id2", "INTEGER", true, 0));
        _columnsDownload.put("title2", new TableInfo.Column("title2", "TEXT", false, 0));
        _columnsDownload.put("sort2", new TableInfo.Column("sort2", "INTEGER", true, 0));
        _columnsDownload.put("outlineid", new TableInfo.Column("outlineid", "INTEGER", true, 0));
        _columnsDownload.put("contentid", new TableInfo.Column("contentid", "INTEGER", true, 0));
        _columnsDownload.put("videoControl", new TableInfo.Column("videoControl", "INTEGER", true, 0));
        _columnsDownload.put("source_id", new TableInfo.Column("source_id", "INTEGER", true, 0));
        _columnsDownload.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDownload.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsDownload.put("agencyId", new TableInfo.Column("agencyId", "INTEGER", true, 0));
        _columnsDownload.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0));
        _columnsDownload.put("shareDescription", new TableInfo.Column("shareDescription", "TEXT", false, 0));
        _columnsDownload.put("shareCoverImg", new TableInfo.Column("shareCoverImg", "TEXT", false, 0));
        // Empty foreign-key and index sets mean the check expects the table to have none; an index
        // added by a migration would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final TableInfo _existingDownload = TableInfo.read(_db, "download");
        if (! _infoDownload.equals(_existingDownload)) {
          throw new IllegalStateException("Migration didn't properly handle download(com.obnerio.database.entities.DownloadInfo).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // 19 entries, matching the CREATE statement; after MIGRATION_1_2 an old file must show
        // result as INTEGER NOT NULL and linkUser and safeTicket as nullable TEXT, which is what
        // that migration's ALTER statements produce.
        final HashMap<String, TableInfo.Column> _columnsLoginResult = new HashMap<String, TableInfo.Column>(19);
        _columnsLoginResult.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0));
        _columnsLoginResult.put("agencyId", new TableInfo.Column("agencyId", "INTEGER", true, 0));
        _columnsLoginResult.put("agencyName", new TableInfo.Column("agencyName", "TEXT", false, 0));
        _columnsLoginResult.put("statusText", new TableInfo.Column("statusText", "TEXT", false, 0));
        _columnsLoginResult.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsLoginResult.put("is_GeneralAccount", new TableInfo.Column("is_GeneralAccount", "INTEGER", true, 0));
        _columnsLoginResult.put("login_name", new TableInfo.Column("login_name", "TEXT", false, 0));
        _columnsLoginResult.put("login_type", new TableInfo.Column("login_type", "INTEGER", true, 0));
        _columnsLoginResult.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLoginResult.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsLoginResult.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        _columnsLoginResult.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsLoginResult.put("success", new TableInfo.Column("success", "INTEGER", true, 0));
        _columnsLoginResult.put("token_time", new TableInfo.Column("token_time", "INTEGER", true, 0));
        _columnsLoginResult.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        // Position 1 marks userid as the sole key column, matching PRIMARY KEY(userid).
        _columnsLoginResult.put("userid", new TableInfo.Column("userid", "INTEGER", true, 1));
        _columnsLoginResult.put("result", new TableInfo.Column("result", "INTEGER", true, 0));
        _columnsLoginResult.put("linkUser", new TableInfo.Column("linkUser", "TEXT", false, 0));
        _columnsLoginResult.put("safeTicket", new TableInfo.Column("safeTicket", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginResult = new TableInfo("login_result", _columnsLoginResult, _foreignKeysLoginResult, _indicesLoginResult);
        final TableInfo _existingLoginResult = TableInfo.read(_db, "login_result");
        if (! _infoLoginResult.equals(_existingLoginResult)) {
          throw new IllegalStateException("Migration didn't properly handle login_result(com.obnerio.database.entities.LoginResult).\n"
                  + " Expected:\n" + _infoLoginResult + "\n"
                  + " Found:\n" + _existingLoginResult);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        // search_content is NOT NULL and at key position 1, mirroring the search_history CREATE
        // statement.
        _columnsSearchHistory.put("search_content", new TableInfo.Column("search_content", "TEXT", true, 1));
        _columnsSearchHistory.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle search_history(com.obnerio.database.entities.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsAppversion = new HashMap<String, TableInfo.Column>(6);
        _columnsAppversion.put("platform", new TableInfo.Column("platform", "INTEGER", true, 1));
        _columnsAppversion.put("version", new TableInfo.Column("version", "TEXT", false, 0));
        _columnsAppversion.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAppversion.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsAppversion.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsAppversion.put("mandatory_upgrade", new TableInfo.Column("mandatory_upgrade", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppversion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppversion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppversion = new TableInfo("appversion", _columnsAppversion, _foreignKeysAppversion, _indicesAppversion);
        final TableInfo _existingAppversion = TableInfo.read(_db, "appversion");
        if (! _infoAppversion.equals(_existingAppversion)) {
          throw new IllegalStateException("Migration didn't properly handle appversion(com.obnerio.database.entities.RwAppVersionBean).\n"
                  + " Expected:\n" + _infoAppversion + "\n"
                  + " Found:\n" + _existingAppversion);
        }
      }
    }, "79c45254d5b761bbe278b131226eb184", "6d818237a3dff157b908ac2561df9bcb");
    // The file name comes from the configuration, which DatabaseHelper fills with mooc.db, and the
    // factory it carries builds the actual SQLite helper around the RoomOpenHelper callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose changes the tracker reports to observers; a table missing here would
    // never notify anyone watching it.
    return new InvalidationTracker(this, "download","login_result","search_history","appversion");
  }

  @Override
  public void clearAllTables() {
    // Runs RoomDatabase's main-thread check before touching the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so if any fails endTransaction rolls them all back
      // and no table is left half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download`");
      _db.execSQL("DELETE FROM `login_result`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `appversion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends in every case; a full checkpoint copies the write-ahead
      // log into the main file, and the returned cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one; otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    // The fast path reads the volatile field without locking; only the first callers enter the
    // synchronized block, where the second null check keeps two threads from each creating a
    // DownloadDao_Impl.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public LoginResultDao loginResultDao() {
    // Same lazy, locked construction as downloadDao, so each database instance owns one
    // LoginResultDao.
    if (_loginResultDao != null) {
      return _loginResultDao;
    } else {
      synchronized(this) {
        if(_loginResultDao == null) {
          _loginResultDao = new LoginResultDao_Impl(this);
        }
        return _loginResultDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // Same pattern again, giving one SearchHistoryDao per database instance.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public AppVersionDao appVersionDao() {
    // Same pattern again, giving one AppVersionDao per database instance.
    if (_appVersionDao != null) {
      return _appVersionDao;
    } else {
      synchronized(this) {
        if(_appVersionDao == null) {
          _appVersionDao = new AppVersionDao_Impl(this);
        }
        return _appVersionDao;
      }
    }
  }
}
