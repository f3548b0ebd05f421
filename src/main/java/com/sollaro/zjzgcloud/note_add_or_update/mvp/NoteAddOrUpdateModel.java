/*
 * Builds the network request that creates or updates a note. The addOrUpdate flag picks the
 * endpoint and the parameter names. The note text and the login token are added to either request.
 * The result goes back to the presenter as an Observable of BaseResult.
 */
package com.sollaro.zjzgcloud.note_add_or_update.mvp;

import com.google.gson.reflect.TypeToken;
import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class NoteAddOrUpdateModel implements NoteAddOrUpdateContract.Model {
    @Override
    public Observable<BaseResult> addOrUpdateNote(int addOrUpdate, int courseId, int noteId, String title) {
        try {
            RequestParam param = new RequestParam(false);
            String url;
            // Add sends course_id with no note id. Update sends courseid plus id, so the parameter
            // spelling differs between the two endpoints.
            if (0 == addOrUpdate) {
                param.addParameter("course_id", courseId);
                url = "/mobi/add_notes";
            } else if (1 == addOrUpdate) {
                param.addParameter("courseid", courseId);
                param.addParameter("id", noteId);
                url = "/mobi/updateNote";
            } else
                return null;
            param.addParameter("content", title);
            // The session token from LoginService is sent as the Cookie header.
            param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);

            // The anonymous TypeToken subclass keeps the generic type at runtime, so the response
            // can be parsed into BaseResult.
            Type targetType = new TypeToken<BaseResult>() {
            }.getType();
            return HttpUtils.getInstance().customGetRequest(url, ServerUtil.getServer(), param, new CallClazzProxy<BaseResult, BaseResult>(targetType) {
            });
        } catch (Exception e) {
            // Any exception while building the request is logged, and the caller gets it as an error.
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
