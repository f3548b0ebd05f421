/*
 * Shows one message's text under a fixed "message detail" header, and its back button closes the
 * screen.
 */
package com.sollaro.zjzgcloud.message_detail;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.sollaro.zjzgcloud.R;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        tvHeader.setText(R.string.message_detail);
        // The text comes from the "Content" intent extra; if that extra is missing, setText
        // receives null and the view shows empty text.
        tvContent.setText(getIntent().getStringExtra("Content"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }
}
