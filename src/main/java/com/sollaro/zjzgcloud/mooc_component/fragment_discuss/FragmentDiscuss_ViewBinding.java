/*
 * Binds FragmentDiscuss's views and click handlers to an inflated layout and releases them in
 * unbind. The constructor looks up each view by id and assigns the four view fields. It routes
 * clicks on four ids to the fragment's single onClick method through DebouncingOnClickListener.
 * unbind nulls those fields and removes the listeners, and it may run only once.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_discuss;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.R;

public class FragmentDiscuss_ViewBinding implements Unbinder {
  private FragmentDiscuss target;

  /**
   * The clickable views are kept so unbind can remove the listeners set on them.
   */
  private View allOrMyView;
  private View newView;
  private View searchView;
  private View clearSearchView;

  public FragmentDiscuss_ViewBinding(final FragmentDiscuss target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that uses the given description when the layout lacks
    // the id, so a missing view shows up at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_all_or_my, "field 'tvAllOrMy' and method 'onClick'");
    target.tvAllOrMy = Utils.castView(view, R.id.tv_all_or_my, "field 'tvAllOrMy'", TextView.class);
    allOrMyView = view;
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_new, "method 'onClick'");
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "method 'onClick'");
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentDiscuss target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllOrMy = null;
    target.etKeyword = null;
    target.recyclerview = null;
    target.refresh = null;

    allOrMyView.setOnClickListener(null);
    allOrMyView = null;
    newView.setOnClickListener(null);
    newView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
  }
}
