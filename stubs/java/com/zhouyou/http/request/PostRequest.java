// Stands in for RxEasyHttp's PostRequest (com.zhouyou.http): a form body, or multipart when files are added.
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.body.UploadProgressRequestBody;
import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, File file, ProgressResponseCallBack callBack) {
        params.put(key, file, callBack);
        return this;
    }

    public PostRequest addFileParams(String key, List<File> files, ProgressResponseCallBack callBack) {
        for (File file : files) {
            params.put(key, file, callBack);
        }
        return this;
    }

    @Override
    protected Request generateRequest() {
        RequestBody body;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
                for (HttpParams.FileWrapper wrapper : entry.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(wrapper.file.getName());
                    RequestBody part = RequestBody.create(
                            MediaType.parse(type == null ? "application/octet-stream" : type), wrapper.file);
                    if (wrapper.callBack != null) {
                        part = new UploadProgressRequestBody(part, wrapper.callBack);
                    }
                    multipart.addFormDataPart(entry.getKey(), wrapper.file.getName(), part);
                }
            }
            body = multipart.build();
        }
        return requestBuilder().url(httpUrl()).post(body).build();
    }
}
