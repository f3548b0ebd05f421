/*
 * Looks up the tv_content TextView in a history row's view and stores it in the holder's tvContent
 * field, then clears that field again on unbind.
 */
package com.sollaro.zjzgcloud.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class SearchHistoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.ItemHolder target;

  public SearchHistoryAdapter$ItemHolder_ViewBinding(SearchHistoryAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryAdapter.ItemHolder target = this.target;
    // A second unbind call fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
