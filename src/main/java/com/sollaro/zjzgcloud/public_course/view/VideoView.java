/*
 * Subclasses DolitVideoView with only the Context and AttributeSet constructor, which layout
 * inflation calls, and adds nothing else.
 */
package com.sollaro.zjzgcloud.public_course.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.dolit.media.player.widget.DolitVideoView;

/**
 * 公开课详情页内嵌的视频播放控件。
 */
public class VideoView extends DolitVideoView {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
