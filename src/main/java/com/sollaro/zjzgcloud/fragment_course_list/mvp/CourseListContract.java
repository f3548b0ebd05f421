/*
 * Declares the course list contract: the model returns one page of courses as an Observable of
 * wrapped search results, the presenter starts that search, and the view ends its refresh and
 * shows the data.
 */
package com.sollaro.zjzgcloud.fragment_course_list.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.search_result.model.SearchResultDataBean;

import io.reactivex.Observable;

public interface CourseListContract {
    interface Model extends IBaseModel {
        /**
         * spocType picks which filter the request sends, as the model builds it.
         */
        Observable<BaseResult<SearchResultDataBean>> searchCourse(int classifyId, int courseType, int pageNo, int spocType);
    }
    
    interface View extends IBaseView {
        void finishRefresh();
        void showData(SearchResultDataBean result);
    }
    
    interface Presenter {
        void searchCourse(int classifyId, int courseType, int pageNo, int spocType);
    }
}
