/*
 * Finds the preview image for CertificateLookActivity and connects its back button to the
 * activity's onClick, clearing both on unbind. A missing id or a wrong view type makes the lookup
 * throw, naming the field or method it was meant for.
 */
package com.sollaro.zjzgcloud.my_certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CertificateLookActivity_ViewBinding implements Unbinder {
  private CertificateLookActivity target;

  private View ivBackView;

  @UiThread
  public CertificateLookActivity_ViewBinding(CertificateLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateLookActivity_ViewBinding(final CertificateLookActivity target, View source) {
    this.target = target;

    View view;
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    // The back button has no field in the activity, so its view is kept only here for unbind to
    // remove the listener. Its clicks are debounced before they reach onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
