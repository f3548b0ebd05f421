package com.jieyuebook.common.net;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

/**
 * Parameters and headers of one request. The flag (every caller passes false) asks for the value
 * as given, which is all this class does.
 */
public class RequestParam extends HttpParams {
    private final HttpHeaders httpHeaders = new HttpHeaders();

    public RequestParam() {
    }

    public RequestParam(boolean flag) {
    }

    public void addParameter(String key, Object value) {
        put(key, String.valueOf(value));
    }

    public void addParameter(String key, Object value, boolean flag) {
        put(key, String.valueOf(value));
    }

    public void addHeader(String key, String value, boolean flag) {
        httpHeaders.put(key, value);
    }

    public HttpHeaders getHttpHeaders() {
        return httpHeaders;
    }
}
