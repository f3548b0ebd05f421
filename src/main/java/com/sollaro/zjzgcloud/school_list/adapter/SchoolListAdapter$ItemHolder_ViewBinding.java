/*
 * Butter Knife binding for a school list row holder. The constructor finds the category and name
 * text views in the row and assigns them to the holder's fields, and unbind sets those fields back
 * to null.
 */
package com.sollaro.zjzgcloud.school_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class SchoolListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SchoolListAdapter.ItemHolder target;

  @UiThread
  public SchoolListAdapter$ItemHolder_ViewBinding(SchoolListAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.tv_catagory = Utils.findRequiredViewAsType(source, R.id.tv_catagory, "field 'tv_catagory'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListAdapter.ItemHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_catagory = null;
    target.tv_name = null;
  }
}
