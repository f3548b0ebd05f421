/*
 * Shows school items as a three-column grid on a school-coloured background. It uses the same flow
 * as the category screen: initView prepares the list and asks the presenter to load, and showData
 * replaces the adapter's items. Tapping any item logs that item as JSON and then opens a
 * permission notice dialog, whichever item was tapped.
 */
package com.sollaro.zjzgcloud.main.fragment3_school;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;

import butterknife.BindView;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment3_school.adapter.SchoolAdapter;
import com.sollaro.zjzgcloud.main.fragment3_school.model.SchoolItemBean;
import com.sollaro.zjzgcloud.main.fragment3_school.mvp.Fragment3Contract;
import com.sollaro.zjzgcloud.main.fragment3_school.mvp.Fragment3Presenter;
import com.sollaro.zjzgcloud.utils.JsonUtil;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;
import com.sollaro.zjzgcloud.views.DialogUtil;

import java.util.List;

public class Fragment3School extends BaseMvpFragment<Fragment3Presenter> implements Fragment3Contract.View {
	
	private SchoolAdapter mAdapter;
	@BindView(R.id.recyclerview)
	
     RecyclerView recyclerview;
	@Override protected Fragment3Presenter createPresenter() {
		return new Fragment3Presenter();
	}
	
	@Override protected void initView() {
		recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3) );
		((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
		// getColor(int) on Resources ignores the theme and reads the plain colour resource.
		recyclerview.setBackgroundColor(getResources().getColor(R.color.school_bg));
		mAdapter = new SchoolAdapter();
		recyclerview.setAdapter(mAdapter);
		// The handler ignores view and pos and uses data only for the debug log, so every item
		// shows the same dialog.
		mAdapter.setListener(new OnItemClickListener() {
			@Override public void onItemClick(android.view.View view, int pos, Object data) {
				Log.d("http", JsonUtil.toJSONString(data));
				showPop();
			}
		});
		// The adapter and listener are set up before loading starts, because showData writes into
		// mAdapter.
		presenter.loadData();
		
	}
	
	/**
	 * Builds a two-option dialog with HTML content: a left logout option in the mooc colour, and a
	 * right acknowledge option with white text on a mooc-coloured background. The same message
	 * string is also passed as the fragment tag when showing it.
	 */
	private void showPop() {
		new DialogUtil().setHtmlContent(getString(R.string.no_spoc_permission))
				.setOptionLeftText(getString(R.string.logout)).setOptionLeftColor(getResources().getColor(R.color.color_mooc))
				.setOptionRightText(getString(R.string.i_know)).setOptionRightColor(Color.WHITE)
				.setOptionRightBg(getResources().getColor(R.color.color_mooc))
				.show(getFragmentManager(),getString(R.string.no_spoc_permission));
	}
	
	@Override public void showData(List<SchoolItemBean> data) {
		mAdapter.setData(data);
	}
	
	@Override protected int getLayoutId() {
		return R.layout.view_recyclerview;
	}
}
