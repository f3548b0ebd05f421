/*
 * Loads a course's courseware catalog and reshapes it into a flattened list for the view. For each
 * downloadable item it also writes a DownloadInfo record. The presenter also sends like,
 * favourite, unfavourite and learning-progress requests, and fetches a text-resource URL and
 * subtitles. The request methods mostly share one pattern: the model returns an Observable, work
 * runs on an io thread, and results arrive on the Android main thread. A loading indicator is
 * shown on subscribe and dismissed in doFinally. Responses and errors are turned into view calls
 * or toasts. No state is kept between calls; each method stands alone.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.mvp;

import android.text.TextUtils;

import com.common.download.DownloadState;
import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.CourseWareAdapterBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.CourseWareBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.CourseWareChildBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.CourseWareChildChildBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.TextUrlResultBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;
import com.sollaro.zjzgcloud.utils.JsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the CourseWareContract model and view types to the shared BasePresenter, which supplies
 * getModule(), getView(), getContext(), the loading helpers and bindLifecycle() used throughout.
 */
public class CourseWarePresenter extends BasePresenter<CourseWareContract.Model, CourseWareContract.View> implements CourseWareContract.Presenter {
    /**
     * Supplies the model that every request method below reaches through getModule().
     */
    @Override
    protected CourseWareContract.Model createModule() {
        return new CourseWareModel();
    }

    /**
     * Left empty, so nothing is requested until a caller invokes one of the methods below.
     */
    @Override
    public void start() {

    }

