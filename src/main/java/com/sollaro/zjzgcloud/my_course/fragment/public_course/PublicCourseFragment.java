/*
 * Shows the user's public courses in a paged pull-to-refresh list backed by PublicCoursePresenter.
 * There is also an empty-state group, plus a button that opens ClassifyCourseActivity with Index
 * 1. A pull-to-refresh reloads page 1, while load-more asks for the next page only while mPageNo
 * is below mTotalPage. The presenter calls back into showData, showEmpty, finishRefresh and
 * refreshAfterDelete. mLoadingMore, set before each request, tells those callbacks whether a reply
 * replaces or extends the adapter and which indicator to close. A long press asks for confirmation
 * and stores the row position in deleteItemIndex, and that row is removed only after the server
 * confirms.
 */
package com.sollaro.zjzgcloud.my_course.fragment.public_course;

import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.obnerio.database.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.classify_course.ClassifyCourseActivity;
import com.sollaro.zjzgcloud.my_course.adapter.CourseListAdapter;
import com.sollaro.zjzgcloud.my_course.dialog.MyCourseDeleteDialog;
import com.sollaro.zjzgcloud.my_course.fragment.public_course.mvp.PublicCourseContract;
import com.sollaro.zjzgcloud.my_course.fragment.public_course.mvp.PublicCoursePresenter;
import com.sollaro.zjzgcloud.my_course.model.CourseItemBean;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;

/**
 * 公开课
 */
public class PublicCourseFragment extends BaseMvpFragment<PublicCoursePresenter> implements PublicCourseContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.group_empty)
    Group gpEmpty;
    @BindView(R.id.btn_browse)
    Button btnBrowse;


    /**
     * The last page loaded, starting at 1. It advances in showData, not when a load-more is sent,
     * so a failed load-more asks for the same page again next time.
     */
    private int mPageNo = 1;
    /**
     * Total pages from the latest reply. It stays 0 until data arrives, so a load-more before then
     * disables itself.
     */
    private int mTotalPage = 0;

    /**
     * True while the last request started is a load-more; mPageNo only advances when its data
     * arrives.
     */
    private boolean mLoadingMore = false;

    private CourseListAdapter courseListAdapter;

    /**
     * Adapter position whose delete awaits server confirmation, or -1 when none is pending.
     */
    private int deleteItemIndex = -1;

    @Override
    protected PublicCoursePresenter createPresenter() {
        return new PublicCoursePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_course;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, it gets a new adapter and starts a fresh
            // auto-refresh.
            initView();
        }
    }

    @Override
    protected void initView() {
        initViewTheme();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        courseListAdapter = new CourseListAdapter();
        courseListAdapter.setCourseItemListener(new CourseListAdapter.CourseItemListener() {
            @Override
            public void onItemClick(CourseItemBean data) {
                startActivity(new Intent(getContext(), PublicCourseDetailActivity.class)
                        .putExtra("CourseId", data.getId())
                        .putExtra("Type", data.getType()));
            }

            @Override
            public void onItemLongClick(CourseItemBean data, int pos) {
                MyCourseDeleteDialog deleteDialog = MyCourseDeleteDialog.newInstance(data.getName());
                deleteDialog.setMyCourseDeleteListener(new MyCourseDeleteDialog.MyCourseDeleteListener() {
                    @Override
                    public void onOkClick() {
                        // The position is stored before the request so refreshAfterDelete knows
                        // which row to remove once the server confirms.
                        deleteItemIndex = pos;
                        presenter.deleteMyPublicCourse(data.getId());
                    }

                    @Override
                    public void onCancelClick() {
                        deleteItemIndex = -1;
                    }
                });
                deleteDialog.show(getActivity().getSupportFragmentManager(), "PublicCourseDelete");
            }
        });

        recyclerview.setAdapter(courseListAdapter);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 and clearing mLoadingMore makes the reply replace the list and
            // close the refresh indicator. Load-more is re-enabled in case an earlier end of list
            // turned it off.
            mPageNo = 1;
            mLoadingMore = false;
            presenter.getMyCourseList(mPageNo);
            refresh.setEnableLoadMore(true);
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with mPageNo 2 and mTotalPage 3, page 3 is requested; at mPageNo 3
                // load-more is disabled and a no-more-data toast is shown.
                if (mPageNo < mTotalPage) {
                    mLoadingMore = true;
                    presenter.getMyCourseList(mPageNo + 1);
                } else {
                    refresh.setEnableLoadMore(false);
                    refresh.finishLoadMore();
                    showToast(R.string.no_more_data);
                }
            }
        });

        // autoRefresh fires the refresh listener set above, so the first page loads once all
        // listeners are in place.
        refresh.autoRefresh();
    }

    @OnClick({R.id.btn_browse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_browse: {
                Intent goPublicCourse = new Intent(getActivity(), ClassifyCourseActivity.class);
                goPublicCourse.putExtra("Index", 1);
                startActivity(goPublicCourse);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void showData(CourseListBean bean) {
        refresh.setVisibility(View.VISIBLE);
        gpEmpty.setVisibility(View.GONE);

        mTotalPage = bean.getTotalPage();
        // Example: a load-more reply on page 1 moves mPageNo to 2 and appends rows, while a
        // refresh reply leaves it at 1 and replaces the adapter data.
        if (mLoadingMore) {
            mPageNo++;
        }
        if (1 == mPageNo) {
            courseListAdapter.setData(bean.getCourselist());
        } else {
            courseListAdapter.addData(bean.getCourselist());
        }
    }

    @Override
    public void finishRefresh() {
        // The indicator to end depends on which request just finished. mLoadingMore was set before
        // the call, so false means refresh and true means load-more.
        if (!mLoadingMore) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        refresh.setVisibility(View.GONE);
        gpEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshAfterDelete() {
        if (deleteItemIndex != -1) {
            courseListAdapter.deleteData(deleteItemIndex);
            deleteItemIndex = -1;
        }
        // Deleting the last remaining row switches to the empty state without reloading.
        if (courseListAdapter.getItemCount() == 0) {
            showEmpty();
        }
    }

    @Override
    public void initViewTheme() {

        if (AppUtil.isSpoc()) {
            // The browse button background follows SPOC or MOOC mode.
            btnBrowse.setBackground(getActivity().getDrawable(R.drawable.btn_spoc_radius_5));
        } else {
            btnBrowse.setBackground(getActivity().getDrawable(R.drawable.btn_mooc_radius_5));
        }
    }
}
