/*
 * Drives the course list view: searchCourse asks the model for a page, runs the request on the IO
 * scheduler, delivers results on the Android main thread and binds the subscription through
 * bindLifecycle. Both the success and error paths end the view's refresh state. A non-empty course
 * list is passed to showData; otherwise the view gets onEmpty.
 */
package com.sollaro.zjzgcloud.fragment_course_list.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.search_result.model.SearchResultDataBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseListPresenter
        extends BasePresenter<CourseListContract.Model, CourseListContract.View>
        implements CourseListContract.Presenter {
    @Override
    public void start() {
        
    }

    @Override
    protected CourseListContract.Model createModule() {
        return new CourseListModel();
    }

    @Override
    public void searchCourse(int classifyId, int courseType, int pageNo, int spocType) {
        getModule().searchCourse(classifyId, courseType, pageNo, spocType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<SearchResultDataBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        getView().finishRefresh();
                        // Error code 1005 gets the get_online_resourse_timeout message; every
                        // other ApiException shows the generic request_error message.
                        if (e.getCode()==1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<SearchResultDataBean> result) {
                        // The base subscriber's own onNext handling runs first, before the view is
                        // updated.
                        super.onNext(result);
                        getView().finishRefresh();
                        if (result!=null && result.getData()!=null){
                            SearchResultDataBean resultDataBean = result.getData();
                            // Example: a response whose course list has size 0 is treated the same
                            // as one with no data object, so either way the view gets onEmpty.
                            if (resultDataBean!=null && resultDataBean.getCourselist()!=null && resultDataBean.getCourselist().size()>0){
                                getView().showData(result.getData());
                                getView().finishRefresh();
                            }else {
                                getView().onEmpty("");
                            }

                        }else {
                            getView().onEmpty("");
                        }
                    }
                });
    }
}
