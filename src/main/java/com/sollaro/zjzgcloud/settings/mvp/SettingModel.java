/*
 * Supplies the settings screen's data: login state from LoginService, a user-info request, and
 * readable sizes for the external cache directory and the current user's download folder. Sizes
 * come from recursively summing file lengths in getFolderSize, which getFormatCacheSize then
 * scales by 1024 into B, KB, MB, GB or TB.
 */
package com.sollaro.zjzgcloud.settings.mvp;

import android.content.Context;
import android.os.Environment;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.io.File;
import java.math.BigDecimal;

public class SettingModel implements SettingContract.Model {
  @Override
  public boolean isLogin() {
    return LoginService.getInstance().isLogin();
  }

  @Override
  public Observable<BaseResult<UserMsgBean>> getUserMsg() {
    // Any exception while building the request is printed and returned as an error Observable.
    try {
      RequestParam requestParam = new RequestParam();
      // The access token is sent as the Cookie header. The agency id is added only when
      // AppUtil.isSpoc() is true.
      requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
      if (AppUtil.isSpoc()) {
        requestParam.addParameter("agencyId", Integer.valueOf(LoginService.getInstance().getAgencyId()), false);
      }
      return HttpUtils.getInstance().customPostRequest("/mobi/getUserMsg",
          ServerUtil.getServer(), requestParam,
          new CallClazzProxy<BaseResult<UserMsgBean>, BaseResult<UserMsgBean>>(UserMsgBean.class) {});
    } catch (Exception e) {
      e.printStackTrace();
      return Observable.error(e);
    }
  }

  @Override public String getExternalCacheSize(Context context) {
    String state = Environment.getExternalStorageState();
    // When external storage is not mounted, nothing is measured and a localized placeholder string
    // is returned instead.
    if (state.equals(Environment.MEDIA_MOUNTED)) {
      long formerSize = getFolderSize(context.getExternalCacheDir());
      return getFormatCacheSize(formerSize);
    } else {
      return context.getString(R.string.media_unknow);
    }
  }

  @Override public String getOfflineDownloadSize(Context context) {
    // Downloads sit in a subfolder named by the access token, so each token has its own folder. A
    // missing folder or a total of zero bytes yields the no-download string rather than a
    // formatted "0.0B".
    File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    File downloadFile = null;
    if (downloadDir != null) {
      downloadFile = new File(
          downloadDir.getPath() + File.separator + LoginService.getInstance().getAccessToken());
    }

    if (downloadFile != null && downloadFile.isDirectory()) {
      long size = getFolderSize(downloadFile);
      if (size > 0) {
        return getFormatCacheSize(size);
      }
    }
    return context.getString(R.string.no_cache_or_download);
  }

  private long getFolderSize(File file) {
    long size = 0;
    try {
      // A null directory, or a plain file passed in, makes listFiles fail. That exception is
      // swallowed, so it adds 0: a null cache dir reports 0 bytes.
      File[] fileList = file.listFiles();
      for (int i = 0; i < fileList.length; i++) {
        if (fileList[i].isDirectory()) {
          size = size + getFolderSize(fileList[i]);
        } else {
          size = size + fileList[i].length();
        }
      }
    } catch (Exception e) {
      // unreadable folders are counted with the size gathered so far
    }
    return size;
  }

  /**
   * Divides by 1024 step by step until the next division would drop below 1, then rounds to two
   * places half up. For example, 1,572,864 bytes gives 1536 KB, then 1.5 MB, so the result is
   * "1.50MB". Below 1024 bytes the raw double is printed, so 512 becomes "512.0B".
   */
  private String getFormatCacheSize(double formerSize) {
    double currentSize;
    final double base = 1024;
    currentSize = formerSize / base;
    if (currentSize < 1) {
      return formerSize + "B";
    }
    formerSize = currentSize;
    currentSize = currentSize / base;
    if (currentSize < 1) {
      return new BigDecimal(Double.toString(formerSize)).setScale(2, BigDecimal.ROUND_HALF_UP)
          .toPlainString() + "KB";
    }
    formerSize = currentSize;
    currentSize = currentSize / base;
    if (currentSize < 1) {
      return new BigDecimal(Double.toString(formerSize)).setScale(2, BigDecimal.ROUND_HALF_UP)
          .toPlainString()
          + "MB";
    }
    formerSize = currentSize;
    currentSize = currentSize / base;
    if (currentSize < 1) {
      return new BigDecimal(Double.toString(formerSize)).setScale(2, BigDecimal.ROUND_HALF_UP)
          .toPlainString()
          + "GB";
    }
    // Values of 1024 GB or more are all reported in TB; there is no larger unit.
    return new BigDecimal(currentSize).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
  }
}
