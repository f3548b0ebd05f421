/*
 * Finds the enter-school text view inside the given root and assigns it to the holder's field.
 * Calling unbind clears that field and the stored target, and it may be called only once.
 */
package com.sollaro.zjzgcloud.main.fragment3_school.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class SchoolAdapter$TitleHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.TitleHolder target;

  public SchoolAdapter$TitleHolder_ViewBinding(SchoolAdapter.TitleHolder target, View source) {
    this.target = target;

    target.tvEnterSchool = Utils.findRequiredViewAsType(source, R.id.tv_enter_school, "field 'tvEnterSchool'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolAdapter.TitleHolder target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnterSchool = null;
  }
}
