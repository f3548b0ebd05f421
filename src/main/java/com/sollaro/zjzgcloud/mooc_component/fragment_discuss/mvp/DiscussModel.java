/*
 * Builds the GET request for one page of a course's discussion list and returns it as an
 * Observable of the wrapped response.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_discuss.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.model.DiscussDataBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

public class DiscussModel implements DiscussContract.Model {
    @Override
    public Observable<BaseResult<DiscussDataBean>> getDiscussList(int courseId, String keyName, int classifyType, int pageNo) {
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("course_id", courseId);
            requestParam.addParameter("seach_type", classifyType);
            // A null or empty keyword sends no title parameter, so no title filter is applied.
            if (!TextUtils.isEmpty(keyName)) {
                requestParam.addParameter("title", keyName);
            }
            requestParam.addParameter("page_no", pageNo);
            // The access token from LoginService is sent as the Cookie header.
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            return HttpUtils.getInstance().customGetRequest("/mobi/getcoursediscusslist"
                    , ServerUtil.getServer(), requestParam
                    , new CallClazzProxy<BaseResult<DiscussDataBean>, BaseResult<DiscussDataBean>>(DiscussDataBean.class) {});
        } catch (Exception e) {
            // Any exception while building the request is returned as an error Observable instead
            // of being thrown, so callers always get a stream to subscribe to.
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
