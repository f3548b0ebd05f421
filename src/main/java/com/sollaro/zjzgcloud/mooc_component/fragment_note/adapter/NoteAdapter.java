/*
 * Shows a list of notes, one row per bean, with each row's content and formatted creation time.
 * The screen hands in the list through setData, and every rebind fills a recycled ItemHolder from
 * the bean at that position. A tap on a row goes to the listener set through
 * setOnItemClickListener, which gets the note's id, content and course id. No listener is needed
 * until a tap happens.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_note.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieyuebook.common.utils.DateUtils;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_note.model.NoteResultBean;

import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter {
    private List<NoteResultBean.NotesBean> mData;

    public void setData(List<NoteResultBean.NotesBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout params from the XML, so the next
        // line sets full width and content height by hand.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) clears the rows and onBindViewHolder is
        // never called on it.
        return mData == null ? 0 : mData.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl)
        ConstraintLayout cl;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(NoteResultBean.NotesBean bean) {
            if (bean == null) {
                return;
            }
            tvTitle.setText(bean.getContent());
            tvTime.setText(DateUtils.getFormatDate(bean.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
            // The listener is set again on every bind, so a recycled holder reports the bean it
            // shows now rather than one from an earlier position.
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding still receives
                    // taps.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(bean.getId(), bean.getContent(), bean.getCourse_id());
                    }
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int noteId, String title, int courseId);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
