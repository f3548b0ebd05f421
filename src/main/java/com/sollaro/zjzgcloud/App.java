/*
 * At process start, sets the HTTP base URL from the server address and version name, and
 * initialises xUtils and the Umeng analytics and social login SDKs. It tracks how many activities
 * are started: the count rises in onActivityStarted and falls in onActivityStopped. When the count
 * reaches zero, the app is treated as backgrounded, isHome is set and a toast is shown. Each
 * resumed activity is recorded as current with the activity manager.
 */
package com.sollaro.zjzgcloud;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import com.common.umeng.UMInit;
import com.jieyuebook.common.base.BaseApplication;
import com.obnerio.database.HttpUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import org.xutils.x;

public class App extends BaseApplication {

    /**
     * Counts activities that are started but not yet stopped. When moving from A to B, B starts
     * before A stops, so the count goes 1, 2, 1 and only reaches 0 when no activity is visible.
     */
    private int refCount = 0;
    public boolean isHome = false;

    @Override
    public void onCreate() {
        super.onCreate();
        HttpUtils.getInstance().initBaseUrl(ServerUtil.getServer(), getVERSION_NAME());
        x.Ext.init(getApplication());
        x.Ext.setDebug(false);
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "Umeng");
        UMInit.initWx("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        UMInit.initQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                refCount++;
                // Any start after the app went to the background clears the flag, marking its
                // return to the foreground.
                if(isHome){
                    isHome = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Keeps the activity manager pointing at whichever activity was resumed most
                // recently.
                getActivityManage().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                refCount--;
                if (refCount == 0) {
                    isHome = true;
                    Toast.makeText(BaseApplication.getApplication(), "人卫慕课进入后台运行", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

    }



}
