/*
 * Shows the category list as a three-column grid and fills it with data the presenter loads. The
 * framework calls createPresenter for the presenter, inflates the layout from getLayoutId, and
 * then calls initView. initView sets up the RecyclerView and adapter and then starts loading. The
 * presenter calls showData back with the parsed categories, which replaces the adapter's list.
 */
package com.sollaro.zjzgcloud.main.fragment2_category;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment2_category.adapter.CategoryAdapter;
import com.sollaro.zjzgcloud.main.fragment2_category.model.CategoryBean;
import com.sollaro.zjzgcloud.main.fragment2_category.mvp.Fragment2Contract;
import com.sollaro.zjzgcloud.main.fragment2_category.mvp.Fragment2Presenter;
import com.sollaro.zjzgcloud.views.DividerGridItemDecoration;

import java.util.List;

public class Fragment2Category extends BaseMvpFragment<Fragment2Presenter> implements Fragment2Contract.View {
	private CategoryAdapter mAdapter;
	@BindView(R.id.recyclerview)
	
     RecyclerView recyclerview;
	@Override protected Fragment2Presenter createPresenter() {
		return new Fragment2Presenter();
	}
	
	@Override protected void initView() {
		// Three items share each row, and each row is separated by the grid divider decoration
		// added below.
		recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3) );
		((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
		recyclerview.addItemDecoration(new DividerGridItemDecoration(getContext()));
		mAdapter = new CategoryAdapter();
		recyclerview.setAdapter(mAdapter);
		// The adapter must already be assigned before this call, because showData writes into
		// mAdapter when the result arrives.
		presenter.loadData();
	}
	
	@Override public void showData(List<CategoryBean> data) {
		mAdapter.setData(data);
	}
	
	@Override protected int getLayoutId() {
		return R.layout.view_recyclerview;
	}
}
