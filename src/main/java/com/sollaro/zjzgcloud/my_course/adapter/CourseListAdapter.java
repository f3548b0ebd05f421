/*
 * Feeds a RecyclerView with course rows and reports taps on them. The adapter keeps a list of
 * CourseItemBean; setData, addData and deleteData change it and then tell the view what changed.
 * Each row is a CourseItemHolder that fills its views from one bean and sends clicks and long
 * clicks to the one CourseItemListener set from outside.
 */
package com.sollaro.zjzgcloud.my_course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_course.model.CourseItemBean;
import com.sollaro.zjzgcloud.views.FocusedTextView;

import java.util.List;

/**
 * Description:课程列表适配器
 */
public class CourseListAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list itself, not a copy: addData and deleteData change that same list,
     * and null means no rows.
     */
    private List<CourseItemBean> courseItemBeans;
    private CourseItemListener courseItemListener;

    public void setCourseItemListener(CourseItemListener courseItemListener) {
        this.courseItemListener = courseItemListener;
    }

    public void setData(List<CourseItemBean> courseItemBeans) {
        this.courseItemBeans = courseItemBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends and redraws every row. It does nothing when no list has been set yet or when the new
     * page is null or empty.
     */
    public void addData(List<CourseItemBean> courseItemBeans) {
        if (this.courseItemBeans != null && courseItemBeans != null && courseItemBeans.size() > 0) {
            this.courseItemBeans.addAll(courseItemBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes one row and notifies only that position, so later rows shift up. The position must
     * be inside the list.
     */
    public void deleteData(int position) {
        courseItemBeans.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, null);
        // The row is inflated without a parent, so it gets explicit params: full width, and height
        // wrapping its content.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CourseItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CourseItemHolder) holder).bindData(courseItemBeans.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports zero until setData runs, so the view can be attached before any data arrives.
        return null == courseItemBeans ? 0 : courseItemBeans.size();
    }

    /**
     * 课程列表点击事件
     */
    public interface CourseItemListener {
        void onItemClick(CourseItemBean bean);

        void onItemLongClick(CourseItemBean bean, int position);
    }

    class CourseItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_organization)
        FocusedTextView tvOrganization;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cl)
        ConstraintLayout cl;

        public CourseItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Type 0 selects the first label, background, registered count and progress text. Any
         * other type selects the second label, the hit count and the creation date.
         */
        public void bindData(CourseItemBean bean) {
            ImageLoader.getInstance().loadImage(this.ivImage.getContext(), ImageConfigImpl.builder().url(bean.getCover_img())
                    .imageView(this.ivImage)
                    .placeholder(R.mipmap.course_default)
                    .errorPic(R.mipmap.course_default)
                    .isImageRadius(false)
                    .build());

            this.tvName.setText(bean.getName());

            StringBuffer sb = new StringBuffer();
            List<String> agencynames = bean.getAgencynames();

            // Joins the agency names with two spaces after each and skips nulls: ["A", null, "B"]
            // gives "A  B  ".
            for (Object agencyname : agencynames) {
                if (null == agencyname) {
                    continue;
                }

                sb.append(agencyname.toString());
                sb.append("  ");
            }

            this.tvOrganization.setText(sb.toString());

            this.tvType.setText(this.tvType.getContext().getString(bean.getType() == 0 ? R.string.mooc_course : R.string.public_course));
            this.tvType.setBackgroundResource(bean.getType() == 0 ? R.drawable.item_course_mooc_background : R.drawable.item_course_public_background);
            this.tvNum.setText(String.valueOf(bean.getType() == 0 ? bean.getRegistered_num() : bean.getHitcount()));
            this.tvTime.setText(bean.getType() == 0 ? bean.getCourseProgress() : bean.getCreatedate());

            // The label shows only when AppUtil.isSpoc() is true, but its text is set either way.
            tvSource.setVisibility(AppUtil.isSpoc() ? View.VISIBLE : View.GONE);
            tvSource.setText(bean.getCourseSource());

            // The color is parsed only when the bean carries one; otherwise the label keeps the
            // color it already has.
            if (!TextUtils.isEmpty(bean.getColor())) {
                tvSource.setTextColor(Color.parseColor(bean.getColor()));
            }

            // The position is read at tap time, so after deleteData shifts rows a tap still
            // reports the bean now at this row. NO_POSITION means the row has no place in the list
            // right now, and the tap is ignored.
            this.cl.setOnClickListener(view -> {
                if (null == courseItemListener) {
                    return;
                }

                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                courseItemListener.onItemClick(courseItemBeans.get(position));
            });

            // Returns true on every path, so the long press is consumed and no click follows it.
            this.cl.setOnLongClickListener(view -> {
                if (null == courseItemListener) {
                    return true;
                }

                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return true;
                }
                courseItemListener.onItemLongClick(courseItemBeans.get(adapterPosition), adapterPosition);
                return true;
            });
        }
    }
}
