/*
 * Hosts one MOOC course in a four-tab screen: course ware, notice, discuss and note. Course title,
 * cover image URL, share URL and course id come from the intent, or from saved state after
 * recreation. They are passed to every tab fragment through one shared Bundle. Taps on a tab title
 * or on its indicator set mIndex and call showFragment. That method recolours the tabs, hides the
 * previous fragment and adds or shows the selected one in fl_content, tagged with the fragment's
 * class name.
 */
package com.sollaro.zjzgcloud.mooc_component;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.FragmentCourseWare;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.FragmentDiscuss;
import com.sollaro.zjzgcloud.mooc_component.fragment_note.FragmentNote;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.FragmentNotice;

/**
 * MOOC 组件
 */

public class MoocComponentActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_courseware)
    TextView tvCourseware;
    @BindView(R.id.indicator_courseware)
    View indicatorCourseware;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.indicator_notice)
    View indicatorNotice;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.indicator_discuss)
    View indicatorDiscuss;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.indicator_note)
    View indicatorNote;

    /**
     * Selected tab, one of the SHOW_ constants below; it starts at 0, so the course ware tab shows
     * first.
     */
    private int mIndex = 0;
    private static final int SHOW_COURSE_WARE = 0;
    private static final int SHOW_NOTICE = 1;
    private static final int SHOW_DISCUSS = 2;
    private static final int SHOW_NOTE = 3;

    private String mTitle;
    private String mImageUrl;
    private String mShareUrl;
    private int mCourseId;
    /**
     * The same Bundle instance is set as the arguments of all four fragments.
     */
    private Bundle mFragmentBundle;

    private FragmentCourseWare mFragment1;
    private FragmentNotice mFragment2;
    private FragmentDiscuss mFragment3;
    private FragmentNote mFragment4;
    /**
     * Fragment that showFragment showed last; it is null until that first call, and the null marks
     * a fresh or recreated activity.
     */
    private Fragment mCurrentFragment;
    /**
     * Text color of the selected tab, set in initView from AppUtil.isSpoc(); unselected tabs use
     * black.
     */
    private int mMainColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, and it uses the same keys that
        // onSaveInstanceState writes; a missing CourseId becomes 0.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("Title");
            mImageUrl = savedInstanceState.getString("ImageUrl");
            mShareUrl = savedInstanceState.getString("ShareUrl");
            mCourseId = savedInstanceState.getInt("CourseId", 0);
        } else {
            mTitle = getIntent().getStringExtra("Title");
            mImageUrl = getIntent().getStringExtra("ImageUrl");
            mShareUrl = getIntent().getStringExtra("ShareUrl");
            mCourseId = getIntent().getIntExtra("CourseId", 0);
        }
        // The fields are read before super.onCreate so that they are already set if the base
        // class's onCreate leads into initView.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        tvName.setText(mTitle);
        ImageLoader.getInstance().loadImage(this, ImageConfigImpl.builder()
                .url(mImageUrl)
                .imageView(ivImage)
                .placeholder(R.mipmap.course_default)
                .errorPic(R.mipmap.course_default)
                .isImageRadius(false)
                .build());
        // The SPOC flag chooses both the accent color and the indicator drawable, so text color
        // and underline always come from the same variant.
        mMainColor = AppUtil.isSpoc() ? getResources().getColor(R.color.color_spoc) : getResources().getColor(R.color.color_mooc);
        Drawable drawable = AppUtil.isSpoc() ? getResources().getDrawable(R.drawable.bg_download_indicator) : getResources().getDrawable(R.drawable.bg_indicator_mooc);
        indicatorCourseware.setBackground(drawable);
        indicatorNote.setBackground(drawable);
        indicatorDiscuss.setBackground(drawable);
        indicatorNotice.setBackground(drawable);
        // These keys are what the tab fragments receive as arguments: CourseId, CourseName,
        // CoverImg and ShareUrl.
        mFragmentBundle = new Bundle();
        mFragmentBundle.putInt("CourseId", mCourseId);
        mFragmentBundle.putString("CourseName", mTitle);
        mFragmentBundle.putString("CoverImg", mImageUrl);
        mFragmentBundle.putString("ShareUrl", mShareUrl);
        mFragment1 = new FragmentCourseWare();
        mFragment1.setArguments(mFragmentBundle);
        mFragment2 = new FragmentNotice();
        mFragment2.setArguments(mFragmentBundle);
        mFragment3 = new FragmentDiscuss();
        mFragment3.setArguments(mFragmentBundle);
        mFragment4 = new FragmentNote();
        mFragment4.setArguments(mFragmentBundle);
        // With mIndex still 0, the first call adds the course ware fragment.
        showFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mooc_component;
    }

    @OnClick({R.id.tv_back, R.id.indicator_courseware, R.id.tv_courseware, R.id.indicator_notice, R.id.tv_notice, R.id.indicator_discuss, R.id.tv_discuss, R.id.indicator_note, R.id.tv_note})
    public void onClick(View view) {
        // A title and its indicator map to the same tab. For example, tapping tv_notice or
        // indicator_notice sets mIndex to SHOW_NOTICE (1) before showFragment runs.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.indicator_courseware:
            case R.id.tv_courseware:
                mIndex = SHOW_COURSE_WARE;
                showFragment();
                break;
            case R.id.indicator_discuss:
            case R.id.tv_discuss:
                mIndex = SHOW_DISCUSS;
                showFragment();
                break;
            case R.id.indicator_note:
            case R.id.tv_note:
                mIndex = SHOW_NOTE;
                showFragment();
                break;
            case R.id.indicator_notice:
            case R.id.tv_notice:
                mIndex = SHOW_NOTICE;
                showFragment();
                break;
        }
    }

    private void showFragment() {
        // Each tab is styled from mIndex. With mIndex 1, only tvNotice gets mMainColor and only
        // indicatorNotice is visible; the other three titles turn black and their indicators turn
        // invisible.
        tvCourseware.setTextColor(SHOW_COURSE_WARE == mIndex ? mMainColor : Color.BLACK);
        indicatorCourseware.setVisibility(SHOW_COURSE_WARE == mIndex ? View.VISIBLE : View.INVISIBLE);
        tvNotice.setTextColor(SHOW_NOTICE == mIndex ? mMainColor : Color.BLACK);
        indicatorNotice.setVisibility(SHOW_NOTICE == mIndex ? View.VISIBLE : View.INVISIBLE);
        tvDiscuss.setTextColor(SHOW_DISCUSS == mIndex ? mMainColor : Color.BLACK);
        indicatorDiscuss.setVisibility(SHOW_DISCUSS == mIndex ? View.VISIBLE : View.INVISIBLE);
        tvNote.setTextColor(SHOW_NOTE == mIndex ? mMainColor : Color.BLACK);
        indicatorNote.setVisibility(SHOW_NOTE == mIndex ? View.VISIBLE : View.INVISIBLE);

        Fragment fragmentTmp = null;
        switch (mIndex) {
            // default sits directly above the course ware case, so an out-of-range mIndex falls
            // through and shows the course ware tab.
            default:
            case SHOW_COURSE_WARE:
                if (mFragment1 == null) {
                    mFragment1 = new FragmentCourseWare();
                }
                // The fragment is created again here if it is still null, and the shared bundle is
                // set again on every switch.
                mFragment1.setArguments(mFragmentBundle);
                fragmentTmp = mFragment1;
                break;
            case SHOW_NOTICE:
                if (mFragment2 == null) {
                    mFragment2 = new FragmentNotice();
                }
                mFragment2.setArguments(mFragmentBundle);
                fragmentTmp = mFragment2;
                break;
            case SHOW_DISCUSS:
                if (mFragment3 == null) {
                    mFragment3 = new FragmentDiscuss();
                }
                mFragment3.setArguments(mFragmentBundle);
                fragmentTmp = mFragment3;
                break;
            case SHOW_NOTE:
                if (mFragment4 == null) {
                    mFragment4 = new FragmentNote();
                }
                mFragment4.setArguments(mFragmentBundle);
                fragmentTmp = mFragment4;
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Re-selecting the current tab hides and then shows the same fragment in one transaction,
        // so it stays visible.
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        } else if (getSupportFragmentManager().getFragments() != null) {
            // First switch after recreation: drop tab fragments restored by the system for other tabs
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                // Only fragments inside fl_content are removed, and the one tagged with the
                // target's class name is kept here; the tag check below then replaces it.
                if (restored != null && restored.getId() == R.id.fl_content
                        && !fragmentTmp.getClass().getName().equals(restored.getTag())) {
                    transaction.remove(restored);
                }
            }
        }
        final Fragment finalTmp = fragmentTmp;

        // Drop a stale fragment with the same tag (e.g. restored by the system) before adding
        if (!finalTmp.isAdded()) {
            if (getSupportFragmentManager().findFragmentByTag(finalTmp.getClass().getName()) != null) {
                transaction.remove(getSupportFragmentManager().findFragmentByTag(finalTmp.getClass().getName()));
            }
            // The fragment's fully qualified class name becomes its tag, which is what both
            // restore checks above compare against.
            transaction.add(R.id.fl_content, finalTmp, finalTmp.getClass().getName());
        } else {
            transaction.show(finalTmp);
        }
        // mCurrentFragment is updated before the commit, so the next call hides this fragment.
        mCurrentFragment = finalTmp;
        // commitAllowingStateLoss does not throw if the activity's state was already saved, but
        // this change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // mIndex is not saved, so after recreation the activity starts again on the course ware
        // tab.
        outState.putInt("CourseId", mCourseId);
        outState.putString("Title", mTitle);
        outState.putString("ImageUrl", mImageUrl);
        outState.putString("ShareUrl", mShareUrl);
        super.onSaveInstanceState(outState);
    }
}
