/*
 * Declares the three roles of the discussion detail screen. The model issues the list and post
 * requests as observables, the presenter takes the same arguments and drives them, and the view
 * receives the assembled list or a success signal.
 */
package com.sollaro.zjzgcloud.discuss_detail.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.discuss_detail.model.AdapterBean;
import com.sollaro.zjzgcloud.discuss_detail.model.DiscussChildPageBean;

import io.reactivex.Observable;

public interface DiscussDetailContract {

    interface Model extends IBaseModel {

        Observable<BaseResult<DiscussChildPageBean>> getChildDiscussList(int topic_id, int pageNo);

        Observable<BaseResult> sendDiscuss(String content,int is_content,int course_id,int parent_id);

        Observable<BaseResult> sendDiscussReply(String content,int is_content,int course_id,int parent_id);

    }

    interface View extends IBaseView {

        /**
         * Receives the thread detail and the flattened rows built from one page of the reply list.
         */
        void showData(AdapterBean bean);

        void sendDiscussSuccess();

    }

    interface Presenter {

        void getChildDiscussList(int topic_id, int pageNo);

        void sendDiscuss(String content,int is_content,int course_id,int parent_id);

        void sendDiscussReply(String content,int is_content,int course_id,int parent_id);

    }
}
