/*
 * Lets the user search for an agency by name, pick one from a list and submit it, then returns the
 * choice to the caller as an activity result. Every edit of the search box asks the presenter for
 * a fresh list, which comes back through showData into the adapter. Tapping a row copies its label
 * into the box and records its id. The complete button sends that id to the presenter, and only a
 * successful update calls setResultData, which puts agencyName and agencyId into the result intent
 * and finishes.
 */
package com.sollaro.zjzgcloud.agency_list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.agency_list.adapter.AgencyAdapter;
import com.sollaro.zjzgcloud.agency_list.model.AgencyItemBean;
import com.sollaro.zjzgcloud.agency_list.mvp.AgencyContract;
import com.sollaro.zjzgcloud.agency_list.mvp.AgencyPresenter;

import java.util.HashMap;
import java.util.List;

public class AgencyActivity extends BaseMvpActivity<AgencyPresenter> implements AgencyContract.View {

    @BindView(R.id.status_view)
    ImageView ivStatusView;
    @BindView(R.id.bg_title)
    View viewBgTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private AgencyAdapter agencyAdapter;
    private String agencyName;
    private int moocType;
    /**
     * -1 means no agency has been picked; it is reset whenever the search box is cleared, and it
     * blocks the complete button.
     */
    private int agencyId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency;
    }

    @Override
    protected AgencyPresenter createPresenter() {
        return new AgencyPresenter();
    }

    @Override
    protected void initView() {
        initViewTheme();
        tvHeader.setText(R.string.center_agency);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        agencyAdapter = new AgencyAdapter();
        // setText runs first and fires onTextChanged, which refreshes the list and, for an empty
        // label, resets agencyId to -1; assigning the id afterwards keeps the picked id in either
        // case.
        agencyAdapter.setAgencyListener(bean -> {
            etSearch.setText(bean.getLabel());
            agencyId = bean.getId();
        });
        recyclerview.setAdapter(agencyAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the text after a pick keeps the picked id until the box is emptied, so
                // the returned agencyName is whatever text is in the box at submit time.
                agencyName = etSearch.getText().toString();
                if (TextUtils.isEmpty(agencyName)){
                    // An empty box requests the list with no name filter and forgets the picked
                    // agency.
                    presenter.getAgencyList(null);
                    agencyId = -1;
                }else {
                    presenter.getAgencyList(agencyName);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On first creation agencyName is still null here, so the first request carries no name
        // filter.
        presenter.getAgencyList(TextUtils.isEmpty(agencyName) ? null : agencyName);
    }

    @OnClick({R.id.iv_back, R.id.tv_complete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {//返回
            finish();
        } else if (id == R.id.tv_complete) {//完成
            // Nothing is sent until a row has been picked.
            if (agencyId == -1){
                showToast(R.string.Please_input_the_agency_name);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            // The request carries the picked id plus a fixed type value of 4; the presenter closes
            // the screen only when the server reports success.
            params.put("agencyid", agencyId);
            params.put("type", 4);
            presenter.updateUserMsg(params);
        }
    }

    @Override
    public void initViewTheme() {
        // When AppUtil.isSpoc() is true, the status bar, the title background and the search box
        // tint switch to color_spoc; otherwise the layout's own colours stay.
        if (AppUtil.isSpoc()){
            ivStatusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            viewBgTitle.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            etSearch.getBackground().setTint(getResources().getColor(R.color.color_spoc));
        }
    }

    @Override
    public void showData(List<AgencyItemBean> agencyItemBeans) {
        agencyAdapter.setData(agencyItemBeans);
    }

    @Override
    public void setResultData() {
        Intent intent = new Intent();
        intent.putExtra("agencyName", agencyName);
        intent.putExtra("agencyId", agencyId);
        setResult(RESULT_OK, intent);
        finish();
    }

}
