/*
 * Binds the account-deletion confirm screen. It finds three views by id and sends clicks on the
 * not_agree and agree views to the activity's onClick. It keeps both clickable views so unbind can
 * detach their listeners. The one-argument constructor searches the window's decor view, so it
 * must run after the content view is set.
 */
package com.sollaro.zjzgcloud.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class LogoutComfirmActivity_ViewBinding implements Unbinder {
  private LogoutComfirmActivity target;

  private View notAgreeView;
  private View agreeView;

  public LogoutComfirmActivity_ViewBinding(LogoutComfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutComfirmActivity_ViewBinding(final LogoutComfirmActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.not_agree, "method 'onClick'");
    notAgreeView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap on agree does not send two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutComfirmActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUser = null;
    target.tvNotice = null;

    // Listeners are removed so these views stop holding the activity after unbind.
    notAgreeView.setOnClickListener(null);
    notAgreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
