/*
 * Shows the user's MOOC courses as a pageable list, filtered by a status chosen in a radio group,
 * and lets the user open or remove a course. Results come back through the contract methods
 * showData, finishRefresh, showEmpty and refreshAfterDelete. The fields mPageNo, mTotalPage,
 * mLoadingMore and courseStatus carry paging and filter state between those methods and the places
 * that send requests. A refresh or a filter change restarts at page 1, and a load-more asks for
 * the next page. A long press opens the delete dialog; its OK starts a delete request, and
 * refreshAfterDelete completes the removal.
 */
package com.sollaro.zjzgcloud.my_course.fragment.mooc_course;

import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.obnerio.database.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.classify_course.ClassifyCourseActivity;
import com.sollaro.zjzgcloud.mooc_component.MoocComponentActivity;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.my_course.adapter.CourseListAdapter;
import com.sollaro.zjzgcloud.my_course.dialog.MyCourseDeleteDialog;
import com.sollaro.zjzgcloud.my_course.fragment.mooc_course.mvp.MoocCourseContract;
import com.sollaro.zjzgcloud.my_course.fragment.mooc_course.mvp.MoocCoursePresenter;
import com.sollaro.zjzgcloud.my_course.model.CourseItemBean;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;

/**
 * Description:MOOC课程列表展示容器
 */
