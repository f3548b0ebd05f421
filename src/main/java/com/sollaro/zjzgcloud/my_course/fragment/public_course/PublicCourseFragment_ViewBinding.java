/*
 * Binds PublicCourseFragment's view fields from the inflated layout. Each field is looked up by
 * id, and a missing or wrongly typed view fails at bind time with the given field description. The
 * browse button gets a DebouncingOnClickListener that forwards to the fragment's onClick, and that
 * button is kept so unbind can detach the listener.
 */
package com.sollaro.zjzgcloud.my_course.fragment.public_course;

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
    View view;
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onClick'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
    btnBrowseView = view;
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
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.gpEmpty = null;
    target.btnBrowse = null;

    // Clearing the listener drops the click handler that holds the fragment.
    btnBrowseView.setOnClickListener(null);
    btnBrowseView = null;
  }
}
