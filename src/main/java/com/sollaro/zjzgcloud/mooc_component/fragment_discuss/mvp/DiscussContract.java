/*
 * Declares the three roles of the discussion list screen. The model builds the request, the
 * presenter runs it, and the view receives the parsed page or is told that refreshing has
 * finished.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_discuss.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.model.DiscussDataBean;

import io.reactivex.Observable;

public interface DiscussContract {
    interface View extends IBaseView {
        void showData(DiscussDataBean discussDataBean);
        void finishRefresh();
    }

    interface Presenter {
        void getDiscussList(int courseId, String keyName, int classifyType, int pageNo);
    }

    interface Model extends IBaseModel {
        Observable<BaseResult<DiscussDataBean>> getDiscussList(int courseId, String keyName, int classifyType, int pageNo);
    }
}
