/*
 * Defines the settings screen's MVP contract. The presenter reads login state, user data and
 * storage sizes from Model, then tells View to render the logged-in or logged-out layout and the
 * size labels. Presenter actions cover navigation, clearing the cache or downloads, saving boolean
 * settings and logging out.
 */
package com.sollaro.zjzgcloud.settings.mvp;

import android.content.Context;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;

import io.reactivex.Observable;

public interface SettingContract {
  interface View extends IBaseView {

    void initGlobalSetting();

    void initViewWithoutLogin();

    void initViewLogin(UserMsgBean userMsgBean);

    void setCacheSize(String size);

    void setOfflineDownloadSize(String size);

    void quit();

    void goApplicationDetail();

    void initViewTheme();
  }

  interface Model extends IBaseModel {
    boolean isLogin();

    Observable<BaseResult<UserMsgBean>> getUserMsg();

    String getExternalCacheSize(Context context);

    String getOfflineDownloadSize(Context context);
  }

  interface Presenter {
    void startActivity(Class<?> clazz);

    void deleteCache();

    void deleteDownload();

    void settingSaveBoolean(String key, Boolean value);

    void settingQuit();
  }
}
