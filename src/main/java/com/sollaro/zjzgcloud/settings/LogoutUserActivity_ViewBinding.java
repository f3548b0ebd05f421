/*
 * Binds the account-deletion info screen. It fills the title, web view and logout-button fields
 * from their ids, and sends clicks on the logout button and the back icon to the activity's
 * onClick. The one-argument constructor searches the window's decor view, so the content view must
 * be set first. unbind clears the fields and both listeners.
 */
package com.sollaro.zjzgcloud.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.widget.ScrollBottomWebView;

public class LogoutUserActivity_ViewBinding implements Unbinder {
  private LogoutUserActivity target;

  private View logoutUserBtnView;
  private View ivBackView;

  public LogoutUserActivity_ViewBinding(LogoutUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutUserActivity_ViewBinding(final LogoutUserActivity target, View source) {
    this.target = target;

    // The tvTitle field is bound to the tv_header id, so changing either side must keep this
    // pairing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ScrollBottomWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.logout_user_btn, "field 'logoutUserBtn' and method 'onClick'");
    // The view is looked up once and serves both as the field and as a click target. castView
    // fails if it is not a TextView.
    target.logoutUserBtn = Utils.castView(view, R.id.logout_user_btn, "field 'logoutUserBtn'", TextView.class);
    logoutUserBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutUserActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.logoutUserBtn = null;

    // Detaching the listeners keeps the button and back icon from holding the activity after
    // unbind.
    logoutUserBtnView.setOnClickListener(null);
    logoutUserBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
