/*
 * Declares the three roles of the note add-or-update screen. In all three, addOrUpdate is 0 for
 * add and 1 for update, and title carries the note's text.
 */
package com.sollaro.zjzgcloud.note_add_or_update.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;

import io.reactivex.Observable;

public interface NoteAddOrUpdateContract {
    interface View extends IBaseView{
        void addOrUpdateNoteSuccess();
    }

    interface Model extends IBaseModel{
        Observable<BaseResult> addOrUpdateNote(int addOrUpdate,int courseId,int noteId,String title);
    }

    interface Presenter{
        void addOrUpdateNote(int addOrUpdate,int courseId,int noteId,String title);
    }
}
