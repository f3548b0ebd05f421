/*
 * Runs the discussion detail requests from the model and reports their outcome to the view.
 * Loading the reply list turns the nested server response into a flat list of typed rows, along
 * with the thread detail and paging numbers, and hands it to showData. Posting a reply and posting
 * a nested reply share the same handling: status 0 calls sendDiscussSuccess, and anything else
 * shows the server's status text or a generic error. Every request shows a loading indicator when
 * subscribed and hides it when it ends, and results are delivered on the Android main thread.
 */
package com.sollaro.zjzgcloud.discuss_detail.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.discuss_detail.model.AdapterBean;
import com.sollaro.zjzgcloud.discuss_detail.model.AdapterItemBean;
import com.sollaro.zjzgcloud.discuss_detail.model.DiscussChildDataBean;
import com.sollaro.zjzgcloud.discuss_detail.model.DiscussChildPageBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DiscussDetailPresenter extends BasePresenter<DiscussDetailContract.Model, DiscussDetailContract.View> implements DiscussDetailContract.Presenter {

    @Override
    protected DiscussDetailContract.Model createModule() {
        return new DiscussDetailModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getChildDiscussList(int topic_id, int pageNo) {
        // The mapping below runs on an io thread; observeOn(mainThread) after it moves the
        // subscriber callbacks to the Android main thread.
        getModule().getChildDiscussList(topic_id, pageNo)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    // An empty AdapterBean is emitted whenever the response, its page, its detail
                    // or its reply list is missing, so the view still gets a result. Paging
                    // numbers are set only once the reply list is non-empty.
                    AdapterBean bean = new AdapterBean();
                    if (result == null || result.getData() == null) {
                        return Observable.just(bean);
                    }
                    DiscussChildPageBean discussChildPageBean  = result.getData();
                    if (discussChildPageBean == null) {
                        return Observable.just(bean);
                    }
                    DiscussChildDataBean data = discussChildPageBean.getDiscussList();
                    if(data == null){
                        return Observable.just(bean);
                    }
                    // The detail is attached before the reply list is checked, so a thread with no
                    // replies still shows its detail.
                    bean.setDetail(data);
                    List<DiscussChildDataBean> childDataBeans = data.getChild_dis_list();
                    if(childDataBeans == null || childDataBeans.size() == 0){
                        return Observable.just(bean);
                    }
                    // Flattens two levels in order: each top-level reply becomes a type 0 row
                    // followed by its nested replies as type 1 rows. For example, reply A with two
                    // nested replies and reply B with none give types 0, 1, 1, 0.
                    List<AdapterItemBean> list = new ArrayList<>();
                    for(DiscussChildDataBean childDataBean: childDataBeans){
                        // Null entries are skipped at both levels, so the row count can be smaller
                        // than the server's reply count.
                        if(childDataBean == null){
                            continue;
                        }
                        AdapterItemBean itemBean = new AdapterItemBean();
                        itemBean.setType(0);
                        itemBean.setData(childDataBean);
                        list.add(itemBean);
                        // Only this one level of nesting is read; replies nested under a nested
                        // reply are not added as rows.
                        if(childDataBean.getChild_dis_list() != null && childDataBean.getChild_dis_list().size()>0){
                            for(DiscussChildDataBean shild1:childDataBean.getChild_dis_list()){
                                if(shild1 == null){
                                    continue;
                                }
                                AdapterItemBean shildItem = new AdapterItemBean();
                                shildItem.setType(1);
                                shildItem.setData(shild1);
                                list.add(shildItem);
                            }
                        }
                    }
                    // Page number and total pages are copied as the server returned them.
                    int curPageNo = discussChildPageBean.getPageNo();
                    int totalPage = discussChildPageBean.getTotalPage();
                    bean.setData(list);
                    bean.setPageNo(curPageNo);
                    bean.setTotalPage(totalPage);
                    return Observable.just(bean);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<AdapterBean>() {

                    // Any code other than 1005 falls back to the generic request error toast.
                    @Override
                    public void onError(ApiException e) {
                        // 1005: request timed out
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else{
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(AdapterBean result) {
                        // The base subscriber's onNext runs first.
                        super.onNext(result);
                        // An empty page reaches showData as an AdapterBean without rows.
                        if (result != null) {
                            getView().showData(result);
                        } else {
                            getView().onEmpty("");
                        }
                    }
                });
    }

    @Override
    public void sendDiscuss(String content, int is_content, int course_id, int parent_id) {
        getModule().sendDiscuss(content, is_content, course_id, parent_id)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {

                    @Override
                    public void onError(ApiException e) {
                        // Same timeout check as the list request.
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else{
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result != null) {
                            // Status 0 means success; any other status shows the server's
                            // statusText if it is non-empty.
                            if (result.getStatus() == 0) {
                                getView().sendDiscussSuccess();
                                return;
                            } else {
                                if (!TextUtils.isEmpty(result.getStatusText())) {
                                    getView().showToast(result.getStatusText());
                                    return;
                                }
                            }
                        }
                        // Reached for a null result, or for a failed status without text.
                        getView().showToast(R.string.request_error);
                    }
                });
    }

    @Override
    public void sendDiscussReply(String content, int is_content, int course_id, int parent_id) {
        getModule().sendDiscussReply(content, is_content, course_id, parent_id)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {

                    @Override
                    public void onError(ApiException e) {
                        if(e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else{
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result != null) {
                            if (result.getStatus() == 0) {
                                getView().sendDiscussSuccess();
                                return;
                            } else {
                                if (!TextUtils.isEmpty(result.getStatusText())) {
                                    getView().showToast(result.getStatusText());
                                    return;
                                }
                            }
                        }
                        // Same fallback as in sendDiscuss: a null result or a failed status with
                        // empty text.
                        getView().showToast(R.string.request_error);
                    }
                });
    }

}
