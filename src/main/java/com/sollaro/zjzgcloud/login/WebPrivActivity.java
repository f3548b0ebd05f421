/*
 * Loads the page given by the Intent's url extra under its title, with JavaScript on; the back
 * icon steps back through the page history and closes the screen only when no earlier page
 * remains.
 */
package com.sollaro.zjzgcloud.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.sollaro.zjzgcloud.R;

/**
 * 协议、隐私政策等网页
 */
public class WebPrivActivity extends BaseActivity {
    @BindView(R.id.tv_header)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_priv;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript stays enabled for every page reached, including pages linked from the first
        // one.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
