/*
 * Binds the three view fields of FragmentCourseList from its inflated layout and clears them again
 * on unbind.
 */
package com.sollaro.zjzgcloud.fragment_course_list;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.R;

public class FragmentCourseList_ViewBinding implements Unbinder {
  private FragmentCourseList target;

  public FragmentCourseList_ViewBinding(FragmentCourseList target,
                                        View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", Group.class);
  }

  @Override
  public void unbind() {
    FragmentCourseList target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbind.
    target.recyclerview = null;
    target.refresh = null;
    target.groupEmpty = null;
  }
}
