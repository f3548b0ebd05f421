/*
 * Hosts two collected-course tabs in one container. A tap on a tab header sets mIndex and calls
 * selectFragment. selectFragment creates that tab's fragment on first use, moves the underline
 * indicator and hides the previous fragment while it adds or shows the chosen one. Once added, a
 * fragment stays in the FragmentManager, so switching back shows the same instance again. initView
 * applies the theme, sets the header and opens the first tab.
 */
package com.sollaro.zjzgcloud.my_collection_course;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_collection_course.fragment.mooc_course.MoocCourseFragment;
import com.sollaro.zjzgcloud.my_collection_course.fragment.public_course.PublicCourseFragment;

// 收藏的课程页面
public class CollectionCourseActivity extends BaseActivity {

    @BindView(R.id.status_view)
    ImageView ivStatusView;
    @BindView(R.id.bg_title)
    View viewBgTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_mooc)
    TextView tvMooc;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.indicator_mooc)
    View vwIndicatorMooc;
    @BindView(R.id.indicator_public)
    View vwIndicatorPulic;

    /**
     * 1 selects the MOOC tab and 2 the public tab; any other value falls into the MOOC branch. It
     * starts at 1, so the MOOC list shows first.
     */
    private int mIndex = 1;
    /**
     * The fragment that the next switch hides; null until the first selectFragment call.
     */
    private Fragment mCurrentFragment;
    private MoocCourseFragment mMoocFragment;
    private PublicCourseFragment mPublicFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_course;
    }

    @Override
    protected void initView() {
        initViewTheme();
        tvHeader.setText(R.string.mooc_collection);
        selectFragment();
    }

    private void selectFragment() {
        Fragment f = null;
        if (mIndex == 2) {
            if (mPublicFragment == null) {
                mPublicFragment = new PublicCourseFragment();
            }
            f = mPublicFragment;
            vwIndicatorMooc.setVisibility(View.GONE);
            vwIndicatorPulic.setVisibility(View.VISIBLE);
        } else {
            if (mMoocFragment == null) {
                mMoocFragment = new MoocCourseFragment();
            }
            f = mMoocFragment;
            vwIndicatorMooc.setVisibility(View.VISIBLE);
            vwIndicatorPulic.setVisibility(View.GONE);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Tapping the tab already shown hides and shows the same fragment in one transaction, so
        // it stays visible.
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }

        // If a different instance is already registered under the class-name tag, such as one the
        // FragmentManager restored after recreation while these fields were null, it is removed
        // first so the container never holds two copies.
        if (!f.isAdded()) {
            if (fm.findFragmentByTag(f.getClass().getName()) != null) {
                ft.remove(fm.findFragmentByTag(f.getClass().getName()));
            }
            ft.add(R.id.fl_container_course, f, f.getClass().getName());
        } else {
            ft.show(f);
        }

        mCurrentFragment = f;
        // Does not throw if the activity state is already saved, but the switch may then be lost
        // on restore.
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.iv_back, R.id.tv_mooc, R.id.tv_public})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mooc:
                mIndex = 1;
                selectFragment();
                break;
            case R.id.tv_public:
                mIndex = 2;
                selectFragment();
                break;
        }
    }

    /**
     * Colours change only when AppUtil.isSpoc() is true: the status area and title bar take the
     * SPOC colour and both indicators get the shared indicator background. Otherwise the layout
     * defaults stay.
     */
    public void initViewTheme() {
        if (AppUtil.isSpoc()) {
            ivStatusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            viewBgTitle.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            vwIndicatorMooc.setBackground(getDrawable(R.drawable.bg_download_indicator));
            vwIndicatorPulic.setBackground(getDrawable(R.drawable.bg_download_indicator));
        }
    }
}
