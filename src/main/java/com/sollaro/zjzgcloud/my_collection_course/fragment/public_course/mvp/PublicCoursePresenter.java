/*
 * Drives the favourite public course screen. Each call runs the model's request on an IO thread,
 * delivers the result on the Android main thread and ties the subscription to the view's lifecycle
 * through bindLifecycle. It then turns success or failure into view callbacks. Loading a page ends
 * the refresh on both success and failure, then shows either the data or the empty state. Deleting
 * a course asks the view to reload when the reply succeeds.
 */
package com.sollaro.zjzgcloud.my_collection_course.fragment.public_course.mvp;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PublicCoursePresenter extends BasePresenter<PublicCourseContract.Model , PublicCourseContract.View> implements PublicCourseContract.Presenter {

    @Override
    protected PublicCourseContract.Model createModule() {
        return new PublicCourseModel();
    }

    @Override
    public void start() {
    }

    @Override
    public void getMyFavoriteCourseList(int pageIndex) {
        getModule().getMyFavoriteCourseList(pageIndex)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<CourseListBean>>(){
                    @Override
                    public void onError(ApiException e) {
                        // The refresh is ended before anything else, so the view leaves its
                        // refreshing state even when the load fails.
                        getView().finishRefresh();
                        // Error code 1005 gets the timeout message, and any other ApiException
                        // gets the generic request error toast.
                        if (e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<CourseListBean> baseResult) {
                        super.onNext(baseResult);
                        getView().finishRefresh();
                        // Data is shown only when it is present and its total count is above zero.
                        // A null data field or a total of 0, as with an empty favourites list,
                        // shows the empty state instead.
                        if (baseResult.getData() != null && baseResult.getData().getTotalCount() > 0) {
                            getView().showData(baseResult.getData());
                        } else {
                            getView().showEmpty();
                        }

                    }
                });
    }

    @Override
    public void deleteMyFavoritePublicCourse(int courseId) {
        getModule().deleteMyFavoritePublicCourse(courseId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult>(){
                    @Override
                    public void onError(ApiException e) {
                        // A failed delete also ends any refresh, which matches the list's error
                        // path.
                        getView().finishRefresh();
                        if (e.getCode() == 1005){
                            getView().showToast(R.string.get_online_resourse_timeout);
                        }else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // On success the view reloads the list, because the deleted course is not
                        // removed locally here. A reply that is not successful leaves the list as
                        // it is and shows the delete error toast.
                        if (baseResult.isSuccess()){
                            getView().refreshAfterDelete();
                        }else {
                            getView().showToast(R.string.course_error_delete);
                        }
                    }
                });
    }
}
