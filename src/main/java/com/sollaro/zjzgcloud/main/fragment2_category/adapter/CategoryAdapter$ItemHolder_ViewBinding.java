/*
 * Looks up the three views of a category item row and assigns them to the holder's fields. unbind
 * clears those fields again. The lookups happen once per holder, when the holder is built, not on
 * every bind.
 */
package com.sollaro.zjzgcloud.main.fragment2_category.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CategoryAdapter$ItemHolder_ViewBinding implements Unbinder {

	private CategoryAdapter.ItemHolder target;

	public CategoryAdapter$ItemHolder_ViewBinding(CategoryAdapter.ItemHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the row layout or the view has
		// another type, so the item layout must contain cl, iv_image and tv_title.
		target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
		target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		CategoryAdapter.ItemHolder target = this.target;
		// Calling unbind a second time throws, because target was set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cl = null;
		target.ivImage = null;
		target.tvTitle = null;
	}
}
