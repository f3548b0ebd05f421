/*
 * Declares the contract for a screen: the view draws a logged-out layout or a logged-in layout
 * from user data, the presenter loads that data and opens other screens, and the model reports
 * login state and fetches the data.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment3_my.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;

import io.reactivex.Observable;

public interface Fragment3Contract {

    interface View extends IBaseView {

        /**
         * 未登陆情况的初始化加载
         */
        void initViewWithoutLogin();

        /**
         * 已登陆的布局加载，加载网络数据
         */
        void initViewLogin(UserMsgBean data);

        /**
         * Receives the same user data that is passed to initViewLogin; the presenter calls this
         * first.
         */
        void setUserMsgBean(UserMsgBean data);
    }

    interface Presenter {

        void initViewLogin();

        void startActivity(Class<?> cls);

        void startActivity(Class<?> cls, int courseTag);
    }

    interface Model extends IBaseModel {
        boolean isLogin();

        Observable<BaseResult<UserMsgBean>> getUserMsg();
    }
}
