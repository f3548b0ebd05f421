/*
 * Shows an HTML fragment passed in the Intent under a header title, and reports RESULT_OK whenever
 * the user leaves, whether by the on-screen back icon or by the hardware back key.
 */
package com.sollaro.zjzgcloud.custom_html;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.sollaro.zjzgcloud.R;

/**
 * 课件中的HTML文本
 */
public class CustomHtmlActivity extends BaseActivity {
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        tvHeader.setText(getIntent().getStringExtra("title"));
        // A colour of 0 is fully transparent, so the layout's background shows through the page.
        webview.setBackgroundColor(0);
        String content = getIntent().getStringExtra("contentStr");
        // With a null or empty contentStr nothing is loaded and the web view stays blank.
        if (!TextUtils.isEmpty(content)) {
            // The fragment is wrapped in a page whose viewport matches the device width and whose
            // images are capped at the screen width with their aspect ratio kept.
            webview.loadDataWithBaseURL(null,
                    "<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" /><style>img{max-width:100% !important;height:auto}</style></head><body>"
                            + content + "</body></html>", "text/html", "utf-8", null);
        }
    }

    /**
     * RESULT_OK makes the course catalog reload and show the item as learned.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routing the back key through onViewClicked gives it the same RESULT_OK; returning true
        // stops the default handling from finishing without a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onViewClicked();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
