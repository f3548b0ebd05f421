/*
 * Runs the certificate screen's four actions by subscribing to the Model's Observables and passing
 * each result to the View on the Android main thread. Each subscription is bound with
 * bindLifecycle() and uses a BaseTokenCheckSubscriber. Its onError shows a timeout toast for code
 * 1005 and a generic error toast for any other code. Only the list load shows and dismisses a
 * loading indicator. Preview and look handle results the same way: a usable certificate path opens
 * CertificateLookActivity, and anything else produces a toast.
 */
package com.sollaro.zjzgcloud.my_certificate.mvp;

import android.content.Intent;
import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.net.BaseResult;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_certificate.CertificateLookActivity;
import com.sollaro.zjzgcloud.my_certificate.model.CertificateItemBean;
import com.sollaro.zjzgcloud.my_certificate.model.CertificatePreviewBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CertificatePresenter extends BasePresenter<CertificateContract.Model, CertificateContract.View> implements CertificateContract.Presenter {
    @Override
    protected CertificateContract.Model createModule() {
        return new CertificateModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getCertificateList() {
        // subscribeOn(io) puts the subscription on an I/O thread. Of the two observeOn calls, the
        // later mainThread one decides where onNext and onError run, so the View calls below
        // happen on the UI thread.
        getModule().getCertificateList().observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Runs when the subscription starts, so the indicator is up before any result
                    // arrives.
                    showLoading();
                })
                .doFinally(() -> dismissLoading())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<BaseResult<List<CertificateItemBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // 1005: request timed out
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<CertificateItemBean>> baseResult) {
                        // The base subscriber's onNext runs before the checks below.
                        super.onNext(baseResult);
                        // Status 1 shows the empty view, and any other status shows the list only
                        // when it has items. For example, status 0 with 3 items calls
                        // showCertificates, while status 0 with 0 items calls neither method and
                        // leaves the view as it was.
                        if (baseResult.getStatus() == 1) {
                            getView().showEmptyView();
                        } else {
                            if (baseResult.getData().size() > 0) {
                                getView().showCertificates(baseResult.getData());
                            }
                        }
                    }


                });
    }

    @Override
    public void applyCertificate(int courseId) {
        // Unlike the list load, this request neither shows nor dismisses a loading indicator.
        getModule().applyCertificate(courseId).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        // Status 0 counts as success: the fixed success toast is shown, then
                        // applySuccess lets the view react. Any other status shows the server's
                        // statusText as given.
                        if (baseResult.getStatus() == 0) {
                            getView().showToast(R.string.applyCert_sucess);
                            getView().applySuccess();
                        } else {
                            getView().showToast(baseResult.getStatusText());
                        }
                    }
                });
    }

    @Override
    public void certificatePreview(int courseId) {
        getModule().certificatePreview(courseId).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<CertificatePreviewBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(CertificatePreviewBean certificatePreviewBean) {
                        super.onNext(certificatePreviewBean);
                        // Both conditions are required. Status 0 with an empty or null cert_path,
                        // such as status 0 with cert_path "", falls to the else branch and shows
                        // statusText, or request_error when that text is empty as well.
                        if (certificatePreviewBean.getStatus() == 0&&!TextUtils.isEmpty(certificatePreviewBean.getCert_path())){
                            Intent intent=new Intent(getContext(), CertificateLookActivity.class);
                            // The certificate location travels under the extra key "path", so any
                            // reader of this Intent must use that same key.
                            intent.putExtra("path",certificatePreviewBean.getCert_path());
                            // The activity is started from getContext(), and no flags are added to
                            // the Intent.
                            getContext().startActivity(intent);
                        }else {
                            if (!TextUtils.isEmpty(certificatePreviewBean.getStatusText()))
                                getView().showToast(certificatePreviewBean.getStatusText());
                            else
                                getView().showToast(R.string.request_error);
                        }
                    }

                });
    }

    @Override
    public void certificateLook(int courseId) {
        // Handled the same way as certificatePreview, down to the toasts and the "path" extra;
        // only the Model call, and so the endpoint, differs.
        getModule().certificateLook(courseId).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseTokenCheckSubscriber<CertificatePreviewBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 1005) {
                            getView().showToast(R.string.get_online_resourse_timeout);
                        } else {
                            getView().showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onNext(CertificatePreviewBean certificatePreviewBean) {
                        super.onNext(certificatePreviewBean);
                        if (certificatePreviewBean.getStatus() == 0&&!TextUtils.isEmpty(certificatePreviewBean.getCert_path())){
                            Intent intent=new Intent(getContext(), CertificateLookActivity.class);
                            intent.putExtra("path",certificatePreviewBean.getCert_path());
                            getContext().startActivity(intent);
                        }else {
                            if (!TextUtils.isEmpty(certificatePreviewBean.getStatusText()))
                                getView().showToast(certificatePreviewBean.getStatusText());
                            else
                                getView().showToast(R.string.request_error);
                        }
                    }

                });
    }
}
