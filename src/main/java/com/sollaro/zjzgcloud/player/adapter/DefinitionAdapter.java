/*
 * Shows a list of RatioListBean items, one text row per item, each row showing the item's title.
 * Clicking a row's text hands that item to an optional listener set through setListener.
 */
package com.sollaro.zjzgcloud.player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.RatioListBean;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;

import java.util.ArrayList;

public class DefinitionAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference and not copied. A null list shows as empty.
     */
    private ArrayList<RatioListBean> mData;
    private OnItemClickListener<RatioListBean> mListener;

    public DefinitionAdapter(ArrayList<RatioListBean> data) {
        mData = data;
    }

    public void setListener(OnItemClickListener<RatioListBean> listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout's root params. The next line therefore
        // sets full width and wrapped height by hand.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_definition, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // Every holder comes from onCreateViewHolder, so this cast holds.
        itemHolder.bindData(mData.get(i));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final RatioListBean bean) {
            tvName.setText(bean.getTitle());
            // mListener is read at click time, so a listener set after the rows are bound still
            // gets the clicks. The position is always passed as -1, so receivers must use the bean
            // rather than an index.
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(tvName, -1, bean);
                    }
                }
            });
        }
    }
}
