/*
 * Builds the course-search GET request. The label, course type and page go in as parameters, the
 * module id is added only for typed searches, and the access token is sent as a Cookie header. The
 * call returns an Observable of BaseResult wrapping SearchResultDataBean.
 */
package com.sollaro.zjzgcloud.search_result.mvp;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.search_result.model.SearchResultDataBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

public class SearchResultModel implements SearchResultContract.Model {

    @Override
    public Observable<BaseResult<SearchResultDataBean>> searchCourse(String label, int page, int type, int moduleId) {
        // Any exception while building the request is printed and returned as an error Observable.
        try {
            RequestParam requestParam = new RequestParam(false);
            requestParam.addParameter("courseName", label);
            requestParam.addParameter("courseType", type);
            requestParam.addParameter("page_no", page);
            // A type of -1 sends no classifyId. Any other type also sends moduleId: for example,
            // type 2 with moduleId 7 adds classifyId=7.
            if (type != -1) {
                requestParam.addParameter("classifyId", moduleId);
            }
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The path is requested against the server returned by ServerUtil.getServer(), and the
            // response is parsed through the proxy into SearchResultDataBean.
            return HttpUtils.getInstance().customGetRequest("/mobi/course/getmorecourselist", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<SearchResultDataBean>, BaseResult<SearchResultDataBean>>(SearchResultDataBean.class) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
