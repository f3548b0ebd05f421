/*
 * Shows one notice: its publish time and title as text, and its HTML body in a WebView. All data
 * comes from the launching Intent's Time, Title and Content extras, read in initView. Before the
 * body is loaded, each line-height declaration whose first number is below 60 is rewritten to
 * 60px. The body is then wrapped in a fixed HTML page with a device-width viewport and a max-width
 * rule for images.
 */
package com.sollaro.zjzgcloud.notice_detail;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.jieyuebook.common.utils.DateUtils;
import com.sollaro.zjzgcloud.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description:公告详情界面
 */

public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;//发布日期(yyyy-MM-dd HH:mm:ss)
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_content)
    WebView tvContent;//内容
    @BindView(R.id.tv_header)
    TextView tvHeader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        tvHeader.setText(R.string.notice_detail);

        // Time is read as a long; a missing extra gives 0, and that value is still formatted and
        // shown.
        tvTime.setText(DateUtils.getFormatDate(getIntent().getLongExtra("Time", 0), "yyyy-MM-dd HH:mm:ss"));//获取时间
        tvTitle.setText(getIntent().getStringExtra("Title"));//获取标题
        WebSettings settings = tvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        // The wide viewport and overview mode, together with the viewport meta tag added below,
        // fit the page's width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportMultipleWindows(true);
        settings.setBlockNetworkImage(false);
        tvContent.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        tvContent.setHorizontalScrollBarEnabled(false);
        tvContent.setVerticalScrollBarEnabled(false);
        // Color 0 is fully transparent, so the layout's background shows behind the page.
        tvContent.setBackgroundColor(0);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, hence the version check. Compatibility
            // mode lets a secure page load some insecure resources, such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String str = getIntent().getStringExtra("Content");
        // An empty or missing Content leaves the WebView blank.
        if (!TextUtils.isEmpty(str)) {
            // 行高小于60的统一改为60px
            Pattern pattern = Pattern.compile("(?is)line-height(\\s*):(\\s*)([\"']?)[^\"';\\s>/]+\\3");
            Matcher matcher = pattern.matcher(str);
            while (matcher.find()) {
                String matchStr = matcher.group();
                // Only the first run of digits counts. For example, line-height:24px yields 24,
                // and line-height:1.5 yields 1, so both are raised to 60px.
                Pattern pattern1 = Pattern.compile("\\d+");
                Matcher matcher1 = pattern1.matcher(matchStr);
                String lineHeightHeight =
                        "";
                if (matcher1.find()) {
                    lineHeightHeight = matcher1.group(0);
                }
                // A value with no digits, such as normal, leaves lineHeightHeight empty. isInteger
                // then returns false and the declaration is kept.
                if (isInteger(lineHeightHeight)) {
                    if (Integer.parseInt(lineHeightHeight) < 60) {
                        // String.replace changes every copy of the matched text, while the matcher
                        // keeps scanning the unchanged original. A repeated declaration is
                        // therefore rewritten on its first match, and later calls for it find
                        // nothing to change.
                        str = str.replace(matcher.group(), "line-height: 60px");
                    }
                }
            }

            StringBuffer html = new StringBuffer();
            html.append(
                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\\\"><html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" /><style>img{!important;max-width:100% !important;height:auto}</style></head><body>");

            html.append(str);
            html.append("</body></html>");
            // With a null base URL, relative links and images in the body have nothing to resolve
            // against.
            tvContent.loadDataWithBaseURL(null,
                    html.toString(), "text/html", "utf-8", null);
        }

    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Returns true for an optional + or - followed by digits, and false for null or empty input.
     * Here it only ever receives the digits found by \d+, or the empty string.
     */
    private boolean isInteger(String value) {
        if (value != null && !"".equals(value)) {
            Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
            return pattern.matcher(value).matches();
        } else {
            return false;
        }
    }
}
