/*
 * Binds PublicCourseFragment's four view fields from a root view and routes clicks on the browse
 * button to the fragment's onClick. unbind reverses both steps.
 */
package com.sollaro.zjzgcloud.my_collection_course.fragment.public_course;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.R;

public class PublicCourseFragment_ViewBinding implements Unbinder {
  private PublicCourseFragment target;

  private View btnBrowseView;

  public PublicCourseFragment_ViewBinding(final PublicCourseFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.gpEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'gpEmpty'", Group.class);
    // The browse button is looked up once as a plain View so it can be cast into the field and
    // also kept for removing its click listener in unbind.
    View view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onClick'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
    btnBrowseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublicCourseFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.gpEmpty = null;
    target.btnBrowse = null;

    btnBrowseView.setOnClickListener(null);
    btnBrowseView = null;
  }
}
