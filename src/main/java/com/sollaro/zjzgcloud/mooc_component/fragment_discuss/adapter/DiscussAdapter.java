/*
 * Shows a course's discussion posts as rows in a RecyclerView and opens a detail screen when a row
 * is tapped. Callers pass a list to setData, which redraws every row. Each holder then fills its
 * views from the bean at its position and sets the row's click to start the detail activity with
 * that bean.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_discuss.adapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.discuss_detail.DiscussDetailActivity;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.model.DiscussItemBean;

import java.util.List;

public class DiscussAdapter extends RecyclerView.Adapter {
    private List<DiscussItemBean> mData;

    /**
     * Keeps the caller's list itself, and a null list gives zero rows through getItemCount.
     */
    public void setData(List<DiscussItemBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discuss, null);
        // Inflating with no parent drops the layout params from the row's XML root, so full width
        // and content height are set here explicitly.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.iv_image)
        ImageView ivImage;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * ivGood is shown only when getIs_good returns exactly 1, and any other value sets it to
         * GONE so it takes no space. The avatar is drawn as a circle and falls back to the default
         * user icon while loading and on failure.
         */
        public void bindData(DiscussItemBean discussItemBean) {
            tvTitle.setText(discussItemBean.getTitle());
            tvUser.setText(discussItemBean.getName());
            tvNum.setText(String.valueOf(discussItemBean.getDiscuss_num()));
            tvTime.setText(discussItemBean.getCreatetime());
            ivGood.setVisibility(1 == discussItemBean.getIs_good() ? View.VISIBLE : View.GONE);
            ImageLoader.getInstance().loadImage(ivImage.getContext(), ImageConfigImpl.builder().url(discussItemBean.getFixPhoto()).imageView(ivImage)
                    .placeholder(R.mipmap.user_default_icon).errorPic(R.mipmap.user_default_icon)
                    .isCircle(true).build());
            // Each rebind of a recycled holder replaces the previous listener, so a tap opens the
            // bean the row currently shows. The bean is passed to DiscussDetailActivity under the
            // key DiscussItemBeanKey.
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cl.getContext().startActivity(new Intent(cl.getContext(), DiscussDetailActivity.class)
                            .putExtra("DiscussItemBeanKey", discussItemBean));
                }
            });
        }
    }
}
