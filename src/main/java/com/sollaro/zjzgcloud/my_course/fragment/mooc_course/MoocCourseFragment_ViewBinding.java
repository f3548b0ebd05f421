/*
 * Connects MoocCourseFragment's fields to the views of its inflated layout and routes taps on the
 * browse button to its onClick. The constructor fills every field by id and keeps the button in
 * btnBrowseView. unbind, which may run only once, then clears the fields and removes the listener.
 */
package com.sollaro.zjzgcloud.my_course.fragment.mooc_course;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.R;

public class MoocCourseFragment_ViewBinding implements Unbinder {
  private MoocCourseFragment target;

  /**
   * Kept only so unbind can detach the click listener; the button field itself is cleared
   * separately.
   */
  private View btnBrowseView;

  public MoocCourseFragment_ViewBinding(final MoocCourseFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_course_type, "field 'radioGroup'", RadioGroup.class);
    target.rbCourseAll = Utils.findRequiredViewAsType(source, R.id.rb_course_all, "field 'rbCourseAll'", RadioButton.class);
    target.rbCourseWillStart = Utils.findRequiredViewAsType(source, R.id.rb_course_will_start, "field 'rbCourseWillStart'", RadioButton.class);
    target.rbCourseNotice = Utils.findRequiredViewAsType(source, R.id.rb_course_notice, "field 'rbCourseNotice'", RadioButton.class);
    target.rbCourseStart = Utils.findRequiredViewAsType(source, R.id.rb_course_start, "field 'rbCourseStart'", RadioButton.class);
    target.rbCourseEnd = Utils.findRequiredViewAsType(source, R.id.rb_course_end, "field 'rbCourseEnd'", RadioButton.class);
    target.gpEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'gpEmpty'", Group.class);
    View view;
    // The button is looked up untyped first, so the same view can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onClick'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
    btnBrowseView = view;
    // The debouncing listener drops further clicks that arrive before it resets, so a quick double
    // tap opens the browse screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MoocCourseFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.radioGroup = null;
    target.rbCourseAll = null;
    target.rbCourseWillStart = null;
    target.rbCourseNotice = null;
    target.rbCourseStart = null;
    target.rbCourseEnd = null;
    target.gpEmpty = null;
    target.btnBrowse = null;

    // Detaching the listener stops the button from calling back into the fragment after unbind.
    btnBrowseView.setOnClickListener(null);
    btnBrowseView = null;
  }
}
