/*
 * Attaches the section header's title and more TextViews, found under ids tv_title and tv_more, to
 * the title holder. unbind() clears both after marking the binding as used.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class Fragment1Adapter$TitleHolder_ViewBinding implements Unbinder {
  private Fragment1Adapter.TitleHolder target;

  @UiThread
  public Fragment1Adapter$TitleHolder_ViewBinding(Fragment1Adapter.TitleHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the header layout, or the lookup throws before the later field is
    // assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1Adapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMore = null;
  }
}
