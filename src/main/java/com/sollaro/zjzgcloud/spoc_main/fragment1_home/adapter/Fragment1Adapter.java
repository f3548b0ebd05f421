/*
 * Drives the SPOC home list. setData supplies SpocParentBean rows, and each row's getType picks
 * one of four holder kinds. onBindViewHolder then passes the matching part of the bean to that
 * holder's bindData: the banner list, the title bean or a course item. Under a two-column
 * GridLayoutManager, banners, titles and dividers fill a line, while course items sit two to a
 * line. The carousel of the last banner row created is kept in mBanner, so the host screen can
 * pause or restart its scrolling through onPause and onResume.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.classify_course.ClassifyCourseActivity;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeConfigClassifyNameBean;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.model.SpocBannerItem;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.model.SpocParentBean;
import com.sollaro.zjzgcloud.views.FocusedTextView;

import java.util.List;

public class Fragment1Adapter extends RecyclerView.Adapter {
    /**
     * Set by the most recently created BannerHolder. It stays null until a banner row is first
     * created, and until then onResume and onPause do nothing.
     */
    private MZBannerView mBanner;
    /**
     * Row kinds; the values must match what SpocParentBean.getType returns, and the type also
     * decides each row's grid span.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_DATA_VERTICAL = 3;
    public static final int TYPE_DIVIDER = 5;
    /**
     * May be null before the first setData, in which case getItemCount reports zero rows.
     */
    private List<SpocParentBean> mData;

    /**
     * Keeps the caller's list by reference and redraws every row. Later edits to that list show
     * only after another notify call.
     */
    public void setData(List<SpocParentBean> data) {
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
        // The layout manager is read once, when the adapter is attached. It must therefore be set
        // on the RecyclerView before setAdapter for the span rule to take effect.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = getItemViewType(position);
                    // Spans assume two columns. With rows banner, title, item, item, item, the
                    // banner and the title each fill a line, the first two items share a line, and
                    // the third sits alone at half width.
                    switch (itemViewType) {
                        case TYPE_BANNER:
                        case TYPE_TITLE:
                            return 2;
                        case TYPE_DATA_VERTICAL:
                            return 1;
                        // Dividers and any unlisted type land here and take the full width.
                        default:
                            return 2;
                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_BANNER) {
            // Inflating with a null root drops the layout's own root parameters, so every branch
            // sets full width and wrap-content height explicitly.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner_spoc, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new BannerHolder(view);
        } else if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_title_spoc, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new TitleHolder(view);
        } else if (viewType == TYPE_DATA_VERTICAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_item_spoc, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ItemHolder(view);
        } else if (viewType == TYPE_DIVIDER) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_divider_8dp, null);
            inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new DividerHolder(inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch assumes the holder was created for the same type. Divider rows match no branch
        // because they show no data.
        if (getItemViewType(position) == TYPE_BANNER) {
            ((BannerHolder) holder).bindData(mData.get(position).getBannerDatas());
        } else if (getItemViewType(position) == TYPE_TITLE) {
            ((TitleHolder) holder).bindData(mData.get(position).getTitleData());
        } else if (getItemViewType(position) == TYPE_DATA_VERTICAL) {
            ((ItemHolder) holder).bindData(mData.get(position).getDataBean());
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * banner 轮播图专用holder
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        MZBannerView banner;
        @BindView(R.id.view_rw_mooc)
        View rwMooc;
        @BindView(R.id.view_local_school_course)
        View localSchoolCourse;

        public BannerHolder(View itemView) {
            super(itemView);
            // Must come first: the annotated fields below stay null until ButterKnife fills them
            // from itemView.
            ButterKnife.bind(this, itemView);
            //轮播图设置
            mBanner = banner;
            // mBanner, set just above, now points at this carousel, so a newer banner row replaces
            // the carousel that the lifecycle methods control.
            banner.setIndicatorVisible(true);//指示器可见
            banner.setIndicatorRes(R.mipmap.roll_normal, R.mipmap.roll_focus);//指示器图标

            LinearLayout indicatorContainer = banner.getIndicatorContainer();
            indicatorContainer.setBackgroundColor(banner.getResources().getColor(R.color.banner_indicator));
            indicatorContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicatorContainer.setGravity(Gravity.CENTER);
            // Padding is given in pixels, not dp, so the strip's height changes with screen
            // density.
            indicatorContainer.setPadding(0, 20, 0, 20);

            // The cast relies on the indicator strip's parent being a RelativeLayout. Its margins
            // are changed in place on the existing params object.
            RelativeLayout parent = (RelativeLayout) indicatorContainer.getParent();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
            params.setMargins(0, 0, 0, 0);

            // This page listener does nothing; taps are handled by the image listener each
            // SpocBannerApdater sets.
            banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                }
            });

            rwMooc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both shortcuts open ClassifyCourseActivity: SpocType 1 with the app name as
                    // header here, and SpocType 2 with the local school course label below.
                    rwMooc.getContext().startActivity(new Intent(rwMooc.getContext(), ClassifyCourseActivity.class)
                            .putExtra("Header", rwMooc.getResources().getString(R.string.app_name))
                            .putExtra("SpocType", 1));
                }
            });

            localSchoolCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rwMooc.getContext().startActivity(new Intent(rwMooc.getContext(), ClassifyCourseActivity.class)
                            .putExtra("Header", rwMooc.getResources().getString(R.string.local_school_course))
                            .putExtra("SpocType", 2));
                }
            });
        }

        /**
         * Runs on every bind, so the pages are replaced each time the banner row is rebound. The
         * creator yields a new SpocBannerApdater whenever the carousel asks for a page holder.
         */
        public void bindData(List<SpocBannerItem> datas) {
            banner.setPages(datas, new MZHolderCreator<SpocBannerApdater>() {
                @Override
                public SpocBannerApdater createViewHolder() {
                    return new SpocBannerApdater();
                }
            });
            // Looping is on only for two or more pages. For example, three items loop, while one
            // item, an empty list or null does not.
            if (datas != null && datas.size() > 1) {
                banner.setCanLoop(true);
            } else {
                banner.setCanLoop(false);
            }
            // start is called after every setPages, whatever the page count.
            banner.start();
        }
    }

    /**
     * 轮播图之外的title item
     */
    class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.view_indicator)
        View indicator;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomeConfigClassifyNameBean data) {
            tvTitle.setText(data.getTitle());
            int index = 0;
            // Only the title equal to the good_open_course string gets the orange indicator and
            // index 1; every other title keeps index 0.
            if (data.getTitle().equals(indicator.getResources().getString(R.string.good_open_course))) {
                indicator.getBackground().setColorFilter(indicator.getResources().getColor(R.color.orange), PorterDuff.Mode.SRC);
                index = 1;
            } else {
                // Clearing is needed because holders are recycled. Without it, a holder that once
                // showed the highlighted title would keep its orange tint.
                indicator.getBackground().clearColorFilter();
            }
            // Copied into an effectively final local so the anonymous listener can capture it.
            int finalIndex = index;
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras tell ClassifyCourseActivity which classification to open and,
                    // through Index, whether it came from the highlighted title (1) or not (0).
                    tvMore.getContext().startActivity(new Intent(tvMore.getContext(), ClassifyCourseActivity.class)
                            .putExtra("ClassifyId", data.getId())
                            .putExtra("Index", finalIndex));
                }
            });
        }
    }

    /**
     * item 数据holder
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_source_name)
        TextView tvSourceName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_school)
        FocusedTextView tvSchool;
        @BindView(R.id.cl)
        ConstraintLayout cl;
        /**
         * Captured from the layout before any bind changes the color, so a recycled holder can go
         * back to it when an item has no color.
         */
        private ColorStateList defaultSourceColors;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultSourceColors = tvSourceName.getTextColors();
        }

        public void bindData(HomeDataItemBean data) {
            tvTitle.setText(data.getName());
            tvSchool.setText(data.getAgencyname());
            // Type 0 items show course progress in the time slot; any other type shows the
            // creation date.
            if (data.getType() == 0) {
                tvCreateTime.setText(data.getCourseProgress());
            } else {
                tvCreateTime.setText(data.getCreatedate());
            }
            tvSourceName.setText(data.getCourseSource());
            // The color string must be parseable by Color.parseColor (for example "#FF8800"), or
            // it throws IllegalArgumentException. Null restores the layout's default text color.
            if (data.getColor() != null) {
                tvSourceName.setTextColor(Color.parseColor(data.getColor()));
            } else {
                tvSourceName.setTextColor(defaultSourceColors);
            }
            // The default course image shows while loading and also replaces a failed load.
            ImageLoader.getInstance().loadImage(ivImage.getContext(),
                    ImageConfigImpl.builder()
                            .url(data.getCover_img())
                            .imageView(ivImage)
                            .placeholder(R.mipmap.course_default)
                            .errorPic(R.mipmap.course_default)
                            .isImageRadius(false)
                            .build());

            // A new listener replaces the old one on each bind, so a tap always uses the currently
            // bound item. Type 0 opens MoocDetailActivity and other types open
            // PublicCourseDetailActivity, both with the item's id.
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getType() == 0) {
                        cl.getContext().startActivity(new Intent(cl.getContext(), MoocDetailActivity.class)
                                .putExtra("CourseId", data.getId()));
                    } else {
                        cl.getContext().startActivity(new Intent(cl.getContext(), PublicCourseDetailActivity.class)
                                .putExtra("CourseId", data.getId()));
                    }
                }
            });

        }
    }

    /**
     * 分割线item holder
     */
    class DividerHolder extends RecyclerView.ViewHolder {
        /**
         * Divider rows have no fields, and onBindViewHolder never binds them.
         */
        public DividerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The adapter gets no lifecycle events itself, so the host must forward its resume here. This
     * restarts the remembered carousel, if one exists.
     */
    public void onResume() {
        if (mBanner != null) {
            mBanner.start();
        }
    }

    /**
     * Pauses the remembered carousel's scrolling, or does nothing when no banner row has been
     * created.
     */
    public void onPause() {
        if (mBanner != null) {
            mBanner.pause();
        }
    }
}
