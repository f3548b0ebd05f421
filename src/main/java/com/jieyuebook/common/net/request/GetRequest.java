/*
 * A GET request that takes its parse target from a CallClazzProxy and hands the proxy's resolved
 * type to the library's execute(Type).
 */
package com.jieyuebook.common.net.request;

import com.jieyuebook.common.net.callback.CallClazzProxy;

import io.reactivex.Observable;

public class GetRequest extends com.zhouyou.http.request.GetRequest {

    public GetRequest(String url) {
        super(url);
    }

    public <T> Observable<T> execute(CallClazzProxy<? extends T, T> proxy) {
        return execute(proxy.getType());
    }
}
