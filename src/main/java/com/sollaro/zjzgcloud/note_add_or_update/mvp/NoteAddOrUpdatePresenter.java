/*
 * Runs the add-or-update request from NoteAddOrUpdateModel and turns its outcome into calls on the
 * view. addOrUpdateNote shows a loading indicator when it subscribes and hides it when the stream
 * ends. It binds the subscription through bindLifecycle() and delivers results on the main thread.
 * A status of 0 counts as success and triggers the view's success callback. Any other response
 * shows a failure toast for add or for update, and errors show a toast chosen by their error code.
 */
package com.sollaro.zjzgcloud.note_add_or_update.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoteAddOrUpdatePresenter extends BasePresenter<NoteAddOrUpdateContract.Model,NoteAddOrUpdateContract.View> implements NoteAddOrUpdateContract.Presenter {
    @Override
    protected NoteAddOrUpdateContract.Model createModule() {
        return new NoteAddOrUpdateModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void addOrUpdateNote(int addOrUpdate, int courseId, int noteId, String title) {
        // subscribeOn(Schedulers.io()) runs the request off the main thread. The last observeOn
        // moves onNext, onError and doFinally to the main thread, so they can touch the view.
        getModule().addOrUpdateNote(addOrUpdate, courseId, noteId, title)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading()).as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>(){
                    @Override
                    public void onError(ApiException e) {
                        // Error code 1005 gets its own toast string; every other ApiException
                        // shows the generic request-error toast.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // super.onNext is called first, so BaseTokenCheckSubscriber handles the
                        // result before the status check below.
                        super.onNext(baseResult);
                        if (baseResult != null && 0==baseResult.getStatus()){
                            getView().addOrUpdateNoteSuccess();
                            // A non-empty statusText from the server is shown as a toast, in
                            // addition to closing the screen.
                            if (!TextUtils.isEmpty(baseResult.getStatusText())){
                                getView().showToast(baseResult.getStatusText());
                            }
                        }else {
                            // A null result or a nonzero status ends up here. The method's
                            // addOrUpdate argument picks the failure message, and any other flag
                            // value shows no toast.
                            if (0 == addOrUpdate) {
                                getView().showToast(R.string.fail_add_note);
                            } else if (1 == addOrUpdate) {
                                getView().showToast(R.string.fail_update_note);
                            }
                        }
                    }
                });
    }
}
