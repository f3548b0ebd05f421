/*
 * Declares the app's Room database with four DAOs and exposes one process-wide instance stored in
 * the file mooc.db. The instance is built lazily on the first getInstance() call and upgrades
 * schema version 1 to 2 through MIGRATION_1_2.
 */
package com.obnerio.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.jieyuebook.common.base.BaseApplication;
import com.obnerio.database.dao.AppVersionDao;
import com.obnerio.database.dao.DownloadDao;
import com.obnerio.database.dao.LoginResultDao;
import com.obnerio.database.dao.SearchHistoryDao;

public abstract class DatabaseHelper extends RoomDatabase {

    private static volatile DatabaseHelper INSTANCE;

    /**
     * Double-checked locking on the volatile field builds the database once even when several
     * threads call at the same time; allowMainThreadQueries lets DAO calls run on the UI thread.
     */
    public static DatabaseHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (DatabaseHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(BaseApplication.getApplication(), DatabaseHelper.class, "mooc.db")
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_1_2)
                            .build();
                }
            }
        }
        return INSTANCE;
    }


    public abstract DownloadDao downloadDao();

    public abstract LoginResultDao loginResultDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract AppVersionDao appVersionDao();

    /**
     * Adds the three login_result columns that version 2 expects; result needs NOT NULL with a
     * default so existing rows get 0.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE login_result ADD COLUMN result INTEGER not null default 0");
            database.execSQL("ALTER TABLE login_result ADD COLUMN linkUser TEXT");
            database.execSQL("ALTER TABLE login_result ADD COLUMN safeTicket TEXT");
        }
    };

}
