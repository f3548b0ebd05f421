/*
 * Defines the three roles for the favourite public course list: the Model returns Observables that
 * fetch one page and delete one favourite, the Presenter accepts those two requests, and the View
 * receives the data, the empty state, the end of a refresh and the reload after a delete.
 */
package com.sollaro.zjzgcloud.my_collection_course.fragment.public_course.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;

import io.reactivex.Observable;

public interface PublicCourseContract {
    interface View extends IBaseView{

        void showData(CourseListBean mooCourseCollect);

        void showEmpty();

        void finishRefresh();

        void refreshAfterDelete();

        void initViewTheme();
    }
    interface Model extends IBaseModel {

        Observable<BaseResult> deleteMyFavoritePublicCourse(int courseId);

        Observable<BaseResult<CourseListBean>> getMyFavoriteCourseList(int pageIndex);
    }
    interface Presenter {
        void getMyFavoriteCourseList(int pageIndex);

        void deleteMyFavoritePublicCourse(int courseId);
    }
}
