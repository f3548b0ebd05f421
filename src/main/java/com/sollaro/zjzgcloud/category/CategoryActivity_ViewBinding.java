/*
 * Connects CategoryActivity to its layout. The constructor fills tvHeader from tv_header and gives
 * iv_back a debouncing click listener that calls onViewClicked, and unbind detaches both.
 */
package com.sollaro.zjzgcloud.category;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  private View view2131230928;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if tv_header is missing or is not a TextView.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;

    // Removing the listener stops the back view from calling into the activity after unbinding.
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
  }
}
