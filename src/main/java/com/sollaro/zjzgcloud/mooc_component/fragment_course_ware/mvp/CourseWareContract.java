/*
 * Defines the three roles of the course-ware screen's MVP split: Model issues requests and returns
 * RxJava Observables, Presenter exposes the same operations returning void, and View receives
 * outcomes through callbacks. Most Presenter methods take the same parameters as the matching
 * Model method; getCourseWareCatalog adds a state argument, and getTextUrl adds a title of the
 * kind showTextUrl receives. The Model returns the catalog as a raw String, while the View takes a
 * List of CourseWareAdapterBean.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.CourseWareAdapterBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.TextUrlResultBean;

import io.reactivex.Observable;

import java.util.List;

public interface CourseWareContract {
    interface Model extends IBaseModel {
        Observable<String> getCourseWareCatalog(int courseId, String tag);

        Observable<BaseResult> savePraise(int courseId, int outlineid, int contentid, int praiseType, int operate_type);

        Observable<BaseResult> collect(int courseId, int outlineid, int contentid);

        Observable<BaseResult> unCollect(int courseId, int outlineid, int contentId);

        Observable<BaseResult<TextUrlResultBean>> getTextUrl(int id, int courseId, int contentId);

        /**
         * Returns void in both Model and Presenter, so the outcome of the srt download never
         * reaches the View.
         */
        void getSrt(String url, String srtUrl, String saveName);

        Observable<String> updateLearningRecord(int courseId, int outlineId, int contentId,int volumeState, int timeLong);
    }

    interface View extends IBaseView {
        void showData(List<CourseWareAdapterBean> list);

        void savePraiseSuccess();

        void collectSuccess();

        void unCollectSuccess();

        void showTextUrl(TextUrlResultBean result, String title);
    }

    interface Presenter {
        void getCourseWareCatalog(int courseId, String tag,String state);

        void savePraise(int courseId, int outlineid, int contentid, int praiseType, int operate_type);

        void collect(int courseId, int outlineid, int contentid);

        void unCollect(int courseId, int outlineid, int contentId);

        void getTextUrl(int id, int courseId, int contentId, String title);

        void getSrt(String url, String srtUrl, String saveName);

        void updateLearningRecord(int courseId, int outlineId, int contentId,int videoState, int timeLong);
    }
}
