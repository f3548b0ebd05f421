/*
 * Connects a LoginActivity to the views of its window. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also gives twelve of those views a debounced
 * click listener that forwards every click to the activity's single onClick(View). Those twelve
 * views are also kept in this object's own fields so unbind can detach their listeners later.
 * unbind runs once after construction: it nulls the activity's fields and removes the listeners,
 * and a second call throws IllegalStateException.
 */
package com.sollaro.zjzgcloud.login;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and cleared by unbind, which treats null as
   * the already-unbound marker.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; every View field below
   * follows the same pattern.
   */
  private View tvBackView;

  private View tvLoginAccountView;

  private View tvLoginPhoneView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvRegisterPhoneView;

  private View tvForgetView;

  private View tvLoginQqView;

  private View tvLoginWxView;

  private View tvLoginWbView;

  private View tvGetVericodeView;

  private View tvPhoneLoginView;

  /**
   * Searches from the window's decor view, so this form only works after the activity has set its
   * content view; before that the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes Utils throw, with the
   * quoted field description in the message, so the layout must contain every one of these ids.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.clTab = Utils.findRequiredViewAsType(source, R.id.cl_tab, "field 'clTab'", ConstraintLayout.class);
    // Scratch variable: each clickable view is found once as a plain View, cast into the typed
    // activity field, then remembered here for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap runs onClick once. The clicked view is passed through, so the
    // activity's onClick must tell the buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clAccount = Utils.findRequiredViewAsType(source, R.id.cl_account, "field 'clAccount'", ConstraintLayout.class);
    target.clPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'clPhone'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_account, "field 'tvLoginAccount' and method 'onClick'");
    target.tvLoginAccount = Utils.castView(view, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    tvLoginAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "field 'tvLoginPhone' and method 'onClick'");
    target.tvLoginPhone = Utils.castView(view, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    tvLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewAccount and viewPhone are bound as plain View with no cast, so any view type at these
    // ids is accepted.
    target.viewAccount = Utils.findRequiredView(source, R.id.view_account, "field 'viewAccount'");
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_phone, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register_phone, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegisterPhone' and method 'onClick'");
    target.tvRegisterPhone = Utils.castView(view, R.id.tv_register, "field 'tvRegisterPhone'", TextView.class);
    tvRegisterPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "field 'tvLoginQq' and method 'onClick'");
    target.tvLoginQq = Utils.castView(view, R.id.tv_login_qq, "field 'tvLoginQq'", TextView.class);
    tvLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "field 'tvLoginWx' and method 'onClick'");
    target.tvLoginWx = Utils.castView(view, R.id.tv_login_wx, "field 'tvLoginWx'", TextView.class);
    tvLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wb, "field 'tvLoginWb' and method 'onClick'");
    target.tvLoginWb = Utils.castView(view, R.id.tv_login_wb, "field 'tvLoginWb'", TextView.class);
    tvLoginWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a ConstraintLayout Group, which lets the activity change the visibility of all the
    // views it references through this one field.
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", Group.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_vericode, "field 'tvGetVericode' and method 'onClick'");
    target.tvGetVericode = Utils.castView(view, R.id.tv_get_vericode, "field 'tvGetVericode'", TextView.class);
    tvGetVericodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onClick'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    tvPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so unbind has nothing to detach for this view beyond clearing the
    // field.
    target.tvAgreeProtocal = Utils.findRequiredViewAsType(source, R.id.tv_agree_protocal, "field 'tvAgreeProtocal'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's view fields can
    // still be nulled below.
    LoginActivity target = this.target;
    // The first call sets target to null, so a repeated unbind fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the views be collected once the layout is gone, and
    // makes any use of them after unbind fail fast.
    target.cl = null;
    target.clTab = null;
    target.tvBack = null;
    target.clAccount = null;
    target.clPhone = null;
    target.tvLoginAccount = null;
    target.tvLoginPhone = null;
    target.viewAccount = null;
    target.viewPhone = null;
    target.etPhoneNum = null;
    target.etPassword = null;
    target.tvSchool = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvRegisterPhone = null;
    target.tvForget = null;
    target.tvLoginQq = null;
    target.tvLoginWx = null;
    target.tvLoginWb = null;
    target.school = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetVericode = null;
    target.tvPhoneLogin = null;
    target.tvAgreeProtocal = null;

    // Listeners are removed through the views kept in this object, because the activity's fields
    // were just nulled. Removing them drops each anonymous listener's reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvLoginAccountView.setOnClickListener(null);
    tvLoginAccountView = null;
    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvRegisterPhoneView.setOnClickListener(null);
    tvRegisterPhoneView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvLoginQqView.setOnClickListener(null);
    tvLoginQqView = null;
    tvLoginWxView.setOnClickListener(null);
    tvLoginWxView = null;
    tvLoginWbView.setOnClickListener(null);
    tvLoginWbView = null;
    tvGetVericodeView.setOnClickListener(null);
    tvGetVericodeView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
  }
}
