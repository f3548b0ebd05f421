// Stands in for RxEasyHttp's EasyHttp (com.zhouyou.http): global settings and the shared OkHttp client.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.cache.RxCache;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.DownloadRequest;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Converter;

public final class EasyHttp {
    private static Application context;
    private static final EasyHttp INSTANCE = new EasyHttp();

    private String baseUrl;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private long readTimeOut = 60_000;
    private long writeTimeOut = 60_000;
    private long connectTimeout = 60_000;
    private int retryCount = 3;
    private int retryDelay = 500;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private IDiskConverter diskConverter = new GsonDiskConverter();
    private long cacheMaxSize = 50 * 1024 * 1024;
    private int cacheVersion = 1;
    private OkHttpClient client;
    private RxCache rxCache;

    private EasyHttp() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    /**
     * Gives null until init(Application) has run, and getRxCache() then fails on the null context.
     * The real EasyHttp checks for init here and throws, asking for EasyHttp.init() to be called
     * in the Application first.
     */
    public static Application getContext() {
        return context;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public EasyHttp addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    /** Requests are not logged here: the arguments are accepted and ignored. */
    public EasyHttp debug(String tag, boolean isPrintException) {
        return this;
    }

    public synchronized EasyHttp setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        client = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long writeTimeout) {
        this.writeTimeOut = writeTimeout;
        client = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public EasyHttp setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public EasyHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Bodies are parsed with Gson in the requests themselves, so the factory is accepted and not kept. */
    public EasyHttp addConverterFactory(Converter.Factory factory) {
        return this;
    }

    public synchronized EasyHttp setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        rxCache = null;
        return this;
    }

    public synchronized EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        this.diskConverter = converter;
        rxCache = null;
        return this;
    }

    public synchronized EasyHttp setCacheMaxSize(long maxSize) {
        this.cacheMaxSize = maxSize;
        rxCache = null;
        return this;
    }

    public synchronized EasyHttp setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
        rxCache = null;
        return this;
    }

    /** Built on first use; OkHttp takes the JVM's default proxy selector and trust store. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }

    public synchronized RxCache getRxCache() {
        if (rxCache == null) {
            rxCache = new RxCache(new File(context.getCacheDir(), "data-cache"), cacheVersion, diskConverter,
                    cacheTime, cacheMaxSize);
        }
        return rxCache;
    }
}
