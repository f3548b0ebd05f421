/*
 * Looks up the view with id banner in the holder's item view and stores it in the holder's banner
 * field as an MZBannerView; unbind() later drops that reference again.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.sollaro.zjzgcloud.R;

public class Fragment1Adapter$BannerHolder_ViewBinding implements Unbinder {
  private Fragment1Adapter.BannerHolder target;

  @UiThread
  public Fragment1Adapter$BannerHolder_ViewBinding(Fragment1Adapter.BannerHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1Adapter.BannerHolder target = this.target;
    // Clearing target before the field marks the binding as used up, so a second unbind() throws
    // here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
