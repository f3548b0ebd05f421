/*
 * Connects Fragment2Download to its inflated layout by looking up each annotated view by id and
 * storing it in the fragment's field. It attaches debounced click listeners that all forward to
 * the fragment's single onClick. It keeps its own references to the four clickable views so unbind
 * can detach their listeners, then clears every field it set. Create one per inflated layout and
 * call unbind exactly once.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment2_download;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class Fragment2Download_ViewBinding implements Unbinder {
  private Fragment2Download target;

  private View tvSelectAllView;
  private View tvDownloadingView;
  private View tvDownloadedView;
  private View bgDeleteView;

  public Fragment2Download_ViewBinding(final Fragment2Download target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails here rather than later.
    target.indicatorDownloading = Utils.findRequiredView(source, R.id.indicator_downloading, "field 'indicatorDownloading'");
    target.indicatorDownloaded = Utils.findRequiredView(source, R.id.indicator_downloaded, "field 'indicatorDownloaded'");
    // The AsType variants also check the view's class and fail on a mismatch.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.groupDelete = Utils.findRequiredViewAsType(source, R.id.group_delete, "field 'groupDelete'", Group.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", Group.class);
    View view;
    // tv_select_all is both a field and a click target, so one lookup serves both, and castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one another, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.tv_downloading, "method 'onClick'");
    tvDownloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downloaded, "method 'onClick'");
    tvDownloadedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_delete, "method 'onClick'");
    bgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment2Download target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorDownloading = null;
    target.indicatorDownloaded = null;
    target.recyclerview = null;
    target.groupDelete = null;
    target.groupEmpty = null;
    target.tvSelectAll = null;
    target.divider = null;

    // The listeners are removed so these views no longer hold references back to the fragment.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvDownloadingView.setOnClickListener(null);
    tvDownloadingView = null;
    tvDownloadedView.setOnClickListener(null);
    tvDownloadedView = null;
    bgDeleteView.setOnClickListener(null);
    bgDeleteView = null;
  }
}
