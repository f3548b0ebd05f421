// Stands in for RxEasyHttp's GetRequest (com.zhouyou.http): parameters go in the query.
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        HttpUrl.Builder query = httpUrl().newBuilder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return requestBuilder().url(query.build()).get().build();
    }
}
