/*
 * Shows the notices of one course in a vertical list. initView reads the course id from the
 * fragment arguments, sets up the RecyclerView with a NoticeAdapter and asks the presenter for the
 * notices. Each result lands in one of two callbacks. showData hides the empty view, shows the
 * list and hands the rows to the adapter. onEmpty hides the list and shows the no_notice message
 * with an icon instead.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_notice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.adapter.NoticeAdapter;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.model.NoticeDataBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.mvp.NoticeContract;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.mvp.NoticePresenter;

import java.util.List;

public class FragmentNotice extends BaseMvpFragment<NoticePresenter> implements NoticeContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private int mCourseId;
    private NoticeAdapter mAdapter;

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    protected void initView() {
        // The arguments must be set before the view is created. A missing CourseId key reads as 0.
        mCourseId = getArguments().getInt("CourseId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The default animator of RecyclerView is a SimpleItemAnimator, so this cast holds.
        // Turning off change animations stops rows from cross-fading when they are rebound.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerview.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mAdapter = new NoticeAdapter();
        recyclerview.setAdapter(mAdapter);
        presenter.getCourseNotice(mCourseId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recyclerview_empty;
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        recyclerview.setVisibility(View.GONE);
        showEmptyOrErrorView(getString(R.string.no_notice), R.mipmap.normal_data_icon);
    }

    @Override
    public void showData(List<NoticeDataBean> data) {
        // This undoes what onEmpty did, so a list that is empty first and filled later shows
        // again.
        hideEmptyView();
        recyclerview.setVisibility(View.VISIBLE);
        mAdapter.setData(data);
    }
}
