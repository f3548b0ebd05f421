/*
 * Fills the five view fields of a MessageAdapter.ItemHolder from its item view, looking each one
 * up by id and checking its type, and clears them again in unbind. No click bindings are made
 * here; the adapter attaches its own listeners in bindData.
 */
package com.sollaro.zjzgcloud.message.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class MessageAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ItemHolder target;

  public MessageAdapter$ItemHolder_ViewBinding(MessageAdapter.ItemHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.ItemHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.cl = null;
  }
}
