/*
 * Connects CustomHtmlActivity's annotated fields and its back-icon click to views found under a
 * root view, and undoes all of it in unbind. The one-argument constructor uses the window's decor
 * view as root, so it must run after the content view is set; a missing required view throws while
 * binding.
 */
package com.sollaro.zjzgcloud.custom_html;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CustomHtmlActivity_ViewBinding implements Unbinder {
  private CustomHtmlActivity target;

  private View viewIvBack;

  public CustomHtmlActivity_ViewBinding(CustomHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomHtmlActivity_ViewBinding(final CustomHtmlActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomHtmlActivity target = this.target;
    // A second unbind call throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.webview = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
