/*
 * Defines the three roles of the course-detail screen. Model issues the network calls and returns
 * Observables. Presenter takes the screen's requests, each keyed by course id, and subscribes to
 * those Observables. View receives the course data or a success callback for an action.
 */
package com.sollaro.zjzgcloud.mooc_detail.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.mooc_detail.model.MoocDetailBean;
import com.sollaro.zjzgcloud.mooc_detail.model.RegisterResult;

import io.reactivex.Observable;

public interface MoocDetailContract {
    interface View extends IBaseView {
        void showData(MoocDetailBean bean);
        void registerCourseSuccess();
        void zanSuccess();
        void collectSuccess();
    }

    interface Model extends IBaseModel {
        Observable<BaseResult<MoocDetailBean>> getMoocDetail(int courseId);
        Observable<BaseResult> savePubCourseMess(int courseId);
        Observable<RegisterResult> registerCourse(int courseId);
        Observable<BaseResult> zanOrUnzan(int courseId, int operateType);
        /**
         * isCollect is the course's current state: true asks the server to remove the collection,
         * false to add it.
         */
        Observable<BaseResult> collectOrUncollect(boolean isCollect, int courseId);
    }

    interface Presenter {
        void load(int courseId);
        void savePubCourseMess(int courseId);
        void registerCourse(int courseId);
        void zanOrUnzan(int courseId, int operateType);
        void collectOrUncollect(boolean isCollect, int courseId);
    }
}
