/*
 * Wires RegisterActivity's fields and click handling to views in the inflated layout, and undoes
 * that wiring on unbind. The constructor looks up each required view by id and casts it into the
 * activity's field. It routes the register, get-code and back views to the activity's single
 * onClick through debouncing listeners. unbind clears those fields and listeners and may be called
 * only once.
 */
package com.sollaro.zjzgcloud.register;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvRegisterView;
  private View tvGetVericodeView;
  private View tvBackView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity layout.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.ivStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'ivStatusView'", ImageView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etVeriCode = Utils.findRequiredViewAsType(source, R.id.et_veri_code, "field 'etVeriCode'", EditText.class);
    // findRequiredView fails when the id is absent, and its description string names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    // DebouncingOnClickListener is used, so rapid repeat taps do not reach target.onClick
    // repeatedly; the activity then tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_vericode, "field 'tvGetVericode' and method 'onClick'");
    target.tvGetVericode = Utils.castView(view, R.id.tv_get_vericode, "field 'tvGetVericode'", TextView.class);
    tvGetVericodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.txtProtocal = Utils.findRequiredViewAsType(source, R.id.txt_protocal, "field 'txtProtocal'", TextView.class);
    // The back view has no field on the activity, so only its reference here is kept, to detach
    // the listener later.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatusView = null;
    target.cl = null;
    target.etPhoneNum = null;
    target.etVeriCode = null;
    target.tvRegister = null;
    target.tvGetVericode = null;
    target.etPassword = null;
    target.txtProtocal = null;

    // Removing the listeners drops the anonymous classes that hold the activity, and nulling the
    // views releases this binding's own references to them.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvGetVericodeView.setOnClickListener(null);
    tvGetVericodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
