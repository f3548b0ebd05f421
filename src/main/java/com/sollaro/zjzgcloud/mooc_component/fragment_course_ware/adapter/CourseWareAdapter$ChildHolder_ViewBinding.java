/*
 * Looks up the five views of a course-ware child row by resource id and stores them in a
 * ChildHolder's fields, then clears those fields on unbind. Each lookup fails with an exception
 * naming the field if the row lacks that view or it has another type.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CourseWareAdapter$ChildHolder_ViewBinding implements Unbinder {
  private CourseWareAdapter.ChildHolder target;

  public CourseWareAdapter$ChildHolder_ViewBinding(CourseWareAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseWareAdapter.ChildHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.ivDownload = null;
    target.ivZan = null;
    target.ivCollect = null;
  }
}
