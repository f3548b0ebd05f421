/*
 * Connects a Fragment4My to its inflated layout and disconnects it again. The constructor looks up
 * each of the fragment's eleven view fields by id in source, failing at once if a view is missing
 * or has the wrong type. Four clickable views get listeners that forward to the fragment's
 * onClick. unbind reverses all of this, nulling the fields and detaching the listeners. It may run
 * once per binding.
 */
package com.sollaro.zjzgcloud.main.fragment4_my;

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

public class Fragment4My_ViewBinding implements Unbinder {
  private Fragment4My target;

  /**
   * Each clickable view is kept so that unbind can detach its listener later.
   */
  private View btnLoginAnonView;
  private View tvRegisterAnonView;
  private View ivAvatarView;
  private View tvAgencyNameView;

  public Fragment4My_ViewBinding(final Fragment4My target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not a Button. The quoted field text names the field in those error messages.
    view = Utils.findRequiredView(source, R.id.btn_login_anon, "field 'btnLoginAnon'");
    target.btnLoginAnon = Utils.castView(view, R.id.btn_login_anon, "field 'btnLoginAnon'", Button.class);
    btnLoginAnonView = view;
    // The debouncing listener drops further clicks until the main thread has run its posted reset,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_anon, "field 'tvRegisterAnon'");
    target.tvRegisterAnon = Utils.castView(view, R.id.tv_register_anon, "field 'tvRegisterAnon'", TextView.class);
    tvRegisterAnonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one call and need no kept reference.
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

  @Override
  public void unbind() {
    Fragment4My target = this.target;
    // A second unbind fails at once with an exception. The target is nulled first so the binding
    // no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginAnon = null;
    target.tvRegisterAnon = null;
    target.tvUserName = null;
    target.tvUserEmail = null;
    target.ivPersonAvatar = null;
    target.rv_menu = null;
    target.gpWithoutLogin = null;
    target.gpLogin = null;
    target.gpPlatForm = null;
    target.tvPlatformHint = null;
    target.tvAgencyName = null;

    // The anonymous listeners capture the fragment, so each one is removed from its view before
    // the kept reference is released.
    btnLoginAnonView.setOnClickListener(null);
    btnLoginAnonView = null;
    tvRegisterAnonView.setOnClickListener(null);
    tvRegisterAnonView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvAgencyNameView.setOnClickListener(null);
    tvAgencyNameView = null;
  }
}
