/*
 * Binds the views of one course list row into a CourseItemHolder and later releases them. The
 * constructor looks up each of the row's eight views by id and stores it in the matching holder
 * field. unbind clears them all and may be called only once per binding.
 */
package com.sollaro.zjzgcloud.my_course.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.views.FocusedTextView;

public class CourseListAdapter$CourseItemHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared, so a second unbind throws.
   */
  private CourseListAdapter.CourseItemHolder target;

  public CourseListAdapter$CourseItemHolder_ViewBinding(CourseListAdapter.CourseItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another type, so the
    // row layout must contain all eight views.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", FocusedTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CourseListAdapter.CourseItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvSource = null;
    target.tvName = null;
    target.tvOrganization = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvTime = null;
    target.cl = null;
  }
}
