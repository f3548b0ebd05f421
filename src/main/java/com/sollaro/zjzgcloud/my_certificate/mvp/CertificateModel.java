/*
 * Sends each certificate call as a POST to ServerUtil.getServer() under its own /mobi path
 * (getCredentailsList, applyCert, showCertMsg, lookCertInfo) and hands back the resulting
 * Observable. Subscribing and threading are left to the presenter.
 */
package com.sollaro.zjzgcloud.my_certificate.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.my_certificate.model.CertificateItemBean;
import com.sollaro.zjzgcloud.my_certificate.model.CertificatePreviewBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Builds the certificate requests. Each call sends the stored access token as the Cookie header.
 * If building a request throws, the exception is printed and returned as an error Observable.
 */
public class CertificateModel implements CertificateContract.Model {
    @Override
    public Observable<BaseResult<List<CertificateItemBean>>> getCertificateList() {
        try {
            RequestParam param = new RequestParam();
            // The token is read each time a request is built; this class does not keep its own
            // copy.
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // The anonymous TypeToken subclass keeps the generic argument
            // List<CertificateItemBean> available at runtime, which a plain List.class would lose
            // to erasure.
            Type type = new TypeToken<List<CertificateItemBean>>() {
            }.getType();

            // The explicit type argument fixes the result as a BaseResult of that list, and the
            // CallClazzProxy is handed the captured Type.
            return HttpUtils.getInstance().<BaseResult<List<CertificateItemBean>>>customPostRequest("/mobi/getCredentailsList", ServerUtil.getServer(), param,
                    new CallClazzProxy<BaseResult<List<CertificateItemBean>>, BaseResult<List<CertificateItemBean>>>(type) {
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Returning Observable.error instead of throwing sends the failure to the subscriber's
            // error path once it subscribes, rather than letting it escape from this call.
            return Observable.error(e);
        }
    }

    @Override
    public Observable<BaseResult> applyCertificate(int courseId) {
        try {
            RequestParam param = new RequestParam();
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            // courseId is added as an int here, while the preview and look calls add
            // String.valueOf(courseId).
            param.addParameter("courseid",courseId,false);
            // BaseResult.class is enough for the proxy here, because this response has no generic
            // payload to preserve.
            return HttpUtils.getInstance().<BaseResult>customPostRequest("/mobi/applyCert",ServerUtil.getServer(),param,new CallClazzProxy<BaseResult,BaseResult>(BaseResult.class){});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<CertificatePreviewBean> certificatePreview(int courseId) {
        try {
            RequestParam param = new RequestParam();
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            param.addParameter("courseid", String.valueOf(courseId),false);
            Type type=new TypeToken<CertificatePreviewBean>(){}.getType();
            return HttpUtils.getInstance().<CertificatePreviewBean>customPostRequest("/mobi/showCertMsg",ServerUtil.getServer(),param,new CallClazzProxy<CertificatePreviewBean, CertificatePreviewBean>(type) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public Observable<CertificatePreviewBean> certificateLook(int courseId) {
        try {
            RequestParam param = new RequestParam();
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
            param.addParameter("courseid", String.valueOf(courseId),false);
            Type type=new TypeToken<CertificatePreviewBean>(){}.getType();
            // Same request shape as certificatePreview; only the path differs.
            return HttpUtils.getInstance().<CertificatePreviewBean>customPostRequest("/mobi/lookCertInfo",ServerUtil.getServer(),param,new CallClazzProxy<CertificatePreviewBean, CertificatePreviewBean>(type) {});
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
