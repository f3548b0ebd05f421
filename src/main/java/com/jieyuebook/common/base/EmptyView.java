/*
 * Lazily adds one centred TextView to the host frame and reuses it: show() makes it visible,
 * optionally setting text and a top icon, and hide() sets it GONE.
 */
package com.jieyuebook.common.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The icon-and-text placeholder that a screen shows over its content when it has nothing to show.
 */
final class EmptyView {

    private final FrameLayout host;
    /**
     * Null until the first show(); hide() before that does nothing instead of creating it.
     */
    private TextView view;

    EmptyView(FrameLayout host) {
        this.host = host;
    }

    void show(String text, int iconResId) {
        TextView v = view();
        v.setText(text);
        // The icon goes above the text; an id of 0 removes any icon.
        v.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        v.setVisibility(View.VISIBLE);
    }

    void show() {
        view().setVisibility(View.VISIBLE);
    }

    void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private TextView view() {
        if (view == null) {
            view = new TextView(host.getContext());
            view.setGravity(Gravity.CENTER);
            // 10 dp gap between icon and text, e.g. 30 px at density 3.0.
            view.setCompoundDrawablePadding((int) (10 * host.getResources().getDisplayMetrics().density));
            host.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return view;
    }
}
