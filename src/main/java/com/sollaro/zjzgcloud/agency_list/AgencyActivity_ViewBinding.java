/*
 * Connects AgencyActivity's annotated fields and its onClick handler to views in the layout, and
 * undoes that on unbind. The constructor looks up each required id under the given root, casts it
 * to the field's type and stores it in the activity. The back and complete views also get click
 * listeners that forward to onClick. unbind clears every field and listener and may run only once.
 */
package com.sollaro.zjzgcloud.agency_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class AgencyActivity_ViewBinding implements Unbinder {
  private AgencyActivity target;

  private View ivBackView;

  private View tvCompleteView;

  public AgencyActivity_ViewBinding(AgencyActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AgencyActivity_ViewBinding(final AgencyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that names the field when the id is missing from the
    // layout, so a layout change that drops one of these ids shows up here.
    target.ivStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'ivStatusView'", ImageView.class);
    target.viewBgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'viewBgTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners.
    ivBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgencyActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatusView = null;
    target.viewBgTitle = null;
    target.ivBack = null;
    target.tvHeader = null;
    target.tvComplete = null;
    target.etSearch = null;
    target.recyclerview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
