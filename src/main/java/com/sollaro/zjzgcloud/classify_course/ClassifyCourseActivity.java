/*
 * Lists the courses of one category in two tabs, each a FragmentCourseList placed in
 * R.id.fl_content. initView reads the Header, ClassifyId, SpocType and Index extras, stores
 * ClassifyId and SpocType in mBundle for the fragments, tints the title bar and tab indicators for
 * SPOC or MOOC mode via AppUtil.isSpoc, and then calls selectTab. onViewClicked switches tabs by
 * setting mIndex and calling selectTab again, or opens search or the category screen. In SPOC mode
 * it can instead show a picker whose choice updates the title and reloads the visible fragment
 * through refreshData.
 */
package com.sollaro.zjzgcloud.classify_course;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.category.CategoryActivity;
import com.sollaro.zjzgcloud.fragment_course_list.FragmentCourseList;
import com.sollaro.zjzgcloud.search.SearchActivity;
import com.sollaro.zjzgcloud.views.pickerui.picker.PickerUI;
import com.sollaro.zjzgcloud.views.pickerui.picker.PickerUISettings;

import java.util.Arrays;

public class ClassifyCourseActivity extends BaseActivity {
    @BindView(R.id.indicator_mooc)
    View indicatorMooc;
    @BindView(R.id.indicator_public)
    View indicatorPublic;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.status_view)
    ImageView statusView;
    @BindView(R.id.bg_title)
    View bgTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.picker_ui_view)
    PickerUI mPickerUI;

    /**
     * One Bundle is passed as arguments to both tab fragments, and CourseType is written into it
     * just before each setArguments call.
     */
    private Bundle mBundle = new Bundle();
    private String mHeader;
    private int mClassifyId;
    private int mSpocType;
    /**
     * Selected tab, TAB_MOOC (0) or TAB_PUBLIC (1); it is 0 when the Index extra is missing.
     */
    private int mIndex;

    private static final int TAB_MOOC = 0;
    private static final int TAB_PUBLIC = 1;
    /**
     * Fragment last shown by selectTab. It is null until the first call, is hidden whenever a tab
     * is chosen, and is cast to FragmentCourseList when the picker submits.
     */
    private Fragment mCurrentFragment;
    private Fragment mFragmentMooc;
    private Fragment mFragmentPublic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_course;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);

        mHeader = getIntent().getStringExtra("Header");
        mClassifyId = getIntent().getIntExtra("ClassifyId", 0); //课程分类ID
        mSpocType = getIntent().getIntExtra("SpocType", 0); //SPOC课程类型(0全部1人卫课程2本校课程)
        mIndex = getIntent().getIntExtra("Index", 0);
        mBundle.putInt("ClassifyId", mClassifyId);
        mBundle.putInt("SpocType", mSpocType);

        // An empty or missing Header falls back to the all-courses title.
        if (!TextUtils.isEmpty(mHeader))
            tvHeader.setText(mHeader);
        else
            tvHeader.setText(R.string.all_course);
        int color = AppUtil.isSpoc() ? R.color.color_spoc : R.color.color_mooc;
        statusView.setBackgroundColor(getResources().getColor(color));
        bgTitle.setBackgroundColor(getResources().getColor(color));
        // The indicator backgrounds must be GradientDrawable shapes, or this cast throws
        // ClassCastException. Both indicators get the same mode color as the status view and the
        // title bar.
        GradientDrawable gradientDrawable = (GradientDrawable) indicatorMooc.getBackground();
        gradientDrawable.setColor(getResources().getColor(color));
        gradientDrawable = (GradientDrawable) indicatorPublic.getBackground();
        gradientDrawable.setColor(getResources().getColor(color));

        selectTab();
    }

    @OnClick({R.id.iv_back, R.id.indicator_mooc, R.id.indicator_public, R.id.iv_search,
            R.id.iv_menu, R.id.tv_mooc, R.id.tv_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                // In SPOC mode the menu opens the type picker on this screen; otherwise it goes to
                // the full category screen.
                if (AppUtil.isSpoc()) {
                    showClassifyDialog();
                } else {
                    startActivity(new Intent(getApplicationContext(), CategoryActivity.class));
                }
                break;
            case R.id.iv_search:
                // CourseType is always TAB_MOOC here, whichever tab is showing, and the current
                // ClassifyId scopes the search.
                startActivity(new Intent(getApplicationContext(), SearchActivity.class)
                        .putExtra("CourseType", TAB_MOOC)
                        .putExtra("ClassifyId", mClassifyId));
                break;

            case R.id.indicator_mooc:
            case R.id.tv_mooc:
                mIndex = TAB_MOOC;
                selectTab();
                break;

            case R.id.indicator_public:
            case R.id.tv_public:
                mIndex = TAB_PUBLIC;
                selectTab();
                break;
        }
    }

    /**
     * 展示选择弹出框
     */
    private void showClassifyDialog() {
        // Item positions match the SpocType codes 0, 1 and 2 noted beside the SpocType extra, so a
        // submitted column is stored directly as mSpocType.
        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withItems(Arrays.asList("全部", "人卫慕课", "本校课程"))
                .withAutoDismiss(false) //true时触摸外面消失
                .withBackgroundColor(R.color.white)
                .withItemsClickables(true)
                .withUseBlur(false) //背景模糊
                .build();
        mPickerUI.setSettings(pickerUISettings);
        // The picker is given the current mSpocType, which is also an item position.
        mPickerUI.slide(mSpocType);
        mPickerUI.setOnSubmitItemPickerUIListener(new PickerUI.PickerUIItemSubmitListener() {
            @Override
            public void onItemSubmitPickerUI(int column, String item) {
                switch (column) {
                    case 0:
                        tvHeader.setText(R.string.all_course);
                        break;
                    case 1:
                        tvHeader.setText(R.string.app_name);
                        break;
                    case 2:
                        tvHeader.setText(R.string.local_school_course);
                        break;
                }
                // Only the visible fragment reloads with the new type; mBundle is not updated here
                // and still carries the SpocType read from the intent.
                mSpocType = column;
                ((FragmentCourseList) mCurrentFragment).refreshData(mIndex, mSpocType);
            }
        });
        mPickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int index, int column, String item) {

            }
        });
    }

    /**
     * Shows the fragment for mIndex in one transaction: it hides the previous fragment, adds the
     * target on first use or shows it if already added, and records it as mCurrentFragment. Index
     * 1 uses the public fragment slot and any other value the MOOC slot.
     */
    private void selectTab() {
        indicatorMooc.setVisibility(mIndex == TAB_MOOC ? View.VISIBLE : View.GONE);
        indicatorPublic.setVisibility(mIndex == TAB_MOOC ? View.GONE : View.VISIBLE);

        Fragment currentFragment;
        if (mIndex != TAB_PUBLIC) {
            if (mFragmentMooc == null)
                mFragmentMooc = new FragmentCourseList();
            mBundle.putInt("CourseType", mIndex);
            mFragmentMooc.setArguments(mBundle);
            currentFragment = mFragmentMooc;
        } else {
            if (mFragmentPublic == null)
                mFragmentPublic = new FragmentCourseList();
            mBundle.putInt("CourseType", mIndex);
            mFragmentPublic.setArguments(mBundle);
            currentFragment = mFragmentPublic;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Reselecting the current tab hides and then shows the same fragment in one transaction,
        // so it ends up visible.
        if (mCurrentFragment != null) transaction.hide(mCurrentFragment);

        // The tag is the class name plus mIndex, so the two FragmentCourseList instances get
        // distinct tags, e.g. one ending in 0 for MOOC and one ending in 1 for public.
        if (!currentFragment.isAdded()) {
            // A fragment with this tab's tag may already be in the manager, so it is removed
            // before this one is added under the same tag.
            String tag = currentFragment.getClass().getName() + mIndex;
            if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
                transaction.remove(getSupportFragmentManager().findFragmentByTag(tag));
            }
            transaction.add(R.id.fl_content, currentFragment, tag);
        } else {
            transaction.show(currentFragment);
        }
        mCurrentFragment = currentFragment;
        // Allowing state loss lets a tab switch go through even after state was saved, though the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
