/*
 * Binds the fragment's ExpandableListView field to expand_list under the given root view, throwing
 * if the view is missing or of another class; unbind clears the field and works only once, as a
 * second call throws.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class FragmentCourseWare_ViewBinding implements Unbinder {
  private FragmentCourseWare target;

  public FragmentCourseWare_ViewBinding(FragmentCourseWare target, View source) {
    this.target = target;

    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FragmentCourseWare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandList = null;
  }
}
