package com.obnerio.database;

import com.jieyuebook.common.base.BaseApplication;

/**
 * The app's base without its network and SDK start-up: App (the manifest's application) does not
 * compile yet. Drop it, and the @Config naming it, once App builds.
 */
public class StoreTestApp extends BaseApplication {
}
