/*
 * Defines the three roles of the MOOC course list screen: View renders a course page or the empty
 * state and ends the refresh indicator, Model returns RxJava Observables for fetching a page and
 * for deleting a course, and Presenter exposes those same two actions to the view.
 */
package com.sollaro.zjzgcloud.my_course.fragment.mooc_course.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;

import io.reactivex.Observable;

public interface MoocCourseContract {

    interface View extends IBaseView {

        void showData(CourseListBean bean);

        void finishRefresh();

        void showEmpty();

        void refreshAfterDelete();

        /**
         * 初始化页面主体颜色
         */
        void initViewTheme();

    }

    interface Model extends IBaseModel {
        /**
         * MoocCourseModel sends page as page_no and index as the status filter.
         */
        Observable<BaseResult<CourseListBean>> getMyCourseList(int page, int index);

        Observable<BaseResult> deleteMyMoocCourse(int courseId);

    }

    interface Presenter {

        void getMyCourseList(int page, int index);

        void deleteMyMoocCourse(int courseId);

    }
}
