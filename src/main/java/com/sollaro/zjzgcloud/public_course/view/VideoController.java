/*
 * Subclasses the library MediaController with only the one-argument constructor and adds no
 * behaviour of its own.
 */
package com.sollaro.zjzgcloud.public_course.view;

import android.content.Context;

import cn.dolit.media.player.widget.MediaController;

/**
 * 公开课详情页内嵌播放器的控制条。
 */
public class VideoController extends MediaController {

    public VideoController(Context context) {
        super(context);
    }
}
