/*
 * Drives the settings screen. start picks the logged-in or logged-out layout, applies global
 * settings and fills in the cache and download sizes. When logged in, the user-info request fills
 * its part of the view asynchronously. Actions delete the cache directory or the user's download
 * folder and refresh the shown size, save boolean settings, launch activities and log out.
 */
package com.sollaro.zjzgcloud.settings.mvp;

import android.content.Intent;
import android.os.Environment;

import com.common.download.DownloadManager;
import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.utils.FileUtils;
import com.obnerio.database.AppUtil;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.shared.app.ApplicationSettingUtil;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;
import com.sollaro.zjzgcloud.utils.JsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View>
    implements SettingContract.Presenter {
  @Override
  protected SettingContract.Model createModule() {
    return new SettingModel();
  }

  @Override
  public void start() {
    // When logged in, the layout is filled only once getUserMsg delivers. The calls below run at
    // once without waiting for it.
    if (getModule().isLogin()) {
      //登录状态
      getUserMsg();
    } else {
      //未登录状态
      getView().initViewWithoutLogin();
    }
    getView().initGlobalSetting();

    getView().setCacheSize(getModule().getExternalCacheSize(getContext()));
    getView().setOfflineDownloadSize(getModule().getOfflineDownloadSize(getContext()));
  }

  private void getUserMsg() {
    // The last observeOn decides where the subscriber runs, so results and errors reach the view
    // on the main thread. The loading indicator shows on subscribe and hides in doFinally on both
    // success and error.
    getModule().getUserMsg().observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> {
          showLoading();
        }).doFinally(this::dismissLoading).as(bindLifecycle())
        .subscribe(
            new BaseTokenCheckSubscriber<BaseResult<UserMsgBean>>() {
              @Override
              public void onError(ApiException e) {
                // Error code 1005 shows a timeout message; any other API error shows the generic
                // request-error toast.
                if (e.getCode() == 1005) {
                  getView().showToast(R.string.get_online_resourse_timeout);
                } else {
                  getView().showToast(R.string.request_error);
                }
              }

              @Override
              public void onNext(BaseResult<UserMsgBean> result) {
                // The base subscriber's onNext runs first. The user data is then shown and also
                // cached as JSON under "userMsg", the same key settingQuit removes.
                super.onNext(result);
                if (result.getData() != null) {
                  getView().initViewLogin(result.getData());
                  ApplicationSettingUtil.putString("userMsg",
                      JsonUtil.toJSONString(result.getData()));
                } else {
                  getView().showToast(R.string.request_error);
                }
              }
            }
        );
  }

  @Override
  public void startActivity(Class<?> clazz) {
    Intent intent = new Intent(getContext(), clazz);
    // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK, so the
    // flag keeps this working whatever getContext() returns.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    getContext().startActivity(intent);
  }

  @Override
  public void deleteCache() {
    if (deleteCacheDir(getContext().getExternalCacheDir())) {
      // On success the label is set to the literal "0.00" rather than a formatted size. If any
      // entry cannot be deleted, the user is sent to the app's detail page to clear data there.
      getView().setCacheSize("0.00");
    } else {
      //进入应用管理页面提示清除数据
      getView().goApplicationDetail();
    }
  }

  @Override
  public void deleteDownload() {
    // Download tasks for the agency are removed before their files. The folder path matches
    // SettingModel.getOfflineDownloadSize, so the refreshed label measures the folder just
    // deleted.
    DownloadManager.getInstance().removeAllDownload(AppUtil.getAgencyId());
    String downloadPath = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        .getPath();
    File downloadFile = new File(
        downloadPath + File.separator + LoginService.getInstance().getAccessToken());
    FileUtils.deleteAllFile(downloadFile);

    getView().setOfflineDownloadSize(getModule().getOfflineDownloadSize(getContext()));
  }

  @Override
  public void settingSaveBoolean(String key, Boolean value) {
    ApplicationSettingUtil.putBoolean(key, value);
  }

  /**
   * Deletes depth first and stops at the first failure, leaving the remaining files and returning
   * false. A null dir counts as success. The top directory is deleted too, so true means the cache
   * directory itself is gone; for dir/a/x the order is x, then a, then dir.
   */
  private boolean deleteCacheDir(File dir) {
    if (dir != null && dir.isDirectory()) {
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteCacheDir(new File(dir, children[i]));
        if (!success) {
          return false;
        }
      }
    }
    if (dir == null) {
      return true;
    }
    return dir.delete();
  }

  @Override
  public void settingQuit() {
    //退出时清空用户信息缓存
    ApplicationSettingUtil.remove("userMsg");
    LoginService.getInstance().logout(true);
    getView().quit();
  }
}
