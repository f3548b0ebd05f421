/*
 * Finds the title text, the "more" text and the colored indicator of a section title row for a
 * title holder. unbind releases these views and may be called only once.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class Fragment1Adapter$TitleHolder_ViewBinding implements Unbinder {
  private Fragment1Adapter.TitleHolder target;

  public Fragment1Adapter$TitleHolder_ViewBinding(Fragment1Adapter.TitleHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // The indicator is fetched as a plain View with no type check. Its background drawable is
    // later tinted, so the layout must give it a background.
    target.indicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'indicator'");
  }

  @Override
  public void unbind() {
    Fragment1Adapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMore = null;
    target.indicator = null;
  }
}
