/*
 * Declares the search screen's roles. The Model returns an Observable of the course-search result,
 * the Presenter starts a search with the same four arguments, and the View receives a successful
 * result through showData.
 */
package com.sollaro.zjzgcloud.search_result.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.search_result.model.SearchResultDataBean;

import io.reactivex.Observable;

public interface SearchResultContract {

    interface View extends IBaseView {

        void showData(SearchResultDataBean dataBean);

    }

    interface Model extends IBaseModel {

        Observable<BaseResult<SearchResultDataBean>> searchCourse(String label, int page, int type, int moduleId);


    }

    interface Presenter {

        void searchCourse(String label, int page, int type, int moduleId);

    }
}
