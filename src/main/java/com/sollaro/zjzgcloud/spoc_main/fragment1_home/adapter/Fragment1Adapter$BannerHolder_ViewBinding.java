/*
 * Finds the banner carousel and the two shortcut views in a banner row and stores them in the
 * holder's fields. unbind clears those fields again, so the holder stops keeping those views.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.sollaro.zjzgcloud.R;

public class Fragment1Adapter$BannerHolder_ViewBinding implements Unbinder {
  private Fragment1Adapter.BannerHolder target;

  public Fragment1Adapter$BannerHolder_ViewBinding(Fragment1Adapter.BannerHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout. The quoted text names the field
    // in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.rwMooc = Utils.findRequiredView(source, R.id.view_rw_mooc, "field 'rwMooc'");
    target.localSchoolCourse = Utils.findRequiredView(source, R.id.view_local_school_course, "field 'localSchoolCourse'");
  }

  @Override
  public void unbind() {
    Fragment1Adapter.BannerHolder target = this.target;
    // A second unbind fails here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rwMooc = null;
    target.localSchoolCourse = null;
  }
}
