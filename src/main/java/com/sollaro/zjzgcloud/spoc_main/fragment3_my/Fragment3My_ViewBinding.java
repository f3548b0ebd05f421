/*
 * Butter Knife binding for Fragment3My: the constructor finds each annotated view in the inflated
 * root by id, casts it and assigns it to the fragment's fields. It wraps the three @OnClick views
 * in debouncing listeners that forward to target.onClick. unbind reverses all of this and may be
 * called only once.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment3_my;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class Fragment3My_ViewBinding implements Unbinder {
  private Fragment3My target;

  /**
   * References to the three clickable views are kept only so unbind can detach their listeners.
   */
  private View btnLoginAnonView;

  private View ivAvatarView;

  private View tvAgencyNameView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or has the
   * wrong type, using the quoted field name in the message.
   */
  public Fragment3My_ViewBinding(final Fragment3My target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login_anon, "field 'btnLoginAnon'");
    target.btnLoginAnon = Utils.castView(view, R.id.btn_login_anon, "field 'btnLoginAnon'", Button.class);
    btnLoginAnonView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivPersonAvatar'");
    target.ivPersonAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivPersonAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.gpWithoutLogin = Utils.findRequiredViewAsType(source, R.id.gp_without_login, "field 'gpWithoutLogin'", Group.class);
    target.gpLogin = Utils.findRequiredViewAsType(source, R.id.gp_login, "field 'gpLogin'", Group.class);
    target.gpPlatForm = Utils.findRequiredViewAsType(source, R.id.gp_platform, "field 'gpPlatForm'", Group.class);
    target.tvPlatformHint = Utils.findRequiredViewAsType(source, R.id.tv_platform_hint, "field 'tvPlatformHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agencyname, "field 'tvAgencyName'");
    target.tvAgencyName = Utils.castView(view, R.id.tv_agencyname, "field 'tvAgencyName'", TextView.class);
    tvAgencyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears target first, so a second call finds null and throws instead of unbinding twice.
   */
  @Override
  public void unbind() {
    Fragment3My target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginAnon = null;
    target.tvUserName = null;
    target.tvUserEmail = null;
    target.ivPersonAvatar = null;
    target.rv_menu = null;
    target.gpWithoutLogin = null;
    target.gpLogin = null;
    target.gpPlatForm = null;
    target.tvPlatformHint = null;
    target.tvAgencyName = null;

    // The listeners are removed so the views no longer hold references back to the fragment after
    // unbinding.
    btnLoginAnonView.setOnClickListener(null);
    btnLoginAnonView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvAgencyNameView.setOnClickListener(null);
    tvAgencyNameView = null;
  }
}
