/*
 * Shows a searchable school list with a letter side bar and opens the main course screen for a
 * chosen school. The presenter loads the list at start with a null query and again on every text
 * change, then calls back showData or onEmpty. showData rebuilds a letter-to-position map that the
 * side bar listener reads, so touching a letter scrolls to the row recorded for it. Picking a
 * school stores an agency name and id in AppUtil, starts SpocMainActivity and finishes the other
 * activities. The exception is a logged-in account that is not a general account, which gets a
 * permission dialog instead.
 */
package com.sollaro.zjzgcloud.school_list;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.App;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.school_list.adapter.SchoolListAdapter;
import com.sollaro.zjzgcloud.school_list.model.SchoolListItemBean;
import com.sollaro.zjzgcloud.school_list.mvp.SchoolListContract;
import com.sollaro.zjzgcloud.school_list.mvp.SchoolListPresenter;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;
import com.sollaro.zjzgcloud.views.DialogUtil;
import com.sollaro.zjzgcloud.views.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolListActivity extends BaseMvpActivity<SchoolListPresenter> implements SchoolListContract.View {

    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    private SchoolListAdapter mAdapter;
    /**
     * Maps each index letter to the adapter position recorded for it. Only showData fills it, and
     * only the side bar listener reads it.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * Letters handed to the side bar in list order, one for each item with a non-empty key.
     */
    private ArrayList<String> keys = new ArrayList<>();

    @Override
    protected SchoolListPresenter createPresenter() {
        return new SchoolListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_list;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        tvHeader.setText(getString(R.string.school_list));
        // The indicator starts hidden and is handed to the side bar below through setTextView.
        tvIndicator.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SchoolListAdapter();
        recyclerview.setAdapter(mAdapter);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (map.containsKey(s)) {
                    // A letter mapped to null becomes -1 and causes no scroll. Letters absent from
                    // the map are already skipped by the containsKey test.
                    int i = map.get(s)==null ? -1 : map.get(s);
                    if(i!=-1){
                        recyclerview.smoothScrollToPosition(i);
                    }
                }
            }
        });
        sidebar.setTextView(tvIndicator);
        mAdapter.setOnItemClickListener(new OnItemClickListener<SchoolListItemBean>() {
            @Override
            public void onItemClick(View itemView, int position, SchoolListItemBean item) {
                // A logged-in user never switches to the clicked school. A general account (flag
                // 1) opens the main screen for the account's own agency, and any other account
                // sees the permission dialog.
                if (LoginService.getInstance().isLogin()) {
                    if (1 == LoginService.getInstance().getIsGeneralAccount()) {
                        AppUtil.setIsSpoc(true);
                        AppUtil.setAgencyName(LoginService.getInstance().getAgencyName());
                        AppUtil.setAgencyId(LoginService.getInstance().getAgencyId());
                        startActivity(new Intent(getContext(), SpocMainActivity.class));
                        App.getApplication().finishAllActivity();
                    }else {
                        showPop();
                    }
                }else {
                    // A user who is not logged in gets the clicked item's name and id as the
                    // agency.
                    AppUtil.setIsSpoc(true);
                    AppUtil.setAgencyName(item.getName());
                    AppUtil.setAgencyId(item.getId());
                    startActivity(new Intent(getContext(), SpocMainActivity.class));
                    App.getApplication().finishAllActivity();
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends a new request with the whole current text, including an empty
                // string after the field is cleared.
                presenter.getSchoolList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The first load passes null rather than an empty string, before any text has been typed.
        presenter.getSchoolList(null);
    }

    private void showPop() {
        // Offers logout on the left and acknowledgement on the right. The permission text is also
        // used as the dialog's fragment tag.
        new DialogUtil()
                .setHtmlContent(getString(R.string.no_spoc_permission))
                .setOptionLeftText(getString(R.string.logout))
                .setOptionLeftColor(getResources().getColor(R.color.color_mooc))
                .setOptionRightText(getString(R.string.i_know))
                .setOptionRightColor(-1)
                .setOptionRightBg(getResources().getColor(R.color.color_mooc))
                .show(getSupportFragmentManager(), getString(R.string.no_spoc_permission));
    }

    @Override
    public void showData(List<SchoolListItemBean> data) {
        recyclerview.setVisibility(View.VISIBLE);
        sidebar.setVisibility(View.VISIBLE);
        hideEmptyView();
        // rebuild the letter index for the new list
        map.clear();
        keys.clear();
        // Only items with a non-empty key enter the index. A repeated key keeps its last position
        // and is added to keys again. For keys A, empty, B, B at positions 0 to 3, the map is A to
        // 0 and B to 3, and keys is A, B, B.
        for (int i = 0; i < data.size(); i++) {
            SchoolListItemBean bean = data.get(i);
            if (!TextUtils.isEmpty(bean.getKey())) {
                map.put(bean.getKey(), i);
                keys.add(bean.getKey());
            }
        }
        // The side bar gets its letters before the adapter receives the new list.
        sidebar.setIndexText(keys);
        mAdapter.setData(data);
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        // The empty view uses an empty message and the normal-data icon. The list and side bar
        // stay hidden until the next showData makes them visible again.
        showEmptyOrErrorView("", R.mipmap.normal_data_icon);
        recyclerview.setVisibility(View.GONE);
        sidebar.setVisibility(View.GONE);
    }
}
