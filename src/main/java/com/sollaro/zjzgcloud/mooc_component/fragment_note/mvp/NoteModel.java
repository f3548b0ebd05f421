/*
 * Fetches the notes of one course as an Observable. The course id is sent as the course_id
 * parameter and the stored access token goes in the Cookie header. The call is a GET on
 * /mobi/my_notes against the server that ServerUtil returns, and the reply is parsed into a
 * NoteResultBean.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_note.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.mooc_component.fragment_note.model.NoteResultBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class NoteModel implements NoteContract.Model {
    @Override
    public Observable<NoteResultBean> getNoteList(int courseId) {
        try {
            RequestParam param = new RequestParam(false);
            param.addParameter("course_id", courseId);
            param.addHeader("Cookie",LoginService.getInstance().getAccessToken(),false);
            Type type = new TypeToken<NoteResultBean>() {
            }.getType();
            return HttpUtils.getInstance().customGetRequest("/mobi/my_notes", ServerUtil.getServer(), param, new CallClazzProxy<NoteResultBean, NoteResultBean>(type) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
