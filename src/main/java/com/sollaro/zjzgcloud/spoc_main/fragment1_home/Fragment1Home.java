/*
 * Home tab that shows items in a two-column grid under a pull-to-refresh layout. A refresh starts
 * either automatically once the view is set up or when the user pulls, and it calls the
 * presenter's loadData(). The presenter answers through showData() with the new list and through
 * finishRefresh() to stop the spinner. The fragment's resume and pause are passed on to the
 * adapter.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.adapter.Fragment1Adapter;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.model.SpocParentBean;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.mvp.Fragment1Contract;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.mvp.Fragment1Presenter;

import java.util.List;

/**
 * 机构首页：轮播图和课程列表，下拉刷新。
 */
public class Fragment1Home extends BaseMvpFragment<Fragment1Presenter> implements Fragment1Contract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Fragment1Adapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_and_recyclerview;
    }

    @Override
    protected Fragment1Presenter createPresenter() {
        return new Fragment1Presenter();
    }

    @Override
    protected void initView() {
        // The adapter sets its span sizes only when the grid manager is already in place.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new Fragment1Adapter();
        recyclerview.setAdapter(mAdapter);
        // The listener is attached before autoRefresh() so that the automatic first refresh also
        // reaches the presenter.
        refresh.setOnRefreshListener(refreshLayout -> presenter.loadData());
        refresh.autoRefresh();
    }

    @Override
    public void showData(List<SpocParentBean> datas) {
        // Hands the whole list to the adapter, which decides how to replace what it shows.
        mAdapter.setData(datas);
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdapter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.onPause();
    }
}
