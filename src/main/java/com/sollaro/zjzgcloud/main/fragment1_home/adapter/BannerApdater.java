/*
 * Supplies the banner page view and binds each BannerItemBean to it: createView inflates the
 * layout and keeps its image view, and onBind loads the item's image into it and sets a click that
 * opens a screen chosen by the course type. createView has to run before onBind, since onBind uses
 * the image view it stored.
 */
package com.sollaro.zjzgcloud.main.fragment1_home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment1_home.model.BannerItemBean;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.web.WebActivity;

public class BannerApdater implements MZViewHolder<BannerItemBean> {
    /**
     * Set by createView and reused by every later onBind on this holder.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, final BannerItemBean bannerBean) {
        // Stores the image URL on the view under the glide_uri tag key before the load starts.
        mImageView.setTag(R.id.glide_uri, bannerBean.getLogophone());
        ImageLoader.getInstance().loadImage(context, ImageConfigImpl.builder()
                .url(bannerBean.getLogophone())
                .imageView(mImageView)
                .placeholder(R.mipmap.course_default)
                .errorPic(R.mipmap.course_default)
                .isImageRadius(false)
                .build());
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//课程类型，0-直播课程；1-视频课程；2-文章； 3-外链
                // Live and video items with a non-positive course id ignore taps, for example type
                // 1 with id 0 returns here; a link item of type 3 is opened whatever its id, and
                // type 2 or any other value falls through every branch and does nothing.
                if (bannerBean.getCourse_id() <= 0 && (bannerBean.getCourse_type() == 0 || bannerBean.getCourse_type() == 1)){
                    return;
                }

                if (bannerBean.getCourse_type() == 0){
                    // Live courses open the detail screen with the course id and Type set to 0.
                    mImageView.getContext().startActivity(new Intent(mImageView.getContext(), MoocDetailActivity.class)
                            .putExtra("CourseId",Integer.valueOf(bannerBean.getCourse_id()))
                            .putExtra("Type",0));
                } else if (1 == bannerBean.getCourse_type()){
                    mImageView.getContext().startActivity(new Intent(mImageView.getContext(), PublicCourseDetailActivity.class)
                            .putExtra("CourseId",Integer.valueOf(bannerBean.getCourse_id())));
                }else if (3 == bannerBean.getCourse_type()){
                    // Link items open the web screen with the banner's title and URL.
                    mImageView.getContext().startActivity(new Intent(mImageView.getContext(), WebActivity.class)
                            .putExtra("Title",bannerBean.getTitle())
                            .putExtra("Url",bannerBean.getUrl()));
                }
            }
        });
    }


}
