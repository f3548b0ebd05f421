/*
 * Shows the user's favorited public courses as a paged, pull-to-refresh list, with an empty state
 * that offers a button to browse courses. Pull-to-refresh reloads page 1 and load-more asks
 * PublicCoursePresenter for the next page, while showData, finishRefresh and showEmpty update the
 * list and its indicators. The listeners and those callbacks share mPageNo, mLoadingMore and
 * mTotalPage. deleteItemIndex carries the position confirmed in the delete dialog until
 * refreshAfterDelete removes it. An EventBus event with action CollectPublic forces a reload.
 */
package com.sollaro.zjzgcloud.my_collection_course.fragment.public_course;

import android.content.Intent;
import android.support.constraint.Group;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.jieyuebook.common.bean.Event;
import com.obnerio.database.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.classify_course.ClassifyCourseActivity;
import com.sollaro.zjzgcloud.my_collection_course.dialog.CollectionCourseDeleteDialog;
import com.sollaro.zjzgcloud.my_collection_course.fragment.public_course.mvp.PublicCourseContract;
import com.sollaro.zjzgcloud.my_collection_course.fragment.public_course.mvp.PublicCoursePresenter;
import com.sollaro.zjzgcloud.my_course.adapter.CourseListAdapter;
import com.sollaro.zjzgcloud.my_course.model.CourseItemBean;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicCourseFragment extends BaseMvpFragment<PublicCoursePresenter> implements PublicCourseContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.group_empty)
    Group gpEmpty;
    @BindView(R.id.btn_browse)
    Button btnBrowse;
    private CourseListAdapter courseListAdapter;
    private int mPageNo = 1;
    /** True while the last request started is a load-more; mPageNo advances only when its page arrives. */
    private boolean mLoadingMore = false;
    /**
     * Total page count from the latest page. It stays 0 until the first page arrives, so a
     * load-more before then takes the no-more-data branch.
     */
    private int mTotalPage;

    /**
     * Adapter position awaiting deletion; -1 means none is pending.
     */
    private int deleteItemIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_public;
    }

    @Override
    protected PublicCoursePresenter createPresenter() {
        return new PublicCoursePresenter();
    }

    @Override
    protected void initView() {
        initViewTheme();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        courseListAdapter = new CourseListAdapter();
        courseListAdapter.setCourseItemListener(new CourseListAdapter.CourseItemListener() {
            @Override
            public void onItemClick(CourseItemBean courseItemBean) {
                Intent intent = new Intent(getActivity(), PublicCourseDetailActivity.class);
                intent.putExtra("CourseId", courseItemBean.getId());
                intent.putExtra("Type", courseItemBean.getType());
                startActivity(intent);
            }

            // A long press opens a confirm dialog. Only OK records the position and sends the
            // delete; Cancel clears any pending position.
            @Override
            public void onItemLongClick(CourseItemBean courseItemBean, int postion) {
                CollectionCourseDeleteDialog collectionCourseDeleteDialog =
                        CollectionCourseDeleteDialog.newInstance(courseItemBean.getName());
                collectionCourseDeleteDialog.setCollectionCourseDeleteListener(new CollectionCourseDeleteDialog
                .CollectionCourseDeleteListener() {
                    @Override
                    public void onOkClick(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                        deleteItemIndex = postion;
                        presenter.deleteMyFavoritePublicCourse(courseItemBean.getId());
                    }

                    @Override
                    public void onCancelClick(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                        deleteItemIndex = -1;
                    }
                });
                collectionCourseDeleteDialog.show(getActivity().getSupportFragmentManager(),
                        "PublicCourseDelete");
            }
        });
        recyclerview.setAdapter(courseListAdapter);
        refresh.setEnableLoadMore(true);
        // A refresh always restarts from page 1 and clears mLoadingMore, so the next showData
        // replaces the list and finishRefresh stops the refresh indicator rather than the
        // load-more one. Load-more is re-enabled because the last-page branch below may have
        // turned it off.
        refresh.setOnRefreshListener(refreshLayout -> {
            mPageNo = 1;
            mLoadingMore = false;
            presenter.getMyFavoriteCourseList(mPageNo);

            refresh.setEnableLoadMore(true);
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests mPageNo + 1 without advancing mPageNo. For example, with mPageNo 2 and
                // mTotalPage 3, page 3 is requested; at mPageNo 3, load-more is disabled and a
                // no-more-data toast is shown.
                if (mPageNo < mTotalPage) {
                    mLoadingMore = true;
                    presenter.getMyFavoriteCourseList(mPageNo + 1);
                } else {
                    refresh.setEnableLoadMore(false);
                    refresh.finishLoadMore();
                    showToast(R.string.no_more_data);
                }
            }
        });
        refresh.autoRefresh();
    }

    @OnClick({R.id.btn_browse})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_browse) {
            Intent intent = new Intent(getActivity(), ClassifyCourseActivity.class);
            intent.putExtra("Index", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }

    @Override
    public void showData(CourseListBean courseListBean) {
        refresh.setVisibility(View.VISIBLE);
        gpEmpty.setVisibility(View.GONE);
        mTotalPage = courseListBean.getTotalPage();
        // Advancing here rather than in onLoadMore leaves mPageNo unchanged when a load-more page
        // never arrives. With mPageNo 1 and mLoadingMore false, the data replaces the list; a
        // load-more from page 1 moves mPageNo to 2, so that page is appended.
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
        // The indicator to stop follows mLoadingMore, which only a pull-to-refresh resets to
        // false.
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
        // The adapter position recorded when OK was pressed is used here and then cleared. When
        // the last item is removed, the empty state is shown instead of the list.
        if(deleteItemIndex != -1){
            courseListAdapter.deleteData(deleteItemIndex);
            deleteItemIndex = -1;
        }

        if(courseListAdapter.getItemCount() == 0){
            showEmpty();
        }
    }

    @Override
    public void initViewTheme() {
        // The browse button's background follows AppUtil.isSpoc(): the spoc drawable when it is
        // true, the mooc drawable otherwise.
        if (AppUtil.isSpoc()) {
            btnBrowse.setBackground(getActivity().getDrawable(R.drawable.btn_spoc_radius_5));
        } else {
            btnBrowse.setBackground(getActivity().getDrawable(R.drawable.btn_mooc_radius_5));
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBus(Event event) {
        // A null event, or one with any other action, is ignored.
        if (event != null && "CollectPublic".equals(event.getAction())) {
            refresh.autoRefresh();
        }
    }

}
