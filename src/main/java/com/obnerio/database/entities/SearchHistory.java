/*
 * Room entity for one search_history row. The search text is the non-null primary key, so each
 * distinct term is stored once. timeStamp is the value queries sort by. The two-argument
 * constructor matches how rows are rebuilt from a cursor.
 */
package com.obnerio.database.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "search_history")
public class SearchHistory {

    @PrimaryKey
    @NonNull
    private String search_content;

    private long timeStamp;


    public SearchHistory(String search_content, long timeStamp) {
        this.search_content = search_content;
        this.timeStamp = timeStamp;
    }

    public String getSearch_content() {
        return search_content;
    }

    public void setSearch_content(String search_content) {
        this.search_content = search_content;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
