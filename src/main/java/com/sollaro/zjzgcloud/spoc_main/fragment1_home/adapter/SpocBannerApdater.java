/*
 * Builds and binds one page of the SPOC home banner carousel. createView inflates the page layout
 * and keeps its image view. onBind relies on createView having run on the same instance, and it
 * loads the item's image and sets a tap handler. A tap opens a course detail screen or a web
 * screen, depending on the item's course type.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment1_home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.model.SpocBannerItem;
import com.sollaro.zjzgcloud.web.WebActivity;

public class SpocBannerApdater implements MZViewHolder<SpocBannerItem> {
    /**
     * Null until createView runs; onBind both loads into it and attaches the click handler to it.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View inflate = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        mImageView = inflate.findViewById(R.id.banner_image);
        return inflate;
    }

    @Override
    public void onBind(Context context, int i, SpocBannerItem bannerBean) {
        // 数据绑定
        ImageLoader.getInstance().loadImage(context,
                ImageConfigImpl.builder()
                        .url(bannerBean.getLogophone())
                        .imageView(mImageView)
                        .placeholder(R.mipmap.course_default)
                        .errorPic(R.mipmap.course_default)
                        .isImageRadius(false)
                        .build());

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless both the id and the type are non-empty, and types other
                // than 0, 1 and 3 are ignored. For example, type "1" with id "42" opens the public
                // course screen with CourseId 42, while type "2" does nothing.
                if (!TextUtils.isEmpty(bannerBean.getCourse_id()) && !TextUtils.isEmpty(bannerBean.getCourse_type())) {
                    if ("0".equals(bannerBean.getCourse_type())) {
                        // Integer.valueOf throws NumberFormatException if the id string is not a
                        // whole number. This screen also receives Type 0, which the public course
                        // branch does not send.
                        mImageView.getContext().startActivity(new Intent(mImageView.getContext(), MoocDetailActivity.class)
                                .putExtra("CourseId", Integer.valueOf(bannerBean.getCourse_id()))
                                .putExtra("Type",0));
                    } else if ("1".equals(bannerBean.getCourse_type())){
                        mImageView.getContext().startActivity(new Intent(mImageView.getContext(), PublicCourseDetailActivity.class)
                                .putExtra("CourseId", Integer.valueOf(bannerBean.getCourse_id())));
                    } else if ("3".equals(bannerBean.getCourse_type())){
                        // Type 3 opens a web page. Only the title and the URL are passed, and the
                        // course id goes unused.
                        mImageView.getContext().startActivity(new Intent(mImageView.getContext(), WebActivity.class)
                                .putExtra("Title", bannerBean.getTitle())
                                .putExtra("Url", bannerBean.getUrl()));
                    }
                }
            }
        });

    }
}
