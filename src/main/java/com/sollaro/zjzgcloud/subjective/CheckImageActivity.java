/*
 * Shows one image full screen and closes on a tap on the image or on the back key. The image
 * address comes from the "Path" intent extra; both exits finish the activity and play the same
 * pair of transition animations.
 */
package com.sollaro.zjzgcloud.subjective;

import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseActivity;
import com.sollaro.zjzgcloud.R;

public class CheckImageActivity extends BaseActivity {


    @BindView(R.id.image)
    ImageView image;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_image;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        // If "Path" is missing or fails to load, the default course image is shown as both the
        // placeholder and the error image.
        ImageLoader.getInstance().loadImage(CheckImageActivity.this, ImageConfigImpl.builder()
                .url(getIntent().getStringExtra("Path"))
                .imageView(image)
                .placeholder(R.mipmap.course_default)
                .errorPic(R.mipmap.course_default)
                .isImageRadius(false)
                .build());
    }

    @OnClick(R.id.image)
    public void onViewClicked() {
        finish();
        // The animations must be set right after finish() so that they replace the default exit
        // transition.
        overridePendingTransition(R.anim.open_image_check, R.anim.close_image_check);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            overridePendingTransition(R.anim.open_image_check, R.anim.close_image_check);
            // Returning true consumes the back key, so the default handling does not run after
            // this custom exit.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
