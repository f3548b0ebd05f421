/*
 * Defines the three roles for the course-notice screen: the presenter asks for a course's notices,
 * the model returns them as an Observable, and the view shows the resulting list.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_notice.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.model.NoticeDataBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.model.NoticeResultBean;

import io.reactivex.Observable;

import java.util.List;

public interface NoticeContract {
    interface Presenter{
        void getCourseNotice(int course_id);
    }

    interface View extends IBaseView {
        void showData(List<NoticeDataBean> notice);
    }

    interface Model extends IBaseModel{
        /**
         * Returns the whole parsed response; the presenter unwraps the list and decides between
         * showData and the empty state.
         */
        Observable<NoticeResultBean> getCourseNotice(int course_id);
    }
}
