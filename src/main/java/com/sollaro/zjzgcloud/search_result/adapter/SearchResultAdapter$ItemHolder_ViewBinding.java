/*
 * Connects a search-result row holder to its views. The constructor looks up eight views by id
 * inside the given row view and stores them in the holder's fields, and unbind clears those fields
 * again. Utils.findRequiredViewAsType fails when an id is absent or the found view has a different
 * class, so the row layout must contain all eight ids with matching widget types.
 */
package com.sollaro.zjzgcloud.search_result.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.views.FocusedTextView;

public class SearchResultAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.ItemHolder target;

  public SearchResultAdapter$ItemHolder_ViewBinding(SearchResultAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", FocusedTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The ids here must match the @BindView ids on the holder's fields, or the row's fields and
    // views drift apart.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultAdapter.ItemHolder target = this.target;
    // Nulling target before clearing the fields makes unbind a one-shot call: a second call throws
    // instead of quietly clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvSource = null;
    target.tvName = null;
    target.tvOrganization = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvTime = null;
    target.cl = null;
  }
}
