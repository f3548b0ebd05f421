/*
 * Shows paged course search results for a keyword passed in the launching Intent. initView reads
 * the extras, requests page 1 through SearchResultPresenter and adds a scroll listener that
 * requests the next page. showData and onEmpty are the view callbacks that fill the list or show
 * the empty state. mPageNo, mTotalPage and mLoadingMore together decide whether a response
 * replaces or extends the adapter's list. Tapping a result opens a detail screen chosen by the
 * course type.
 */
package com.sollaro.zjzgcloud.search_result;

import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.search_result.adapter.SearchResultAdapter;
import com.sollaro.zjzgcloud.search_result.model.SearchResultDataBean;
import com.sollaro.zjzgcloud.search_result.mvp.SearchResultContract;
import com.sollaro.zjzgcloud.search_result.mvp.SearchResultPresenter;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;

public class SearchResultActivity extends BaseMvpActivity<SearchResultPresenter> implements SearchResultContract.View {


    @BindView(R.id.group_empty)
    Group groupEmpty;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.status_view)
    ImageView statusView;
    @BindView(R.id.bg_title)
    View bgTitle;

    private SearchResultAdapter mAdapter;
    private String mKeyword;
    /**
     * Page last shown; it starts at 1 for the first request and only rises in showData.
     */
    private int mPageNo = 1;
    /** True while the last request started is a load-more; mPageNo advances only when its page arrives. */
    private boolean mLoadingMore = false;
    /**
     * Starting at 1 means no load-more can fire before the first response sets the real page
     * count, since 1 < 1 is false.
     */
    private int mTotalPage = 1;
    /**
     * mCourseType and mClassifyId come from the Intent and are passed unchanged with every page
     * request.
     */
    private int mCourseType;
    private int mClassifyId;

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        // The status bar and title background share the spoc or mooc colour picked by
        // AppUtil.isSpoc().
        statusView.setBackgroundColor(getResources().getColor(AppUtil.isSpoc() ? R.color.color_spoc : R.color.color_mooc));
        bgTitle.setBackgroundColor(getResources().getColor(AppUtil.isSpoc() ? R.color.color_spoc : R.color.color_mooc));
        tvHeader.setText(R.string.search_result);
        groupEmpty.setVisibility(View.GONE);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchResultAdapter();
        recyclerview.setAdapter(mAdapter);

        mKeyword = getIntent().getStringExtra("Keyword");
        // Missing extras fall back to course type 2 and classify id 0; a missing Keyword stays
        // null and is passed to searchCourse as null.
        mCourseType = getIntent().getIntExtra("CourseType", 2);
        mClassifyId = getIntent().getIntExtra("ClassifyId", 0);
        presenter.searchCourse(mKeyword, mPageNo, mCourseType, mClassifyId);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the last item is visible and scrolling has stopped
                if (RecyclerView.SCROLL_STATE_IDLE == newState && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                    // Example: with 20 items, position 19 must be visible. mPageNo advances when
                    // the page arrives, so the response is appended.
                    if (mPageNo < mTotalPage) {
                        mLoadingMore = true;
                        presenter.searchCourse(mKeyword, mPageNo + 1, mCourseType, mClassifyId);
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<HomeDataItemBean>() {
            @Override
            public void onItemClick(View itemView, int position, HomeDataItemBean data) {
                // Type 0 opens MoocDetailActivity; any other type opens
                // PublicCourseDetailActivity, both with the same CourseId and Type extras.
                if (data.getType() == 0) {
                    startActivity(new Intent(getContext(), MoocDetailActivity.class)
                            .putExtra("CourseId", data.getId())
                            .putExtra("Type", data.getType())
                    );
                } else {
                    startActivity(new Intent(getContext(), PublicCourseDetailActivity.class)
                            .putExtra("CourseId", data.getId())
                            .putExtra("Type", data.getType())
                    );
                }
            }
        });
    }

    @Override
    public void showData(SearchResultDataBean data) {
        groupEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // Trace: page 1 arrives with 3 total pages and is set. The scroll listener then asks for
        // page 2 with mLoadingMore true, so on its arrival mPageNo becomes 2 and the rows are
        // added after page 1.
        mTotalPage = data.getTotalPage();
        if (mLoadingMore) {
            mPageNo++;
        }
        // Any page above 1 came from the scroll listener and is appended rather than replacing
        // the list.
        if (1 == mPageNo) {
            mAdapter.setData(data.getCourselist());
        } else {
            mAdapter.addData(data.getCourselist());
        }
        // The header count uses the server's total count, not the number of rows loaded so far.
        tvResult.setText(String.format(getString(R.string.no_matched_course), mKeyword, data.getTotalCount()));
    }

    @Override
    public void onEmpty(Object t) {
        // Unlike showData, this leaves mPageNo and mTotalPage untouched.
        super.onEmpty(t);
        groupEmpty.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tvResult.setText(String.format(getString(R.string.no_matched_course), mKeyword, 0));
    }

    @OnClick({R.id.iv_back, R.id.tv_check_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check_other:
                // The check-other button returns to the spoc or standard main screen, using the
                // same isSpoc() check as the colours.
                if (AppUtil.isSpoc()) {
                    startActivity(new Intent(getContext(), SpocMainActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MainActivity.class));
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout whose ids the generated SearchResultActivity_ViewBinding looks up.
        return R.layout.activity_search_result;
    }
}
