/*
 * Hosts one download-list fragment under a header and switches it between normal and delete mode.
 * initView creates the fragment at most once and removes any fragment already registered under the
 * same class-name tag. It then adds the fragment to fl_content, or only shows it if it is already
 * added. The header's delete button keeps the mode in its own label: each tap flips the text and
 * passes true or false to the fragment's deleteClick.
 */
package com.sollaro.zjzgcloud.download;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.spoc_main.fragment2_download.Fragment2Download;

public class DownloadActivity extends BaseActivity {
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Kept in a field so that later initView calls reuse the same instance instead of adding a
     * second one.
     */
    private Fragment2Download mFragment;

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        tvHeader.setText(R.string.text_tab2);
        if (mFragment == null) {
            mFragment = new Fragment2Download();
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (!mFragment.isAdded()) {
            // A fragment found under this tag but not this instance, such as one the
            // FragmentManager restored, is removed first so only one copy sits in fl_content.
            if (getSupportFragmentManager().findFragmentByTag(mFragment.getClass().getName()) != null) {
                transaction.remove(getSupportFragmentManager().findFragmentByTag(mFragment.getClass().getName()));
            }
            transaction.add(R.id.fl_content, mFragment, mFragment.getClass().getName());
        } else {
            transaction.show(mFragment);
        }
        // Commits even after state has been saved instead of throwing IllegalStateException, at
        // the cost of possibly losing this transaction on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }


    @OnClick({R.id.iv_back, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                // The label text is the only mode flag: if it reads delete, the screen enters
                // delete mode and the label becomes cancel; any other text leaves delete mode.
                if (getString(R.string.delete).equals(tvDelete.getText().toString())) {
                    tvDelete.setText(getString(R.string.cancel));
                    if (null != mFragment) {
                        mFragment.deleteClick(true);
                    }
                } else {
                    tvDelete.setText(getString(R.string.delete));
                    if (null != mFragment) {
                        mFragment.deleteClick(false);
                    }
                }
                break;
        }
    }

}
