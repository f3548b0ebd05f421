/*
 * Sets the fragment's recycler and refresh layout from the fragment's inflated root view, and
 * clears both in unbind(). There is no one-argument constructor, so the caller must pass that root
 * view.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.R;

public class Fragment1Home_ViewBinding implements Unbinder {
  private Fragment1Home target;

  public Fragment1Home_ViewBinding(Fragment1Home target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment1Home target = this.target;
    // A second unbind() finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
  }
}
