/*
 * Wires a DownloadAdapter item holder's six view fields to the views in its row layout, and clears
 * them again on unbind. The constructor looks up each view by id and type, and unbind nulls those
 * same fields so the holder stops referencing the row's views.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment2_download.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.views.ProgressArc;

public class DownloadAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DownloadAdapter.ItemHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view is of another type, and the
   * quoted field name identifies which binding failed.
   */
  public DownloadAdapter$ItemHolder_ViewBinding(DownloadAdapter.ItemHolder target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressArc.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DownloadAdapter.ItemHolder target = this.target;
    // A second unbind call throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvCourseName = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.cb = null;
  }
}
