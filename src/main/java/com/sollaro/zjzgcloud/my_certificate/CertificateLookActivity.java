/*
 * Shows a single certificate image from the path passed in the intent, with a back button that
 * closes the screen.
 */
package com.sollaro.zjzgcloud.my_certificate;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseActivity;
import com.sollaro.zjzgcloud.R;

public class CertificateLookActivity extends BaseActivity {


    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    @Override
    protected void initView() {
        // The "path" extra is handed to the image loader as its url, and the image is shown
        // uncropped because isCircle is false.
        String path = getIntent().getStringExtra("path");
        ImageLoader.getInstance().loadImage(ivPreview.getContext(), ImageConfigImpl.builder()
                .url(path)
                .imageView(ivPreview)
                .isCircle(false)
                .build());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_preview;
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
