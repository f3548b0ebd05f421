/*
 * Wires the views of the course-detail screen's layout into the activity's fields and sends taps
 * on six views to the activity's single onClick handler. The two-argument constructor looks up
 * each view by resource id under the source view. Each lookup throws if that id is missing or
 * holds a different view type. The constructor also keeps its own reference to every clickable
 * view, so unbind can detach the listeners later. unbind clears the activity's view fields and
 * removes each stored listener, and a second call throws.
 */
package com.sollaro.zjzgcloud.mooc_detail;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.views.CustomScrollView;
import com.sollaro.zjzgcloud.views.FocusedTextView;

public class MoocDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private MoocDetailActivity target;

    /**
     * Each of these six fields holds a view that was given a click listener, so unbind can still
     * detach it after the activity's matching field has been cleared; the share icon,
     * view7f0800e9, has no activity field at all.
     */
    private View view7f080219;
    private View view7f0801a8;
    private View view7f080213;
    private View view7f0800d3;
    private View view7f0800d7;
    private View view7f0800e9;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set,
     * or every required lookup fails.
     */
    public MoocDetailActivity_ViewBinding(MoocDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id below is searched for under source, and target receives the results in its fields.
     */
    public MoocDetailActivity_ViewBinding(final MoocDetailActivity target, View source) {
        this.target = target;

        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.customScroll = Utils.findRequiredViewAsType(source, R.id.custom_scroll, "field 'customScroll'", CustomScrollView.class);
        View view;
        // A clickable view is fetched untyped first so that one View instance can be cast into the
        // field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_register_course, "field 'tvRegisterCourse' and method 'onClick'");
        target.tvRegisterCourse = Utils.castView(view, R.id.tv_register_course, "field 'tvRegisterCourse'", TextView.class);
        view7f080219 = view;
        // The debouncing listener filters rapid repeat taps, so a quick double tap reaches
        // target.onClick once; every clickable view forwards to that same method, which tells them
        // apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", FocusedTextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
        target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // bgTitle is bound as a plain View with no cast, so any view type under that id is
        // accepted.
        target.bgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'bgTitle'");
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0801a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_play_video, "field 'tvPlayVideo' and method 'onClick'");
        target.tvPlayVideo = Utils.castView(view, R.id.tv_play_video, "field 'tvPlayVideo'", TextView.class);
        view7f080213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        view7f0800d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fabulous, "field 'ivFabulous' and method 'onClick'");
        target.ivFabulous = Utils.castView(view, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
        view7f0800d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The share icon is wired only for clicks; the activity keeps no field for it, so the only
        // reference to it is view7f0800e9.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view7f0800e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MoocDetailActivity target = this.target;
        // target is read and then nulled before the fields are cleared, so a second call to unbind
        // always reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl = null;
        target.customScroll = null;
        target.tvRegisterCourse = null;
        target.ivImage = null;
        target.tvShareNum = null;
        target.tvCourseName = null;
        target.recyclerview = null;
        target.tvChapter = null;
        target.tvOpenTime = null;
        target.webview = null;
        target.bgTitle = null;
        target.tvBack = null;
        target.tvPlayVideo = null;
        target.tvSource = null;
        target.ivCollect = null;
        target.ivFabulous = null;

        // Listeners are removed through the stored views rather than the activity fields, which
        // were already cleared above.
        view7f080219.setOnClickListener(null);
        view7f080219 = null;
        view7f0801a8.setOnClickListener(null);
        view7f0801a8 = null;
        view7f080213.setOnClickListener(null);
        view7f080213 = null;
        view7f0800d3.setOnClickListener(null);
        view7f0800d3 = null;
        view7f0800d7.setOnClickListener(null);
        view7f0800d7 = null;
        view7f0800e9.setOnClickListener(null);
        view7f0800e9 = null;
    }
}
