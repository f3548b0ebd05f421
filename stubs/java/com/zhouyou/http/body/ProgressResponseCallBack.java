// Stands in for RxEasyHttp's ProgressResponseCallBack (com.zhouyou.http): upload progress of one file part.
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
