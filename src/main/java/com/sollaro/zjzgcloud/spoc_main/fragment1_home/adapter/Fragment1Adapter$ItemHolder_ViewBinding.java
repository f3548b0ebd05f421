/*
 * Fills the six view fields of a course item holder from its row layout using ButterKnife lookups.
 * unbind drops every one of them and can run only once per binding. The constructor must finish
 * before the holder's bindData touches any field.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.views.FocusedTextView;

public class Fragment1Adapter$ItemHolder_ViewBinding implements Unbinder {
  private Fragment1Adapter.ItemHolder target;

  public Fragment1Adapter$ItemHolder_ViewBinding(Fragment1Adapter.ItemHolder target, View source) {
    this.target = target;

    // The typed lookups throw if the id is absent from the layout or the view is not of the
    // requested class. For example, tvSchool must be a FocusedTextView, not just any TextView.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.tv_source_name, "field 'tvSourceName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", FocusedTextView.class);
  }

  @Override
  public void unbind() {
    Fragment1Adapter.ItemHolder target = this.target;
    // Nulling target first makes any later unbind call fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl = null;
    target.ivImage = null;
    target.tvSourceName = null;
    target.tvTitle = null;
    target.tvCreateTime = null;
    target.tvSchool = null;
  }
}
