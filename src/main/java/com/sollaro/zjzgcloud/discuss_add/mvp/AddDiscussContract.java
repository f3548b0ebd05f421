/*
 * Declares the model, view and presenter roles for adding a discussion: the presenter takes course
 * id, title and content, and the model answers with an Observable result.
 */
package com.sollaro.zjzgcloud.discuss_add.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;

import io.reactivex.Observable;

public interface AddDiscussContract {
    interface Model extends IBaseModel {
        Observable<BaseResult> addDiscuss(int course_id,String title,String content);
    }
    interface View extends IBaseView {
        void addDiscussSuccess();
    }
    interface Presenter {
        void addDiscuss(int course_id,String title,String content);
    }

}
