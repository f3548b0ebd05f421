/*
 * Grid of answer images that can be changed in place when editable. In edit mode each image shows
 * a delete control that removes it from the held list, and one extra cell after the last image
 * asks the AddImageListener for more; read-only mode shows the images alone. getDatas() returns
 * that same list, so deletions made here are visible to whoever passed it in.
 */
package com.sollaro.zjzgcloud.subjective.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.subjective.model.SubjectiveContent;

import java.util.List;

/**
 * 作答图片（可编辑时每张可删除，末尾是“添加”格子）。
 */
public class SubjectiveImageAdapter extends RecyclerView.Adapter<SubjectiveImageAdapter.ImageHolder> {

    private List<SubjectiveContent.FileListBean> mDatas;
    private boolean mEditable;
    private AddImageListener mAddImageListener;

    public SubjectiveImageAdapter(List<SubjectiveContent.FileListBean> data, boolean editable) {
        mDatas = data;
        mEditable = editable;
    }

    public void setData(List<SubjectiveContent.FileListBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * The flag is set before setData() notifies, so the rebind already uses the new mode.
     */
    public void setData(List<SubjectiveContent.FileListBean> data, boolean editable) {
        mEditable = editable;
        setData(data);
    }

    public List<SubjectiveContent.FileListBean> getDatas() {
        return mDatas;
    }

    public void addImageListener(AddImageListener addImageListener) {
        mAddImageListener = addImageListener;
    }

    private int imageCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subjective_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Only the extra edit-mode cell has this position. With 3 images and editing on,
        // getItemCount() is 4 and position 3 is the add cell. When not editable, positions stop at
        // imageCount() - 1.
        if (position == imageCount()) {
            // Holders are reused between image cells and the add cell, so each branch sets the
            // visibility of all three views.
            holder.ivImage.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvAdd.setOnClickListener(v -> {
                if (mAddImageListener != null) {
                    mAddImageListener.addImage();
                }
            });
            return;
        }
        SubjectiveContent.FileListBean bean = mDatas.get(position);
        holder.tvAdd.setVisibility(View.GONE);
        holder.ivImage.setVisibility(View.VISIBLE);
        holder.tvDelete.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(v -> {
            // The position is read at tap time because earlier deletions shift indices. The bounds
            // check rejects NO_POSITION (-1) and the add cell.
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < imageCount()) {
                mDatas.remove(index);
                // A full refresh also moves the add cell and rebinds every index.
                notifyDataSetChanged();
            }
        });
        SubjectiveCheckImageAdapter.loadImage(holder.ivImage, bean);
    }

    @Override
    public int getItemCount() {
        return imageCount() + (mEditable ? 1 : 0);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final View tvDelete;
        final View tvAdd;

        ImageHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }

    public interface AddImageListener {
        void addImage();
    }
}
