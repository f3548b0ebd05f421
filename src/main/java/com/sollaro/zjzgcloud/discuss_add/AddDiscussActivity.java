/*
 * Screen for creating a discussion topic in one course: it reads the course id from the Intent,
 * checks that the title and body are filled, and hands them to its presenter. The View callback
 * addDiscussSuccess closes the screen with RESULT_OK, while the back icon finishes without setting
 * a result.
 */
package com.sollaro.zjzgcloud.discuss_add;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.discuss_add.mvp.AddDiscussContract;
import com.sollaro.zjzgcloud.discuss_add.mvp.AddDiscussPresenter;

/**
 * 发起讨论
 */
public class AddDiscussActivity extends BaseMvpActivity<AddDiscussPresenter> implements AddDiscussContract.View {
    @BindView(R.id.status_view)
    ImageView statusView;
    @BindView(R.id.bg_title)
    View bgTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private int mCourseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_discuss;
    }

    @Override
    protected AddDiscussPresenter createPresenter() {
        return new AddDiscussPresenter();
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        // When AppUtil.isSpoc() is true, the status bar strip, the title bar and the save button
        // take the color_spoc colour instead of the layout's.
        if (AppUtil.isSpoc()) {
            int spoc = getResources().getColor(R.color.color_spoc);
            statusView.setBackgroundColor(spoc);
            bgTitle.setBackgroundColor(spoc);
            tvSave.setBackgroundColor(spoc);
        }
        // -1 stands for a missing CourseId extra and is passed to the presenter unchanged; nothing
        // here rejects it.
        mCourseId = getIntent().getIntExtra("CourseId", -1);
    }

    @Override
    public void addDiscussSuccess() {
        // RESULT_OK makes the discussion list reload from its first page.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // trim() makes input of only spaces count as empty, so it triggers the toast
                // instead of a request.
                String title = etTitle.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                    showToast(R.string.please_input_content);
                    return;
                }
                presenter.addDiscuss(mCourseId, title, content);
                break;
            default:
                break;
        }
    }
}
