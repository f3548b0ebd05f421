/*
 * Binds a list row's ConstraintLayout and title TextView into the CourseItemHolder fields. Both
 * ids are required, so a row layout missing either one throws at bind time. unbind sets both
 * fields to null and throws if it is called again.
 */
package com.sollaro.zjzgcloud.video_collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class VideoListAdapter$CourseItemHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.CourseItemHolder target;

  @UiThread
  public VideoListAdapter$CourseItemHolder_ViewBinding(VideoListAdapter.CourseItemHolder target,
      View source) {
    this.target = target;

    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.CourseItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl = null;
    target.tvTitle = null;
  }
}
