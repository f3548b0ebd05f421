/*
 * Declares the download screen's contract: the view receives a list of download records to show,
 * and the presenter loads either in-progress or finished downloads.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment2_download.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.obnerio.database.entities.DownloadInfo;

import java.util.List;

public interface Fragment2Contract {

    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {
        void showData(List<DownloadInfo> data);
    }

    interface Presenter {
        void getDownloading();
        void getDownloaded();
    }
}
