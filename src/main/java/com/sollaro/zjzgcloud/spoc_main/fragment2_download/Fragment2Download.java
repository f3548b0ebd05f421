/*
 * Shows the download list with two tabs, in progress and finished, and lets the user select items
 * and delete them. mIndex records the current tab. setView asks the presenter for that tab's list,
 * and the presenter answers through showData or onEmpty. Two flags, mNotifyProgress and
 * mNotifyCheckbox, are set on every event or selection action and passed with each later adapter
 * call. Any DownloadEvent from EventBus reloads the current tab.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment2_download;

import android.content.DialogInterface;
import android.support.constraint.Group;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.download.DownloadManager;
import com.common.download.event.DownloadEvent;
import com.jieyuebook.common.base.BaseMvpFragment;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.spoc_main.fragment2_download.adapter.DownloadAdapter;
import com.sollaro.zjzgcloud.spoc_main.fragment2_download.mvp.Fragment2Contract;
import com.sollaro.zjzgcloud.spoc_main.fragment2_download.mvp.Fragment2Presenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment2Download extends BaseMvpFragment<Fragment2Presenter> implements Fragment2Contract.View {
    private static final int INDEX_DOWNLOADING = 0;
    private static final int INDEX_DOWNLOADED = 1;
    @BindView(R.id.indicator_downloading)
    View indicatorDownloading;
    @BindView(R.id.indicator_downloaded)
    View indicatorDownloaded;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.group_delete)
    Group groupDelete;
    @BindView(R.id.group_empty)
    Group groupEmpty;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.divider)
    View divider;
    /**
     * Starts on the downloading tab; only onClick changes it.
     */
    private int mIndex = INDEX_DOWNLOADING;
    private DownloadAdapter mAdapter;
    /**
     * These flags persist between calls. A tab switch does not reset them, so it reuses whatever
     * the last event or selection action set.
     */
    private boolean mNotifyProgress = false;
    private boolean mNotifyCheckbox = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    protected Fragment2Presenter createPresenter() {
        return new Fragment2Presenter();
    }

    @Override
    protected void initView() {
        // Outside SPOC mode, the indicators and divider get the MOOC background and color instead
        // of the layout defaults.
        if (!AppUtil.isSpoc()) {
            indicatorDownloading.setBackgroundResource(R.drawable.bg_indicator_mooc);
            indicatorDownloaded.setBackgroundResource(R.drawable.bg_indicator_mooc);
            divider.setBackgroundColor(getResources().getColor(R.color.color_mooc));
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DownloadAdapter();
        recyclerview.setAdapter(mAdapter);
        // The delete bar stays hidden until deleteClick(true) shows it.
        groupDelete.setVisibility(View.GONE);

        setIndicator();
        // The flags are set before setView so that any showData it leads to sees them.
        mNotifyProgress = true;
        mNotifyCheckbox = false;

        setView();
    }

    private void setView() {
        if (mIndex == INDEX_DOWNLOADING) {
            presenter.getDownloading();
        } else {
            presenter.getDownloaded();
        }
    }

    private void setIndicator() {
        indicatorDownloading.setVisibility(mIndex == INDEX_DOWNLOADING ? View.VISIBLE : View.GONE);
        indicatorDownloaded.setVisibility(INDEX_DOWNLOADED == mIndex ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_downloading, R.id.tv_downloaded, R.id.tv_select_all, R.id.bg_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_downloading:
                // Tapping the tab that is already shown returns early and skips a reload.
                if (mIndex == INDEX_DOWNLOADING) {
                    return;
                }
                mIndex = INDEX_DOWNLOADING;
                // Loads the new tab's list, then shows only that tab's indicator.
                setView();
                setIndicator();
                break;
            case R.id.tv_downloaded:
                if (INDEX_DOWNLOADED == mIndex) {
                    return;
                }
                mIndex = INDEX_DOWNLOADED;
                setView();
                setIndicator();
                break;
            case R.id.tv_select_all:
                // Toggles selection by passing the opposite of the adapter's current select-all
                // state. Both branches turn progress notification off and checkbox notification
                // on.
                if (mAdapter.isSelectAll()) {
                    mNotifyProgress = false;
                    mNotifyCheckbox = true;
                    mAdapter.setSelectAll(false, mNotifyProgress, mNotifyCheckbox);
                } else {
                    mNotifyProgress = false;
                    mNotifyCheckbox = true;
                    mAdapter.setSelectAll(true, mNotifyProgress, mNotifyCheckbox);
                }
                break;
            case R.id.bg_delete:
                // Deletion runs only after the user confirms. The cancel button has no listener,
                // so it just closes the dialog.
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.confirm_delete)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete();
                            }
                        }).show();

                break;
        }
    }

    private void delete() {
        // A null or empty selection does nothing. Each selected id becomes a DownloadInfo carrying
        // the current access token and agency id, and is removed through DownloadManager one at a
        // time. The list itself is not refreshed here.
        List<Integer> selectIds = mAdapter.getSelectIds();
        if (selectIds != null && selectIds.size() > 0) {
            for (Integer id : selectIds) {
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setDownloadId(id);
                downloadInfo.setTicket(LoginService.getInstance().getAccessToken());
                downloadInfo.setAgencyId(AppUtil.getAgencyId());
                DownloadManager.getInstance().removeDownload(downloadInfo);
            }
        }
    }

    @Override
    public void showData(List<DownloadInfo> data) {
        recyclerview.setVisibility(View.VISIBLE);
        groupEmpty.setVisibility(View.GONE);
        // The second argument is true only on the downloading tab.
        mAdapter.setData(data, mIndex == INDEX_DOWNLOADING, mNotifyProgress,
                mNotifyCheckbox);
    }

    @Override
    public void onEmpty(Object object) {
        // Runs the base empty handling, then swaps the list for the empty group; showData reverses
        // this swap.
        super.onEmpty(object);
        recyclerview.setVisibility(View.GONE);
        groupEmpty.setVisibility(View.VISIBLE);
    }

    public void deleteClick(boolean showDelete) {
        mNotifyProgress = false;
        mNotifyCheckbox = true;
        // Shows or hides the delete bar and switches the adapter's selection mode to match. It
        // notifies checkboxes rather than progress.
        groupDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        mAdapter.canSelect(showDelete, mNotifyProgress, mNotifyCheckbox);
    }

    /**
     * Runs on the main thread with priority 100. Every download event, of any kind, re-queries the
     * current tab with progress notification on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(DownloadEvent event) {
        mNotifyProgress = true;
        mNotifyCheckbox = false;
        setView();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }
}
