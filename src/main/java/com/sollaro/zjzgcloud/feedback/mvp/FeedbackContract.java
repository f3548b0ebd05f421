/*
 * Declares the feedback screen's three roles: view callbacks for theme, button clickability and
 * closing; a model that returns the submit request as an Observable; and a presenter that takes
 * the raw content and contact strings.
 */
package com.sollaro.zjzgcloud.feedback.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;

import io.reactivex.Observable;

public interface FeedbackContract {
    interface View extends IBaseView {
        void initViewTheme();

        void setFeedbackClickble(Boolean b);

        void finishActivity();
    }

    interface Model extends IBaseModel {
        Observable<BaseResult> feedbackSubmit(String content, String phone);
    }

    interface Presenter {
        void feedbackSubmit(String content, String phone);
    }
}
