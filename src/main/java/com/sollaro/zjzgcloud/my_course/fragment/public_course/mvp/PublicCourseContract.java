/*
 * Declares the contract for the public course list screen. The Model issues the list and delete
 * requests, the Presenter drives them, and the View receives the outcome: data, an empty state, or
 * a refresh after a deletion.
 */
package com.sollaro.zjzgcloud.my_course.fragment.public_course.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;

import io.reactivex.Observable;

public interface PublicCourseContract {

    interface Model extends IBaseModel {

        Observable<BaseResult<CourseListBean>> getMyCourseList(int pageNo);

        Observable<BaseResult> deleteMyPublicCourse(int courseId);

    }

    interface View extends IBaseView {

        void showData(CourseListBean bean);

        void finishRefresh();

        void showEmpty();

        /**
         * Called only after a delete that the server reports as successful.
         */
        void refreshAfterDelete();

        void initViewTheme();

    }


    interface Presenter {

        void getMyCourseList(int pageNo);

        void deleteMyPublicCourse(int courseId);

    }

}