public class MoocCourseFragment extends BaseMvpFragment<MoocCoursePresenter> implements MoocCourseContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.rg_course_type)
    RadioGroup radioGroup;
    @BindView(R.id.rb_course_all)
    RadioButton rbCourseAll;
    @BindView(R.id.rb_course_will_start)
    RadioButton rbCourseWillStart;
    @BindView(R.id.rb_course_notice)
    RadioButton rbCourseNotice;
    @BindView(R.id.rb_course_start)
    RadioButton rbCourseStart;
    @BindView(R.id.rb_course_end)
    RadioButton rbCourseEnd;

    @BindView(R.id.group_empty)
    Group gpEmpty;
    @BindView(R.id.btn_browse)
    Button btnBrowse;

    /**
     * 当前页码
     */
    private int mPageNo = 1;
    /** True while the last request started is a load-more; mPageNo advances only when its page arrives. */
    private boolean mLoadingMore = false;

    /**
     * 课程数据总页码数
     */
    private int mTotalPage;

    private CourseListAdapter courseListAdapter;

    /**
     * 当前选择的课程状态
     */
    private int courseStatus = 0;

    /**
     * This is the row picked for deletion while the delete request runs. -1 means none; OK sets
     * it, and cancel or refreshAfterDelete clears it.
     */
    private int deleteItemIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mooc_course;
    }

    @Override
    protected MoocCoursePresenter createPresenter() {
        return new MoocCoursePresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the whole view setup runs again: a new adapter,
        // fresh listeners and an automatic refresh from page 1.
        if (!hidden) {
            initView();
        }
    }

    @Override
    protected void initView() {
        initViewTheme();

        radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Maps each button to the status sent to the presenter: all 0, notice 1, will-start 2,
            // start 3, end 4.
            switch (checkedId) {
                case R.id.rb_course_all:
                    courseStatus = 0;
                    break;
                case R.id.rb_course_will_start:
                    courseStatus = 2;
                    break;
                case R.id.rb_course_notice:
                    courseStatus = 1;
                    break;
                case R.id.rb_course_start:
                    courseStatus = 3;
                    break;
                case R.id.rb_course_end:
                    courseStatus = 4;
                    break;
            }

            // A filter change starts over at page 1 and turns load-more back on, since reaching
            // the last page under the previous filter may have turned it off.
            mPageNo = 1;
            mLoadingMore = false;
            presenter.getMyCourseList(mPageNo, courseStatus);
            refresh.setEnableLoadMore(true);
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        courseListAdapter = new CourseListAdapter();
        courseListAdapter.setCourseItemListener(new CourseListAdapter.CourseItemListener() {
            @Override
            public void onItemClick(CourseItemBean bean) {
                // Publish status 0, 2 or 3 only shows a toast. Otherwise, course status 3 opens
                // the component screen with title, cover and id, and any other course status opens
                // the detail screen with id and type.
                int pubStatus = bean.getPubStatus();
                if (pubStatus == 0 || pubStatus == 2 || pubStatus == 3) {
                    showToast(R.string.course_under_review);
                } else {
                    if (bean.getCourseStatus() == 3) {
                        Intent intent = new Intent(getActivity(), MoocComponentActivity.class);
                        intent.putExtra("Title", bean.getName());
                        intent.putExtra("ImageUrl", bean.getCover_img());
                        intent.putExtra("CourseId", bean.getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MoocDetailActivity.class);
                        intent.putExtra("CourseId", bean.getId());
                        intent.putExtra("Type", bean.getType());
                        startActivity(intent);
                    }
                }
            }


            @Override
            public void onItemLongClick(CourseItemBean bean, int position) {
                MyCourseDeleteDialog deleteDialog = MyCourseDeleteDialog.newInstance(bean.getName());
                deleteDialog.setMyCourseDeleteListener(new MyCourseDeleteDialog.MyCourseDeleteListener() {
                    @Override
                    public void onOkClick() {
                        // The position is kept until refreshAfterDelete runs, because only that
                        // method removes the row.
                        deleteItemIndex = position;
                        presenter.deleteMyMoocCourse(bean.getId());
                    }

                    @Override
                    public void onCancelClick() {
                        deleteItemIndex = -1;
                    }
                });
                // The fixed tag lets the dialog's show replace a delete dialog that is still open.
                deleteDialog.show(getActivity().getSupportFragmentManager(), "MoocCourseDelete");
            }

        });
        recyclerview.setAdapter(courseListAdapter);

        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshListener(refreshLayout -> {
            mPageNo = 1;
            mLoadingMore = false;
            presenter.getMyCourseList(mPageNo, courseStatus);
            refresh.setEnableLoadMore(true);
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with mPageNo 3 and mTotalPage 3, no request is sent; load-more is
                // turned off and a no-more-data toast appears.
                if (mPageNo >= mTotalPage) {
                    refresh.setEnableLoadMore(false);
                    refresh.finishLoadMore();
                    showToast(R.string.no_more_data);
                    return;
                }
                // mPageNo advances in showData once the page arrives, so a failed page is asked
                // for again.
                mLoadingMore = true;
                presenter.getMyCourseList(mPageNo + 1, courseStatus);
            }
        });
        // Starts the first load through the refresh listener, which asks for page 1.
        refresh.autoRefresh();
    }

    /**
     * Opens the course classification screen with Index 0.
     */
    @OnClick({R.id.btn_browse})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_browse) {
            Intent intent = new Intent(getActivity(), ClassifyCourseActivity.class);
            intent.putExtra("Index", 0);
            startActivity(intent);
        }
    }

    @Override
    public void showData(CourseListBean courseListBean) {
        refresh.setVisibility(View.VISIBLE);
        gpEmpty.setVisibility(View.GONE);
        mTotalPage = courseListBean.getTotalPage();

        // Trace: a load-more asks for page mPageNo + 1, and when that page arrives mPageNo goes
        // from 1 to 2 and its rows are appended. A page that arrives after a refresh leaves
        // mPageNo at 1 and replaces the list.
        if (mLoadingMore) {
            mPageNo++;
        }
        if (1 == mPageNo) {
            courseListAdapter.setData(courseListBean.getCourselist());
        } else {
            courseListAdapter.addData(courseListBean.getCourselist());
        }
    }

    @Override
    public void finishRefresh() {
        // mLoadingMore tells which indicator is running: the pull-down one after a refresh or
        // filter change, or the bottom one after a load-more.
        if (!mLoadingMore) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {

        // Hides the whole list area and shows the empty group with its browse button.
        refresh.setVisibility(View.GONE);
        gpEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshAfterDelete() {

        // Removes the row kept on OK, then switches to the empty state if no rows are left.
        if (deleteItemIndex != -1) {
            courseListAdapter.deleteData(deleteItemIndex);
            deleteItemIndex = -1;
        }

        if (0 == courseListAdapter.getItemCount()) {
            showEmpty();
        }

    }

    @Override
    public void initViewTheme() {
        // Chooses the browse button background by AppUtil.isSpoc(). initView calls this first, so
        // it runs again each time the fragment is shown.
        if (AppUtil.isSpoc()) {
            btnBrowse.setBackground(getActivity().getDrawable(R.drawable.btn_spoc_radius_5));
        } else {
            btnBrowse.setBackground(getActivity().getDrawable(R.drawable.btn_mooc_radius_5));
        }
    }

}
