/*
 * Looks up the eight views of a top-level comment row by id in the given root view, casts each to
 * its expected type and stores it on the holder. Unbind drops the target and nulls every field, so
 * the row views are no longer reachable from the holder.
 */
package com.sollaro.zjzgcloud.discuss_detail.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class DiscussDetailAdapter$GroupHolder_ViewBinding implements Unbinder {
  private DiscussDetailAdapter.GroupHolder target;

  public DiscussDetailAdapter$GroupHolder_ViewBinding(DiscussDetailAdapter.GroupHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is only
    // the label used in the failure message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivLord = Utils.findRequiredViewAsType(source, R.id.iv_lord, "field 'ivLord'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DiscussDetailAdapter.GroupHolder target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivLord = null;
    target.tvUser = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvNum1 = null;
    target.tvContent = null;
    target.cl = null;
  }
}
