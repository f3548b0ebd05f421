/*
 * Displays one course notice passed in by CourseNoticeActivity. initView reads the Parcelable
 * "notice" extra and fills in the creation time, title and content, and the header is themed like
 * the list screen. The activity must be started with that extra, because the bean is used without
 * a null check.
 */
package com.sollaro.zjzgcloud.my_course_notices;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jieyuebook.common.base.BaseActivity;
import com.jieyuebook.common.utils.DateUtils;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_course_notices.model.CourseNoticeBean;

public class CourseNoticeDetailActivity extends BaseActivity {


    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_header)
    TextView tvHeader;

    @BindView(R.id.status_view)
    ImageView ivStatusView;

    @BindView(R.id.bg_title)
    View viewBgTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_notice_detail;
    }

    @Override
    protected void initView() {
        initViewTheme();
        tvHeader.setText(R.string.notice_detail);
        CourseNoticeBean notice = getIntent().getParcelableExtra("notice");
        tvCreateTime.setText(DateUtils.getFormatDate(notice.getCreatetime(), null));
        // The title and content are rendered from HTML, so markup in the notice becomes styled
        // text instead of showing as tags.
        tvTitle.setText(Html.fromHtml(notice.getTitle()));
        tvContent.setText(Html.fromHtml(notice.getContent()));
        // Lets tvContent scroll its own text, so a long notice stays readable within the view's
        // bounds.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    public void initViewTheme() {
        if (AppUtil.isSpoc()) {
            ivStatusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            viewBgTitle.setBackgroundColor(getResources().getColor(R.color.color_spoc));
        }
    }
}
