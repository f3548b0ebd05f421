/*
 * Shows school entries in a RecyclerView, one row per item. A row's category header is visible
 * only when the item's key is non-empty. setData replaces the backing list and addData appends to
 * it, and both redraw every row. Each row's holder binds its item and sends taps on the name to
 * the registered click listener.
 */
package com.sollaro.zjzgcloud.school_list.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.school_list.model.SchoolListItemBean;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;

import java.util.List;

public class SchoolListAdapter extends RecyclerView.Adapter{


    private List<SchoolListItemBean> mDatas;
    private OnItemClickListener<SchoolListItemBean> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<SchoolListItemBean> listener){
        mOnItemClickListener = listener;
    }

    /**
     * Keeps the caller's list itself, so a later addData appends into that same list. Passing null
     * shows nothing and makes addData do nothing.
     */
    public void setData(List<SchoolListItemBean> datas){
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<SchoolListItemBean> datas){
       // Nothing happens when no list has been set yet, or when the new batch is null or empty.
       // Calling addData before setData therefore drops the items.
       if( mDatas !=null&&datas !=null&&datas.size()>0){
           mDatas.addAll(datas);
           notifyDataSetChanged();
       }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root's layout params from the XML are not
        // applied. The next line sets full-width, content-height params instead.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_list,null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((ItemHolder)holder).bindData(mDatas.get(position));

    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }


    class ItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_catagory)
        TextView tv_catagory;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(SchoolListItemBean bean){
            // A null or empty key hides the header. This is how the presenter's grouping shows a
            // category label only on the first item of each group.
            if(TextUtils.isEmpty(bean.getKey())){
                tv_catagory.setVisibility(View.GONE);
            }else {
                tv_catagory.setVisibility(View.VISIBLE);
                tv_catagory.setText(bean.getKey());
            }
            tv_name.setText(bean.getName());
            // The listener field is read at click time, so a listener set after binding still
            // applies. The position passed is always -1, so handlers must rely on the bean.
            tv_name.setOnClickListener(v->{
                if(mOnItemClickListener !=null){
                    mOnItemClickListener.onItemClick(tv_name,-1,bean);
                }
            });

        }
    }


}
