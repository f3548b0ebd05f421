/*
 * Singleton wrapper that passes search history save, update, query and clear calls to the search
 * history DAO. Because of the DAO's replace-on-insert, saving an existing term overwrites it.
 * queryAll returns entries newest first, and delete removes every entry in one transaction.
 */
package com.obnerio.database.service;

import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.entities.SearchHistory;

import java.util.List;

public class SearchHistoryService {

    private static volatile SearchHistoryService INSTANCE;

    public static SearchHistoryService getInstance() {
        if (INSTANCE == null) {
            synchronized (SearchHistoryService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SearchHistoryService();
                }
            }
        }
        return INSTANCE;
    }

    public void save(SearchHistory... searchHistories) {
        DatabaseHelper.getInstance().searchHistoryDao().insert(searchHistories);
    }

    public void update(SearchHistory... searchHistories) {
        DatabaseHelper.getInstance().searchHistoryDao().update(searchHistories);
    }

    public List<SearchHistory> queryAll() {
        return DatabaseHelper.getInstance().searchHistoryDao().queryAll();
    }

    public void delete() {
        DatabaseHelper.getInstance().searchHistoryDao().delete();
    }
}
