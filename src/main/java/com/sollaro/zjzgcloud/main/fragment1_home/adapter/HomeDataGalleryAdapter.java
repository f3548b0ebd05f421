/*
 * Shows a horizontal strip of course cards for one gallery row of the home list; that row's holder
 * builds a new instance over its HomeDataItemBean list on each bind. Every position uses the same
 * card layout. onBindViewHolder hands the item at a position to the holder, which fills the card
 * and wires up its tap.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;

import java.util.List;

public class HomeDataGalleryAdapter extends RecyclerView.Adapter {

    /**
     * The list given at construction; if it is null, the adapter reports zero items.
     */
    private List<HomeDataItemBean> mDatas;

    public HomeDataGalleryAdapter(List<HomeDataItemBean> datas) {
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cards are inflated with no parent and sized WRAP_CONTENT in both directions, so each
        // card's width comes from its own content within the horizontal strip.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_data_gallery, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl)
        ConstraintLayout cl;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses the same card logic as the home list's vertical card, minus the school line. It
         * sets the title and the cover, with course_default as placeholder and error image. A tap
         * is routed by type: 0 opens MoocDetailActivity, 1 opens PublicCourseDetailActivity, and
         * other values are ignored.
         */
        public void bindData(HomeDataItemBean data) {
            tvTitle.setText(data.getName());
            ImageLoader.getInstance().loadImage(ivImage.getContext(), ImageConfigImpl.builder()
                    .url(data.getCover_img())
                    .imageView(ivImage)
                    .placeholder(R.mipmap.course_default)
                    .errorPic(R.mipmap.course_default)
                    .isImageRadius(false)
                    .build());
            // The click listener captures the data for this position, so a recycled card always
            // opens the course it currently shows.
            cl.setOnClickListener(view -> {
                if (data.getType() == 0) {
                    cl.getContext().startActivity(new Intent(cl.getContext(), MoocDetailActivity.class).putExtra("CourseId", data.getId()).putExtra("Type", data.getType()));
                } else if (1 == data.getType()) {
                    cl.getContext().startActivity(new Intent(cl.getContext(), PublicCourseDetailActivity.class).putExtra("CourseId", data.getId()).putExtra("Type", data.getType()));
                }
            });
        }
    }
}
