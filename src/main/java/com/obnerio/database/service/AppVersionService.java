/*
 * Lazily created singleton that forwards the saving and per-platform lookup of RwAppVersionBean
 * records to the app version DAO from DatabaseHelper. getInstance uses double-checked locking on
 * the volatile INSTANCE, so concurrent first callers share one object.
 */
package com.obnerio.database.service;

import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.entities.RwAppVersionBean;

public class AppVersionService {

    private static volatile AppVersionService INSTANCE;

    public static AppVersionService getInstance() {
        if (INSTANCE == null) {
            synchronized (AppVersionService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppVersionService();
                }
            }
        }
        return INSTANCE;
    }

    public void save(RwAppVersionBean bean) {
        DatabaseHelper.getInstance().appVersionDao().insert(bean);
    }

    public RwAppVersionBean queryByPLatform(int platform) {
        return DatabaseHelper.getInstance().appVersionDao().queryByPLatform(platform);
    }

}
