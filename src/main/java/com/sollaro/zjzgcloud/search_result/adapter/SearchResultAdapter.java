/*
 * Shows course beans as rows in a RecyclerView. The caller either replaces the list with setData
 * or appends to it with addData. Each row is inflated from one layout and filled by
 * ItemHolder.bindData from one bean, which picks the time text, badge, badge background and count
 * by whether the bean's type is 0. Row clicks go to the listener set through
 * setOnItemClickListener. That listener is read when the click happens, so it may be set before or
 * after binding.
 */
package com.sollaro.zjzgcloud.search_result.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;
import com.sollaro.zjzgcloud.views.FocusedTextView;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference rather than copied, so addData's addAll also grows the caller's list.
     */
    private List<HomeDataItemBean> mDatas;

    private OnItemClickListener<HomeDataItemBean> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<HomeDataItemBean> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<HomeDataItemBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Does nothing while no list has been set, or when datas is null or empty, so items appended
     * before setData are dropped.
     */
    public void addData(List<HomeDataItemBean> datas) {
        if (mDatas != null && datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the layout root's own params are ignored, so the next line sets full
        // width and content height explicitly.
        View myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, null);
        myView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(myView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The cast holds because onCreateViewHolder builds only ItemHolder instances.
        itemHolder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can be drawn before any data
        // arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_organization)
        FocusedTextView tvOrganization;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cl)
        ConstraintLayout cl;

        /**
         * The source text colours as inflated. bindData restores them for beans without a colour,
         * because a recycled row would otherwise keep an earlier bean's colour.
         */
        private final ColorStateList defaultSourceColors;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultSourceColors = tvSource.getTextColors();
        }

        public void bindData(HomeDataItemBean bean) {
            // Type 0 shows course progress, the mooc badge and the registered count. Any other
            // type, for example 1, shows the creation date, the public badge and the hit count.
            tvTime.setText(bean.getType() == 0 ? bean.getCourseProgress() : bean.getCreatedate());
            tvType.setText(tvType.getContext().getString(bean.getType() == 0 ? R.string.mooc_course : R.string.public_course));
            tvType.setBackgroundResource(bean.getType() == 0 ? R.drawable.item_course_mooc_background : R.drawable.item_course_public_background);
            tvName.setText(bean.getName());
            tvOrganization.setText(bean.getAgencyname());
            tvNum.setText(String.valueOf(bean.getType() == 0 ? bean.getRegistered_num() : bean.getHitcount()));
            ImageLoader.getInstance().loadImage(ivImage.getContext(), ImageConfigImpl.builder()
                    .url(bean.getCover_img())
                    .imageView(ivImage)
                    .placeholder(R.mipmap.course_default)
                    .errorPic(R.mipmap.course_default)
                    .isImageRadius(false)
                    .build());

            // The listener is replaced on every bind, so a recycled row reports its current bean.
            // The position is always passed as -1.
            cl.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(cl, -1, bean);
                }
            });

            // The source label is shown only when AppUtil.isSpoc() is true. Otherwise it is
            // removed from the layout, though its text is still set.
            tvSource.setVisibility(AppUtil.isSpoc().booleanValue() ? View.VISIBLE : View.GONE);
            tvSource.setText(bean.getCourseSource());
            if (!TextUtils.isEmpty(bean.getColor())) {
                // Color.parseColor accepts forms such as "#RRGGBB". A string it cannot parse
                // throws IllegalArgumentException and stops the bind.
                tvSource.setTextColor(Color.parseColor(bean.getColor()));
            } else {
                tvSource.setTextColor(defaultSourceColors);
            }
        }

    }
}
