/*
 * Connects VerifyUserLoginActivity's annotated fields and click handler to views. The constructor
 * looks up each id under a root view, casting it and failing with the field's name if it is
 * missing. It routes taps on the verify and back buttons to the activity's onClick through
 * debouncing listeners. unbind reverses every step and may run only once.
 */
package com.sollaro.zjzgcloud.verifty_user_login;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class VerifyUserLoginActivity_ViewBinding implements Unbinder {
  private VerifyUserLoginActivity target;

  private View tvVerifyView;
  private View tvBackView;

  public VerifyUserLoginActivity_ViewBinding(VerifyUserLoginActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyUserLoginActivity_ViewBinding(final VerifyUserLoginActivity target, View source) {
    this.target = target;

    View view;
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_message_phone, "field 'tvPhone'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ckPassword = Utils.findRequiredViewAsType(source, R.id.ck_password, "field 'ckPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'onClick'");
    // Each clicked view is kept so unbind can later detach its listener.
    tvVerifyView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a double tap
    // does not send the password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyUserLoginActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references to the views once the screen is done
    // with them.
    target.cl = null;
    target.tvPhone = null;
    target.etUserName = null;
    target.etPassword = null;
    target.ckPassword = null;

    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
