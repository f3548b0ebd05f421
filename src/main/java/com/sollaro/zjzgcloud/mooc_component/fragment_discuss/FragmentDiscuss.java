/*
 * Shows a course's discussions in a pull-to-refresh, paged RecyclerView and switches between three
 * cached result sets: all discussions, the user's own, and a keyword search. A refresh clears the
 * active cache and asks the presenter for page 1. A load-more asks for the page after the cached
 * pageNo, until totalPage is reached. Replies arrive in showData, which appends them to the cache
 * of the mode that sent the request, and in finishRefresh, which stops both spinners. Adding a
 * discussion (request code 100) or receiving a "RefreshDiscussList" event starts a new refresh.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_discuss;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.jieyuebook.common.bean.Event;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.discuss_add.AddDiscussActivity;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.adapter.DiscussAdapter;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.model.DiscussDataBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.mvp.DiscussContract;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.mvp.DiscussPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentDiscuss extends BaseMvpFragment<DiscussPresenter> implements DiscussContract.View {
    @BindView(R.id.tv_all_or_my)
    TextView tvAllOrMy;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    // 0 = all discussions, 1 = only my discussions
    private int mSearchAll = 0;
    private DiscussAdapter mAdapter;
    /**
     * Read from the "CourseId" fragment argument in initView. It is sent with every list request
     * and passed on to the add-discussion screen.
     */
    private int mCourseId;
    /**
     * Pages gathered so far for each mode. Null means the mode has no data yet, so the next page-1
     * reply in showData starts a new list instead of appending to old items.
     */
    private DiscussDataBean mAllDiscuss;
    private DiscussDataBean mMyDiscuss;
    private DiscussDataBean mKeywordDiscuss;
    /**
     * When true, keyword mode takes priority over mSearchAll for choosing the cache and the empty
     * message. The request still passes mSearchAll, so a search runs within all or my discussions.
     */
    private boolean mIsSearchKeyword = false;
    /**
     * The mode the last page request was sent in: -1 keyword search, else mSearchAll.
     */
    private int mRequestMode;

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new DiscussAdapter();
        recyclerview.setAdapter(mAdapter);
        // The caller must supply an int "CourseId" argument; Bundle.getInt returns 0 when the key
        // is absent.
        mCourseId = getArguments().getInt("CourseId");
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Records the mode before the request so showData can discard a reply that lands
                // after the user has switched modes. For example, a refresh starts in all mode
                // (mRequestMode 0) and the user taps to my mode (mSearchAll 1); the reply then
                // fails 0 == 1 and is dropped.
                mRequestMode = mIsSearchKeyword ? -1 : mSearchAll;
                if (mIsSearchKeyword) {
                    // Clearing the cache makes the page-1 reply rebuild the list rather than
                    // append to stale items.
                    mKeywordDiscuss = null;
                    presenter.getDiscussList(mCourseId, etKeyword.getText().toString().trim(), mSearchAll, 1);
                } else {
                    if (0 == mSearchAll) {
                        mAllDiscuss = null;
                        presenter.getDiscussList(mCourseId, etKeyword.getText().toString().trim(), mSearchAll, 1);
                    } else {
                        mMyDiscuss = null;
                        presenter.getDiscussList(mCourseId, etKeyword.getText().toString().trim(), mSearchAll, 1);
                    }
                }
                // Turns load-more back on, because reaching the last page in onLoadMore switched
                // it off.
                refresh.setEnableLoadMore(true);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No other page request is running here: the layout starts neither a refresh nor
                // a load-more while one is.
                mRequestMode = mIsSearchKeyword ? -1 : mSearchAll;
                if (mIsSearchKeyword) {
                    // Stops when nothing is cached yet or the cached page is the last one. For
                    // example, pageNo 3 of totalPage 3 disables load-more and shows the toast,
                    // while pageNo 2 of 3 requests page 3. finishLoadMore is called here because
                    // no request will reach finishRefresh to stop the spinner.
                    if (null == mKeywordDiscuss ||
                            mKeywordDiscuss.getPageNo() >= mKeywordDiscuss.getTotalPage()) {
                        refresh.setEnableLoadMore(false);
                        refresh.finishLoadMore();
                        showToast(R.string.no_more_data);
                    } else {
                        presenter.getDiscussList(mCourseId, etKeyword.getText().toString().trim(), mSearchAll, mKeywordDiscuss.getPageNo() + 1);
                    }
                } else {
                    if (0 == mSearchAll) {
                        if (null == mAllDiscuss ||
                                mAllDiscuss.getPageNo() >= mAllDiscuss.getTotalPage()) {
                            refresh.setEnableLoadMore(false);
                            refresh.finishLoadMore();
                            showToast(R.string.no_more_data);
                        } else {
                            presenter.getDiscussList(mCourseId, etKeyword.getText().toString().trim(), mSearchAll, mAllDiscuss.getPageNo() + 1);
                        }
                    } else {
                        if (null == mMyDiscuss ||
                                mMyDiscuss.getPageNo() >= mMyDiscuss.getTotalPage()) {
                            refresh.setEnableLoadMore(false);
                            refresh.finishLoadMore();
                            showToast(R.string.no_more_data);
                        } else {
                            presenter.getDiscussList(mCourseId, etKeyword.getText().toString().trim(), mSearchAll, mMyDiscuss.getPageNo() + 1);
                        }
                    }
                }
            }
        });

        // autoRefresh runs the onRefresh listener above, so the first load fetches page 1 of all
        // discussions, since mSearchAll starts at 0.
        refresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discuss;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected DiscussPresenter createPresenter() {
        return new DiscussPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the add-discussion launch in onClick. On RESULT_OK the active
        // cache is dropped and reloaded so the new discussion appears.
        if (100 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (mIsSearchKeyword) {
                    mKeywordDiscuss = null;
                } else {
                    if (0 == mSearchAll) {
                        mAllDiscuss = null;
                    } else {
                        mMyDiscuss = null;
                    }
                }
                refresh.autoRefresh();
            }

        }
    }

    @OnClick({R.id.tv_new, R.id.tv_all_or_my, R.id.iv_search, R.id.iv_clear_search})
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles between all and my mode and leaves keyword mode. A cached list is reused
            // without a request. My mode refetches when its cache is missing or empty; all mode
            // refetches only when its cache is missing.
            case R.id.tv_all_or_my:
                mIsSearchKeyword = false;
                if (0 == mSearchAll) {
                    mSearchAll = 1;
                    if (null == mMyDiscuss || null == mMyDiscuss.getDiscussList() || 0 >= mMyDiscuss.getDiscussList().size()) {
                        refresh.autoRefresh();
                    } else {
                        mAdapter.setData(mMyDiscuss.getDiscussList());
                        recyclerview.setVisibility(View.VISIBLE);
                        hideEmptyView();
                    }
                } else {
                    mSearchAll = 0;
                    if (null == mAllDiscuss || null == mAllDiscuss.getDiscussList()) {
                        refresh.autoRefresh();
                    } else {
                        mAdapter.setData(mAllDiscuss.getDiscussList());
                        recyclerview.setVisibility(View.VISIBLE);
                        hideEmptyView();
                    }
                }
                // The label names the mode the next tap switches to: while in all mode (0) it
                // shows the my_discuss string.
                tvAllOrMy.setText(getString(0 == mSearchAll ? R.string.my_discuss : R.string.all_discuss));
                break;
            // Drops the search results and returns to the toggle mode. In my mode, a missing or
            // empty cache triggers a refresh. In all mode, the cached list is shown only when it
            // exists.
            case R.id.iv_clear_search:
                if (!TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                    etKeyword.setText(null);
                }
                mKeywordDiscuss = null;
                mIsSearchKeyword = false;
                if (1 == mSearchAll) {
                    if (null != mMyDiscuss && null != mMyDiscuss.getDiscussList() && 0 < mMyDiscuss.getDiscussList().size()) {
                        mAdapter.setData(mMyDiscuss.getDiscussList());
                        recyclerview.setVisibility(View.VISIBLE);
                        hideEmptyView();
                    } else {
                        refresh.autoRefresh();
                    }
                } else {
                    if (null != mAllDiscuss && null != mAllDiscuss.getDiscussList()) {
                        mAdapter.setData(mAllDiscuss.getDiscussList());
                        recyclerview.setVisibility(View.VISIBLE);
                        hideEmptyView();
                    }
                }
                break;
            case R.id.iv_search:
                // A keyword that is blank after trimming starts no search. Otherwise keyword mode
                // is set before autoRefresh, so the refresh listener clears mKeywordDiscuss and
                // fetches page 1 of the search.
                if (TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                    showToast(R.string.please_input_search_content);
                    mIsSearchKeyword = false;
                } else {
                    mIsSearchKeyword = true;
                    refresh.autoRefresh();
                }
                break;
            case R.id.tv_new:
                // Request code 100 is what onActivityResult checks for.
                startActivityForResult(new Intent(getContext(), AddDiscussActivity.class).putExtra("CourseId", mCourseId), 100);
                break;
        }
    }

    /**
     * Appends one page to the cache of the active mode, creating that cache on the first page. A
     * page requested in another mode than the one now shown is dropped. pageNo and totalPage are
     * taken from the latest page. If the list is still empty after appending, the empty view is
     * shown with a message that depends on the mode.
     */
    @Override
    public void showData(DiscussDataBean pageBean) {
        // mRequestMode is -1 for a keyword request, otherwise the mSearchAll value at send time. A
        // mismatch means the reply belongs to a mode that is no longer shown.
        if (mRequestMode != (mIsSearchKeyword ? -1 : mSearchAll)) {
            return;
        }
        if (mIsSearchKeyword) {
            if (null == mKeywordDiscuss) {
                mKeywordDiscuss = new DiscussDataBean();
                mKeywordDiscuss.setDiscussList(new ArrayList<>());
            }
            // Storing the latest page number makes onLoadMore ask for pageNo + 1 next. For
            // example, after page 2 of 5 arrives, the next load-more requests page 3.
            mKeywordDiscuss.setPageNo(pageBean.getPageNo());
            mKeywordDiscuss.setTotalPage(pageBean.getTotalPage());
            // A null page list still updates pageNo and totalPage but adds no items.
            if (null != pageBean.getDiscussList()) {
                mKeywordDiscuss.getDiscussList().addAll(pageBean.getDiscussList());
            }
            if (null == mKeywordDiscuss.getDiscussList() || 0 >= mKeywordDiscuss.getDiscussList().size()) {
                // For example, a page-1 reply with an empty list on a fresh cache ends up here and
                // shows the no_search_result message.
                showEmptyView();
                recyclerview.setVisibility(View.GONE);
                showEmptyOrErrorView(getString(R.string.no_search_result), R.mipmap.normal_data_icon);
            } else {
                mAdapter.setData(mKeywordDiscuss.getDiscussList());
                recyclerview.setVisibility(View.VISIBLE);
                hideEmptyView();
            }

        } else {
            // The all and my caches follow the same steps as the keyword branch, but an empty list
            // shows the no_discuss message.
            if (0 == mSearchAll) {
                if (null == mAllDiscuss) {
                    mAllDiscuss = new DiscussDataBean();
                    mAllDiscuss.setDiscussList(new ArrayList<>());
                }
                mAllDiscuss.setPageNo(pageBean.getPageNo());
                mAllDiscuss.setTotalPage(pageBean.getTotalPage());
                if (null != pageBean.getDiscussList()) {
                    mAllDiscuss.getDiscussList().addAll(pageBean.getDiscussList());
                }
                if (null == mAllDiscuss.getDiscussList() || 0 >= mAllDiscuss.getDiscussList().size()) {
                    showEmptyView();
                    recyclerview.setVisibility(View.GONE);
                    showEmptyOrErrorView(getString(R.string.no_discuss), R.mipmap.normal_data_icon);
                } else {
                    mAdapter.setData(mAllDiscuss.getDiscussList());
                    recyclerview.setVisibility(View.VISIBLE);
                    hideEmptyView();
                }
            } else {
                if (null == mMyDiscuss) {
                    mMyDiscuss = new DiscussDataBean();
                    mMyDiscuss.setDiscussList(new ArrayList<>());
                }
                mMyDiscuss.setPageNo(pageBean.getPageNo());
                mMyDiscuss.setTotalPage(pageBean.getTotalPage());
                if (null != pageBean.getDiscussList()) {
                    mMyDiscuss.getDiscussList().addAll(pageBean.getDiscussList());
                }
                if (null == mMyDiscuss.getDiscussList() || 0 >= mMyDiscuss.getDiscussList().size()) {
                    showEmptyView();
                    recyclerview.setVisibility(View.GONE);
                    showEmptyOrErrorView(getString(R.string.no_discuss), R.mipmap.normal_data_icon);
                } else {
                    mAdapter.setData(mMyDiscuss.getDiscussList());
                    recyclerview.setVisibility(View.VISIBLE);
                    hideEmptyView();
                }
            }
        }
    }

    @Override
    public void finishRefresh() {
        // Both indicators are stopped because this one callback ends either a refresh or a
        // load-more request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // An Event whose action is "RefreshDiscussList" reloads the active mode. ThreadMode.MAIN
        // delivers it on the main thread, which the refresh layout call requires.
        if (null != event) {
            if ("RefreshDiscussList".equals(event.getAction())) {
                refresh.autoRefresh();
            }
        }
    }
}
