/*
 * Binds the three views of one teacher row into an ItemHolder's fields and clears them again on
 * unbind. A second unbind throws, because target is already null by then.
 */
package com.sollaro.zjzgcloud.mooc_detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class TeacherAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.ItemHolder target;

  public TeacherAdapter$ItemHolder_ViewBinding(TeacherAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type there, so a
    // layout change shows up at bind time rather than as a later null.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTeacherName = null;
    target.tvSchool = null;
  }
}
