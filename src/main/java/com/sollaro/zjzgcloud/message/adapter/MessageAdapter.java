/*
 * Renders message beans in a RecyclerView and keeps a select mode used for deleting. Holders share
 * the data list, the mode flag, and each bean's isSelect and isRead values, which they change
 * directly. Outside select mode, a tap calls the click listener and marks the bean read. A long
 * press calls the long-click listener, selects the bean and turns select mode on; in select mode,
 * taps toggle selection. getDeleteMessageIds collects the selected ids.
 */
package com.sollaro.zjzgcloud.message.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.message.model.MessageDataBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * The list is held as given, so flag changes land on the caller's beans; null counts as zero
     * items.
     */
    private List<MessageDataBean> mData;
    private OnItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;
    /**
     * Set by setMultiSelectMode and also by a long press inside a holder.
     */
    private boolean mMultiSelectMode = false;
    public void setData(List<MessageDataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
    public void setClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }
    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        mLongClickListener = longClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root's layout params, so the next line sets full
        // width and wrapped height.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bindData(position);
    }
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    public void setMultiSelectMode(boolean multiSelectMode) {
        mMultiSelectMode = multiSelectMode;
        // Every row is rebound; when the mode is off, bindData resets each bean's isSelect to 0.
        notifyDataSetChanged();
    }
    // Comma-separated ids of the selected messages, or null when none is selected
    public String getDeleteMessageIds() {
        // Example: if the beans with ids 3 and 7 are selected, the builder holds "3,7," and the
        // trailing comma is cut to give "3,7"; with nothing selected, the builder stays empty and
        // null is returned.
        StringBuilder builder = new StringBuilder();
        if (mData != null && mData.size() > 0) {
            for (MessageDataBean bean : mData) {
                if (bean != null && 1 == bean.getIsSelect()) {
                    builder.append(bean.getId());
                    builder.append(",");
                }
            }
        }
        return builder.toString().length() > 0 ? builder.toString().substring(0, builder.length() - 1) : null;
    }
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cl)
        ConstraintLayout cl;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bindData(final int position) {
            // The position is the one from this bind, and the long-click listener below captures
            // it.
            final MessageDataBean bean = mData.get(position);
            if (mMultiSelectMode) {
                ivSelect.setVisibility(View.VISIBLE);
                // An isSelect of 0 shows the empty box; any other value shows the checked box.
                ivSelect.setImageResource(bean.getIsSelect() == 0 ?
                        R.mipmap.item_chilck_box_normal : R.mipmap.item_chilck_box_select);
            } else {
                ivSelect.setVisibility(View.GONE);
                // Outside select mode, every bind resets the selection, so leaving the mode
                // discards earlier choices.
                bean.setIsSelect(0);
            }

            tvTitle.setText(bean.getContent());
            tvTime.setText(bean.getSendTime());
            // An isRead of 0 shows item_msg_select; any other value shows item_msg_normal.
            ivImage.setImageResource(bean.getIsRead() == 0 ? R.mipmap.item_msg_select : R.mipmap.item_msg_normal);

            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMultiSelectMode) {
                        // Toggles between 0 and 1 and redraws only this row's box, with no notify.
                        if (bean.getIsSelect() == 0) {
                            bean.setIsSelect(1);
                        } else {
                            bean.setIsSelect(0);
                        }
                        ivSelect.setImageResource(bean.getIsSelect() == 0 ?
                                R.mipmap.item_chilck_box_normal : R.mipmap.item_chilck_box_select);
                    } else {
                        // The bean is marked read only when a click listener is set.
                        if (mClickListener != null) {
                            mClickListener.onItemClick(bean);
                            bean.setIsRead(1);
                            ivImage.setImageResource(R.mipmap.item_msg_normal);
                        }
                    }

                }
            });
            cl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a listener, the long press returns false and changes nothing.
                    if (mLongClickListener != null) {
                        mLongClickListener.onItemLongClick(position);
                        bean.setIsSelect(1);
                        // The rebind this requests runs on a later layout pass, after the mode
                        // below is set, so rows redraw with check boxes and this bean checked.
                        notifyDataSetChanged();
                        mMultiSelectMode = true;
                        // Returning true consumes the long press, so no tap fires after it.
                        return true;
                    }
                    return false;
                }
            });

        }
    }
    public interface OnItemClickListener {
        void onItemClick(MessageDataBean bean);
    }
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
