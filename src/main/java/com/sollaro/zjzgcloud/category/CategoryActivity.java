/*
 * Hosts one Fragment2Category inside R.id.fl_content under a header titled from
 * R.string.text_tab2. initView builds and commits the fragment transaction, and the back image
 * ends the activity.
 */
package com.sollaro.zjzgcloud.category;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment2_category.Fragment2Category;

/**
 * 课程分类界面
 */

public class CategoryActivity extends BaseActivity{

    @BindView(R.id.tv_header)
    TextView tvHeader;

    /**
     * Created lazily in initView and reused if initView runs again while this activity instance
     * lives.
     */
    private Fragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    //初始化view
    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        tvHeader.setText(R.string.text_tab2);
        if (mFragment == null)
            mFragment = new Fragment2Category();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // If the manager already holds a fragment under this class-name tag, for example one
        // restored after the activity was recreated, it is removed first so two copies do not
        // stack in the container.
        if (!mFragment.isAdded()) {
            if (getSupportFragmentManager().findFragmentByTag(mFragment.getClass().getName()) != null) {
                transaction.remove(getSupportFragmentManager().findFragmentByTag(mFragment.getClass().getName()));
            }
            transaction.add(R.id.fl_content, mFragment, mFragment.getClass().getName());
        } else {
            transaction.show(mFragment);
        }

        // Allowing state loss lets the commit go through even after the activity's state was
        // saved, though this change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
