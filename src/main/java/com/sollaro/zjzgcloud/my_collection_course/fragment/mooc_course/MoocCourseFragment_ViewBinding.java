/*
 * Connects MoocCourseFragment to a given root view. The constructor assigns the list, refresh
 * layout, type label, empty-state group and browse button to the fragment's fields. It sends taps
 * on the type label and browse button to the fragment's onClick through debouncing listeners.
 * unbind undoes this once, clearing the fields and the two listeners.
 */
package com.sollaro.zjzgcloud.my_collection_course.fragment.mooc_course;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.R;

public class MoocCourseFragment_ViewBinding implements Unbinder {
  private MoocCourseFragment target;

  private View tvTypeView;

  private View btnBrowseView;

  /**
   * Each id must be present in the root with the expected class; otherwise construction throws
   * with the field named in the message.
   */
  public MoocCourseFragment_ViewBinding(final MoocCourseFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gpEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'gpEmpty'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onClick'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
    btnBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoocCourseFragment target = this.target;
    // Calling unbind twice throws rather than clearing released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.tvType = null;
    target.gpEmpty = null;
    target.btnBrowse = null;

    // Clearing the listeners drops their references to the fragment.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btnBrowseView.setOnClickListener(null);
    btnBrowseView = null;
  }
}
