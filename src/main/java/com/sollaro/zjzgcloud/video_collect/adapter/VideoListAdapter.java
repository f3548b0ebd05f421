/*
 * A RecyclerView adapter that shows collected videos as one title row each and reports taps and
 * long presses to a listener. setData keeps the caller's list by reference and refreshes
 * everything. addData and deleteData then change that same list, and only deleteData animates a
 * single row. Each row looks up its bean by the current adapter position when it is clicked.
 */
package com.sollaro.zjzgcloud.video_collect.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.video_collect.model.CollectionVideoBean;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until set; while it is null, taps and long presses do nothing.
     */
    private CollectionVideoListener collectionVideoListener;

    public void setCollectionVideoListener(CollectionVideoListener collectionVideoListener) {
        this.collectionVideoListener = collectionVideoListener;
    }

    private List<CollectionVideoBean> videoBeans;

    public void setData(List<CollectionVideoBean> videoBeans) {
        this.videoBeans = videoBeans;
        notifyDataSetChanged();
    }

    public void addData(List<CollectionVideoBean> beans) {
        // Does nothing unless setData gave a non-null list and beans has items, so an empty page
        // causes no refresh.
        if (this.videoBeans != null && beans != null && beans.size() > 0) {
            this.videoBeans.addAll(beans);
            notifyDataSetChanged();
        }
    }
    public void deleteData(int index){
        // Index must be between 0 and size minus 1, or List.remove throws. Calling
        // notifyItemRemoved afterwards keeps later rows' positions matching the list.
        videoBeans.remove(index);
        notifyItemRemoved(index);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout's own root params, so width and height are
        // set here to fill the row width.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item_course, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CourseItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((CourseItemHolder) viewHolder).bindData(videoBeans.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, yields zero rows instead of a NullPointerException.
        return videoBeans == null ? 0 : videoBeans.size();
    }

    class CourseItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl)
        ConstraintLayout cl;
        @BindView(R.id.video_title)
        TextView tvTitle;

        public CourseItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CollectionVideoBean courseBean) {
            tvTitle.setText(courseBean.getParentNname() + courseBean.getContent_title());
            // The position is read at click time rather than captured at bind, so after a deletion
            // the bean still matches the row. NO_POSITION, reported while a row is being removed,
            // is skipped.
            cl.setOnClickListener(view -> {
                if (collectionVideoListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    collectionVideoListener.onItemClick(videoBeans.get(getAdapterPosition()));
                }
            });
            cl.setOnLongClickListener(view -> {
                if (collectionVideoListener != null) {
                    int position=getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) collectionVideoListener.onItemLongClick(videoBeans.get(position),position);
                }
                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                return true;
            });
        }
    }

    public interface CollectionVideoListener {
        void onItemClick(CollectionVideoBean courseBean);
        void onItemLongClick(CollectionVideoBean courseBean,int position);
    }
}
