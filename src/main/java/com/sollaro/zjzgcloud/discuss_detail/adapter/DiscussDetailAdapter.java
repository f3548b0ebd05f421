/*
 * Shows a discussion thread as one flat RecyclerView list, where each AdapterItemBean carries type
 * 0 for a top-level reply row or 1 for a nested reply row. getItemViewType reads that type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder lets the cast holder fill
 * its views from the item at that position. Both holders share the adapter's list, the starter's
 * name and the click listener. setData replaces the list and addData appends, each followed by a
 * full refresh.
 */
package com.sollaro.zjzgcloud.discuss_detail.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.discuss_detail.model.AdapterItemBean;
import com.sollaro.zjzgcloud.discuss_detail.model.DiscussChildDataBean;

import java.util.ArrayList;
import java.util.List;

public class DiscussDetailAdapter extends RecyclerView.Adapter{

    /**
     * Backing list, shared by both holder types; it is null until setData or addData is called,
     * which makes the count 0.
     */
    private List<AdapterItemBean> mData;
    private OnItemClickListener mItemListener;
    /**
     * Name compared against each top-level reply's author to decide whether ivLord is shown.
     */
    private String mLordName;

    public DiscussDetailAdapter(String lordName){
        mLordName = lordName;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 uses the top-level layout and 1 the nested layout.
        if(0 == viewType){
            return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discuss_group,parent,false));
        }else if(1 == viewType){
            return new ChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discuss_child,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is looked up again here, so the cast matches the holder created for that same
        // type.
        if(getItemViewType(position) == 0){
            GroupHolder groupHolder = (GroupHolder) holder;
            groupHolder.bindData(position);
        }else if(1 == getItemViewType(position)){
            ChildHolder childHolder = (ChildHolder) holder;
            childHolder.bindData(position);
        }
    }

    private AdapterItemBean getItem(int position){
        return mData != null && mData.size() > position ? mData.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        getItem(position);
        // A missing item is treated as type 0, so the top-level holder is used and its bindData
        // returns early without touching the row views.
        return getItem(position) == null ? 0 :getItem(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, so later addData calls append
     * into that same list.
     */
    public void setData(List<AdapterItemBean> list){
        this.mData = list;
        notifyDataSetChanged();
    }

    public void addData(List<AdapterItemBean> list){
        if(mData == null){
            mData = new ArrayList<>();
        }
        // The list passed in must not be null, since addAll would throw on it.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class GroupHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_lord)
        ImageView ivLord;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_num1)
        TextView tvNum1;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.cl)
        ConstraintLayout cl;

        GroupHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(final int position){
            AdapterItemBean bean = getItem(position);
            if(bean == null || bean.getData() == null){
                return;
            }
            final DiscussChildDataBean childDataBean = bean.getData();
            tvUser.setText(childDataBean.getName());
            // The reply counter is hidden when there are no nested replies, but its text is still
            // set, to a count of 0.
            if(childDataBean.getChild_dis_list() == null || childDataBean.getChild_dis_list().size() == 0){
                tvNum1.setVisibility(View.GONE);
            }else{
                tvNum1.setVisibility(View.VISIBLE);
            }
            // The count is inserted as a string into the format resource; for example, a reply
            // with three nested replies passes "3".
            tvNum1.setText(String.format(tvNum1.getContext().getResources().getString(R.string.format_reply_num)
                    ,String.valueOf(childDataBean.getChild_dis_list() == null ? 0 :childDataBean.getChild_dis_list().size())));
            tvTime.setText(childDataBean.getCreatetime());
            tvContent.setText(Html.fromHtml(childDataBean.getContent()));
            // ivLord appears only when both names are non-empty and match exactly, case included.
            if(!TextUtils.isEmpty(mLordName) && !TextUtils.isEmpty(childDataBean.getName()) && mLordName.equals(childDataBean.getName())){
                ivLord.setVisibility(View.VISIBLE);
            }else{
                ivLord.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().loadImage(ivImage.getContext(), ImageConfigImpl.builder()
                    .url(childDataBean.getFixPhoto())
                    .imageView(ivImage)
                    .placeholder(R.mipmap.user_default_icon)
                    .errorPic(R.mipmap.user_default_icon)
                    .isCircle(true)
                    .build());
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a top-level row passes its topic id and an empty mention text.
                    if(mItemListener != null)
                        mItemListener.onItemClick(position,childDataBean.getTopic_id(),"");
                }
            });

        }
    }

    class ChildHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl)
        ConstraintLayout cl;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ChildHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(final int position){
            AdapterItemBean bean = getItem(position);
            if(bean == null || bean.getData() ==null){
                return;
            }
            final DiscussChildDataBean childDataBean = bean.getData();
            // The display name falls back from name to login name to true name; with all three
            // empty the row shows only the full-width colon.
            if(!TextUtils.isEmpty(childDataBean.getName())){
                tvName.setText(childDataBean.getName()+"：");
            }else if(!TextUtils.isEmpty(childDataBean.getLoginName())){
                tvName.setText(childDataBean.getLoginName()+"：");
            }else if(!TextUtils.isEmpty(childDataBean.getTruename())){
                tvName.setText(childDataBean.getTruename()+"：");
            }else{
                tvName.setText("：");
            }
            tvContent.setText(Html.fromHtml(childDataBean.getContent()));
            tvTime.setText(childDataBean.getCreatetime());
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemListener != null){
                        // The mention text follows the same fallback order as the name above, e.g.
                        // a name of abc gives "@abc " with a trailing space. The id passed is the
                        // parent id rather than the reply's own.
                        if(!TextUtils.isEmpty(childDataBean.getName())){
                            mItemListener.onItemClick(position,childDataBean.getParent_id(),"@"+childDataBean.getName()+" ");
                        }else if(!TextUtils.isEmpty(childDataBean.getLoginName())){
                            mItemListener.onItemClick(position,childDataBean.getParent_id(),"@"+childDataBean.getLoginName()+" ");
                        }else if(!TextUtils.isEmpty(childDataBean.getTruename())){
                            mItemListener.onItemClick(position,childDataBean.getParent_id(),"@"+childDataBean.getTruename()+" ");
                        }else{
                            mItemListener.onItemClick(position,childDataBean.getParent_id(),"");
                        }

                    }
                }
            });
        }
    }
    /**
     * Receives the row position, the topic or parent id chosen by the row type, and a mention
     * prefix that may be empty.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, int id, String userName);
    }
}
