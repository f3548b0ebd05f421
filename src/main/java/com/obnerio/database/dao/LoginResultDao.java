/*
 * Room DAO for the login_result table: insert replaces conflicting rows, delete and update match
 * by primary key, and deleteAllLoginResult clears the table.
 */
package com.obnerio.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.obnerio.database.entities.LoginResult;

@Dao
public interface LoginResultDao {
    //插入数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LoginResult... loginResult);

    @Delete
    void deleteLoginResult(LoginResult... loginResult);

    @Update
    void update(LoginResult... loginResult);

    @Query("DELETE FROM login_result")
    void deleteAllLoginResult();

    /**
     * Returns one stored row, or null when the table is empty.
     */
    @Query("SELECT * FROM login_result LIMIT 1")
    LoginResult getLoginResult();
}
