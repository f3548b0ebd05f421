/*
 * Search entry screen. The user can type a keyword and submit it with the keyboard's search action
 * or the search icon, or tap a history entry. Each path opens SearchResultActivity with the
 * keyword plus the course type and classify id received in the launching intent. Submitted
 * keywords are written to the search history store, and the presenter reloads that history into
 * the adapter through showData on every resume.
 */
package com.sollaro.zjzgcloud.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.utils.KeyboardUtils;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.SearchHistory;
import com.obnerio.database.service.SearchHistoryService;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.search.adapter.SearchHistoryAdapter;
import com.sollaro.zjzgcloud.search.mvp.SearchContract;
import com.sollaro.zjzgcloud.search.mvp.SearchPresenter;
import com.sollaro.zjzgcloud.search_result.SearchResultActivity;

import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.bg_title1)
    View bgTitle1;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private SearchHistoryAdapter mAdapter;
    private int mCourseType = -1;
    private int mClassifyId;


    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        // The course type falls back to -1 and the classify id to 0 when the launching intent
        // lacks them. Both are forwarded unchanged to the result screen.
        mCourseType = getIntent().getIntExtra("CourseType", -1);
        mClassifyId = getIntent().getIntExtra("ClassifyId", 0);
        // The title bar color is chosen by AppUtil.isSpoc().
        bgTitle1.setBackgroundColor(getResources().getColor(AppUtil.isSpoc() ? R.color.color_spoc : R.color.color_mooc));
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchHistoryAdapter();
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String keyword) {
                startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("Keyword", keyword).putExtra("CourseType", mCourseType).putExtra("ClassifyId", mClassifyId));
                // History taps go through update while typed searches go through save. Both record
                // the keyword with the current time.
                SearchHistoryService.getInstance().update(new SearchHistory(keyword, System.currentTimeMillis()));

                KeyboardUtils.hideKeyboard(getContext(), etContent);
            }
        });
        mAdapter.setOnClearListener(new SearchHistoryAdapter.OnClearListener() {
            @Override
            public void onClear() {
                KeyboardUtils.hideKeyboard(getContext(), etContent);
            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions lets
                // the EditText apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume rather than once in initView picks up keywords saved by
        // search() when the user returns from the result screen.
        presenter.getSearchHistory();
    }


    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                search();

                break;
        }
    }

    private void search() {
        KeyboardUtils.hideKeyboard(getContext(), etContent);
        // The keyword is trimmed first, so input of only spaces counts as empty. It then shows a
        // prompt without saving or navigating.
        String keyword = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast(R.string.please_input_search_content);
            return;
        }
        // The box is cleared before navigating, so returning to this screen shows an empty field.
        etContent.setText("");

        SearchHistoryService.getInstance().save(new SearchHistory(keyword, System.currentTimeMillis()));

        startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("Keyword", keyword).putExtra("CourseType", mCourseType).putExtra("ClassifyId", mClassifyId));
    }

    @Override
    public void showData(List<SearchHistory> list) {
        mAdapter.setData(list);
    }
}
