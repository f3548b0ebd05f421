/*
 * Home tab showing a two-column grid that reloads on pull-to-refresh through its presenter. The
 * presenter answers through showData, which replaces the adapter's items, and finishRefresh, which
 * stops the refresh indicator. A flag makes only the first load request an upgrade check, and
 * resume and pause are passed on to the adapter.
 */
package com.sollaro.zjzgcloud.main.fragment1_home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment1_home.adapter.Fragment1Adapter;
import com.sollaro.zjzgcloud.main.fragment1_home.model.ParentBean;
import com.sollaro.zjzgcloud.main.fragment1_home.mvp.Fragment1Contract;
import com.sollaro.zjzgcloud.main.fragment1_home.mvp.Fragment1Presenter;

import java.util.List;

public class Fragment1Home extends BaseMvpFragment<Fragment1Presenter> implements Fragment1Contract.View  {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Fragment1Adapter mAdapter;

    /**
     * Stays true until the first refresh runs, then false for the fragment's lifetime.
     */
    private boolean checkUpgrade = true;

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
        // Span count 2 lays items out two per row.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((SimpleItemAnimator)recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new Fragment1Adapter();
        recyclerview.setAdapter(mAdapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The flag is read before it is cleared, so the automatic first refresh passes
                // true and every later pull passes false.
                presenter.loadData(checkUpgrade);

                // only the first load checks for upgrades
                if (checkUpgrade){
                    checkUpgrade = false;
                }
            }
        });
        // Triggers the listener above programmatically, so it must come after setOnRefreshListener
        // for the first load to happen.
        refresh.autoRefresh();

    }


    @Override
    public void showData(List<ParentBean> data) {
        mAdapter.setData(data);
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter receives the fragment's resume and pause so it can follow the fragment's
        // visibility.
        mAdapter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.onPause();
    }
}
