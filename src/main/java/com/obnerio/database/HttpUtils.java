/*
 * Wraps the EasyHttp client in a lazily created singleton through which the app sends GET, POST
 * and multipart upload requests. getInstance runs EasyHttp.init on first use, and initBaseUrl then
 * installs the base URL, the common header and parameter, and the timeout, retry and cache
 * defaults. Each request method may add agencyId to the caller's RequestParam, builds a GetRequest
 * or PostRequest with its own base URL, params and headers, and returns the Observable that
 * execute produces with the given CallClazzProxy.
 */
package com.obnerio.database;

import android.text.TextUtils;
import android.util.Log;

import com.jieyuebook.common.base.BaseApplication;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.jieyuebook.common.net.request.GetRequest;
import com.jieyuebook.common.net.request.PostRequest;
import com.jieyuebook.common.utils.Md5Util;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {
    /**
     * Only getInstance calls this, and only while httpUtils is null, so EasyHttp.init with the
     * application context runs once per process.
     */
    private HttpUtils() {
        EasyHttp.init(BaseApplication.getApplication());
    }

    private static HttpUtils httpUtils;

    /**
     * The class-level lock stops two first callers from both constructing the instance and
     * initialising EasyHttp.
     */
    public static synchronized HttpUtils getInstance() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    /**
     * Must run after getInstance, because it configures the EasyHttp instance that init prepared.
     * It must also run before any request that needs the common header, the terminal_type
     * parameter or these timeouts.
     */
    public void initBaseUrl(final String baseUrl, String version) {

        // Requests carry the caller's version string under this header as a common header.
        HttpHeaders headers1 = new HttpHeaders();
        headers1.put("app-rdkl-version", version);


        HttpParams params = new HttpParams();
        params.put("terminal_type", "1");



        // The global mode is NO_CACHE, so only the isCache variants, which set FIRSTREMOTE per
        // request, use the disk cache, capped at 300 * 1024 * 1024 = 314,572,800 bytes. Timeouts
        // are 30 * 1000 ms = 30 s each, and a failed call is retried up to twice with no delay.
        EasyHttp.getInstance()
                .setBaseUrl(baseUrl)
                .addCommonHeaders(headers1)
                .addCommonParams(params)
                .debug("HttpUtils", false)//是否开调试
                .setReadTimeOut(30 * 1000)//设置读超时
                .setWriteTimeOut(30 * 1000)//设置写超时
                .setConnectTimeout(30 * 1000)//设置连接超时
                .setRetryCount(2)//设置默认重连次数
                .setRetryDelay(0)//设置每次重连的默认延时时间
                .setCacheMode(CacheMode.NO_CACHE)//设置缓存模式
                .addConverterFactory(GsonConverterFactory.create())
                .setCacheTime(-1)//设置缓存有效时间
                .setCacheDiskConverter(new GsonDiskConverter())//设置缓存转换器
                .setCacheMaxSize(300 * 1024 * 1024)//设置缓存最大大小
                .setCacheVersion(1);//设置缓存版本，

    }

    public <T> Observable<T> customGetRequest(String url, String baseUrl, RequestParam requestParams, CallClazzProxy<? extends T, T> proxy) {

        // Mutates the caller's RequestParam: when isSpoc is true, agencyId is added before the
        // request is built, so the caller sees it afterwards. A null requestParams skips this step
        // and also sends null headers.
        if (requestParams != null && AppUtil.isSpoc()) {
            requestParams.addParameter("agencyId", AppUtil.getAgencyId(), false);
        }

        GetRequest getRequest = (GetRequest) new GetRequest(url)
                .baseUrl(baseUrl)
                .params(requestParams)
                .headers(requestParams == null ? null : requestParams.getHttpHeaders());

        return getRequest.execute(proxy);
    }

    public <T> Observable<T> customGetRequest(String url, String baseUrl, RequestParam requestParams, boolean isCache, CallClazzProxy<? extends T, T> proxy) {

        if (requestParams != null && AppUtil.isSpoc()) {
            requestParams.addParameter("agencyId", AppUtil.getAgencyId(), false);
        }
        // The key is taken after agencyId was added, so the same path and params under two agency
        // ids get separate cache entries.
        if (isCache) {
            //启用缓存
            String getCacheKey = getCacheKey(baseUrl, url, requestParams);

            GetRequest getRequest = (GetRequest) new GetRequest(url)
                    .baseUrl(baseUrl)
                    .params(requestParams)
                    .headers(requestParams != null ? requestParams.getHttpHeaders() : null)
                    .cacheMode(CacheMode.FIRSTREMOTE)
                    .cacheKey(getCacheKey);


            return getRequest.execute(proxy);

        } else {
            GetRequest getRequest = (GetRequest) new GetRequest(url)
                    .baseUrl(baseUrl)
                    .params(requestParams)
                    .headers(requestParams != null ? requestParams.getHttpHeaders() : null);

            return getRequest.execute(proxy);
        }
    }

    /**
     * Concatenates baseUrl, url and requestParams.toString(), skipping empty or null parts, then
     * MD5-hashes the bytes in the default charset. Example: baseUrl "base/", url "list" and null
     * params hash "base/list", which is also what baseUrl "base/list" with an empty url produces.
     * Headers are not part of the key.
     */
    private String getCacheKey(String baseUrl, String url, RequestParam requestParams) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(baseUrl)) {
            stringBuilder.append(baseUrl);
        }
        if (!TextUtils.isEmpty(url)) {
            stringBuilder.append(url);
        }
        if (requestParams != null) {
            stringBuilder.append(requestParams.toString());
        }
        // Logs the raw key input and its hash at info level on every cached request.
        Log.i("getCacheKey: ", "getCacheKey: " + stringBuilder.toString());
        Log.i("getCacheKey: ", "getCacheKey: " + Md5Util.MD5Encode(stringBuilder.toString().getBytes()));
        return Md5Util.MD5Encode(stringBuilder.toString().getBytes());
    }

    /**
     * Multipart POST: the ordinary params go first, then the single file under key, with
     * progressResponseCallBack reporting upload progress.
     */
    public <T> Observable<T> postFileRequest(String url, String baseUrl, RequestParam requestParams, String key,
                                             File file,
                                             ProgressResponseCallBack progressResponseCallBack,
                                             CallClazzProxy<? extends T, T> proxy) {

        if (requestParams != null && AppUtil.isSpoc()) {
            requestParams.addParameter("agencyId", AppUtil.getAgencyId(), false);
        }

        PostRequest postRequest = (PostRequest) new PostRequest(url)
                .baseUrl(baseUrl)
                .params(requestParams)
                .params(key, file, progressResponseCallBack)
                .headers(requestParams == null ? null : requestParams.getHttpHeaders());


        return postRequest.execute(proxy);
    }

    /**
     * Same shape as postFileRequest, but every file in files goes under the one key via
     * addFileParams.
     */
    public <T> Observable<T> postFilesRequest(String url, String baseUrl, RequestParam requestParams, String key,
                                              List<File> files,
                                              ProgressResponseCallBack progressResponseCallBack,
                                              CallClazzProxy<? extends T, T> proxy) {

        if (requestParams != null && AppUtil.isSpoc()) {
            requestParams.addParameter("agencyId", AppUtil.getAgencyId(), false);
        }

        PostRequest postRequest = (PostRequest) ((PostRequest) new PostRequest(url)
                .baseUrl(baseUrl)
                .params(requestParams))
                .addFileParams(key, files, progressResponseCallBack)
                .headers(requestParams == null ? null : requestParams.getHttpHeaders());


        return postRequest.execute(proxy);
    }

    public <T> Observable<T> customPostRequest(String url, String baseUrl, RequestParam requestParams, CallClazzProxy<? extends T, T> proxy) {

        if (requestParams != null && AppUtil.isSpoc()) {
            requestParams.addParameter("agencyId", AppUtil.getAgencyId(), false);
        }

        PostRequest postRequest = (PostRequest) new PostRequest(url)
                .baseUrl(baseUrl)
                .params(requestParams)
                .headers(requestParams == null ? null : requestParams.getHttpHeaders());


        return postRequest.execute(proxy);
    }

    /**
     * POST counterpart of the cached GET, with the same agencyId step, cache key and FIRSTREMOTE
     * mode.
     */
    public <T> Observable<T> customPostRequest(String url, String baseUrl, RequestParam requestParams, boolean isCache, CallClazzProxy<? extends T, T> proxy) {

        if (requestParams != null && AppUtil.isSpoc()) {
            requestParams.addParameter("agencyId", AppUtil.getAgencyId(), false);
        }

        if (isCache) {
            //启用缓存
            String getCacheKey = getCacheKey(baseUrl, url, requestParams);

            PostRequest postRequest = (PostRequest) new PostRequest(url)
                    .baseUrl(baseUrl)
                    .params(requestParams)
                    .headers(requestParams != null ? requestParams.getHttpHeaders() : null)
                    .cacheMode(CacheMode.FIRSTREMOTE)
                    .cacheKey(getCacheKey);


            return postRequest.execute(proxy);

        } else {
            PostRequest postRequest = (PostRequest) new PostRequest(url)
                    .baseUrl(baseUrl)
                    .params(requestParams)
                    .headers(requestParams != null ? requestParams.getHttpHeaders() : null);


            return postRequest.execute(proxy);
        }
    }
}
