/*
 * Wires PasswordUpdateActivity's annotated fields to views in its layout and routes taps on the
 * save and back views to the activity's onClick; unbind later reverses all of it. The constructor
 * must run after the content view is set, because each lookup is required and the ButterKnife
 * helpers throw when an id is missing or the view has the wrong type.
 */
package com.sollaro.zjzgcloud.password_update;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class PasswordUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null here marks the bindings as already released.
   */
  private PasswordUpdateActivity target;

  /**
   * Only the two clickable views are kept, so unbind can detach their listeners.
   */
  private View tvSaveView;

  private View tvBackView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the activity's
   * whole view hierarchy.
   */
  public PasswordUpdateActivity_ViewBinding(PasswordUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordUpdateActivity_ViewBinding(final PasswordUpdateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one, which guards against rapid double taps on these buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clBackground = Utils.findRequiredViewAsType(source, R.id.cl, "field 'clBackground'", ConstraintLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.et_class, "field 'etClass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gpClass = Utils.findRequiredViewAsType(source, R.id.gp_class, "field 'gpClass'", Group.class);
  }

  @Override
  public void unbind() {
    PasswordUpdateActivity target = this.target;
    // A second unbind fails fast here rather than reaching into views of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.clBackground = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.etPasswordAgain = null;
    target.etClass = null;
    target.tvSave = null;
    target.gpClass = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
