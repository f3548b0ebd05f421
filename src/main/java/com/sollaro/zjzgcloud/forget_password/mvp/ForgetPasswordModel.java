/*
 * Builds the three password-reset HTTP requests and returns them as Observables. Each method fills
 * a RequestParam, captures the reply type with a Gson TypeToken, and hands both to HttpUtils with
 * a CallClazzProxy of that type. The code request and the reset go to ServerUtil.getServer(),
 * while the mobile check goes to a base URL written into the code.
 */
package com.sollaro.zjzgcloud.forget_password.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.AppUtil;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.net_model.QuikLoginResultBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * If building a request throws, the exception is printed and returned as an error Observable.
 */
public class ForgetPasswordModel implements ForgetPasswordContract.Model {

  @Override
  public Observable<BaseResult<String>> getVeriCode(String mobile) {
    try {
      RequestParam requestParam;
      requestParam = new RequestParam(false);
      requestParam.addParameter("mobile",mobile);

      // The anonymous TypeToken subclass keeps the generic BaseResult<String> type at runtime,
      // which BaseResult.class alone would lose to erasure.
      Type type = new TypeToken<BaseResult<String>>() {
      }.getType();
      return HttpUtils.getInstance().customGetRequest("/mobi/getverificationcode",
              ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<String>, BaseResult<String>>(type) {
              });
    } catch (Exception e) {
      e.printStackTrace();
      return Observable.error(e);
    }
  }

  @Override
  public Observable<BaseResult<String>> findPassword(String mobile, String mobileCode,
                                                     String password) {
    try {
      RequestParam requestParam;
      requestParam = new RequestParam();
      // The access token from LoginService is sent as the Cookie header.
      requestParam.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
      requestParam.addParameter("mobile", mobile, false);
      requestParam.addParameter("mobile_code", mobileCode, false);
      requestParam.addParameter("password", password, false);
      // operateType is sent as the fixed value 2 on every call.
      requestParam.addParameter("operateType",2, false);
      // agencyId is added only when AppUtil.isSpoc() is true; otherwise the parameter is left out.
      if (AppUtil.isSpoc()) {
        requestParam.addParameter("agencyId", LoginService.getInstance().getAgencyId(), false);
      }
      Type type = new TypeToken<BaseResult<String>>() {
      }.getType();
      return HttpUtils.getInstance().customPostRequest("/mobi/user/registerAndFindPwd",
              ServerUtil.getServer(), requestParam, new CallClazzProxy<BaseResult<String>, BaseResult<String>>(type) {
              });
    } catch (Exception e) {
      e.printStackTrace();
      return Observable.error(e);
    }
  }

  @Override
  public Observable<QuikLoginResultBean> checkMobile(String mobile) {
    try {
      RequestParam requestParam;
      requestParam = new RequestParam(false);
      requestParam.addParameter("mobile",mobile);

      Type type = new TypeToken<QuikLoginResultBean>() {
      }.getType();
      // This request does not use ServerUtil.getServer() and uses a base URL written into the code
      // instead, and its reply is parsed straight into QuikLoginResultBean rather than a
      // BaseResult wrapper.
      return HttpUtils.getInstance().customGetRequest("/mobile/check/mobile",
              "http://mobile-api.example", requestParam, new CallClazzProxy<QuikLoginResultBean, QuikLoginResultBean>(type) {
              });
    } catch (Exception e) {
      e.printStackTrace();
      return Observable.error(e);
    }
  }
}
