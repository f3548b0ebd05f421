/*
 * Connects CheckImageActivity to its layout: it finds the required image view, stores it in the
 * activity's image field, and sends clicks on it to onViewClicked. unbind reverses all of this and
 * may be called only once.
 */
package com.sollaro.zjzgcloud.subjective;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CheckImageActivity_ViewBinding implements Unbinder {
  private CheckImageActivity target;

  private View imageView;

  @UiThread
  public CheckImageActivity_ViewBinding(CheckImageActivity target) {
    // Uses the window's decor view as the root for finding views, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckImageActivity_ViewBinding(final CheckImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout has no
    // view with id image.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    // The view is kept so that unbind can remove its click listener after the field is cleared.
    imageView = view;
    // DebouncingOnClickListener ignores taps that arrive too quickly after one another, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckImageActivity target = this.target;
    // A second call fails because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    imageView.setOnClickListener(null);
    imageView = null;
  }
}
