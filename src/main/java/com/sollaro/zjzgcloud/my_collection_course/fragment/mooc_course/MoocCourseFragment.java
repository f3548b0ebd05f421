/*
 * Lists the user's collected MOOC courses or collected videos, with pull-to-refresh and paging.
 * Results arrive through the MoocCourseContract.View methods. initView builds a fresh adapter and
 * listeners and starts an automatic refresh. It runs again each time the fragment is shown after
 * being hidden, so every return to the tab reloads page one. Requests carry a page number and
 * collectionType. showData, finishRefresh, showEmpty and refreshAfterDelete apply the results, and
 * mPageNo and mLoadingMore decide whether rows are replaced or appended. A long press on a course
 * opens the delete dialog; confirming it asks the presenter to delete the course and later removes
 * the row.
 */
package com.sollaro.zjzgcloud.my_collection_course.fragment.mooc_course;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.Group;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.mooc_detail.model.MoocDetailBean;
import com.sollaro.zjzgcloud.my_collection_course.dialog.CollectionCourseDeleteDialog;
import com.sollaro.zjzgcloud.my_collection_course.fragment.mooc_course.mvp.MoocCourseContract;
import com.sollaro.zjzgcloud.my_collection_course.fragment.mooc_course.mvp.MoocCoursePresenter;
import com.sollaro.zjzgcloud.my_course.adapter.CourseListAdapter;
import com.sollaro.zjzgcloud.my_course.model.CourseItemBean;
import com.sollaro.zjzgcloud.my_course.model.CourseListBean;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;
import com.sollaro.zjzgcloud.video_collect.MyCollectionVideo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoocCourseFragment extends BaseMvpFragment<MoocCoursePresenter> implements MoocCourseContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.group_empty)
    Group gpEmpty;
    @BindView(R.id.btn_browse)
    Button btnBrowse;

    private CourseListAdapter courseListAdapter;

    private PopupWindow popupWindow;
    /**
     * Page count from the latest response; load-more stops once mPageNo reaches it.
     */
    private int mTotalPage;
    private int mPageNo = 1;
    /** True while the last request started is a load-more; mPageNo advances only when its page arrives. */
    private boolean mLoadingMore = false;
    /**
     * Also decides where an item tap goes and whether a long press can delete, and is sent with
     * every list request.
     */
    private int collectionType = 0;// 0-课程; 1-视频
    /**
     * Adapter position of the row waiting for deletion, or -1 when there is none. It is set on
     * confirm and used by refreshAfterDelete.
     */
    private int deleteItemIndex = -1;

    @Override
    protected MoocCoursePresenter createPresenter() {
        return new MoocCoursePresenter();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the host's transaction shows this fragment again, the adapter is rebuilt and a
        // refresh starts. The first add does not pass through here.
        if(!hidden) {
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
            public void onItemClick(CourseItemBean courseItemBean) {
                // Collected videos open the video collection screen with the course id, cover and
                // name. Courses open the MOOC detail screen with id and type.
                if (collectionType == 1) {
                    Intent intentVideo = new Intent(getContext(), MyCollectionVideo.class);
                    intentVideo.putExtra("courseid", courseItemBean.getId());
                    intentVideo.putExtra("cover",courseItemBean.getCover_img());
                    intentVideo.putExtra("name",courseItemBean.getName());
                    startActivity(intentVideo);
                } else {
                    Intent moocDetailIntent = new Intent(getActivity(), MoocDetailActivity.class);
                    moocDetailIntent.putExtra("CourseId", courseItemBean.getId());
                    moocDetailIntent.putExtra("Type", courseItemBean.getType());
                    startActivity(moocDetailIntent);
                }

            }

            @Override
            public void onItemLongClick(CourseItemBean courseItemBean, int position) {
                // Video collections offer no delete dialog.
                if(collectionType == 1) return;
                CollectionCourseDeleteDialog deleteDialog =
                        CollectionCourseDeleteDialog.newInstance(courseItemBean.getName());
                deleteDialog.setCollectionCourseDeleteListener(new CollectionCourseDeleteDialog.CollectionCourseDeleteListener() {
                    @Override
                    public void onOkClick(DialogFragment dialog) {
                        dialog.dismiss();
                        // The position is stored before the request so refreshAfterDelete knows
                        // which row to drop when it is called.
                        deleteItemIndex = position;
                        presenter.deleteMyFavoriteMoocCourse(courseItemBean.getId());
                    }

                    @Override
                    public void onCancelClick(DialogFragment dialog) {
                        dialog.dismiss();
                        deleteItemIndex = -1;
                    }
                });
                // The fixed tag lets CollectionCourseDeleteDialog.show replace a dialog still open
                // under the same tag.
                deleteDialog.show(getActivity().getSupportFragmentManager(), "MoocCourseDelete");
            }
        });
        recyclerview.setAdapter(courseListAdapter);
        refresh.setEnableLoadMore(true);
        // Pull-to-refresh restarts at page 1 and clears mLoadingMore. showData then replaces the
        // list, and finishRefresh ends the refresh animation.
        refresh.setOnRefreshListener(refreshLayout -> {
            mPageNo = 1;
            mLoadingMore = false;
            presenter.getMyFavoriteCourseList(mPageNo, collectionType);
            refresh.setEnableLoadMore(true);
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with mPageNo 2 and mTotalPage 3, page 3 is requested, and mPageNo
                // becomes 3 only in showData. On the next pull 3 is not below 3, so load-more is
                // disabled and the no-more-data toast shows.
                if (mPageNo < mTotalPage) {
                    mLoadingMore = true;
                    presenter.getMyFavoriteCourseList(mPageNo + 1, collectionType);
                } else {
                    refresh.setEnableLoadMore(false);
                    refresh.finishLoadMore();
                    showToast(R.string.no_more_data);
                }
            }
        });
        // autoRefresh fires the refresh listener above, so this loads page 1.
        refresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_mooc;
    }

    @OnClick({R.id.tv_type, R.id.btn_browse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_browse:
                Intent intent = new Intent(getActivity(), ClassifyCourseActivity.class);
                intent.putExtra("Index", 0);
                startActivity(intent);
                break;
            case R.id.tv_type:
                // Toggles the popup, and the type label's selected state tracks whether the popup
                // is showing.
                if (null != popupWindow) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        view.setSelected(false);
                    } else {
                        showPopuWindows(view);
                        view.setSelected(true);
                    }
                } else {
                    showPopuWindows(view);
                    view.setSelected(true);
                }
                break;
        }
    }

    private void showPopuWindows(View v_down) {

        View convertView = getLayoutInflater().inflate(R.layout.popup_collection_type, null);
        TextView tvCourse = (TextView) convertView.findViewById(R.id.tv_course);
        TextView tvVideo = (TextView) convertView.findViewById(R.id.tv_video);
        // Each call inflates a new window and replaces the field, so the toggle in onClick always
        // checks the newest popup.
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(v_down);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // With a background set, the outside-touchable window can be closed by tapping outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        tvCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tvType = (TextView) v_down;
                tvType.setText(R.string.collection_course);
                tvType.setSelected(false);
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Switching type resets paging and reloads page 1 directly, without the refresh
                // animation. It also re-enables load-more, which an earlier end of list may have
                // turned off.
                collectionType = 0;
                mPageNo = 1;
                mLoadingMore = false;
                presenter.getMyFavoriteCourseList(mPageNo, collectionType);
                refresh.setEnableLoadMore(true);
            }
        });
        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tvType = (TextView) v_down;
                tvType.setText(R.string.collection_video);
                tvType.setSelected(false);
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Same reset as the course choice, applied to collected videos.
                collectionType = 1;
                mPageNo = 1;
                mLoadingMore = false;
                presenter.getMyFavoriteCourseList(mPageNo, collectionType);
                refresh.setEnableLoadMore(true);
            }
        });
    }

    @Override
    public void showData(CourseListBean courseListBean) {
        // Any response shows the list and hides the empty-state group.
        refresh.setVisibility(View.VISIBLE);
        gpEmpty.setVisibility(View.GONE);
        mTotalPage = courseListBean.getTotalPage();
        // For a load-more response mPageNo advances here, e.g. from 2 to 3, and since the result
        // is above 1 the rows are appended. A refresh or type switch keeps 1, so the rows are
        // replaced.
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
        // mLoadingMore tells which animation the last request started, so only that one is ended.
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
        // Removes only the row stored on confirm and then resets the marker, so a second call
        // removes nothing.
        if(deleteItemIndex != -1) {
            courseListAdapter.deleteData(deleteItemIndex);
            deleteItemIndex = -1;
        }
        // Deleting the last row switches to the empty state.
        if (courseListAdapter.getItemCount() == 0) {
            showEmpty();
        }
    }

    @Override
    public void gotoMoocVideoDetail(MoocDetailBean moocDetailBean) {
        // Opens the player with the course's promotional video, title and id, plus the share cover
        // and link.
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("VideoPath", moocDetailBean.getPropaganda_video());
        intent.putExtra("Title", moocDetailBean.getName());
        intent.putExtra("CourseId", moocDetailBean.getId());
        intent.putExtra("ShareCoverImg", moocDetailBean.getCover_img());
        intent.putExtra("ShareUrl", moocDetailBean.getUrl());
        startActivity(intent);
    }

    @Override
    public void initViewTheme() {
        // SPOC mode uses the SPOC style for the browse button; otherwise it uses the MOOC style.
        if (AppUtil.isSpoc()) {
            btnBrowse.setBackground(getActivity().getDrawable(R.drawable.btn_spoc_radius_5));
        } else {
            btnBrowse.setBackground(getActivity().getDrawable(R.drawable.btn_mooc_radius_5));
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // A "CollectCourse" event, delivered on the main thread, reloads page 1 through the
        // refresh listener.
        if (event != null && "CollectCourse".equals(event.getAction())) {
            refresh.autoRefresh();
        }
    }
}
