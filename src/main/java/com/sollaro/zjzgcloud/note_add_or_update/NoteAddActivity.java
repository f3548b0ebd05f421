/*
 * Lets the user write a new note for a course or edit an existing one, then hands the trimmed text
 * to NoteAddOrUpdatePresenter. initView reads the mode and course id from the launching Intent,
 * and in edit mode also the note id and current text. The Save click checks the text and passes
 * those stored fields to the presenter. The presenter calls addOrUpdateNoteSuccess back, which
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.sollaro.zjzgcloud.note_add_or_update;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.note_add_or_update.mvp.NoteAddOrUpdateContract;
import com.sollaro.zjzgcloud.note_add_or_update.mvp.NoteAddOrUpdatePresenter;

/**
 * @Description 新增或编辑笔记
 */
public class NoteAddActivity extends BaseMvpActivity<NoteAddOrUpdatePresenter> implements NoteAddOrUpdateContract.View {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_header)
    TextView tvHeader;

    private int mCourseId, mNoteId;
    private String mContent;
    /**
     * 0 means add, which is also the default when the extra is absent, and 1 means update;
     * NoteAddOrUpdateModel uses the same value to choose the request.
     */
    private int mAddOrUpdate;//新增/修改

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_add_or_update;
    }

    @Override
    protected NoteAddOrUpdatePresenter createPresenter() {
        return new NoteAddOrUpdatePresenter();
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        tvHeader.setText(R.string.new_note);

        mAddOrUpdate = getIntent().getIntExtra("AddOrUpdate", 0);
        mCourseId = getIntent().getIntExtra("CourseId", -1);
        // A missing CourseId shows a toast and returns before the rest of setup runs, including
        // the length filter at the end.
        if (-1 == mCourseId) {
            showToast(R.string.wrong_course_id);
            return;
        }
        if (1 == mAddOrUpdate) {
            //笔记更新
            tvHeader.setText(R.string.update_note);
            // In add mode mNoteId stays 0; the model does not send it for an add.
            mNoteId = getIntent().getIntExtra("NoteId", -1);
            if (-1 == mNoteId) {
                showToast(R.string.wrong_arg);
                return;
            }
            mContent = getIntent().getStringExtra("Content");
            etContent.setText(mContent);
        }
        // Limits typed input to 500 characters.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
    }

    @Override
    public void addOrUpdateNoteSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                // The text is trimmed, so input made only of whitespace counts as empty and is
                // rejected below.
                mContent = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(mContent)) {
                    showToast(R.string.please_input_content);
                    return;
                }
                // Save sends the flag and ids that initView stored, together with the freshly read
                // text.
                presenter.addOrUpdateNote(mAddOrUpdate, mCourseId, mNoteId, mContent);
                break;
            default:
                break;
        }
    }
}
