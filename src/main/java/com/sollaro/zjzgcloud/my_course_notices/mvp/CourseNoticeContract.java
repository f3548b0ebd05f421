/*
 * Declares the roles of the course-notice screen: the model returns an Observable of the notice
 * list, the presenter's getMyCourseNotice starts the fetch, and the view either shows the notices
 * or an empty view.
 */
package com.sollaro.zjzgcloud.my_course_notices.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.sollaro.zjzgcloud.my_course_notices.model.CourseNoticeBean;
import com.sollaro.zjzgcloud.my_course_notices.model.CourseNoticeListBean;

import io.reactivex.Observable;

import java.util.List;

public interface CourseNoticeContract {
    interface Model extends IBaseModel{
       public Observable<CourseNoticeListBean> getMyCourseNotice();
    }

    interface View extends IBaseView{
        public void initViewTheme();
        /**
         * Receives a list that the presenter has already checked is not empty.
         */
        public void showNotice(List<CourseNoticeBean> courseNoticeBeans);

        /**
         * Used instead of showNotice when the server returns a list of size 0.
         */
        public void showEmptyView();
    }

    interface Presenter{
         public void getMyCourseNotice();
    }
}
