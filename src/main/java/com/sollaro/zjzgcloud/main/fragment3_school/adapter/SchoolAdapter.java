/*
 * Shows the school tab as a RecyclerView list with one header row (type 1) followed by school rows
 * (type 0). Each row's kind is read from the bean's type. In a GridLayoutManager the header spans
 * 3 columns and each school spans 1. The header's enter button and each school row react to login
 * state. For a logged-in general account, the account's agency is stored through AppUtil,
 * SpocMainActivity is opened and finishAllActivity is called. Other logged-in accounts go to the
 * listener. Logged-out users either pick from the school list or enter the tapped school.
 */
package com.sollaro.zjzgcloud.main.fragment3_school.adapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.obnerio.database.AppUtil;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.App;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment3_school.model.SchoolItemBean;
import com.sollaro.zjzgcloud.school_list.SchoolListActivity;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;

import java.util.List;

public class SchoolAdapter extends RecyclerView.Adapter {

    private List<SchoolItemBean> mDatas;
    private OnItemClickListener mListener;

    /**
     * Keeps the caller's list reference and redraws every row. A null list simply shows no rows,
     * because getItemCount reports 0.
     */
    public void setData(List<SchoolItemBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The presenter sets 1 on the header bean and 0 on each agency, and these two values are
        // the only ones onCreateViewHolder handles.
        return mDatas.get(position).getType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, position 0 (the header) fills a whole row
                    // and the schools at positions 1 to 3 share the next row.
                    if (getItemViewType(position) != 1) {
                        return 1;
                    } else {
                        return 3;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than 0 or 1 leaves this null and returns it unchanged.
        RecyclerView.ViewHolder holder = null;
        if (viewType ==  0) {
            // Inflating with a null parent drops the layout's root parameters. The next line
            // therefore sets full width and wrapped height explicitly.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_data, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ItemHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_title, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new TitleHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // Header rows need no per-position binding, because their click handler is set once in the
        // TitleHolder constructor.
        if (viewType == 0) {
            ((ItemHolder) holder).bindData(mDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The list is null until setData is first called.
        return mDatas == null ? 0 : mDatas.size();
    }

    class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_enter_school)
        TextView tvEnterSchool;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvEnterSchool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginService.getInstance().isLogin()) {
                        // The value 1 marks a general account. Its own agency becomes the current
                        // SPOC agency before the main SPOC screen opens.
                        if (1 == LoginService.getInstance().getIsGeneralAccount()) {
                            AppUtil.setIsSpoc(true);
                            AppUtil.setAgencyName(LoginService.getInstance().getAgencyName());
                            AppUtil.setAgencyId(LoginService.getInstance().getAgencyId());
                            tvEnterSchool.getContext().startActivity(new Intent(tvEnterSchool.getContext(), SpocMainActivity.class));
                            App.getApplication().finishAllActivity();
                        } else {
                            if (mListener != null) {
                                // Other logged-in accounts are passed to the listener with a null
                                // view, position -1 and null data. Nothing happens if no listener
                                // is set.
                                mListener.onItemClick(null, -1,null);
                            }
                        }

                    } else {
                        // A logged-out user is sent to the school list to choose a school.
                        tvEnterSchool.getContext().startActivity(new Intent(tvEnterSchool.getContext(), SchoolListActivity.class));
                    }
                }
            });
        }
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
         * Sets the title, then loads the bean's image as a circle, with the default course picture
         * shown while loading and on error. The click listener is replaced on each bind.
         */
        public void bindData(SchoolItemBean data) {
            tvTitle.setText(data.getTitle());

            ImageLoader.getInstance().loadImage(
                    ivImage.getContext(),
                    ImageConfigImpl.builder()
                            .url(data.getFixImgUrl())
                            .imageView(ivImage)
                            .placeholder(R.mipmap.course_default)
                            .errorPic(R.mipmap.course_default)
                            .isCircle(true)
                            .build());

            // The listener is recreated on every bind so that it captures this position's bean,
            // because holders are reused across rows.
            cl.setOnClickListener((view)->{
                if (LoginService.getInstance().isLogin()) {
                    if (1 == LoginService.getInstance().getIsGeneralAccount()) {
                        AppUtil.setIsSpoc(true);
                        AppUtil.setAgencyName(LoginService.getInstance().getAgencyName());
                        AppUtil.setAgencyId(LoginService.getInstance().getAgencyId());
                        view.getContext().startActivity(new Intent(view.getContext(), SpocMainActivity.class));
                        App.getApplication().finishAllActivity();
                    } else {
                        if (mListener != null) {
                            mListener.onItemClick(null, -1,null);
                        }
                    }

                } else {
                    // A logged-out user enters the tapped school directly, with its title and id
                    // stored as the agency name and id.
                    AppUtil.setIsSpoc(true);
                    AppUtil.setAgencyName(data.getTitle());
                    AppUtil.setAgencyId(data.getId());
                    view.getContext().startActivity(new Intent(view.getContext(), SpocMainActivity.class));
                    App.getApplication().finishAllActivity();
                }
            });
        }
    }

}
