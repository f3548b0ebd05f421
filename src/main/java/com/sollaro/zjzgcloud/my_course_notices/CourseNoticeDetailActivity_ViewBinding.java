/*
 * Binds CourseNoticeDetailActivity's annotated fields to views found by id, either in a given
 * source view or in the window's decor view, and clears them again in unbind. Every lookup is
 * required, so a layout missing any of these ids fails when the binding is created. Unlike the
 * list screen's binding, this one attaches no click listener: the activity sets its own
 * back-button listener in initView, and unbind leaves that listener in place.
 */
package com.sollaro.zjzgcloud.my_course_notices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CourseNoticeDetailActivity_ViewBinding implements Unbinder {
    private CourseNoticeDetailActivity target;

    @UiThread
    public CourseNoticeDetailActivity_ViewBinding(CourseNoticeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseNoticeDetailActivity_ViewBinding(CourseNoticeDetailActivity target, View source) {
        this.target = target;

        target.ivStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'ivStatusView'", ImageView.class);
        target.viewBgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'viewBgTitle'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseNoticeDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target before it nulls the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStatusView = null;
        target.viewBgTitle = null;
        target.ivBack = null;
        target.tvHeader = null;
        target.tvCreateTime = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
