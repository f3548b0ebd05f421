/*
 * A WebView that checks, after each scroll change, whether the visible area reaches the end of the
 * content and calls its listener if it does. Every further scroll event while at the bottom calls
 * it again.
 */
package com.sollaro.zjzgcloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 滚动到底部时通知监听者的 WebView（内容不足一屏时加载完即算到底）。
 */
public class ScrollBottomWebView extends WebView {

    private OnScrollBottomListener mOnScrollBottomListener;

    public ScrollBottomWebView(Context context) {
        super(context);
    }

    public ScrollBottomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollBottomListener(OnScrollBottomListener listener) {
        mOnScrollBottomListener = listener;
    }

    /**
     * 当前是否已显示到内容底部。
     */
    public boolean isScrolledToBottom() {
        // Content height is in CSS pixels, so it is scaled to view pixels before comparing it with
        // the visible bottom edge. For example, 1000 × 1.5 = 1500 against a height of 800 plus a
        // scroll of 700 gives 0, within the 1 px tolerance.
        return getContentHeight() * getScale() - (getHeight() + getScrollY()) <= 1;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollBottomListener != null && isScrolledToBottom()) {
            mOnScrollBottomListener.onScrollBottom();
        }
    }

    public interface OnScrollBottomListener {
        void onScrollBottom();
    }
}
