/*
 * Declares the three sides of the collected-video screen. The presenter takes a course id to load
 * the list, or three ids to remove one entry, and the model turns the same calls into Observables
 * of BaseResult. The view receives either the loaded list or a signal that removal worked.
 */
package com.sollaro.zjzgcloud.video_collect.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.video_collect.model.CollectionVideoBean;

import io.reactivex.Observable;

import java.util.List;

public interface MyCollectionVideoCantract {
    interface Presenter{
        void getMyCollectionVideoList(int courseId);
        void unCollect(int courseId,int outlineId,int contentId);
    }

    interface View extends IBaseView{
        void initSuccessView(List<CollectionVideoBean> list);
        void unCollectSuccess();
    }

    interface Model extends IBaseModel{
        Observable<BaseResult<List<CollectionVideoBean>>> getMyCollectionVideoList(int courseId);
        Observable<BaseResult>  unCollect(int courseId,int outlineId,int contentId);
    }
}
