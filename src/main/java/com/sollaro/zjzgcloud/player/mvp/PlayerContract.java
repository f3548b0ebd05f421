/*
 * Declares the three roles of the player screen's model-view-presenter split. The presenter asks
 * the model to report a learning record or to download a subtitle file. The view receives either a
 * subtitle file's path or the parsed list of subtitle cues.
 */
package com.sollaro.zjzgcloud.player.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.sollaro.zjzgcloud.player.model.SrtBean;

import io.reactivex.Observable;

import java.util.List;

public interface PlayerContract {

    interface View extends IBaseView {

        void getSrtSuccess(String path);

        void getSrtList(List<SrtBean> result);

    }

    interface Model extends IBaseModel {

        Observable<String> updateLearningRecord(int cid, int mid, int hid, int type, int timeline);

        void getSrt(String path, String savePath, String name, DownloadProgressCallBack callBack);

    }

    interface Presenter {

        void updateLearningRecord(int cid, int mid, int hid, int type, int timeline);

        void getSrt(String path, String savePath, String name);

    }

}
