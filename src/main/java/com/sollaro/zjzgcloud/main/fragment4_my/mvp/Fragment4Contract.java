/*
 * Defines the three roles of the personal page. The model checks login state and issues the
 * user-info and login requests. The view holds and renders a fetched UserMsgBean or a logged-out
 * layout. The presenter drives both and launches other activities.
 */
package com.sollaro.zjzgcloud.main.fragment4_my.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.obnerio.database.entities.LoginResult;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;

import io.reactivex.Observable;

public interface Fragment4Contract {

    interface Model extends IBaseModel {
        boolean isLogin();

        Observable<BaseResult<UserMsgBean>> getUserMsg();

        Observable<LoginResult> login(String account, String password);
    }

    interface View extends IBaseView {
        void setUserMsgBean(UserMsgBean userMsgBean);

        UserMsgBean getUserMsgBean();

        void initViewWithoutLogin();

        void initViewLogin(UserMsgBean userMsgBean);
    }

    interface Presenter {
        void initViewLogin();

        void login(String account, String password);

        void startActivity(Class<?> clazz);

        /**
         * Like the single-argument form, but courseTag is also passed to the started activity.
         */
        void startActivity(Class<?> clazz, int courseTag);
    }
}
