/*
 * Shows a list of teachers in a RecyclerView, one row per TeacherBean with the true name, agency
 * name and a round photo. The adapter keeps the caller's list reference as given, so the rows
 * follow whatever that list holds when the RecyclerView next binds. A null list shows no rows.
 * Each row's ItemHolder binds its views once when it is created and fills them from a bean
 * whenever the row is bound.
 */
package com.sollaro.zjzgcloud.mooc_detail.adapter;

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
import com.sollaro.zjzgcloud.net_model.TeacherBean;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter {

    private List<TeacherBean> mData;

    public TeacherAdapter(List<TeacherBean> data) {
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the root layout params from the row layout, so the
        // next line sets them explicitly: wrap content across and fill the RecyclerView's height.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teacher, null);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ItemHolder item = new ItemHolder(itemView);
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        // The cast holds because onCreateViewHolder only ever returns ItemHolder; mData is
        // non-null whenever a row is bound, since getItemCount reports 0 for a null list.
        holder.bindData(mData.get(i));
    }

    @Override
    public int getItemCount() {
        if (mData == null) return 0;
        return mData.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)            ImageView ivImage;
        @BindView(R.id.tv_teacher_name)     TextView tvTeacherName;
        @BindView(R.id.tv_school)           TextView tvSchool;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView; bindData relies on them, and they
            // stay null until this runs.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(TeacherBean bean) {
            tvTeacherName.setText(bean.getTruename());
            tvSchool.setText(bean.getAgencyname());
            // The same default user icon is shown while the photo loads and when loading fails,
            // and the picture is cropped to a circle.
            ImageLoader.getInstance().loadImage(ivImage.getContext(), ImageConfigImpl.builder()
                    .url(bean.getPhoto())
                    .imageView(ivImage)
                    .placeholder(R.mipmap.user_default_icon)
                    .errorPic(R.mipmap.user_default_icon)
                    .isCircle(true)
                    .build());
        }
    }
}
