/*
 * Read-only list of submitted answer images. Each cell loads its picture through loadImage(),
 * which the editable image adapter in this package also calls. A tap passes the cell's current
 * position and its item to an optional listener.
 */
package com.sollaro.zjzgcloud.subjective.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.subjective.model.SubjectiveContent;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;

import java.util.List;

/**
 * 已提交的作答图片，只读；点击查看大图。
 */
public class SubjectiveCheckImageAdapter extends RecyclerView.Adapter<SubjectiveCheckImageAdapter.ImageHolder> {

    private List<SubjectiveContent.FileListBean> mDatas;
    private OnItemClickListener<SubjectiveContent.FileListBean> mOnItemClickListener;

    public SubjectiveCheckImageAdapter(List<SubjectiveContent.FileListBean> datas) {
        // The list is stored as given, not copied, so later changes to it show only after a notify
        // call.
        mDatas = datas;
    }

    public void setDatas(List<SubjectiveContent.FileListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<SubjectiveContent.FileListBean> listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subjective_check_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // A null list never gets here, because getItemCount() reports zero for it.
        SubjectiveContent.FileListBean bean = mDatas.get(position);
        loadImage(holder.ivImage, bean);
        // Set on every bind, replacing any listener left from the holder's previous item. The item
        // is captured at bind time, but the position is read at tap time and can be
        // RecyclerView.NO_POSITION (-1) if the item has just been removed.
        holder.ivImage.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), bean);
            }
        });
    }

    /**
     * 优先用 fixImgPath（服务器上的图片），否则用 image_path（本地 file:// 或 content://）。
     */
    static void loadImage(ImageView imageView, SubjectiveContent.FileListBean bean) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to image_path. The
        // same drawable shows while loading and on failure.
        ImageLoader.getInstance().loadImage(imageView.getContext(), ImageConfigImpl.builder()
                .url(TextUtils.isEmpty(bean.getFixImgPath()) ? bean.getImage_path() : bean.getFixImgPath())
                .imageView(imageView)
                .placeholder(R.mipmap.course_default)
                .errorPic(R.mipmap.course_default)
                .build());
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid rather than an exception.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;

        ImageHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
