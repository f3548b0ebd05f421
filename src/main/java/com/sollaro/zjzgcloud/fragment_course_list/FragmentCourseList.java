/*
 * Shows the courses for one classify id as a paged list with pull-to-refresh and load-more, fed by
 * CourseListPresenter.searchCourse. A refresh asks for page 1 and replaces the list; a load-more
 * asks for the page after mPageNo and appends it. The presenter answers through showData or
 * onEmpty, and finishRefresh stops whichever indicator mLoadingMore says was running. refreshData
 * lets a host swap the course and spoc type filters and reload.
 */
package com.sollaro.zjzgcloud.fragment_course_list;

import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.fragment_course_list.mvp.CourseListContract;
import com.sollaro.zjzgcloud.fragment_course_list.mvp.CourseListPresenter;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.search_result.adapter.SearchResultAdapter;
import com.sollaro.zjzgcloud.search_result.model.SearchResultDataBean;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;

public class FragmentCourseList extends BaseMvpFragment<CourseListPresenter> implements CourseListContract.View {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.group_empty)
    Group groupEmpty;

    /**
     * Filters sent with every searchCourse call; the classify id stays as read from the arguments,
     * while refreshData can replace the other two.
     */
    private int mClassifyId;
    private int mCourseType;
    private int mSpocType;

    /**
     * Number of the last page shown, starting at 1; a load-more asks for mPageNo + 1.
     */
    private int mPageNo = 1;
    /** True while the last request started is a load-more; mPageNo advances only when its page arrives. */
    private boolean mLoadingMore = false;
    //总页数
    private int mTotalPage;

    private SearchResultAdapter mAdapter;

    @Override
    protected CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_and_recyclerview;
    }


    /**
     * Needs initView to have run, since refresh is used directly; the reset comes before
     * autoRefresh so the listener reloads page 1 with the new filters.
     */
    public void refreshData(int courseType, int spocType){
        mPageNo = 1;
        mLoadingMore = false;
        mCourseType = courseType;
        mSpocType = spocType;
        refresh.autoRefresh();
    }

    @Override
    protected void initView() {
        // The arguments Bundle must be set; a missing key reads as 0, the Bundle.getInt default.
        mClassifyId = getArguments().getInt("ClassifyId");
        mCourseType = getArguments().getInt("CourseType");
        mSpocType = getArguments().getInt("SpocType");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchResultAdapter();
        recyclerview.setAdapter(mAdapter);

        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNo = 1;
                mLoadingMore = false;
                // Clearing mLoadingMore first makes showData replace the list and makes
                // finishRefresh stop the refresh indicator.
                presenter.searchCourse(mClassifyId, mCourseType, mPageNo, mSpocType);

                //重置加载更多
                refresh.setEnableLoadMore(true);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with mTotalPage 3 and mPageNo 3, no request is sent and load-more stays
                // off until the next refresh. mPageNo advances in showData once the page arrives,
                // so a failed page is asked for again.
                if (mPageNo < mTotalPage) {
                    mLoadingMore = true;
                    presenter.searchCourse(mClassifyId, mCourseType, mPageNo + 1, mSpocType);
                } else {
                    refresh.setEnableLoadMore(false);
                    refresh.finishLoadMore();
                    showToast(R.string.no_more_data);
                }
            }
        });

        // The first load goes through the refresh listener, so it follows the same path as a pull
        // refresh.
        refresh.autoRefresh();

        mAdapter.setOnItemClickListener(new OnItemClickListener<HomeDataItemBean>() {
            @Override
            public void onItemClick(View view, int i, HomeDataItemBean bean) {
                //课程
                if (bean.getType() == 0) {
                    startActivity(
                            new Intent(getContext(), MoocDetailActivity.class)
                                    .putExtra("CourseId", bean.getId())
                                    .putExtra("Type", bean.getType()));
                } else {
                    startActivity(
                            new Intent(getContext(), PublicCourseDetailActivity.class)
                                    .putExtra("CourseId", bean.getId())
                                    .putExtra("Type", bean.getType()));
                }

            }
        });
    }


    @Override
    public void finishRefresh() {
        // Either a pull refresh or a load-more was running, and the matching indicator is
        // stopped.
        if (!mLoadingMore) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showData(SearchResultDataBean data) {
        groupEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);

        mTotalPage = data.getTotalPage();
        // Example: with mPageNo 2, a load-more reply for page 3 makes mPageNo 3 and appends its
        // rows; a refresh reply leaves mPageNo at 1 and replaces the list.
        if (mLoadingMore) {
            mPageNo++;
        }
        if (1 == mPageNo) {
            mAdapter.setData(data.getCourselist());
        } else {
            mAdapter.addData(data.getCourselist());
        }

        // Load-more is switched back on after every page, undoing onEmpty or the end-of-pages
        // check; onLoadMore decides again whether another page exists.
        refresh.setEnableLoadMore(true);
    }

    @Override
    public void onEmpty(Object data) {
        super.onEmpty(data);
        // The empty group replaces the list, and load-more stays off until the next refresh or
        // page turns it back on.
        groupEmpty.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        refresh.setEnableLoadMore(false);
    }
}
