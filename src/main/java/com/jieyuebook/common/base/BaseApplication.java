/*
 * Keeps the app object in a static field set in onCreate and tracks activities through lifecycle
 * callbacks: each is added to the ActivityManage list when created and removed when destroyed.
 * finishAllActivity() hands off to that list, and getVERSION_NAME() reads the installed package's
 * version name.
 */
package com.jieyuebook.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class BaseApplication extends Application {

    /**
     * Null until onCreate runs; static helpers such as toasts and the network check read it.
     */
    private static BaseApplication application;

    private final ActivityManage activityManage = new ActivityManage();

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Only creation and destruction change the list; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityManage.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityManage.remove(activity);
            }
        });
    }

    public ActivityManage getActivityManage() {
        return activityManage;
    }

    public void finishAllActivity() {
        activityManage.finishAll();
    }

    /**
     * The manifest's versionName (digits and dots).
     */
    public String getVERSION_NAME() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returned when the package manager cannot find this package.
            return "0";
        }
    }
}
