/*
 * Shows a course's catalog entries in a RecyclerView, one row per CourseCatalogBean. Rows are
 * inflated from item_catalog and filled by ItemHolder.bindData, which styles a row titled with the
 * load_more string differently from chapter rows. Clicks on a row go to the listener set through
 * setOnItemClickListener.
 */
package com.sollaro.zjzgcloud.public_course.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.public_course.model.PublicCourseDetailDataBean;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter {

    private List<PublicCourseDetailDataBean.CourseCatalogBean> mDatas;
    private OnItemClickListener<PublicCourseDetailDataBean.CourseCatalogBean> mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener<PublicCourseDetailDataBean.CourseCatalogBean> l){
        this.mOnItemClickListener = l;
    }

    /**
     * Keeps the given list itself rather than a copy, so later addData calls append into that same
     * list. A null list is allowed and shows no rows.
     */
    public void setData(List<PublicCourseDetailDataBean.CourseCatalogBean> datas){
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<PublicCourseDetailDataBean.CourseCatalogBean> datas){
        // Does nothing until setData has supplied a non-null list, and does nothing when the new
        // list is null or empty.
        if(mDatas != null && datas != null && datas.size() > 0){
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own params, so full width and
        // wrapped height are set here by hand.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalog,null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from reading mDatas before any data
        // has arrived.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.cl)
        ConstraintLayout cl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ItemHolder.this,itemView);
        }

        public void bindData(PublicCourseDetailDataBean.CourseCatalogBean data){
            tvTitle.setText(data.getTitle());
            // A row counts as load-more only when its title exactly equals the localized load_more
            // string; every other title is styled as a chapter.
            if(tvTitle.getContext().getString(R.string.load_more).equals(data.getTitle())){
                //加载更多
                cl.setBackgroundResource(android.R.color.transparent);
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.color_mooc));
            }else{
                //章节
                cl.setBackgroundResource(R.color.color_f2f2f2);
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.color_757575));
            }

            // The listener field is read at click time, so it can be set after rows are bound. The
            // row is reported with position -1, so the receiver has to identify the row from the
            // bean, for example by its title.
            cl.setOnClickListener(v -> {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(cl,-1,data);
                }
            });
        }
    }
}
