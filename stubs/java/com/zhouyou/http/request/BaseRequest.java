// Stands in for RxEasyHttp's BaseRequest (com.zhouyou.http): one request's settings and its run on OkHttp.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.RxCache;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Gson GSON = new Gson();

    protected final String url;
    protected String baseUrl;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected int retryCount;
    protected long retryDelay;

    public BaseRequest(String url) {
        EasyHttp http = EasyHttp.getInstance();
        this.url = url;
        baseUrl = http.getBaseUrl();
        headers.put(http.getCommonHeaders());
        params.put(http.getCommonParams());
        cacheMode = http.getCacheMode();
        retryCount = http.getRetryCount();
        retryDelay = http.getRetryDelay();
    }

    public R baseUrl(String baseUrl) {
        if (baseUrl != null) {
            this.baseUrl = baseUrl;
        }
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    protected abstract Request generateRequest();

    /** The url resolved against the base url; an absolute url stands alone. */
    protected HttpUrl httpUrl() {
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        HttpUrl full = base == null ? HttpUrl.parse(url) : base.resolve(url);
        if (full == null) {
            throw new IllegalArgumentException("bad url: " + baseUrl + " " + url);
        }
        return full;
    }

    protected Request.Builder requestBuilder() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /**
     * The answer parsed into type (a String type gets the body as it came), retried on connect
     * failures and timeouts; with FIRSTREMOTE and a key it is stored, and the stored answer comes
     * when the network fails.
     */
    public <T> Observable<T> execute(Type type) {
        // a call cut off by dispose (screen closed) reports nothing, as Retrofit's call observable
        Observable<T> remote = Observable.<T>create(emitter -> {
            try {
                emitter.onNext((T) parse(fetch(), type));
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        })
                .retryWhen(errors -> errors.zipWith(Observable.range(1, retryCount + 1), (e, attempt) -> {
                    boolean retry = attempt <= retryCount
                            && (e instanceof ConnectException || e instanceof SocketTimeoutException);
                    return retry ? Observable.timer(retryDelay, TimeUnit.MILLISECONDS) : Observable.<Long>error(e);
                }).flatMap(timer -> timer));
        if (cacheMode != CacheMode.FIRSTREMOTE || cacheKey == null) {
            return remote;
        }
        RxCache cache = EasyHttp.getInstance().getRxCache();
        return remote.doOnNext(answer -> cache.save(cacheKey, answer))
                .onErrorResumeNext((Throwable e) -> {
                    T stored = cache.load(cacheKey, type);
                    return stored == null ? Observable.<T>error(e) : Observable.just(stored);
                });
    }

    private String fetch() throws IOException, ApiException {
        try (Response response = EasyHttp.getInstance().getOkHttpClient().newCall(generateRequest()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new ApiException(new IOException("HTTP " + response.code() + " " + response.message()),
                        response.code());
            }
            return body;
        }
    }

    /**
     * This stub reads the body straight into the type, while RxEasyHttp by default expects an
     * envelope of code, msg and data, fails when code is not the success value, and gives data.
     */
    private static Object parse(String body, Type type) {
        return type == String.class ? body : GSON.fromJson(body, type);
    }
}
