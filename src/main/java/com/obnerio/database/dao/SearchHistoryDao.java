/*
 * Room DAO for search_history: insert replaces conflicting rows, delete with no arguments clears
 * the whole table, and queryAll lists every entry with the highest id first.
 */
package com.obnerio.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.obnerio.database.entities.SearchHistory;

import java.util.List;

@Dao
public interface SearchHistoryDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchHistory... searchHistories);

    @Query("DELETE FROM search_history")
    void delete();

    @Update
    void update(SearchHistory... searchHistories);

    @Query("SELECT * FROM search_history ORDER BY id DESC")
    List<SearchHistory> queryAll();
}
