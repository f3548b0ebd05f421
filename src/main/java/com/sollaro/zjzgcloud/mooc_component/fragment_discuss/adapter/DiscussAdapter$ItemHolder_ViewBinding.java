/*
 * Attaches the seven views of one discussion row to a DiscussAdapter.ItemHolder and detaches them
 * again. The constructor looks up each view by id in the row's root view and assigns it straight
 * into the holder's package-visible fields. unbind later sets those same fields to null, so both
 * lists must change together whenever a view is added or removed.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_discuss.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class DiscussAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DiscussAdapter.ItemHolder target;

  public DiscussAdapter$ItemHolder_ViewBinding(DiscussAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscussAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvUser = null;
    target.tvNum = null;
    target.ivGood = null;
    target.ivImage = null;
  }
}
