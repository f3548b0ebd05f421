/*
 * Shows saved search history rows in a RecyclerView, where a row whose text equals the
 * clear_search_history string acts as a clear button. setData supplies the list and redraws it.
 * Each ItemHolder binds one row, colours it and installs a click handler. That handler either
 * reports the keyword to OnItemClickListener or deletes history through SearchHistoryService and
 * reports it to OnClearListener. The clear path empties the list object passed to setData in
 * place, so a caller holding that same list sees it emptied too.
 */
package com.sollaro.zjzgcloud.search.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnerio.database.entities.SearchHistory;
import com.obnerio.database.service.SearchHistoryService;
import com.sollaro.zjzgcloud.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {

    private List<SearchHistory> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnClearListener mOnClearListener;

    public SearchHistoryAdapter() {
    }

    public void setData(List<SearchHistory> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        mOnClearListener = onClearListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout root's own size params, so the next line
        // sets full width and content height explicitly.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_history, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemHolder) viewHolder).bindData(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps bindData from reading mData before setData
        // has been called.
        return mData == null ? 0 : mData.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;

        private ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int index) {
            SearchHistory bean = mData.get(index);
            tvContent.setText(bean.getSearch_content());
            // Clear is detected only by text, so any stored entry whose text matches that label
            // also gets the accent colour and the clear behaviour.
            boolean isClear = tvContent.getContext().getString(R.string.clear_search_history).equals(bean.getSearch_content());
            if (isClear) {
                tvContent.setTextColor(tvContent.getContext().getResources().getColor(R.color.color_mooc));
            } else {
                tvContent.setTextColor(Color.BLACK);
            }
            // A fresh listener is set on each bind, replacing the one left from the row's previous
            // position when the holder is recycled.
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isClear) {
                        SearchHistoryService.getInstance().delete();
                        mData.clear();
                        notifyDataSetChanged();
                        if (mOnClearListener != null) {
                            mOnClearListener.onClear();
                        }
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(bean.getSearch_content());
                        }
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String keyword);
    }

    public interface OnClearListener {
        void onClear();
    }
}
