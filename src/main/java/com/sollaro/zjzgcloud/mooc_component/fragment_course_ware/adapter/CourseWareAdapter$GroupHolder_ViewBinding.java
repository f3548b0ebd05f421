/*
 * Stores the title view of a course-ware group row in a GroupHolder, and clears it on unbind. The
 * lookup fails if the row has no matching TextView, and a second unbind throws once target has
 * been nulled.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CourseWareAdapter$GroupHolder_ViewBinding implements Unbinder {
  private CourseWareAdapter.GroupHolder target;

  public CourseWareAdapter$GroupHolder_ViewBinding(CourseWareAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseWareAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
