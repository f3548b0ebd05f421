/*
 * Binds download records to rows that show grouped headers, a title that opens the video player, a
 * progress arc that starts or stops the download, and a selection checkbox. Callers switch modes
 * through setData, setSelectAll and canSelect. Each of these stores flags, clears the shared id
 * list mSelectIds and rebinds every row. bindData reads those flags and the list for each row, and
 * the checkbox listener writes back into the same list, which getSelectIds hands out directly.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment2_download.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.download.DownloadManager;
import com.common.download.DownloadState;
import com.obnerio.database.entities.DownloadInfo;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;
import com.sollaro.zjzgcloud.views.ProgressArc;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists download records under course, title1 and title2 headers. A header shows only on the first
 * row in the list with that value.
 */
public class DownloadAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order; getItemCount treats null as an empty list, but bindData and
     * seenBefore read it without a null check.
     */
    private List<DownloadInfo> mData;

    private boolean mShowProgress;//是否显示进度条

    /**
     * Download ids of checked rows. The checkbox listener adds an id only when it is absent, and
     * getSelectIds returns this same list object, so a caller's changes to it show on the next
     * bind.
     */
    private List<Integer> mSelectIds = new ArrayList<>();
    /**
     * Only controls checkbox visibility in bindData.
     */
    private boolean mCanSelect;
    /**
     * Only setSelectAll changes this; setData and canSelect leave it unchanged even though they
     * clear the selection.
     */
    private boolean mSelectAll;

    /**
     * Replaces the list and drops the selection, so checkboxes show unchecked on the next bind.
     */
    public void setData(List<DownloadInfo> data, boolean showProgress, boolean notifyProgress, boolean notifyCheckbox) {
        mData = data;
        mNotifyProgress = notifyProgress;
        mShowProgress = showProgress;
        mSelectIds.clear();
        notifyDataSetChanged();
    }

    public List<Integer> getSelectIds() {
        return mSelectIds;
    }

    /**
     * Turning select-all on adds every id in mData; turning it off empties the selection. After
     * this, each bound checkbox shows selectAll.
     */
    public void setSelectAll(boolean selectAll, boolean notifyProgress, boolean notifyCheckbox) {
        mSelectAll = selectAll;
        mNotifyProgress = notifyProgress;
        mSelectIds.clear();
        if (selectAll) {
            if (mData != null && mData.size() > 0) {
                for (DownloadInfo infoBean : mData) {
                    mSelectIds.add(infoBean.getDownloadId());
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean isSelectAll() {
        return mSelectAll;
    }

    /**
     * Returns true if any row before position has the same value at the given level: 0 compares
     * course names, 1 compares title1, and any other level compares title2. TextUtils.equals
     * counts two nulls as equal. Each call scans every earlier row, so row 100 costs up to 100
     * comparisons per level. The scan covers the whole list, not just rows under the same course,
     * so a title1 already shown under one course stays hidden under a later course.
     */
    private boolean seenBefore(int position, int level) {
        DownloadInfo b = mData.get(position);
        for (int i = 0; i < position; i++) {
            DownloadInfo a = mData.get(i);
            if (level == 0 ? TextUtils.equals(a.getCourseName(), b.getCourseName())
                    : level == 1 ? TextUtils.equals(a.getTitle1(), b.getTitle1())
                    : TextUtils.equals(a.getTitle2(), b.getTitle2())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves the row without layout params from the XML root, so
        // the next line sets full width and content height explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) (holder)).bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress)
        ProgressArc progress;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.tv_title3)
        TextView tvTitle3;
        @BindView(R.id.cb)
        CheckBox cb;

        private ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            // A header shows when no earlier row in the list has the same value.
            final DownloadInfo bean = mData.get(position);
            if (seenBefore(position, 0)) {
                tvCourseName.setVisibility(View.GONE);
            } else {
                tvCourseName.setVisibility(View.VISIBLE);
                tvCourseName.setText(bean.getCourseName());
            }
            if (seenBefore(position, 1)) {
                tvTitle1.setVisibility(View.GONE);
            } else {
                tvTitle1.setVisibility(View.VISIBLE);
                tvTitle1.setText(bean.getTitle1());
            }
            if (seenBefore(position, 2)) {
                tvTitle2.setVisibility(View.GONE);
            } else {
                tvTitle2.setVisibility(View.VISIBLE);
                tvTitle2.setText(bean.getTitle2());
            }
            tvTitle3.setText(bean.getTitle());
            tvTitle3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is attached on every bind, so a click plays the bean at the
                    // current position. Playback is blocked while progress arcs are shown, and the
                    // extras pass the local file path along with the record's course, outline and
                    // download ids.
                    if (!mShowProgress) {//不显示进度条时才可播放
                        tvTitle3.getContext().startActivity(new Intent(tvTitle3.getContext(), VideoPlayerActivity.class)
                                .putExtra("VideoPath", bean.getFileSavePath())
                                .putExtra("Title", bean.getTitle())
                                .putExtra("CourseId", bean.getCourseId())
                                .putExtra("OutlineId", bean.getOutlineid())
                                .putExtra("ContentId", bean.getDownloadId())
                                .putExtra("VideoControl", bean.getVideoControl())
                                .putExtra("Update", true)
                                .putExtra("ContentType", 1));
                    }
                }
            });
            // mShowProgress sets the default visibility, but the block below still forces the arc
            // visible for waiting or started rows even when mShowProgress is false.
            progress.setVisibility(mShowProgress ? View.VISIBLE : View.GONE);
            // When mNotifyProgress is false, the arc keeps whatever styling a recycled holder
            // received on an earlier bind.
            if (mNotifyProgress) {
                int state = bean.getState();
                if (state == DownloadState.WAITING.value() || state == DownloadState.STARTED.value()) {//等待下载、下载中
                    progress.setVisibility(View.VISIBLE);
                    progress.setArcDiameter((int) progress.getContext().getResources().getDimension(R.dimen.padding_or_margin_29dp));
                    progress.setForegroundResource(R.mipmap.ic_pause);
                    progress.setStyle(0);
                    progress.setProgressColor(progress.getContext().getResources().getColor(R.color.color_mooc));
                    // A zero total skips the division; otherwise the fraction is complete over
                    // total as floats, so 512 of 2048 gives 0.25.
                    if (0 == bean.getTotalSize()) {
                        progress.setProgress(0, true);
                    } else {
                        progress.setProgress(Float.valueOf(bean.getCompleteSize()) / Float.valueOf(bean.getTotalSize()), false);
                    }
                } else {//其他状态
                    progress.setBackgroundResource(0);
                    progress.setForegroundResource(R.mipmap.ic_redownload);
                    progress.setStyle(-1);
                }
            }
            progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read when the arc is tapped, not when the row is bound. A
                    // waiting or started record is stopped, and any other state is started.
                    int state = bean.getState();
                    if (state == DownloadState.WAITING.value() || state == DownloadState.STARTED.value()) {//等待下载、下载中
                        DownloadManager.getInstance().stopDownload(bean);
                    } else {//其他状态
                        DownloadManager.getInstance().startDownload(bean);
                    }
                }
            });

            cb.setVisibility(mCanSelect ? View.VISIBLE : View.GONE);
            // The old listener is removed first because setChecked below would otherwise fire it.
            // That would add or remove ids for the bean this recycled holder showed before.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(mSelectIds.contains(bean.getDownloadId()));//按已选集合显示状态
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {//选中时加入集合
                        if (!mSelectIds.contains(bean.getDownloadId())) {
                            mSelectIds.add(bean.getDownloadId());
                        }
                    } else {//非选中时移除集合
                        if (mSelectIds.contains(bean.getDownloadId())) {
                            // The Integer cast makes this List.remove(Object), which removes the
                            // id value rather than the element at index id.
                            mSelectIds.remove((Integer) bean.getDownloadId());
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows or hides the checkboxes and clears the selection, so the next bind shows each box
     * unchecked.
     */
    public void canSelect(boolean canSelect, boolean notifyProgress, boolean notifyCheckbox) {
        mCanSelect = canSelect;
        mNotifyProgress = notifyProgress;
        mSelectIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Whether the next bind restyles the arc; every setter overwrites it.
     */
    private boolean mNotifyProgress = false;
}
