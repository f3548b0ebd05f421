/*
 * Connects CollectionCourseActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's fields and wires the back button and both tab headers to the
 * activity's onClick through debouncing listeners. The three clicked views are also kept here so
 * that unbind can detach their listeners. unbind then clears the activity's fields and may run
 * only once.
 */
package com.sollaro.zjzgcloud.my_collection_course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CollectionCourseActivity_ViewBinding implements Unbinder {
  private CollectionCourseActivity target;

  private View ivBackView;

  private View tvMoocView;

  private View tvPublicView;

  public CollectionCourseActivity_ViewBinding(CollectionCourseActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionCourseActivity_ViewBinding(final CollectionCourseActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws here with the field named in the message.
    target.ivStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'ivStatusView'", ImageView.class);
    target.viewBgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'viewBgTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mooc, "field 'tvMooc' and method 'onClick'");
    target.tvMooc = Utils.castView(view, R.id.tv_mooc, "field 'tvMooc'", TextView.class);
    tvMoocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onClick'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vwIndicatorMooc = Utils.findRequiredView(source, R.id.indicator_mooc, "field 'vwIndicatorMooc'");
    target.vwIndicatorPulic = Utils.findRequiredView(source, R.id.indicator_public, "field 'vwIndicatorPulic'");
  }

  @Override
  public void unbind() {
    CollectionCourseActivity target = this.target;
    // A second unbind fails fast instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatusView = null;
    target.viewBgTitle = null;
    target.ivBack = null;
    target.tvHeader = null;
    target.tvMooc = null;
    target.tvPublic = null;
    target.vwIndicatorMooc = null;
    target.vwIndicatorPulic = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMoocView.setOnClickListener(null);
    tvMoocView = null;
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
  }
}
