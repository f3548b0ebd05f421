/*
 * Builds the GET request for one page of the course list and returns it as an Observable from
 * HttpUtils. The SPOC mode decides which filter is sent. In SPOC mode the agency id always goes
 * out, plus either classifyId or spocType. Otherwise only classifyId goes out. The access token
 * travels in the Cookie header. An exception while building the request comes back as an error
 * Observable rather than being thrown to the caller.
 */
package com.sollaro.zjzgcloud.fragment_course_list.mvp;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.search_result.model.SearchResultDataBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

public class CourseListModel implements CourseListContract.Model {
    @Override
    public Observable<BaseResult<SearchResultDataBean>> searchCourse(int classifyId, int courseType, int pageNo, int spocType) {
        try {
            RequestParam requestParam = new RequestParam(false);
            // Example: in SPOC mode with spocType 2, the query carries agencyId, spocType=2,
            // courseType and page_no, but no classifyId. With spocType 0 it carries classifyId in
            // place of spocType.
            if (AppUtil.isSpoc()) {
                requestParam.addParameter("agencyId", AppUtil.getAgencyId());
                if (spocType == 0) {
                    //spocType为0时按照分类传值
                    requestParam.addParameter("classifyId", classifyId);
                }else {
                    //spocType不为0时传递spocType，classifyId不传递
                    requestParam.addParameter("spocType", spocType);
                }
            } else {
                requestParam.addParameter("classifyId", classifyId);
            }
            requestParam.addParameter("courseType", courseType);
            requestParam.addParameter("page_no", pageNo);
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            return HttpUtils.getInstance().customGetRequest("/mobi/course/getmorecourselist", ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<SearchResultDataBean>, BaseResult<SearchResultDataBean>>(SearchResultDataBean.class) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
