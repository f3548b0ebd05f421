/*
 * Binds CatalogAdapter.ItemHolder's title text and container layout from a row's item view by id,
 * and unbind nulls both fields. A lookup fails if either id is missing, and a second unbind throws
 * because the first one clears the target reference.
 */
package com.sollaro.zjzgcloud.public_course.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CatalogAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CatalogAdapter.ItemHolder target;

  public CatalogAdapter$ItemHolder_ViewBinding(CatalogAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CatalogAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cl = null;
  }
}
