/*
 * Loads a course's notes through NoteModel and passes the result to the view. A loading indicator
 * shows from the moment of subscription until the stream ends, whatever the outcome. The result
 * goes to the main thread before any view method runs. An empty reply goes to onEmpty, data goes
 * to showData, and failures become toasts.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_note.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_note.model.NoteResultBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotePresenter extends BasePresenter<NoteContract.Model, NoteContract.View> implements NoteContract.Presenter {
    @Override
    protected NoteContract.Model createModule() {
        return new NoteModel();
    }

    @Override
    public void getNoteList(int courseId) {
        // doFinally runs after success, error or disposal, so dismissLoading always pairs with the
        // showLoading from doOnSubscribe.
        getModule().getNoteList(courseId).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<NoteResultBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 1005 gets the get_online_resourse_timeout message, and every
                        // other code gets the general request_error message.
                        if (e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(NoteResultBean bean) {
                        super.onNext(bean);
                        // A null bean, a null list and a list with zero items all count as empty,
                        // so showData only ever gets at least one note.
                        if (bean == null || bean.getNotes() == null || bean.getNotes().size() <= 0) {
                            getView().onEmpty("");
                        } else {
                            getView().showData(bean);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
