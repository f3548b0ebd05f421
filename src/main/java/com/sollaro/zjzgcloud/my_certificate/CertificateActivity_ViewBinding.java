/*
 * Wires CertificateActivity's annotated fields and click handlers to views found under a root
 * view, and undoes that wiring on unbind. Each required lookup throws an exception naming the
 * field if the id is missing or the view has the wrong type, so the layout must keep every id.
 * Clicks on the back and study views go through debouncing listeners into the activity's onClick.
 */
package com.sollaro.zjzgcloud.my_certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  private View ivBackView;

  private View tvStudyAnonView;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Using the window's decor view as the root means the activity's content view must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    target.ivStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'ivStatusView'", ImageView.class);
    target.viewBgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'viewBgTitle'");
    // The back view is looked up once, then cast for the field and also kept here so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap cannot run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.gpEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'gpEmpty'", Group.class);
    target.tvCertificateEmpty = Utils.findRequiredViewAsType(source, R.id.tv_certificate_empty, "field 'tvCertificateEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_study_anon, "field 'tvStudyAnon' and method 'onClick'");
    target.tvStudyAnon = Utils.castView(view, R.id.tv_study_anon, "field 'tvStudyAnon'", TextView.class);
    tvStudyAnonView = view;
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
    CertificateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatusView = null;
    target.viewBgTitle = null;
    target.ivBack = null;
    target.tvHeader = null;
    target.recyclerView = null;
    target.gpEmpty = null;
    target.tvCertificateEmpty = null;
    target.tvStudyAnon = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvStudyAnonView.setOnClickListener(null);
    tvStudyAnonView = null;
  }
}
