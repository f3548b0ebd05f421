/*
 * Builds the two POST requests behind the agency picker and hands them back as Observables without
 * subscribing to them. Both attach the login access token as the Cookie header and add their
 * parameters. Both then call customPostRequest on a path under ServerUtil's server, with a proxy
 * that parses the reply into BaseResult. The presenter subscribes to the returned streams.
 */
package com.sollaro.zjzgcloud.agency_list.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.agency_list.model.AgencyItemBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AgencyModel implements AgencyContract.Model {

    @Override
    public Observable<BaseResult<List<AgencyItemBean>>> getAgencyList(String agencyName) {
        // Any exception while building the request is printed and returned as an error
        // Observable.
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // Null leaves agencyName out of the request entirely; this is how a cleared search box
            // asks for the list.
            if (agencyName != null) {
                requestParam.addParameter("agencyName", agencyName, false);
            }
            // The anonymous TypeToken subclass keeps the generic List<AgencyItemBean> type, which
            // erasure would otherwise lose, so the data field can be parsed into list items.
            Type type = new TypeToken<List<AgencyItemBean>>(){}.getType();
            Observable<BaseResult<List<AgencyItemBean>>> postRequest = HttpUtils.getInstance()
                    .customPostRequest("/mobi/getAgencyList", ServerUtil.getServer(), requestParam,
                            new CallClazzProxy<BaseResult<List<AgencyItemBean>>, BaseResult<List<AgencyItemBean>>>(type) {
                            });
            return postRequest;
        }catch (Exception e){
            e.printStackTrace();
            // Returning an error Observable instead of throwing lets the presenter handle a
            // failure to build the request through the same stream as any other failed request.
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> updateUserMsg(Map<String, Object> params) {
        try {
            RequestParam requestParam = new RequestParam();
            requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // Each map entry becomes one request parameter, so from the activity that means
            // agencyid and type; a null map sends only the Cookie header.
            if (params != null){
                Iterator<Map.Entry<String, Object>> iterable = params.entrySet().iterator();
                while (iterable.hasNext()){
                    Map.Entry<String, Object> entry = iterable.next();
                    requestParam.addParameter(entry.getKey(), entry.getValue(), false);
                }
            }
            Type type = new TypeToken<BaseResult>(){}.getType();
            Observable<BaseResult> postRequest = HttpUtils.getInstance()
                    .customPostRequest("/mobi/updateUserMsg", ServerUtil.getServer(), requestParam,
                            new CallClazzProxy<BaseResult, BaseResult>(type) {
                            });
            return postRequest;
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }

    }
}
