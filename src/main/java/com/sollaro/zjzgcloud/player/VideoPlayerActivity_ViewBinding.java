/*
 * Binds the video player screen's views into a VideoPlayerActivity and sends clicks on four of
 * them to its onViewClicked method. The constructor finds each view by id under a root view and
 * stores it in the activity's field. It also keeps each clickable view in a private field so that
 * unbind can later remove that view's listener. unbind clears the activity's fields and the
 * listeners, and a second call throws.
 */
package com.sollaro.zjzgcloud.player;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dolit.media.player.widget.DolitVideoView;

import com.sollaro.zjzgcloud.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null here means the bindings were already
     * cleared.
     */
    private VideoPlayerActivity target;

    /**
     * Clickable views are kept here only so that unbind can detach their listeners.
     */
    private View view7f0800d0;
    private View view7f0800e0;
    private View view7f0800e9;
    private View view7f0801c3;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // Searches the window's decor view, so the ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws at bind time if the layout lacks the id or the view has another
        // type.
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", DolitVideoView.class);
        target.bufferingProgress = Utils.findRequiredViewAsType(source, R.id.buffering_progress, "field 'bufferingProgress'", ProgressBar.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.tvSrt = Utils.findRequiredViewAsType(source, R.id.tv_srt, "field 'tvSrt'", TextView.class);
        target.bgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'bgTitle'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0800d0 = view;
        // Every listener here forwards the clicked view itself to the same onViewClicked. The
        // debouncing listener filters out rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition' and method 'onViewClicked'");
        target.tvDefinition = Utils.castView(view, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
        view7f0801c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_no_full, "field 'ivNoFull' and method 'onViewClicked'");
        target.ivNoFull = Utils.castView(view, R.id.iv_no_full, "field 'ivNoFull'", ImageView.class);
        view7f0800e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share icon has no activity field and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view7f0800e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl = null;
        target.videoView = null;
        target.bufferingProgress = null;
        target.tvHeader = null;
        target.tvSrt = null;
        target.bgTitle = null;
        target.ivBack = null;
        target.tvDefinition = null;
        target.ivNoFull = null;

        // Detaching drops the anonymous listeners, which reference the activity.
        view7f0800d0.setOnClickListener(null);
        view7f0800d0 = null;
        view7f0801c3.setOnClickListener(null);
        view7f0801c3 = null;
        view7f0800e0.setOnClickListener(null);
        view7f0800e0 = null;
        view7f0800e9.setOnClickListener(null);
        view7f0800e9 = null;
    }
}
