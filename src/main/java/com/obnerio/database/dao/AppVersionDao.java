/*
 * Room DAO for the appversion table: insert replaces a row that conflicts with a stored one, and
 * queryByPLatform returns the row for one platform, or null.
 */
package com.obnerio.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.obnerio.database.entities.RwAppVersionBean;

@Dao
public interface AppVersionDao {
    //插入数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RwAppVersionBean rwAppVersionBean);

    @Query("SELECT * FROM appversion WHERE platform = :platform")
    RwAppVersionBean queryByPLatform(int platform);
}
