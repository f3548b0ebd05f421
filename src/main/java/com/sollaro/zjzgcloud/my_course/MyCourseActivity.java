/*
 * Hosts two course lists, the mooc list and the public course list, in one container and switches
 * between them with two tabs. moocType holds the selected tab. It starts from the launch Intent
 * and changes on tab clicks. It decides which fragment selectFragment shows, which header text and
 * indicator appear, and which CourseType the search screen receives. Fragments are created lazily,
 * kept once made, and swapped with hide and show under tags equal to their class names.
 */
package com.sollaro.zjzgcloud.my_course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_course.fragment.mooc_course.MoocCourseFragment;
import com.sollaro.zjzgcloud.my_course.fragment.public_course.PublicCourseFragment;
import com.sollaro.zjzgcloud.search.SearchActivity;

public class MyCourseActivity extends BaseActivity {

    /**
     * The fragment last shown. It is null until the first selectFragment call, including after the
     * activity is recreated.
     */
    private Fragment mCurrentFragment;

    private MoocCourseFragment mMoocFragment;

    private PublicCourseFragment mPublicFragment;

    /**
     * 2 selects the public list. Any other value selects the mooc list, including the default 0
     * used when the extra is absent.
     */
    private int moocType;

    @BindView(R.id.status_view)
    ImageView ivStatusView;

    @BindView(R.id.bg_title)
    View viewBgTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        initViewTheme();
        selectFragment();
    }

    private void selectFragment(){
        Fragment newFragment = null;
        switch (moocType){
            case 2:
                if (mPublicFragment == null){
                    mPublicFragment = new PublicCourseFragment();
                }
                newFragment = mPublicFragment;
                tvHeader.setText(R.string.mooc_public);
                vwIndicatorMooc.setVisibility(View.GONE);
                vwIndicatorPulic.setVisibility(View.VISIBLE);
                break;
            case 1:
            default:
                if (mMoocFragment == null){
                    mMoocFragment = new MoocCourseFragment();
                }
                newFragment = mMoocFragment;
                tvHeader.setText(R.string.mooc);
                vwIndicatorMooc.setVisibility(View.VISIBLE);
                vwIndicatorPulic.setVisibility(View.GONE);
                break;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding the previously shown fragment before the new one is shown keeps only one list
        // visible in the container.
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        } else {
            // After recreation a restored fragment of the other tab is hidden so it does not overlap.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(moocType == 2
                    ? MoocCourseFragment.class.getName() : PublicCourseFragment.class.getName());
            if (restored != null) {
                ft.hide(restored);
            }
        }
        // A fragment object not yet added may still collide with an older fragment under the same
        // tag, such as one the framework restored after recreation. That one is removed first so
        // that two copies never share the container.
        if (!newFragment.isAdded()) {
            if (getSupportFragmentManager().findFragmentByTag(newFragment.getClass().getName()) != null){
                ft.remove(getSupportFragmentManager().findFragmentByTag(newFragment.getClass().getName()));
            }
            ft.add(R.id.fl_container_course, newFragment, newFragment.getClass().getName());
        } else {
            ft.show(newFragment);
        }
        // Recording the new fragment here lets the next switch hide it, even though the
        // transaction is committed only afterwards.
        mCurrentFragment = newFragment;
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of that transaction possibly not being restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so moocType already holds the launch value
        // while the base class sets the activity up.
        moocType = getIntent().getIntExtra("course_tag", 0);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back,R.id.iv_search,R.id.tv_public,R.id.tv_mooc})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchActivity.class);
                // every type except 2 shows the mooc list
                if (moocType != 2){
                    intent.putExtra("CourseType", 0);
                }else {
                    intent.putExtra("CourseType", 1);
                }
                startActivity(intent);
                break;
            case R.id.tv_mooc:
                // Tapping a tab sets moocType and reruns selectFragment. Tapping the current tab
                // again hides and then re-shows the same fragment, so nothing visibly changes.
                moocType = 1;
                selectFragment();
                break;
            case R.id.tv_public:
                moocType = 2;
                selectFragment();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化主题
     */
    public void initViewTheme(){
        // The status strip and title background are recoloured only when AppUtil.isSpoc() returns
        // true; otherwise the layout's own colours stay.
        if (AppUtil.isSpoc()){
            ivStatusView.setBackgroundColor(this.getResources().getColor(R.color.color_spoc));
            viewBgTitle.setBackgroundColor(this.getResources().getColor(R.color.color_spoc));
        }
    }
}
