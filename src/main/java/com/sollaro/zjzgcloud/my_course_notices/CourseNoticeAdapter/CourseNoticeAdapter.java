/*
 * Shows a list of course notices as RecyclerView rows and reports a tapped notice to a listener.
 * setData swaps the whole list and redraws; each row holder binds its views with ButterKnife and
 * fills the creation time, course name and title. A click is looked up by the holder's current
 * adapter position, so it reads the same list the adapter draws from.
 */
package com.sollaro.zjzgcloud.my_course_notices.CourseNoticeAdapter;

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
import com.sollaro.zjzgcloud.my_course_notices.model.CourseNoticeBean;

import java.util.List;

public class CourseNoticeAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setData is first called; getItemCount then reports 0, so no row is bound.
     */
    private List<CourseNoticeBean> courseNotices;

    /**
     * Keeps the given list itself and redraws every row, so later changes to that list show up
     * only after another notify call.
     */
    public void setData(List<CourseNoticeBean> courseNotices){
        this.courseNotices = courseNotices;
        notifyDataSetChanged();
    }

    private CourseNoticeListener courseNoticeListener;

    public void setCourseNoticeListener(CourseNoticeListener courseNoticeListener) {
        this.courseNoticeListener = courseNoticeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent discards the layout params of the row's XML root, so the
        // next line supplies full width and wrapped height.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.course_notice_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new CourseNoticeItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CourseNoticeItemHolder)holder).bindData(courseNotices.get(position));
    }

    @Override
    public int getItemCount() {
        return courseNotices==null ? 0 : courseNotices.size();
    }

    public class CourseNoticeItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cl_container)
        ConstraintLayout clContainer;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_notice_title)
        TextView tvNoticeTitle;
        /**
         * Runs once per created row, not on each rebind; the bound view fields are reused as the
         * row scrolls.
         */
        public CourseNoticeItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated _ViewBinding class, which requires
            // all four ids in course_notice_item.
            ButterKnife.bind(this,itemView);

        }

        public void bindData(CourseNoticeBean courseNoticeBean){
            tvCreateTime.setText(DateUtils.getFormatDate(courseNoticeBean.getCreatetime(), null));
            tvCourseName.setText(courseNoticeBean.getName());
            tvNoticeTitle.setText(courseNoticeBean.getTitle());
            // A new listener is set on every bind; it reads the position at click time, so a row
            // moved after binding still reports the notice now in its slot.
            clContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION comes back while the row is being removed or the data has
                    // changed before the next layout pass; such clicks are dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // setCourseNoticeListener must be called before any row is tapped, as the
                    // listener is used without a null check.
                    courseNoticeListener.onItemClick(courseNotices.get(position));
                }
            });

        }
    }



    public interface CourseNoticeListener{
        public void onItemClick(CourseNoticeBean courseNoticeBean);
    }
}
