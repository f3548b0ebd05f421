// Stands in for RxEasyHttp's DownloadRequest (com.zhouyou.http): saves a url's body to a file, with progress.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request generateRequest() {
        return requestBuilder().url(httpUrl()).get().build();
    }

    /** Progress and the end reach callBack on the main thread; onComplete gets the saved file's path. */
    public <T> Disposable execute(CallBack<T> callBack) {
        File dir = savePath != null ? new File(savePath) : EasyHttp.getContext().getExternalFilesDir(null);
        File file = new File(dir, saveName != null ? saveName : httpUrl().pathSegments()
                .get(httpUrl().pathSize() - 1));
        DownloadProgressCallBack<T> progress = callBack instanceof DownloadProgressCallBack
                ? (DownloadProgressCallBack<T>) callBack : null;
        return Observable.<long[]>create(emitter -> {
            try (Response response = EasyHttp.getInstance().getOkHttpClient().newCall(generateRequest()).execute()) {
                if (!response.isSuccessful()) {
                    throw new ApiException(new IOException("HTTP " + response.code()), response.code());
                }
                long total = response.body().contentLength();
                dir.mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        emitter.onNext(new long[]{read, total});
                    }
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> callBack.onStart())
                .subscribe(p -> {
                    if (progress != null) {
                        progress.update(p[0], p[1], p[0] == p[1]);
                    }
                }, e -> callBack.onError(ApiException.handleException(e)), () -> {
                    if (progress != null) {
                        progress.onComplete(file.getPath());
                    } else {
                        callBack.onCompleted();
                    }
                });
    }
}
