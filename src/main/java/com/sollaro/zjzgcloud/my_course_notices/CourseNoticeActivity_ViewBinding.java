/*
 * Wires CourseNoticeActivity's annotated fields and its back-button click through ButterKnife. The
 * constructor looks up each required view by id in the source view and assigns it to the activity,
 * and unbind releases them. The single-argument constructor uses the window's decor view as the
 * source, so it must run after the layout is set. The back button view is kept in ivBackView so
 * that unbind can detach its listener.
 */
package com.sollaro.zjzgcloud.my_course_notices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CourseNoticeActivity_ViewBinding implements Unbinder {
    private CourseNoticeActivity target;

    private View ivBackView;

    @UiThread
    public CourseNoticeActivity_ViewBinding(CourseNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseNoticeActivity_ViewBinding(final CourseNoticeActivity target, View source) {
        this.target = target;

        target.ivStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'ivStatusView'", ImageView.class);
        target.viewBgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'viewBgTitle'");

        // The description names both the field and the method, so a missing iv_back view fails
        // with a message that covers both bindings.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onClick, and therefore finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.gpEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'gpEmpty'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseNoticeActivity target = this.target;
        // A second unbind throws, because the first call clears target; callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStatusView = null;
        target.viewBgTitle = null;
        target.ivBack = null;
        target.tvHeader = null;
        target.recyclerView = null;
        target.gpEmpty = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
