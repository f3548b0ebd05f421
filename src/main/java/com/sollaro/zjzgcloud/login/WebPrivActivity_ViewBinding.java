/*
 * Binds a WebPrivActivity to its views: a header text view and a web view are stored in the
 * activity's fields, and debounced clicks on the back view call the activity's no-argument
 * onClick(). unbind clears those fields and detaches that listener, and a second call throws
 * IllegalStateException.
 */
package com.sollaro.zjzgcloud.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class WebPrivActivity_ViewBinding implements Unbinder {
  private WebPrivActivity target;

  private View ivBackView;

  public WebPrivActivity_ViewBinding(WebPrivActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebPrivActivity_ViewBinding(final WebPrivActivity target, View source) {
    this.target = target;

    // The view with id tv_header is stored in the field named tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    View view;
    // The back view is looked up only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebPrivActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
