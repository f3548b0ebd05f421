/*
 * Declares the three roles of the public course detail screen: the Model returns Observables for
 * the network calls, the Presenter starts those calls, and the View receives the results through
 * showData, zanSuccess and collectSuccess.
 */
package com.sollaro.zjzgcloud.public_course.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.public_course.model.PublicCourseDetailDataBean;

import io.reactivex.Observable;

public interface PublicCourseContract {

    interface Model extends IBaseModel{

        Observable<BaseResult<PublicCourseDetailDataBean>> getPublicCourseDetail(int courseid);

        Observable<BaseResult> zanOrUnzan(int courseId,int operateType);

        /**
         * isCollect is the course's current collected state; the Model uses it to choose between
         * removing the collection and adding it.
         */
        Observable<BaseResult> collectOrUncollect(boolean isCollect, int courseId);

        Observable<String> updateLearningRecord(int courseId, int videoId);

    }

    interface View extends IBaseView{

        void showData(PublicCourseDetailDataBean data);

        void zanSuccess();

        void collectSuccess();

    }

    interface Presenter{

        void getPublicCourseDetail(int courseId);

        void zanOrUnzan(int courseId,int operateType);

        void collectOrUncollect(boolean isCollect,int courseId);

        void updateLearningRecord(int courseId, int videoId);
    }

}
