/*
 * Loads the school list through the model, reshapes it off the main thread and hands it to the
 * view. The flatMap keeps the agency list only when the status is 0 and the list is non-empty;
 * otherwise it emits an empty list, which onNext reports to the view as empty. The work runs on
 * the io scheduler and results arrive on the main thread. bindLifecycle ties the subscription to
 * the view's lifecycle.
 */
package com.sollaro.zjzgcloud.school_list.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.BaseSubscriber;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.school_list.model.SchoolListDataBean;
import com.sollaro.zjzgcloud.school_list.model.SchoolListItemBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SchoolListPresenter extends BasePresenter<SchoolListContract.Model, SchoolListContract.View> implements SchoolListContract.Presenter {
    @Override
    protected SchoolListContract.Model createModule() {
        return new SchoolListModel();
    }

    /**
     * 获取所有学校
     */
    @Override
    public void getSchoolList(String key) {
        getModule().getSchoolList(key).flatMap((Function<BaseResult<SchoolListDataBean>, ObservableSource<List<SchoolListItemBean>>>) it -> {
            List<String> strings = new ArrayList<>();
            if (it != null && it.getStatus() == 0 && it.getData() != null && it.getData().getAgencylist() != null && it.getData().getAgencylist().size() > 0) {
                List<SchoolListItemBean> list = it.getData().getAgencylist();
                // only the first item of each group keeps its key, so the group header shows once
                for (SchoolListItemBean bean : list) {
                    // Seen keys are tracked in a list, not only adjacent ones, so repeats that are
                    // not next to each other also lose their header. For keys A, A, B, A the items
                    // end with keys A, null, B, null.
                    if (strings.contains(bean.getKey())) {
                        bean.setKey(null);
                    } else {
                        strings.add(bean.getKey());
                    }
                }
                return Observable.just(list);
            } else {
                return Observable.just(new ArrayList<SchoolListItemBean>());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new BaseSubscriber<List<SchoolListItemBean>>() {
            @Override
            public void onError(ApiException e) {
                // Error code 1005 shows the timeout message; any other code shows the generic
                // request error message.
                if (e.getCode() == 1005) {
                    getView().showToast(R.string.get_online_resourse_timeout);
                } else {
                    getView().showToast(R.string.request_error);
                }
            }

            @Override
            public void onNext(List<SchoolListItemBean> list) {
                // An empty list, whether from a bad status or from the server, goes to onEmpty
                // instead of showData.
                if (list != null && list.size() > 0) {
                    getView().showData(list);
                } else {
                    getView().onEmpty("");
                }
            }
        });
    }

    @Override
    public void start() {

    }
}
