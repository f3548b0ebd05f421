/*
 * Declares the three message operations across the MVP layers: the Model turns each one into an
 * Observable of BaseResult, the Presenter starts the same calls, and the View receives either the
 * message list through showData or a signal through deleteSuccess.
 */
package com.sollaro.zjzgcloud.message.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.message.model.MessageDataBean;
import com.sollaro.zjzgcloud.message.model.MessageListBean;

import io.reactivex.Observable;

import java.util.List;

public interface MessageContract {
    interface Model extends IBaseModel {
        Observable<BaseResult<MessageListBean>> getMessageList();

        /**
         * The id is a String here but an int in updateMessage; when isDeleteAll is true the model
         * does not send it.
         */
        Observable<BaseResult> deleteMessage(boolean isDeleteAll, String messId);

        Observable<BaseResult> updateMessage(int messId);
    }

    interface View extends IBaseView {
        void showData(List<MessageDataBean> dataList);

        void deleteSuccess();
    }

    interface Presenter {
        void getMessageList();

        void deleteMessage(boolean isDeleteAll, String messId);

        void updateMessage(int messId);
    }
}
