/*
 * Shows the account-deletion agreement in a web view and keeps the continue button disabled until
 * the page has been read to its end. The button turns on either when loading finishes with the
 * page already at its bottom or when the user scrolls to the bottom. Tapping it then opens
 * LogoutComfirmActivity. The screen also listens on the event bus and closes itself when a
 * "logout" action arrives, so it does not stay behind the confirm flow.
 */
package com.sollaro.zjzgcloud.settings;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.jieyuebook.common.bean.Event;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.utils.ServerUtil;
import com.sollaro.zjzgcloud.widget.ScrollBottomWebView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注销账号指引和协议：读到底部后才能继续注销
 */
public class LogoutUserActivity extends BaseActivity {
    @BindView(R.id.tv_header)
    TextView tvTitle;
    @BindView(R.id.web_view)
    ScrollBottomWebView webView;
    @BindView(R.id.logout_user_btn)
    TextView logoutUserBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_user;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        // Starts disabled, and both enabling paths below only ever turn it on, never back off.
        logoutUserBtn.setEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page shorter than the screen never scrolls, so it counts as read once loaded.
                if (webView.isScrolledToBottom()) {
                    logoutUserBtn.setEnabled(true);
                }
            }
        });
        // Covers pages taller than the screen, where the bottom can only be reached by scrolling.
        webView.setOnScrollBottomListener(() -> logoutUserBtn.setEnabled(true));
        webView.loadUrl(ServerUtil.SSO_ORDER);
    }

    @OnClick({R.id.logout_user_btn, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logout_user_btn:
                startActivity(new Intent(this, LogoutComfirmActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // LogoutComfirmActivity posts "logout" once the account is gone.
        if (event != null && "logout".equals(event.getAction())) {
            finish();
        }
    }
}
