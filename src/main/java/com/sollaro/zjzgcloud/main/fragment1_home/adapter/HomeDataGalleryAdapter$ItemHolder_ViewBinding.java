/*
 * Finds the gallery card's container, cover image and title under ids cl, iv_image and tv_title
 * and assigns them to the gallery item holder. A missing id throws an exception naming the field,
 * and unbind() nulls all three.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class HomeDataGalleryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HomeDataGalleryAdapter.ItemHolder target;

  @UiThread
  public HomeDataGalleryAdapter$ItemHolder_ViewBinding(HomeDataGalleryAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDataGalleryAdapter.ItemHolder target = this.target;
    // Target is read and cleared before the fields, so only the first unbind() succeeds and any
    // later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl = null;
    target.ivImage = null;
    target.tvTitle = null;
  }
}
