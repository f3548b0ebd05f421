package com.sollaro.zjzgcloud.main.fragment3_school.mvp;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.sollaro.zjzgcloud.main.fragment3_school.model.SchoolDataBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

public class Fragment3Model implements Fragment3Contract.Model {

    @Override
    public Observable<BaseResult<SchoolDataBean>> getSchools() {
        // Any exception while building the request is printed and returned as an error Observable.
        // The caller's subscriber then receives the failure through its error path.
        try {
            // A POST to the school-list path on ServerUtil's server with no parameters. The
            // response body is parsed into BaseResult<SchoolDataBean>.
            return HttpUtils.getInstance().customPostRequest(
                    "/mobi/agency/getscholllist_4_0_6",
                    ServerUtil.getServer(),
                    null,
                    true,
                    new CallClazzProxy<BaseResult<SchoolDataBean>, BaseResult<SchoolDataBean>>(SchoolDataBean.class) {

                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
