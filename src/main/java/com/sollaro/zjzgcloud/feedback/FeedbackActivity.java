/*
 * Feedback form screen that collects a message and a contact string and hands both to
 * FeedbackPresenter on submit. initView applies the theme, sets the title, starts the presenter
 * and caps the two inputs at 1500 and 50 characters. The presenter drives the screen back through
 * the View interface: it toggles whether the submit button takes taps, shows toasts, and closes
 * the screen through finishActivity. The back button simply finishes.
 */
package com.sollaro.zjzgcloud.feedback;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.feedback.mvp.FeedbackContract;
import com.sollaro.zjzgcloud.feedback.mvp.FeedbackPresenter;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter>
        implements FeedbackContract.View {
    @BindView(R.id.status_view)
    ImageView ivStatusView;
    @BindView(R.id.bg_title)
    View viewBgTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.feed_content)
    EditText etFeedbackContent;
    @BindView(R.id.feed_phone)
    EditText etFeedbackPhone;
    @BindView(R.id.btn_feedback_submit)
    Button btnFeedbackSubmit;


    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        initViewTheme();
        tvHeader.setText(R.string.feedback);
        presenter.start();
        // setFilters replaces the whole filter array, so any filters set in the layout are
        // dropped, and text beyond the limit is cut off as it is typed or pasted.
        etFeedbackContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1500)});
        etFeedbackPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.iv_back, R.id.btn_feedback_submit})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_feedback_submit:
                // Raw text is passed on unchecked, because the emptiness and format checks all
                // happen in the presenter.
                presenter.feedbackSubmit(etFeedbackContent.getText().toString(), etFeedbackPhone.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void setFeedbackClickble(Boolean b) {
        btnFeedbackSubmit.setClickable(b);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initViewTheme() {
        // Only the spoc variant is recoloured; otherwise the layout's own colours and button
        // background stay.
        if (AppUtil.isSpoc()) {
            ivStatusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            viewBgTitle.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            btnFeedbackSubmit.setBackground(getDrawable(R.drawable.btn_spoc_radius_5));
        }
    }
}
