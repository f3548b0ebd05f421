/*
 * Declares the three roles of the certificate screen: the Model builds request Observables, the
 * Presenter subscribes to them, and the View receives the outcome.
 */
package com.sollaro.zjzgcloud.my_certificate.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.net.BaseResult;
import com.sollaro.zjzgcloud.my_certificate.model.CertificateItemBean;
import com.sollaro.zjzgcloud.my_certificate.model.CertificatePreviewBean;

import io.reactivex.Observable;

import java.util.List;

public interface CertificateContract {

    interface Model extends IBaseModel {
        /**
         * 获取证书列表
         */
        Observable<BaseResult<List<CertificateItemBean>>> getCertificateList();

        /**
         * Returns a bare BaseResult with no typed payload, so only its status fields carry the
         * outcome.
         */
        Observable<BaseResult> applyCertificate(int courseId);

        /**
         * Preview and look both return a CertificatePreviewBean directly, not one wrapped in
         * BaseResult.
         */
        Observable<CertificatePreviewBean> certificatePreview(int courseId);

        Observable<CertificatePreviewBean> certificateLook(int courseId);
    }


    interface View extends IBaseView {
        /**
         * 显示证书
         */
        void showCertificates(List<CertificateItemBean> data);

        /**
         * 申请成功
         */
        void applySuccess();

        /**
         * 显示空数据
         */
        void showEmptyView();

        /**
         *  设置主题
         */
        void initViewTheme();
    }


    interface Presenter {
        /**
         * 获取证书列表
         */
        void getCertificateList();

        void applyCertificate(int courseId);

        void certificatePreview(int courseId);

        void certificateLook(int courseId);
    }
}
