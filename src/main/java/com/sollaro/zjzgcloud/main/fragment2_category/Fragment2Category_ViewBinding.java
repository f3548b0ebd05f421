/*
 * Binds the fragment's recyclerview field to the view with id recyclerview, and clears that field
 * again on unbind.
 */
package com.sollaro.zjzgcloud.main.fragment2_category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class Fragment2Category_ViewBinding implements Unbinder {

	private Fragment2Category target;

	public Fragment2Category_ViewBinding(Fragment2Category target, View source) {
		this.target = target;

		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		Fragment2Category target = this.target;
		// A second unbind finds target already null and throws, so each binding can be released
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerview = null;
	}
}
