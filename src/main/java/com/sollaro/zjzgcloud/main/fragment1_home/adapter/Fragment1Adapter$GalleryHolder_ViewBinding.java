/*
 * Fills the gallery holder's recyclerView field with the RecyclerView found under id recyclerview
 * in the item view. If that id is missing, the lookup throws an exception that names the field.
 * unbind() releases the reference once.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class Fragment1Adapter$GalleryHolder_ViewBinding implements Unbinder {
  private Fragment1Adapter.GalleryHolder target;

  @UiThread
  public Fragment1Adapter$GalleryHolder_ViewBinding(Fragment1Adapter.GalleryHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1Adapter.GalleryHolder target = this.target;
    // A second unbind() reaches this point with a null target and throws, rather than nulling the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
