/*
 * Pairs the main screen's model, which checks for new system messages and queries a user's destroy
 * status, with a view told when unread messages exist and a presenter that triggers both checks.
 */
package com.sollaro.zjzgcloud.main.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.main.HasNewMessageBean;

import io.reactivex.Observable;

public interface MainContract {

    interface Model extends IBaseModel {

        Observable<BaseResult<HasNewMessageBean>> getNewMessage();

        Observable<BaseResult<String>> isDestory(String userId);
    }

    interface View extends IBaseView {
        void hasNewMessage();
    }

    interface Presenter {
        void getNewMessage();

        void isDestory();
    }
}
