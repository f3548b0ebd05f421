/*
 * Declares the three layers of the subjective-answer screen. The View shows loaded content and
 * reacts to a completed save, the Presenter takes the screen's requests, and the Model turns each
 * request into an RxJava Observable. Every Presenter method has a Model method with the same name
 * and parameters; the presenter calls it and then subscribes to the result.
 */
package com.sollaro.zjzgcloud.subjective.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.subjective.model.SubjectiveContent;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface AnswerContract {

    interface View extends IBaseView {
        void showData(SubjectiveContent subjectiveContent);

        void saveSuccess();
    }

    interface Presenter {
        void getSubjectiveContent(int courseId, int contentId, int subjectiveId);

        /**
         * operatetype is passed as a string; subject_answer_id and atlas_ids are optional and are
         * sent only when the id is positive or the string is non-empty.
         */
        void subjectiveAnswer(String answercontent, String operatetype, int courseid, int outlineid, int contentid, int
                subjectiveId,
                              int subject_answer_id, String atlas_ids, List<File> files);

        void updateLearningRecord(int courseid, int outlineid, int contentid, int content_type, int timeline);
    }

    interface Model extends IBaseModel {

        Observable<BaseResult<SubjectiveContent>> getSubjectiveContent(int courseId, int contentId, int subjectiveId);

        Observable<BaseResult> subjectiveAnswer(String answercontent, String operatetype, int courseid, int outlineid,
                                                int contentid, int subjectiveId,
                                                int subject_answer_id, String atlas_ids, List<File> files);
        /**
         * Returns a raw String rather than a BaseResult, so no status field is available to check.
         */
        Observable<String> updateLearningRecord(int courseid, int outlineid, int contentid, int content_type, int timeline);
    }
}
