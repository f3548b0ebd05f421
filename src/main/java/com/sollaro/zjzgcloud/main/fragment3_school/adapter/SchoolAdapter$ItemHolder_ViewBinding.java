/*
 * Finds the container, image and title views inside the given root view and assigns them to the
 * holder's fields. A missing view, or one of the wrong type, fails at construction. Calling unbind
 * clears the fields and the stored target, and it may be called only once.
 */
package com.sollaro.zjzgcloud.main.fragment3_school.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class SchoolAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.ItemHolder target;

  public SchoolAdapter$ItemHolder_ViewBinding(SchoolAdapter.ItemHolder target, View source) {
    this.target = target;

    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolAdapter.ItemHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl = null;
    target.ivImage = null;
    target.tvTitle = null;
  }
}
