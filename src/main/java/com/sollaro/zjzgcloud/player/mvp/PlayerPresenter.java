/*
 * Handles the player screen's subtitles and learning-record reporting. A subtitle file path
 * reaches the view's getSrtSuccess either from a download or from a copy already stored under the
 * app's downloads directory. getSrtFromFile parses such a file into cues and passes them to
 * getSrtList. Work runs on an io thread and results come back on the main thread, with each
 * subscription bound through bindLifecycle.
 */
package com.sollaro.zjzgcloud.player.mvp;

import android.os.Environment;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.BaseSubscriber;
import com.sollaro.zjzgcloud.player.model.SrtBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerPresenter extends BasePresenter<PlayerContract.Model, PlayerContract.View> implements PlayerContract.Presenter {

    @Override
    public void start() {

    }

    @Override
    protected PlayerContract.Model createModule() {
        return new PlayerModel();
    }

    @Override
    public void updateLearningRecord(int cid, int mid, int hid, int type, int timeline) {
        // The reply is only passed to the base subscriber, and errors are only printed.
        getModule().updateLearningRecord(cid, mid, hid, type, timeline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                    }
                });
    }

    @Override
    public void getSrt(String path, String savePath, String name) {
        // Only completion is acted on, by giving the saved file's path to the view. Progress,
        // start and errors make no view callback.
        getModule().getSrt(path, savePath, name, new DownloadProgressCallBack() {
            @Override
            public void update(long l, long l1, boolean b) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(String path) {
                getView().getSrtSuccess(path);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void getSrtFromLocal(String name) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The folder is named by the current access token inside the app's external downloads
            // directory, so each token has its own subtitle folder.
            String filePath = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() +
                    File.separator + LoginService.getInstance().getAccessToken();
            File srtFile = new File(filePath + File.separator + name);
            // The path is emitted only if the file exists. Otherwise the view gets no call.
            if (srtFile.exists()) {
                emitter.onNext(srtFile.getPath());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String filePath) {
                        super.onNext(filePath);
                        // Uses the same view callback as a finished download, so the view handles
                        // both sources the same way.
                        getView().getSrtSuccess(filePath);
                    }
                });

    }

    public void getSrtFromFile(String filePath) {
        Observable.create((ObservableOnSubscribe<List<SrtBean>>) emitter -> {
            BufferedReader br = null;
            InputStreamReader isr = null;
            FileInputStream fis = null;
            List<SrtBean> list = new ArrayList<>();
            try {
                fis = new FileInputStream(new File(filePath));
                isr = new InputStreamReader(fis, "UTF-8");
                br = new BufferedReader(isr);
                StringBuffer sb = new StringBuffer();
                String line;
                // The loop also runs after the end of the file while sb still holds a cue. A last
                // cue with no blank line after it is therefore still parsed.
                while ((line = br.readLine()) != null || sb.length() > 0) {
                    // Non-empty lines are joined with "@" between them. A blank line, or the end
                    // of the file, closes the current cue.
                    if (line != null && !line.equals("")) {
                        sb.append(line);
                        sb.append("@");
                    } else {
                        // split drops trailing empty strings. For example, '1@00:01:02,345 -->
                        // 00:01:05,678@Hello@' gives three parts: the index, the timing line and
                        // the text. A blank line with an empty buffer gives one empty part and is
                        // skipped by the check below. A cue with no text line is skipped the same
                        // way.
                        String[] strings = sb.toString().split("@");
                        if (strings.length < 3) {
                            sb.delete(0, sb.length());
                            continue;
                        }
                        SrtBean srtBean = new SrtBean();
                        //start time
                        String time = strings[1];

                        // Fixed offsets read 'HH:MM:SS,mmm'. For '00:01:02,345' this gives 0*3600
                        // + 1*60 + 2 = 62 seconds, so startMS is 62345.
                        String hh = time.substring(0, 2);
                        String mm = time.substring(3, 5);
                        String ss = time.substring(6, 8);
                        String mssTemp = time.substring(9, 12);
                        int start = Integer.parseInt(hh) * 3600 + Integer.parseInt(mm) * 60 + Integer.parseInt(ss);
                        int startMS = start * 1000 + Integer.parseInt(mssTemp);
                        //end time
                        String hh1 = time.substring(17, 19);
                        String mm1 = time.substring(20, 22);
                        String ss1 = time.substring(23, 25);
                        String mssTemp1 = time.substring(26, 29);
                        int end = Integer.parseInt(hh1) * 3600 + Integer.parseInt(mm1) * 60 + Integer.parseInt(ss1);
                        int endMS = end * 1000 + Integer.parseInt(mssTemp1);

                        srtBean.setStartTime(startMS);
                        srtBean.setEndTime(endMS);

                        String contentStr = "";
                        // Text lines from index 2 on are joined with newlines and the last newline
                        // is cut, so 'A' and 'B' become 'A\nB'.
                        for (int i = 2; i < strings.length; i++) {
                            contentStr = contentStr + strings[i] + "\n";
                        }
                        contentStr = contentStr.substring(0, contentStr.length() - 1);
                        srtBean.setContent(contentStr);

                        list.add(srtBean);
                        sb.delete(0, sb.length());
                    }
                }

                // Cues are ordered by SrtBean's natural ordering and then sent once as a single
                // list.
                Collections.sort(list);
                emitter.onNext(list);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (fis != null) {
                    fis.close();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseSubscriber<List<SrtBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<SrtBean> list) {
                        getView().getSrtList(list);
                    }
                });
    }

}
