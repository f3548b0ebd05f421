/*
 * Declares the three roles of the personal-center screen. The View receives user data and refresh
 * calls, and the Presenter exposes the load, update and photo-upload actions. The Model returns
 * each action as an RxJava Observable of a BaseResult for the presenter to subscribe to.
 */
package com.sollaro.zjzgcloud.personal_center.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;

import io.reactivex.Observable;

import java.util.Map;

public interface PersonalCenterContract {
    interface View extends IBaseView{
        void setUserMsg(UserMsgBean userMsgBean);

        void initPersonalCenterView();

        //上传照片、更新用户信息后刷新
        void refreshViewAfterUpdate();

        void initViewTheme();
    }

    interface Presenter{
        void getUserMsg();

        void updateUserMsg(Map<String, Object> map);

        void uploadUserPhoto(String filePath);

    }

    interface Model extends IBaseModel{
        Observable<BaseResult<UserMsgBean>> getUserMsg();

        Observable<BaseResult> updateUserMsg(Map<String, Object> map);

        Observable<BaseResult> uploadUserPhoto(String filePath);

    }
}
