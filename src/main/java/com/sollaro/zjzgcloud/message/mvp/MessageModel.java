/*
 * Builds the three message requests against the server from ServerUtil.getServer() and returns
 * them as Observables for the presenter to subscribe to. Every request starts from a fresh
 * RequestParam and, apart from its own query parameters, differs from the others only in path and
 * in how the response type is handed to CallClazzProxy. The list request is typed with
 * MessageListBean, while the delete and mark-as-read requests use a raw BaseResult.
 */
package com.sollaro.zjzgcloud.message.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.message.model.MessageListBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Each request sends the login access token as the Cookie header. If building the request throws,
 * the stack trace is printed and an error Observable is returned instead.
 */
public class MessageModel implements MessageContract.Model {
    @Override
    public Observable<BaseResult<MessageListBean>> getMessageList() {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            return HttpUtils.getInstance()
                    .customGetRequest("/sysmessage/gethistorymesslist", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<MessageListBean>, BaseResult<MessageListBean>>(MessageListBean.class) {
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Returning an error Observable instead of rethrowing lets callers handle the failure
            // inside the stream, like any network error.
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> deleteMessage(boolean isDeleteAll, String messId) {
        try {
            RequestParam requestParam = new RequestParam(false);
            // A delete-all sends only type 2; a single delete sends type 1 together with mess_id,
            // so messId matters only in this second branch.
            if (isDeleteAll) {
                requestParam.addParameter("type", 2);
            } else {
                requestParam.addParameter("type", 1);
                requestParam.addParameter("mess_id", messId);
            }
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The anonymous TypeToken subclass captures BaseResult as a Type for the proxy, where
            // the list request passes MessageListBean.class directly.
            Type type = new TypeToken<BaseResult>() {
            }.getType();
            return HttpUtils.getInstance()
                    .customGetRequest("/sysmessage/deletesysmess", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult, BaseResult>(type) {
                    });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> updateMessage(int messId) {
        try {
            RequestParam requestParam = new RequestParam(false);
            // One int id goes into the mess_ids parameter, so each call marks a single message as
            // read.
            requestParam.addParameter("mess_ids", messId);
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            Type type = new TypeToken<BaseResult>() {
            }.getType();
            return HttpUtils.getInstance()
                    .customGetRequest("/sysmessage/updatemessisread", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult, BaseResult>(type) {
                    });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
