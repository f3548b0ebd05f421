/*
 * Shows a list of course certificates: initView themes the header, sets the title and asks the
 * presenter for the list, which answers through showEmptyView or showCertificates. Taps on row
 * buttons come back from CertificateAdapter as a view plus a certificate id. They are routed by
 * view id to the presenter's preview, look or apply call. After a successful apply, applySuccess
 * requests the list again, and the reply rebuilds the adapter with fresh data.
 */
package com.sollaro.zjzgcloud.my_certificate;

import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_certificate.adapter.CertificateAdapter;
import com.sollaro.zjzgcloud.my_certificate.model.CertificateItemBean;
import com.sollaro.zjzgcloud.my_certificate.mvp.CertificateContract;
import com.sollaro.zjzgcloud.my_certificate.mvp.CertificatePresenter;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import java.util.List;

public class CertificateActivity extends BaseMvpActivity<CertificatePresenter> implements CertificateContract.View {

    @BindView(R.id.status_view)
    ImageView ivStatusView;
    @BindView(R.id.bg_title)
    View viewBgTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;


    @BindView(R.id.group_empty)
    Group gpEmpty;

    @BindView(R.id.tv_certificate_empty)
    TextView tvCertificateEmpty;

    @BindView(R.id.tv_study_anon)
    TextView tvStudyAnon;
    private CertificateAdapter adapter;

    @Override
    protected void initView() {
        initViewTheme();
        tvHeader.setText(R.string.mooc_certificate);

       presenter.getCertificateList();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    protected CertificatePresenter createPresenter() {
        return new CertificatePresenter();
    }

    @Override
    public void showEmptyView() {
        gpEmpty.setVisibility(View.VISIBLE);
        // The empty-state message is a format string filled with the app name first and the server
        // value second, so the placeholders in cretificate_no_content must take two arguments in
        // that order.
        tvCertificateEmpty.setText(String.format(getString(R.string.cretificate_no_content), getString(R.string.app_name), ServerUtil.getServer()));
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showCertificates(List<CertificateItemBean> datas) {
        // The Group toggles every view it references at once, so the empty-state views and the
        // list are never visible together.
        gpEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // A new layout manager and adapter are built on every call, so a reload after applySuccess
        // replaces the old adapter rather than updating it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CertificateAdapter();
        adapter.setData(datas);
        adapter.setCertificateListener((view, certificate_id) -> {
            // Taps on a row itself also arrive here but match none of the three ids, so only the
            // preview, look and apply buttons reach the presenter.
            switch (view.getId()) {
                case R.id.tv_preview://证书预览
                    presenter.certificatePreview(certificate_id);
                    break;
                case R.id.tv_look://(查看证书)
                   presenter.certificateLook(certificate_id);
                    break;

                case R.id.tv_apply://申请证书
                    presenter.applyCertificate(certificate_id);
                    break;
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initViewTheme() {
        // Only the SPOC variant recolors the status strip and title background; otherwise the
        // layout's own colors stay.
        if (AppUtil.isSpoc()) {
            ivStatusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            viewBgTitle.setBackgroundColor(getResources().getColor(R.color.color_spoc));
        }
    }

    @Override
    public void applySuccess() {
        presenter.getCertificateList();
    }
    @OnClick({R.id.iv_back,  R.id.tv_study_anon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
