/*
 * Does the player's network work. It reports viewing progress to the learning record endpoint and
 * downloads subtitle files to local storage.
 */
package com.sollaro.zjzgcloud.player.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class PlayerModel implements PlayerContract.Model {

    /**
     * Sends the ids and timeline as a GET request. Returns an error Observable if building the request throws.
     */
    @Override
    public Observable<String> updateLearningRecord(int cid, int mid, int hid, int type, int timeline) {
        try {
            RequestParam param = new RequestParam(false);

            // cid, mid and hid are sent as course_id, outline_id and content_id. type and timeline
            // keep their meaning under their own keys.
            param.addParameter("course_id", cid);
            param.addParameter("outline_id", mid);
            param.addParameter("content_id", hid);
            param.addParameter("content_type", type);
            param.addParameter("timeline", timeline);
            // The request carries the access token from LoginService in its Cookie header.
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);

            // TypeToken captures String as the response type that CallClazzProxy is built with.
            Type callback = new TypeToken<String>() {
            }.getType();

            return HttpUtils.getInstance().customGetRequest("/mobi/learning_record_new",
                    ServerUtil.getServer(), param, new CallClazzProxy<String, String>(callback) {
                    });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    @Override
    public void getSrt(String path, String savePath, String name, DownloadProgressCallBack callBack) {
        // Saves the file under savePath with the given name. Progress, completion and errors go
        // only to callBack.
        EasyHttp.downLoad(path).savePath(savePath).saveName(name).execute(callBack);
    }

}
