/*
 * Declares the three roles of a screen listing favorited MOOC courses: a Model returning
 * Observables for the favorites page, for deletion and for course detail, a Presenter exposing the
 * same three requests, and a View that receives each outcome. MoocCourseModel implements Model and
 * MoocCoursePresenter implements Presenter, which drives a View through these callbacks.
 */
package com.sollaro.zjzgcloud.my_collection_course.fragment.mooc_course.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.mooc_detail.model.MoocDetailBean;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;

import io.reactivex.Observable;

public interface MoocCourseContract {

    interface Model extends IBaseModel{
        Observable<BaseResult<CourseListBean>> getMyFavoriteCourseList(int pageNo, int courseType);
        Observable<BaseResult> deleteMyFavoriteMoocCourse(int courseId);

        Observable<BaseResult<MoocDetailBean>> getMoocDetail(int courseId);
    }

    interface View extends IBaseView{
        void initViewTheme();
        void showData(CourseListBean courseListBean);
        /**
         * MoocCoursePresenter calls this after every list response or list error, and also after a
         * failed delete.
         */
        void finishRefresh();

        void showEmpty();

        void refreshAfterDelete();

        void gotoMoocVideoDetail(MoocDetailBean bean);
    }

    interface Presenter{
        void getMyFavoriteCourseList(int pageNo, int courseType);
        void deleteMyFavoriteMoocCourse(int courseId);

        void getMoocDetail(int courseId);
    }
}
