/*
 * Binds the tv_agency text view into an AgencyItemHolder and clears that field on unbind.
 * ButterKnife.bind in the holder's constructor is what runs this constructor.
 */
package com.sollaro.zjzgcloud.agency_list.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class AgencyAdapter$AgencyItemHolder_ViewBinding implements Unbinder {
  private AgencyAdapter.AgencyItemHolder target;

  public AgencyAdapter$AgencyItemHolder_ViewBinding(AgencyAdapter.AgencyItemHolder target,
      View source) {
    this.target = target;

    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'tvAgency'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyAdapter.AgencyItemHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgency = null;
  }
}
