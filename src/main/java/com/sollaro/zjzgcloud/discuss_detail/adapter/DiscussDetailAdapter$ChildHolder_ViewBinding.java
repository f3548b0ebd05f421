/*
 * Looks up the four views of a reply row in the given root view by id and assigns them to the
 * holder's fields. Unbinding clears those fields again so the holder no longer references the
 * views.
 */
package com.sollaro.zjzgcloud.discuss_detail.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class DiscussDetailAdapter$ChildHolder_ViewBinding implements Unbinder {
  private DiscussDetailAdapter.ChildHolder target;

  public DiscussDetailAdapter$ChildHolder_ViewBinding(DiscussDetailAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DiscussDetailAdapter.ChildHolder target = this.target;
    // A second unbind finds target already null, because it is cleared just below before the
    // fields are, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.cl = null;
  }
}
