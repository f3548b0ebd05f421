/*
 * Connects SearchResultActivity's annotated fields and click handler to the views in its layout.
 * The constructor finds each required view by id and assigns it to the activity. It also wires
 * iv_back and tv_check_other to onViewClicked through debouncing listeners, and unbind reverses
 * all of this. The two clicked views are kept in fields only so unbind can detach their listeners.
 */
package com.sollaro.zjzgcloud.search_result;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View viewIvBack;

  private View viewTvCheckOther;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // With no explicit root, views are searched under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing, since every one of these views is
    // required.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", Group.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", ImageView.class);
    target.bgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'bgTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_other, "method 'onViewClicked'");
    viewTvCheckOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.groupEmpty = null;
    target.tvHeader = null;
    target.tvResult = null;
    target.statusView = null;
    target.bgTitle = null;

    // Removing the listeners stops later clicks from calling into the activity after it has been
    // unbound.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCheckOther.setOnClickListener(null);
    viewTvCheckOther = null;
  }
}
