/*
 * Loads download records for the download screen and hands them to its view. Both loaders query
 * DownloadService on an IO thread with the current access token and agency id, then deliver the
 * list on the main thread. A non-empty list goes to showData, and a null or empty one goes to
 * onEmpty. getDownloaded also drops records whose saved file no longer exists, both from the
 * returned list and from DownloadManager.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment2_download.mvp;

import android.text.TextUtils;

import com.common.download.DownloadManager;
import com.jieyuebook.common.base.mvp.BasePresenter;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.BaseSubscriber;
import com.sollaro.zjzgcloud.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class Fragment2Presenter extends BasePresenter<Fragment2Contract.Model, Fragment2Contract.View> implements
        Fragment2Contract.Presenter {
    @Override
    protected Fragment2Contract.Model createModule() {
        return new Fragment2Model();
    }

    @Override
    public void start() {

    }

    @Override
    public void getDownloading() {

        Observable.create(new ObservableOnSubscribe<List<DownloadInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DownloadInfo>> emitter) throws Exception {

                // This runs on the IO scheduler because of subscribeOn below, and the list is
                // emitted as returned, without filtering.
                List<DownloadInfo> downloadingList = DownloadService.getInstance().getDownloadingList(LoginService.getInstance().getAccessToken(), AppUtil.getAgencyId());

                emitter.onNext(downloadingList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new BaseSubscriber<List<DownloadInfo>>() {

            @Override
            public void onError(ApiException e) {
                // Error code 1005 gets its own toast; every other code shows the generic
                // request-error toast.
                if (e.getCode() == 1005) {
                    getView().showToast(R.string.get_online_resourse_timeout);
                } else {
                    getView().showToast(R.string.request_error);
                }

            }


            @Override
            public void onNext(List<DownloadInfo> downloadInfos) {
                // A null or empty list is reported through onEmpty rather than showData, so the
                // view never receives an empty list.
                if (downloadInfos != null && downloadInfos.size() > 0) {
                    getView().showData(downloadInfos);
                } else {
                    getView().onEmpty("");
                }
            }
        });
    }

    @Override
    public void getDownloaded() {
        Observable.create(new ObservableOnSubscribe<List<DownloadInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DownloadInfo>> emitter) throws Exception {
                List<DownloadInfo> downloadedList = DownloadService.getInstance().getDownloadedList(LoginService.getInstance().getAccessToken(), AppUtil.getAgencyId());
                if (downloadedList != null && downloadedList.size() > 0) {
                    for (int i = 0; i < downloadedList.size(); i++) {
                        final DownloadInfo infoBean = downloadedList.get(i);
                        // Null records and records without a save path stay in the list, since
                        // there is no file to check.
                        if (infoBean == null || TextUtils.isEmpty(infoBean.getFileSavePath())) {
                            continue;
                        }
                        final File file = new File(downloadedList.get(i).getFileSavePath());
                        // 本地文件已不存在时移除该下载记录
                        if (!file.exists()) {
                            // Removing index i shifts the next record into i, so i is stepped back
                            // before the loop's increment. With [A, B, C] and B's file missing at
                            // i = 1, i becomes 0, then 1, and C is checked next.
                            downloadedList.remove(i);
                            i--;
                            // The stale record is also passed to DownloadManager.removeDownload,
                            // so it is dropped there as well as from this list.
                            DownloadManager.getInstance().removeDownload(infoBean);
                        }
                    }
                }
                emitter.onNext(downloadedList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new BaseSubscriber<List<DownloadInfo>>() {

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1005) {
                    getView().showToast(R.string.get_online_resourse_timeout);
                } else {
                    getView().showToast(R.string.request_error);
                }

            }

            @Override
            public void onNext(List<DownloadInfo> downloadInfos) {
                if (downloadInfos != null && downloadInfos.size() > 0) {
                    getView().showData(downloadInfos);
                } else {
                    getView().onEmpty("");
                }
            }
        });
    }
}