    /**
     * The id and title are sent to the model and are also copied into every DownloadInfo as the
     * course id and name. The coverImg argument is used only as the share cover on those records.
     */
    @Override
    public void getCourseWareCatalog(int id, String title, String coverImg) {
        Observable<String> observable = getModule().getCourseWareCatalog(id, title);
        // subscribeOn(io) runs the request off the main thread, and the last observeOn moves
        // onNext and onError onto the main thread. The database lookups and writes inside onNext
        // therefore also run there. doFinally dismisses the loading indicator on completion, error
        // or disposal alike.
        observable
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<String>() {
                    // Errors never reach showData, so the view is left as it was and only a toast
                    // is shown.
                    @Override
                    public void onError(ApiException e) {

                        // 1005: online resource request timed out
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            // Any code other than the one handled above falls back to the generic
                            // request_error message.
                            getView().showToast(R.string.request_error);
                        }

                    }

                    @Override
                    public void onNext(String result) {
                        super.onNext(result);

                        // Only a non-empty body whose very first character is "[" is parsed as a
                        // JSON array. A body such as " [ ]" with a leading space, an object body,
                        // or an empty body is ignored without any toast or view call.
                        if (!TextUtils.isEmpty(result) && result.startsWith("[")) {
                            // toObjectList can yield null, which the next check handles along with
                            // an empty array.
                            List<CourseWareBean> list = JsonUtil.toObjectList(result, CourseWareBean.class);
                            List<CourseWareAdapterBean> datas = new ArrayList<>();
                            // showData sits inside this check, so an empty or unparsable array
                            // never updates the view. An array made only of nulls still calls
                            // showData with an empty list.
                            if (list != null && list.size() > 0) {
                                // Each non-null top-level entry becomes exactly one adapter bean,
                                // and the order of the response is kept.
                                for (CourseWareBean courseWareBean : list) {
                                    if (courseWareBean != null) {
                                        // Plain field-by-field copy of the top-level entry. Its
                                        // children are handled separately below because they are
                                        // reshaped, not copied.
                                        CourseWareAdapterBean courseWareAdapterBean = new CourseWareAdapterBean();
                                        courseWareAdapterBean.setAllowExpand(courseWareBean.isAllowExpand());
                                        courseWareAdapterBean.setCourseid(courseWareBean.getCourseid());
                                        courseWareAdapterBean.setId(courseWareBean.getId());
                                        courseWareAdapterBean.setIs_read(courseWareBean.getIs_read());
                                        courseWareAdapterBean.setParentid(courseWareBean.getParentid());
                                        courseWareAdapterBean.setPay_ico(courseWareBean.getPay_ico());
                                        courseWareAdapterBean.setPublish_time(courseWareBean.getPublish_time());
                                        courseWareAdapterBean.setShare_url(courseWareBean.getShare_url());
                                        courseWareAdapterBean.setSort(courseWareBean.getSort());
                                        courseWareAdapterBean.setStatus_check(courseWareBean.getStatus_check());
                                        courseWareAdapterBean.setStatus_publish(courseWareBean.getStatus_publish());
                                        courseWareAdapterBean.setTitle(courseWareBean.getTitle());
                                        courseWareAdapterBean.setType(courseWareBean.getType());
                                        courseWareAdapterBean.setContent(courseWareBean.getContent());

                                        // Two nesting levels are flattened into one row list. Each
                                        // child yields a type-0 row followed by one type-1 row per
                                        // content item. Example: child A with 2 items and child B
                                        // with none give the rows A, A1, A2, B, four in all. An
                                        // entry without children never gets setChild called.
                                        if (courseWareBean.getChild() != null && courseWareBean.getChild().size() > 0) {
                                            List<CourseWareAdapterBean.ChildBean> childList = new ArrayList<>();
                                            for (CourseWareChildBean courseWareChildBean : courseWareBean.getChild()) {
                                                if (courseWareChildBean != null) {
                                                    CourseWareAdapterBean.ChildBean childBean = new CourseWareAdapterBean.ChildBean();
                                                    // 0: section row
                                                    childBean.setType(0);
                                                    // The type-0 row wraps the child bean itself, so the
                                                    // view reads the section's own fields from it.
                                                    childBean.setChildBean(courseWareChildBean);
                                                    childList.add(childBean);

                                                    if (courseWareChildBean.getContent() != null && courseWareChildBean.getContent().size() > 0) {
                                                        for (CourseWareChildChildBean courseWareChildChildBean : courseWareChildBean.getContent()) {
                                                            CourseWareAdapterBean.ChildBean childChildBean = new CourseWareAdapterBean.ChildBean();
                                                            // 1: content row
                                                            childChildBean.setType(1);
                                                            // The content item is mutated so it carries its
                                                            // section's pay icon and its top-level entry's share
                                                            // URL. Its row can then render both without walking
                                                            // back up the hierarchy.
                                                            courseWareChildChildBean.setPayIco(courseWareChildBean.getPay_ico());
                                                            courseWareChildChildBean.setShareUrl(courseWareBean.getShare_url());
                                                            childChildBean.setChildChildBean(courseWareChildChildBean);
                                                            childList.add(childChildBean);

                                                            // One record per content item. Levels 1 and 2 hold
                                                            // the top-level entry's and the section's id, title
                                                            // and sort. The item's own id becomes the download
                                                            // id used in the lookup below.
                                                            DownloadInfo downloadInfo = new DownloadInfo();
                                                            downloadInfo.setCourseId(id);
                                                            downloadInfo.setCourseName(title);
                                                            downloadInfo.setId1(courseWareBean.getId());
                                                            downloadInfo.setTitle1(courseWareBean.getTitle());
                                                            downloadInfo.setSort1(courseWareBean.getSort());

                                                            downloadInfo.setId2(courseWareChildBean.getId());
                                                            downloadInfo.setTitle2(courseWareChildBean.getTitle());
                                                            downloadInfo.setSort2(courseWareChildBean.getSort());
                                                            downloadInfo.setDownloadId(courseWareChildChildBean.getId());
                                                            downloadInfo.setOutlineid(courseWareChildChildBean.getOutlineid());
                                                            downloadInfo.setContentid(courseWareChildChildBean.getContentid());
                                                            downloadInfo.setVideoControl(courseWareChildChildBean.getVideo_control());
                                                            downloadInfo.setTitle(courseWareChildChildBean.getTitle());
                                                            // The download URL comes from getFixPath() on the
                                                            // content item.
                                                            downloadInfo.setUrl(courseWareChildChildBean.getFixPath());
                                                            downloadInfo.setSort(courseWareChildChildBean.getSort());
                                                            downloadInfo.setSource_id(courseWareChildChildBean.getSource_id());
                                                            // An empty save path and the UNDOWNLOAD state are
                                                            // only defaults for a fresh record. For a stored
                                                            // record they are replaced from the database below.
                                                            downloadInfo.setFileSavePath("");
                                                            // The current access token is stored as the ticket
                                                            // and is part of the lookup key with the download id
                                                            // and agency id. A different login or agency
                                                            // therefore gets its own records for the same item.
                                                            downloadInfo.setTicket(LoginService.getInstance().getAccessToken());
                                                            downloadInfo.setState(DownloadState.UNDOWNLOAD.value());
                                                            downloadInfo.setAgencyId(AppUtil.getAgencyId());

                                                            downloadInfo.setShareUrl(courseWareBean.getShare_url());
                                                            // The share_course_format string is filled with the
                                                            // app name first and the course title second.
                                                            downloadInfo.setShareDescription(String.format(getContext().getString(R.string.share_course_format), getContext().getString(R.string.app_name), title));
                                                            downloadInfo.setShareCoverImg(coverImg);


                                                            // Keep the existing record's id and download state if already stored
                                                            DownloadInfo queryDownloadInfo = DownloadService.getInstance().getByDownloadIdAndUserinfo(downloadInfo.getDownloadId(), downloadInfo.getTicket(), downloadInfo.getAgencyId());
                                                            // No stored record for this item, token and agency
                                                            // means a fresh insert with the defaults set above.
                                                            if (queryDownloadInfo == null) {
                                                                DownloadService.getInstance().save(downloadInfo);
                                                            } else {
                                                                // The stored id and the download's own state, file
                                                                // and sizes are kept; every other field in the update
                                                                // comes from this catalog response.
                                                                downloadInfo.setId(queryDownloadInfo.getId());
                                                                downloadInfo.setState(queryDownloadInfo.getState());
                                                                downloadInfo.setFileSavePath(queryDownloadInfo.getFileSavePath());
                                                                downloadInfo.setTotalSize(queryDownloadInfo.getTotalSize());
                                                                downloadInfo.setCompleteSize(queryDownloadInfo.getCompleteSize());
                                                                DownloadService.getInstance().update(downloadInfo);
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // The row list is attached only after all sections are
                                            // processed. It can be empty if every section was
                                            // null.
                                            courseWareAdapterBean.setChild(childList);
                                        }
                                        datas.add(courseWareAdapterBean);
                                    }
                                }

                                // Called once per response, after every DownloadInfo for the
                                // catalog has been saved or updated.
                                getView().showData(datas);
                            }
                        }
                    }
                });
    }

    /**
     * Forwards the five ids unchanged to the model and uses the same threading and loading chain
     * as the catalog request.
     */
    @Override
    public void savePraise(int onlineId, int entityId, int parentId, int courseId, int appearanceId) {
        Observable<BaseResult> observable = getModule().savePraise(onlineId, entityId, parentId, courseId, appearanceId);
        observable
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        // Same error-to-toast mapping as the catalog request.
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // Status 0 counts as success. Any other status, or a null result, counts
                        // as failure.
                        if (baseResult != null && baseResult.getStatus() == 0) {
                            // On success a non-empty status text is shown as a toast before
                            // savePraiseSuccess. An empty text shows nothing.
                            if (!TextUtils.isEmpty(baseResult.getStatusText())) {
                                getView().showToast(baseResult.getStatusText());
                            }

                            getView().savePraiseSuccess();
                        } else {
                            // On failure the server's own text is preferred, and request_error is
                            // shown only when the text is empty or the result is null.
                            if (baseResult != null && !TextUtils.isEmpty(baseResult.getStatusText())) {
                                getView().showToast(baseResult.getStatusText());
                            } else {
                                getView().showToast(R.string.request_error);
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as savePraise, except that a failure always shows request_error and the server's
     * status text is not used.
     */
    @Override
    public void collect(int onlineId, int entityId, int courseId) {
        Observable<BaseResult> observable = getModule().collect(onlineId, entityId, courseId);
        observable
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // Status 0 is the only success case. A null result goes to the failure
                        // branch.
                        if (baseResult != null && baseResult.getStatus() == 0) {
                            if (!TextUtils.isEmpty(baseResult.getStatusText())) {
                                getView().showToast(baseResult.getStatusText());
                            }

                            // Runs only after the optional status-text toast, so the view is told
                            // of success last.
                            getView().collectSuccess();
                        } else {
                            // Null results and non-zero statuses both end here with the generic
                            // message.
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }

    /**
     * Mirror of collect for removing a favourite. Success calls unCollectSuccess instead, and
     * failure likewise shows only request_error.
     */
    @Override
    public void unCollect(int onlineId, int entityId, int courseId) {
        Observable<BaseResult> observable = getModule().unCollect(onlineId, entityId, courseId);
        observable
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // Status 0 is success, as in collect. Any other status or a null result
                        // shows request_error.
                        if (baseResult != null && baseResult.getStatus() == 0) {
                            if (!TextUtils.isEmpty(baseResult.getStatusText())) {
                                getView().showToast(baseResult.getStatusText());
                            }

                            // Runs only after the optional status-text toast.
                            getView().unCollectSuccess();
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }
                });
    }

    /**
     * The title is not sent to the model. It is handed back to the view together with the returned
     * data so the opened text can be labelled.
     */
    @Override
    public void getTextUrl(int id, int resid, int sourceid, String title) {
        Observable<BaseResult<TextUrlResultBean>> observable = getModule().getTextUrl(id, resid, sourceid);
        observable
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<TextUrlResultBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<TextUrlResultBean> baseResult) {
                        super.onNext(baseResult);
                        // Success needs status 0 and a non-null data payload. Status 0 with null
                        // data is treated as a failure message.
                        if (baseResult != null && baseResult.getStatus() == 0) {

                            if (baseResult.getData() != null) {
                                // The data and the caller's title go to the view together. This is
                                // the only path that opens the text.
                                getView().showTextUrl(baseResult.getData(), title);
                            } else {
                                // The server text is preferred when present. Otherwise the
                                // specific get_text_url_error message is shown, not the generic
                                // request_error.
                                if (!TextUtils.isEmpty(baseResult.getStatusText())) {
                                    getView().showToast(baseResult.getStatusText());
                                } else {
                                    getView().showToast(R.string.get_text_url_error);
                                }
                            }

                        } else {
                            // For a non-zero status the same preference applies: server text
                            // first, then get_text_url_error.
                            if (!TextUtils.isEmpty(baseResult.getStatusText())) {
                                getView().showToast(baseResult.getStatusText());
                            } else {
                                getView().showToast(R.string.get_text_url_error);
                            }
                        }
                    }
                });
    }

    /**
     * Delegates straight to the model without an Observable, loading indicator or view callback.
     * Any result is handled by the model.
     */
    @Override
    public void getSrt(String url, String title, String language) {
        getModule().getSrt(url, title, language);
    }

    /**
     * A background progress report. There is no doOnSubscribe or doFinally, so no loading
     * indicator appears, and the user sees no toast on success or failure.
     */
    @Override
    public void updateLearningRecord(int id, int resid, int moduleid, int time, int sourceId) {
        // The five values are passed to the model in the same order they are received.
        Observable<String> observable = getModule().updateLearningRecord(id, resid,moduleid,time, sourceId);
        // The first operator here is subscribeOn, so the request runs on an io thread and the
        // subscriber is called on the main thread.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<String>() {
                               // Failures are only printed as a stack trace. No toast or view call
                               // follows, and nothing is retried.
                               @Override
                               public void onError(ApiException e) {
                                   e.printStackTrace();
                               }

                               // The response body is not read. Only the base subscriber's onNext
                               // runs.
                               @Override
                               public void onNext(String s) {
                                   super.onNext(s);
                               }
                           }
                );
    }
}
