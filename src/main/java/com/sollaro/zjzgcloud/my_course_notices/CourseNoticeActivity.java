/*
 * Shows the current user's course notices in a list and opens a detail screen when one is tapped.
 * On start, the screen applies the theme, sets the header text and asks the presenter for notices.
 * The presenter answers through showNotice with the list, or through showEmptyView when there is
 * nothing to show. Tapping a notice passes it as a Parcelable extra named "notice" to
 * CourseNoticeDetailActivity, which reads it back under the same key. The header background
 * switches to the color_spoc colour only when AppUtil.isSpoc() is true.
 */
package com.sollaro.zjzgcloud.my_course_notices;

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
import com.sollaro.zjzgcloud.my_course_notices.CourseNoticeAdapter.CourseNoticeAdapter;
import com.sollaro.zjzgcloud.my_course_notices.model.CourseNoticeBean;
import com.sollaro.zjzgcloud.my_course_notices.mvp.CourseNoticeContract;
import com.sollaro.zjzgcloud.my_course_notices.mvp.CourseNoticePresenter;

import java.util.List;

public class CourseNoticeActivity extends BaseMvpActivity<CourseNoticePresenter> implements CourseNoticeContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.group_empty)
    Group gpEmpty;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_header)
    TextView tvHeader;

    @BindView(R.id.status_view)
    ImageView ivStatusView;

    @BindView(R.id.bg_title)
    View viewBgTitle;

    private CourseNoticeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_notice;
    }

    @Override
    protected CourseNoticePresenter createPresenter() {
        return new CourseNoticePresenter();
    }

    @Override
    protected void initView() {
        initViewTheme();
        tvHeader.setText(R.string.mooc_notices_my);
        presenter.getMyCourseNotice();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showNotice(List<CourseNoticeBean> bean) {
        // Each call hides the empty group and builds a new layout manager and adapter, so the
        // given notices replace the shown list entirely rather than being appended to it.
        gpEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseNoticeAdapter();
        adapter.setData(bean);
        adapter.setCourseNoticeListener(new CourseNoticeAdapter.CourseNoticeListener() {
            @Override
            public void onItemClick(CourseNoticeBean bean) {
                Intent intent = new Intent(CourseNoticeActivity.this, CourseNoticeDetailActivity.class);
                // The key "notice" must match the one CourseNoticeDetailActivity reads with
                // getParcelableExtra, or the detail screen gets null.
                intent.putExtra("notice", bean);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmptyView() {
        // The empty state and the list are never visible together; this is the reverse of the
        // visibility that showNotice sets.
        gpEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void initViewTheme() {
        if (AppUtil.isSpoc()) {
            ivStatusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            viewBgTitle.setBackgroundColor(getResources().getColor(R.color.color_spoc));
        }
    }
}
