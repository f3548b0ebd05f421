/*
 * Adapts a list of certificate records to RecyclerView rows, one row layout per record. setData
 * stores the list and refreshes the view. Each holder's bindData fills in the text and uses the
 * show and apply status strings to decide which action buttons are enabled or shown. Button taps
 * and row taps all go through the holder's onClick, which looks up the record id at the current
 * position and hands the view and id to the single CertificateListener. mContext is shared by all
 * holders and is set when a holder is created.
 */
package com.sollaro.zjzgcloud.my_certificate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.my_certificate.model.CertificateItemBean;

import java.util.List;

public class CertificateAdapter extends RecyclerView.Adapter {
    /**
     * May be null until setData runs; getItemCount then reports zero rows.
     */
    private List<CertificateItemBean> certificateItemBeanList;
    private CertificateListener certificateListener;
    /**
     * Written by each holder's constructor and read by setTextDrawableLeft to load icons.
     */
    private Context mContext;



    public void setData(List<CertificateItemBean> certificateItemBeanList) {
        this.certificateItemBeanList = certificateItemBeanList;
        // The whole list is redrawn, since no per-item change is known.
        this.notifyDataSetChanged();
    }

    public void setCertificateListener(CertificateListener certificateListener) {
        this.certificateListener = certificateListener;
    }

    /**
     * 用分隔符将 list 集合中的字符串依次连接成一个新的字符串
     *
     * @param str  分隔符
     * @param list 存储的字符串
     * @return 返回的是一个String类型的字符串
     */

    private String getListString(String str, List<String> list) {

        StringBuffer sb = new StringBuffer();

        // The separator is appended after every element except the last. For "," and ["A","B","C"]
        // the result is "A,B,C", and an empty list gives an empty string.
        for (int i = 0; i < list.size(); i++) {

            if (i == (list.size() - 1)) {

                sb.append(list.get(i));

            } else {

                sb.append(list.get(i));

                sb.append(str);

            }

        }

        return new String(sb);


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Inflating with a null parent drops the root's layout params, so full-width, wrap-height
        // params are set explicitly on the next line.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.certificate_item, null);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CourseNoticeItemHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CourseNoticeItemHolder) holder).bindData(certificateItemBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return certificateItemBeanList == null ? 0 : certificateItemBeanList.size();
    }


    public class CourseNoticeItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_course_name)
        TextView tvCourseName;

        @BindView(R.id.tv_start_time)
        TextView tvStartTime;

        @BindView(R.id.tv_end_time)
        TextView tvEndTime;


        @BindView(R.id.tv_teacher_name)
        TextView tvTearcherName;

        @BindView(R.id.tv_status_content)
        TextView tvStatus;

        @BindView(R.id.tv_grade_content)
        TextView tvGrade;

        @BindView(R.id.tv_preview)
        TextView tvPreview;


        @BindView(R.id.tv_look)
        TextView tvLook;

        @BindView(R.id.tv_apply)
        TextView tvApply;

        public CourseNoticeItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row itself also gets this holder as its click listener, so row taps reach the
            // listener with the item view.
            itemView.setOnClickListener(this);
            mContext = itemView.getContext();

        }

        public void bindData(CertificateItemBean certificateItemBean) {
            tvCourseName.setText(certificateItemBean.getName());
            tvStartTime.setText(certificateItemBean.getCourse_begin());
            tvEndTime.setText(certificateItemBean.getCourse_end());
            String teacherlist = getListString(",", certificateItemBean.getTeacherlists());
            tvTearcherName.setText(teacherlist);
            tvStatus.setText(certificateItemBean.getFinish_status());
            tvGrade.setText(String.valueOf(certificateItemBean.getScore()));

            // Show status "0" greys out the preview icon and disables it; any other value enables
            // it.
            if (certificateItemBean.getShowCert_status().equals("0")) {
                //课程不允许证书预览
                setTextDrawableLeft(tvPreview,R.mipmap.preview_certificate_unselect);
                tvPreview.setClickable(false);
            } else { //1允许
                tvPreview.setClickable(true);
                setTextDrawableLeft(tvPreview, R.mipmap.preview_certificate);

                tvPreview.setOnClickListener(this);

            }

            // Apply status "0" shows a disabled apply button and "1" an active one. Any other
            // value hides apply and shows the look button instead.
            if (certificateItemBean.getApplyCert_status().equals("0")) {//不允许申请证书
                tvLook.setVisibility(View.GONE);
                tvApply.setVisibility(View.VISIBLE);
                setTextDrawableLeft(tvApply, R.mipmap.apply_certificate_unselect);
                tvApply.setClickable(false);
            } else if (certificateItemBean.getApplyCert_status().equals("1")) { //允许申请但并未申请
                tvLook.setVisibility(View.GONE);
                tvApply.setVisibility(View.VISIBLE);
                setTextDrawableLeft(tvApply, R.mipmap.apply_certificate);
                tvApply.setOnClickListener(this);
            } else { //已经申请
                tvLook.setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.GONE);
                setTextDrawableLeft(tvLook, R.mipmap.look_certificate);
                tvLook.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {

            if (certificateListener != null) {
                int position = getAdapterPosition();
                // NO_POSITION means the row is being removed or is not yet laid out, so the click
                // is dropped instead of indexing the list.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The id is read at click time from the current position, not captured in
                // bindData, so it stays correct after the list shifts.
                int certificateid = certificateItemBeanList.get(position).getId();
                certificateListener.onItemClick(view, certificateid);
            }

        }


        public void setTextDrawableLeft(TextView textView, int drawableRes) {
            Drawable drawableLeft = mContext.getResources().getDrawable(drawableRes);
            // setCompoundDrawables draws nothing without bounds, and using the drawable's minimum
            // size as the bounds keeps its natural size.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            textView.setCompoundDrawables(drawableLeft, null, null, null);
        }

    }


    public interface CertificateListener {
        /**
         * view is the tapped view, which lets the receiver tell preview, look and apply apart by
         * id.
         */
        void onItemClick(View view, int certificate_id);

    }
}
