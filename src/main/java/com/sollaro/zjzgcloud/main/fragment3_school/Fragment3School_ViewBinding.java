/*
 * Binds the fragment's recyclerview field to the view with id recyclerview, and clears that field
 * again on unbind.
 */
package com.sollaro.zjzgcloud.main.fragment3_school;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class Fragment3School_ViewBinding implements Unbinder {

	private Fragment3School target;

	public Fragment3School_ViewBinding(Fragment3School target, View source) {
		this.target = target;

		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		Fragment3School target = this.target;
		// Calling unbind twice throws, because target is null after the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerview = null;
	}
}
