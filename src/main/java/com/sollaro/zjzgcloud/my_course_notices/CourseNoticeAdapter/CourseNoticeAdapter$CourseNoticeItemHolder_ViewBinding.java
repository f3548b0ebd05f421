/*
 * Binds the four view fields of a course-notice row holder to the views found by id inside an
 * inflated row, and clears them again on unbind. Each lookup is required and typed, so the row
 * layout must contain all four ids with matching view classes. The binding keeps the holder only
 * until the first unbind.
 */
package com.sollaro.zjzgcloud.my_course_notices.CourseNoticeAdapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CourseNoticeAdapter$CourseNoticeItemHolder_ViewBinding implements Unbinder {
  private CourseNoticeAdapter.CourseNoticeItemHolder target;

  public CourseNoticeAdapter$CourseNoticeItemHolder_ViewBinding(CourseNoticeAdapter.CourseNoticeItemHolder target,
      View source) {
    // The holder is kept so unbind can null the same fields that were filled here.
    this.target = target;

    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseNoticeAdapter.CourseNoticeItemHolder target = this.target;
    // Unbind works once: the first call nulls target, so a second call fails here and never
    // touches the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContainer = null;
    target.tvCreateTime = null;
    target.tvCourseName = null;
    target.tvNoticeTitle = null;
  }
}
