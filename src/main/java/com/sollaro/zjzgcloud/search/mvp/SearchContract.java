/*
 * Ties the search screen together: the presenter loads history and the view receives it through
 * showData, while the model adds nothing to its base.
 */
package com.sollaro.zjzgcloud.search.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.obnerio.database.entities.SearchHistory;

import java.util.List;

public interface SearchContract {
    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

        void showData(List<SearchHistory> data);
    }

    interface Presenter {
        void getSearchHistory();
    }
}
