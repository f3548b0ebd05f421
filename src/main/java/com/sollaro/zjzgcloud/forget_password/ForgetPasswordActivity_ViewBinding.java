/*
 * Connects ForgetPasswordActivity to its layout: each view is found by id under a root view,
 * checked against the expected type and stored in the activity's matching field. The four buttons
 * get debounced click listeners that all call the activity's onClick. The views that carry
 * listeners are kept here so unbind can detach them. unbind reverses the work by nulling the
 * activity's fields and listeners, and it fails if called twice.
 */
package com.sollaro.zjzgcloud.forget_password;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; that null is what marks the bindings as cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tvGetVericodeView;
  private View tvNextView;
  private View tvConfirmView;
  private View tvBackView;

  /**
   * With no root given, lookups search the activity window's whole decor view.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etVeriCode = Utils.findRequiredViewAsType(source, R.id.et_veri_code, "field 'etVeriCode'", EditText.class);
    // The button is looked up once as a plain View so the same object serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_get_vericode, "field 'tvGetVericode' and method 'onClick'");
    target.tvGetVericode = Utils.castView(view, R.id.tv_get_vericode, "field 'tvGetVericode'", TextView.class);
    tvGetVericodeView = view;
    // Every clickable view routes to the one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.lineSchool = Utils.findRequiredView(source, R.id.line_school, "field 'lineSchool'");
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gpNext = Utils.findRequiredViewAsType(source, R.id.gp_next, "field 'gpNext'", Group.class);
    target.gpCofirm = Utils.findRequiredViewAsType(source, R.id.gp_confirm, "field 'gpCofirm'", Group.class);
    target.ckPassword = Utils.findRequiredViewAsType(source, R.id.ck_password, "field 'ckPassword'", CheckBox.class);
    // The back button has no field in the activity; it is bound for its click only.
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
    ForgetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's null checks, such as the countdown handler's, see
    // that views are gone.
    target.cl = null;
    target.etPhoneNum = null;
    target.etVeriCode = null;
    target.tvGetVericode = null;
    target.etPassword = null;
    target.tvSchool = null;
    target.lineSchool = null;
    target.tvStep = null;
    target.tvNext = null;
    target.tvConfirm = null;
    target.gpNext = null;
    target.gpCofirm = null;
    target.ckPassword = null;

    // Detaching listeners stops clicks from reaching an activity whose fields are now null.
    tvGetVericodeView.setOnClickListener(null);
    tvGetVericodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
