/*
 * Connects a NoticeAdapter row holder to its row's views. The constructor finds the cl, tv_time
 * and tv_title views and stores them on the holder, throwing if any is missing or of the wrong
 * type. unbind nulls those fields again.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_notice.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class NoticeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.ItemHolder target;

  @UiThread
  public NoticeAdapter$ItemHolder_ViewBinding(NoticeAdapter.ItemHolder target, View source) {
    this.target = target;

    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.ItemHolder target = this.target;
    // The stored holder is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl = null;
    target.tvTime = null;
    target.tvTitle = null;
  }
}
