/*
 * Drives the home screen list from one flat list of ParentBean rows, each with a type code that
 * picks a layout: banner carousel, section header, vertical course card, horizontal course gallery
 * or spacer. getItemViewType, onCreateViewHolder, onBindViewHolder and the grid span lookup all
 * key off that code. The banner holder stores its MZBannerView in the adapter, so the host can
 * start and pause the carousel through onResume and onPause.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.zhouwei.mzbanner.MZBannerView;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.classify_course.ClassifyCourseActivity;
import com.sollaro.zjzgcloud.main.fragment1_home.model.BannerItemBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeConfigClassifyNameBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.ParentBean;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.views.FocusedTextView;

import java.util.List;

public class Fragment1Adapter extends RecyclerView.Adapter {

    /**
     * Row type codes that getType() on each ParentBean is compared against; span sizing, view
     * creation and binding all switch on them.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_DATA_VERTICAL = 3;
    public static final int TYPE_DATA_HORIZONAL = 4;
    public static final int TYPE_DIVIDER = 5;
    /**
     * Rows in display order. This is null until setData is called, and getItemCount counts that as
     * zero rows.
     */
    private List<ParentBean> mData;
    /**
     * Banner view from the most recent BannerHolder, kept so onResume and onPause can control its
     * auto-scroll. It is null until a banner row has been created.
     */
    private MZBannerView mBanner;

    /**
     * Keeps the caller's list reference itself, so later changes to that list appear only after
     * another notify call.
     */
    public void setData(List<ParentBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Vertical course cards take one span and every other type takes two. In a
                    // two-span grid, cards therefore sit in pairs while the other rows fill the
                    // width. For example, rows header, card, card, card put cards 1 and 2 on one
                    // line and card 3 alone on the next.
                    int viewType = getItemViewType(position);
                    switch (viewType) {
                        case TYPE_BANNER:
                        case TYPE_TITLE:
                            return 2;
                        case TYPE_DATA_VERTICAL:
                            return 1;
                        default:
                            return 2;
                    }

                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its layout with no parent and then gets MATCH_PARENT width and
        // WRAP_CONTENT height set explicitly. This is needed because layout params from a layout
        // root are dropped when inflating against a null root.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_BANNER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner, null);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new BannerHolder(v);
        } else if (viewType == TYPE_TITLE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_data_title, null);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new TitleHolder(v);
        } else if (viewType == TYPE_DATA_VERTICAL) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_data_item, null);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ItemHolder(v);
        } else if (viewType == TYPE_DATA_HORIZONAL) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recyclerview, null);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new GalleryHolder(v);
        } else if (viewType == TYPE_DIVIDER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_divider_8dp, null);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new DividerHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Divider rows have nothing to bind and fall through every branch. Each other type pulls
        // its own payload from the ParentBean: a banner list, a header bean, a single course or a
        // course list.
        if (getItemViewType(position) == TYPE_BANNER) {
            ((BannerHolder) holder).bindData(mData.get(position).getBannerDatas());
        } else if (getItemViewType(position) == TYPE_TITLE) {
            ((TitleHolder) holder).bindData(mData.get(position).getTitleData());
        } else if (getItemViewType(position) == TYPE_DATA_VERTICAL) {
            ((ItemHolder) holder).bindData(mData.get(position).getDataBean());
        } else if (getItemViewType(position) == TYPE_DATA_HORIZONAL) {
            ((GalleryHolder) holder).bindData(mData.get(position).getDatasBean());
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Restarts the carousel of the most recently created banner; does nothing while no banner row
     * has been created.
     */
    public void onResume() {
        if (mBanner != null) {
            mBanner.start();
        }
    }

    /**
     * Stops that carousel's auto-scroll; does nothing while mBanner is null.
     */
    public void onPause() {
        if (mBanner != null) {
            mBanner.pause();
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl)
        ConstraintLayout cl;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_school)
        FocusedTextView tvSchool;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the title, the school and the cover, with course_default shown as both the
         * placeholder and the error image. Taps are routed by course type: 0 opens
         * MoocDetailActivity, 1 opens PublicCourseDetailActivity, and any other value does
         * nothing. Both screens receive CourseId and Type extras.
         */
        public void bindData(HomeDataItemBean data) {
            tvTitle.setText(data.getName());
            tvSchool.setText(data.getAgencyname());
            ImageLoader.getInstance().loadImage(ivImage.getContext(), ImageConfigImpl.builder()
                    .url(data.getCover_img())
                    .imageView(ivImage)
                    .placeholder(R.mipmap.course_default)
                    .errorPic(R.mipmap.course_default)
                    .isImageRadius(false)
                    .build());
            // The listener captures the data from this bind, so rebinding a recycled holder
            // replaces it with a listener for the new row.
            cl.setOnClickListener(view -> {
                if (data.getType() == 0) {
                    cl.getContext().startActivity(new Intent(cl.getContext(), MoocDetailActivity.class).putExtra("CourseId", data.getId()).putExtra("Type", data.getType()));
                } else if (1 == data.getType()) {
                    cl.getContext().startActivity(new Intent(cl.getContext(), PublicCourseDetailActivity.class).putExtra("CourseId", data.getId()).putExtra("Type", data.getType()));
                }
            });
        }
    }


    class GalleryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;

        public GalleryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The horizontal LinearLayoutManager is set once, when the holder is created. Change
            // animations are turned off so that item updates redraw without a cross-fade.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        public void bindData(List<HomeDataItemBean> datas) {
            // Every bind builds a fresh HomeDataGalleryAdapter over the row's list, so a recycled
            // holder shows the new row's courses from the start.
            recyclerView.setAdapter(new HomeDataGalleryAdapter(datas));
        }
    }


    class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomeConfigClassifyNameBean data) {
            tvTitle.setText(data.getTitle());
            tvMore.setOnClickListener(view -> tvMore.getContext().startActivity(new Intent(tvMore.getContext(), ClassifyCourseActivity.class)
                    .putExtra("Header", data.getTitle())
                    .putExtra("ClassifyId", data.getId())
            ));
        }
    }


    class DividerHolder extends RecyclerView.ViewHolder {

        public DividerHolder(View itemView) {
            super(itemView);
        }
    }


    //-----------------Banner---------------------
    class BannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        MZBannerView banner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //初始化
            mBanner = banner;
            banner.setIndicatorVisible(true);
            banner.setIndicatorRes(R.mipmap.roll_normal, R.mipmap.roll_focus);
            LinearLayout indicatorContainer = banner.getIndicatorContainer();
            // The indicator strip is stretched to full width, centered, given the banner_indicator
            // background and 20 px of vertical padding. Its parent's margins are set to zero.
            indicatorContainer.setBackgroundColor(banner.getResources().getColor(R.color.banner_indicator));
            RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            indicatorContainer.setLayoutParams(ll);
            indicatorContainer.setGravity(Gravity.CENTER);
            indicatorContainer.setPadding(0, 20, 0, 20);
            RelativeLayout.LayoutParams pll = (RelativeLayout.LayoutParams) ((RelativeLayout) indicatorContainer.getParent()).getLayoutParams();
            pll.setMargins(0, 0, 0, 0);
            banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                }
            });
        }

        public void bindData(List<BannerItemBean> datas) {
            // Pages are replaced on every bind, with BannerApdater supplied through the page
            // holder factory.
            banner.setPages(datas, () -> new BannerApdater());
            // Looping is enabled only with two or more pages. For example, a list of size 1 sets
            // canLoop to false and a list of size 3 sets it to true; a null or empty list also
            // gets false.
            if (datas != null && datas.size() > 1) {
                banner.setCanLoop(true);
            } else {
                banner.setCanLoop(false);
            }
            // Starting here as well as in onResume makes the carousel run as soon as data is
            // bound, without waiting for the host's next resume.
            banner.start();
        }
    }
//-----------------/Banner---------------------
}
