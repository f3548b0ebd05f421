/*
 * Connects the four views of a vertical course card (container, cover image, title and school
 * name) to the matching fields of the item holder by id. unbind() nulls all four, so the holder no
 * longer keeps the views.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

  @UiThread
  public Fragment1Adapter$ItemHolder_ViewBinding(Fragment1Adapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the id is absent from the inflated card
    // layout, so that layout must contain all four ids.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", FocusedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1Adapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvSchool = null;
  }
}
