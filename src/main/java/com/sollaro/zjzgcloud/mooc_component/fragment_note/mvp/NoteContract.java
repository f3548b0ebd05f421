/*
 * Contract for the note list screen. The presenter asks the model for a course's notes as an
 * Observable, and the view gets the result through showData.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_note.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.sollaro.zjzgcloud.mooc_component.fragment_note.model.NoteResultBean;

import io.reactivex.Observable;

public interface NoteContract  {
    interface View extends IBaseView {
        void showData(NoteResultBean noteResultBean);
    }

    interface Model extends IBaseModel {
        Observable<NoteResultBean> getNoteList(int courseId);
    }

    interface Presenter {
        void getNoteList(int courseId);
    }
}
