/*
 * Connects MyCourseActivity's annotated fields and its onClick handler to the views in its layout.
 * The constructor looks up each required view by id and stores it in the matching field. For the
 * back, search and both tab views it also keeps the view and sets a click listener that forwards
 * to target.onClick. unbind reverses all of this.
 */
package com.sollaro.zjzgcloud.my_course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyCourseActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View view7f0800d0;

  private View view7f0800e6;

  private View view7f0801f8;

  private View view7f080215;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout. A layout change therefore shows up at binding time instead of as a later null.
    target.ivStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'ivStatusView'", ImageView.class);
    target.viewBgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'viewBgTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0800d0 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has
    // run, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mooc, "field 'tvMooc' and method 'onClick'");
    target.tvMooc = Utils.castView(view, R.id.tv_mooc, "field 'tvMooc'", TextView.class);
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onClick'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    view7f080215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vwIndicatorMooc = Utils.findRequiredView(source, R.id.indicator_mooc, "field 'vwIndicatorMooc'");
    target.vwIndicatorPulic = Utils.findRequiredView(source, R.id.indicator_public, "field 'vwIndicatorPulic'");
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatusView = null;
    target.viewBgTitle = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.tvHeader = null;
    target.tvMooc = null;
    target.tvPublic = null;
    target.vwIndicatorMooc = null;
    target.vwIndicatorPulic = null;

    // Clearing the listeners stops the views from holding the activity through the forwarding
    // listeners after unbinding.
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f080215.setOnClickListener(null);
    view7f080215 = null;
  }
}
