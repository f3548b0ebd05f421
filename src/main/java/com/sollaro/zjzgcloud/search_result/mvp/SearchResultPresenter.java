/*
 * Runs a course search through the model. The work is subscribed on an io thread, results are
 * observed on the main thread, and the stream is tied to the view's lifecycle through
 * bindLifecycle. The result becomes one of three view calls: showData for a non-empty course list,
 * onEmpty for a missing or empty one, or a toast on error. Each searchCourse call starts its own
 * request, and paging depends only on the page the caller passes.
 */
package com.sollaro.zjzgcloud.search_result.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.search_result.model.SearchResultDataBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchResultPresenter extends BasePresenter<SearchResultContract.Model, SearchResultContract.View>
        implements SearchResultContract.Presenter {

    @Override
    protected SearchResultContract.Model createModule() {
        return new SearchResultModel();
    }

    /**
     * Does no work on start. A search begins only when searchCourse is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void searchCourse(String label, int page, int type, int moduleId) {
        getModule().searchCourse(label, page, type, moduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<SearchResultDataBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 1005 shows the timeout string. Every other error code shows
                        // the generic request-error string.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }
                        else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<SearchResultDataBean> stringBaseResult) {
                        // The base subscriber's onNext runs before the data checks.
                        super.onNext(stringBaseResult);
                        if (stringBaseResult != null && stringBaseResult.getData() != null) {
                            SearchResultDataBean dataBean = stringBaseResult.getData();
                            // A result that has data but a null or empty course list is reported
                            // the same way as a missing result, through onEmpty with an empty
                            // message.
                            if (dataBean != null && dataBean.getCourselist() != null && dataBean.getCourselist().size() > 0) {
                                getView().showData(stringBaseResult.getData());
                            }
                            else {
                                getView().onEmpty("");
                            }
                        }
                        else {
                            getView().onEmpty("");
                        }
                    }
                });
    }
}
