/*
 * Builds the HTTP requests for the discussion detail screen and returns them as observables for
 * the presenter to run. Each method fills a RequestParam with the call's arguments and adds the
 * access token from LoginService as the Cookie header before calling HttpUtils. The list call goes
 * to the server from ServerUtil, while posting a reply or a nested reply picks host and path from
 * AppUtil.isSpoc(). Any exception while building a request is printed, and the method then returns
 * null.
 */
package com.sollaro.zjzgcloud.discuss_detail.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.discuss_detail.model.DiscussChildPageBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class DiscussDetailModel implements DiscussDetailContract.Model {

    @Override
    public Observable<BaseResult<DiscussChildPageBean>> getChildDiscussList(int topic_id, int pageNo) {
        Observable<BaseResult<DiscussChildPageBean>> observable = null;
        try {
            RequestParam param = new RequestParam(false);
            param.addParameter("topic_id", topic_id);
            param.addParameter("page_no",pageNo);
            //添加token
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);

            // The empty braces create an anonymous subclass, and DiscussChildPageBean.class is
            // handed to the proxy as the type of the result data.
            CallClazzProxy uploadClass = new CallClazzProxy<BaseResult<DiscussChildPageBean>, BaseResult<DiscussChildPageBean>>(DiscussChildPageBean.class) {
            };

            observable = HttpUtils.getInstance().customGetRequest("/mobi/getchilddiscusslist", ServerUtil.getServer(), param,uploadClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return observable;
    }

    @Override
    public Observable<BaseResult> sendDiscuss(String content, int is_content, int course_id, int parent_id) {
        Observable<BaseResult> observable = null;

        try {
            RequestParam param = new RequestParam(false);
            param.addParameter("content", content);
            param.addParameter("is_content",is_content);
            param.addParameter("course_id",course_id);
            param.addParameter("parent_id",parent_id);
            //添加token
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The anonymous TypeToken subclass yields the reflective Type of BaseResult for the
            // proxy.
            Type type = new TypeToken<BaseResult>(){}.getType();
            // When isSpoc() is true the post goes to /mobi/senddiscuss on the first host;
            // otherwise it goes to /mobi/senddiscussTopic on the second.
            if (AppUtil.isSpoc()) {

                observable = HttpUtils.getInstance().customGetRequest("/mobi/senddiscuss", "http://course-a.example", param,new CallClazzProxy<BaseResult, BaseResult>(type) {});

            } else {
                observable = HttpUtils.getInstance().customGetRequest("/mobi/senddiscussTopic", "http://course-b.example", param,new CallClazzProxy<BaseResult, BaseResult>(type) {});
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return observable;
    }

    @Override
    public Observable<BaseResult> sendDiscussReply(String content, int is_content, int course_id, int parent_id) {
        Observable<BaseResult> observable = null;

        try {
            RequestParam param = new RequestParam(false);
            param.addParameter("content", content);
            param.addParameter("is_content",is_content);
            param.addParameter("course_id",course_id);
            param.addParameter("parent_id",parent_id);
            //添加token
            param.addHeader ("Cookie", LoginService.getInstance().getAccessToken(), false);
            Type type = new TypeToken<BaseResult>(){}.getType();
            // Here the isSpoc() branch uses the same /mobi/senddiscuss path as sendDiscuss, so
            // only the other branch reaches a separate reply path.
            if (AppUtil.isSpoc()) {

                observable = HttpUtils.getInstance().customGetRequest("/mobi/senddiscuss", "http://course-a.example", param,new CallClazzProxy<BaseResult, BaseResult>(type) {});
            } else {
                observable = HttpUtils.getInstance().customGetRequest("/mobi/senddiscussReply", "http://course-b.example", param,new CallClazzProxy<BaseResult, BaseResult>(type) {});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return observable;
    }

}
