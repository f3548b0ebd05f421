/*
 * Loads the saved search history off the main thread and hands it to the view. getSearchHistory
 * queries SearchHistoryService on an io scheduler and appends one extra entry carrying the
 * clear_search_history text. It then delivers the list to showData on the main thread; errors
 * become a toast. The appended entry is what SearchHistoryAdapter recognises as its clear row.
 */
package com.sollaro.zjzgcloud.search.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.obnerio.database.entities.SearchHistory;
import com.obnerio.database.service.SearchHistoryService;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.BaseSubscriber;
import com.sollaro.zjzgcloud.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> implements SearchContract.Presenter {

    @Override
    protected SearchContract.Model createModule() {
        return new SearchModel();
    }

    @Override
    public void getSearchHistory() {
        Observable
                .create(new ObservableOnSubscribe<List<SearchHistory>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<SearchHistory>> emitter) throws Exception {
                        List<SearchHistory> data = SearchHistoryService.getInstance().queryAll();
                        // A null or empty result emits nothing, so showData is not called and no
                        // clear row appears when there is no history.
                        if (data != null && data.size() > 0) {
                            // trailing entry that acts as the "clear history" button
                            data.add(new SearchHistory(getContext().getString(R.string.clear_search_history), 0L));
                            emitter.onNext(data);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseSubscriber<List<SearchHistory>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 1005 shows the timeout message; every other error code shows the
                        // generic request error.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(List<SearchHistory> data) {
                        getView().showData(data);
                    }
                });
    }

    /**
     * Does no work on start; history loads only when getSearchHistory is called.
     */
    @Override
    public void start() {

    }
}
