/*
 * Shows a course's notices, one row per bean, with the title and formatted creation time. setData
 * swaps the whole list and redraws it. A null list counts as having zero rows. Each bind refills a
 * recycled ItemHolder and attaches a click handler. The handler opens NoticeDetailActivity for
 * that row's notice.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_notice.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieyuebook.common.utils.DateUtils;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_notice.model.NoticeDataBean;
import com.sollaro.zjzgcloud.notice_detail.NoticeDetailActivity;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {
    private List<NoticeDataBean> mData;

    public void setData(List<NoticeDataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the root's layout params from the XML are dropped, so width and
        // height are set on the next line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl)
        ConstraintLayout cl;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The bean comes from mData at the bound position. Title and time are replaced on every
         * bind, so no text from an earlier row stays.
         */
        public void bindData(NoticeDataBean bean) {
            tvTitle.setText(bean.getTitle());
            tvTime.setText(DateUtils.getFormatDate(bean.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean captured at bind time supplies the extras, so the detail screen
                    // gets this row's creation time, title and content under the keys Time, Title
                    // and Content.
                    cl.getContext().startActivity(new Intent(cl.getContext(), NoticeDetailActivity.class)
                            .putExtra("Time", bean.getCreatetime())
                            .putExtra("Title", bean.getTitle())
                            .putExtra("Content", bean.getContent())
                    );
                }
            });

        }
    }
}
