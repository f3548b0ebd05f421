/*
 * Connects PrivacyActivity's annotated fields and click handler to real views. The constructor
 * looks up each required view under the given root and assigns the five TextView fields. It then
 * attaches a debouncing click listener to the back, camera and storage views, and each listener
 * forwards to PrivacyActivity.onClick. The binding keeps those three views so that unbind can
 * detach their listeners and null every field, which drops its references to the activity's views.
 */
package com.sollaro.zjzgcloud.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    private View view7f0800d0;
    private View view7f0801ac;
    private View view7f08022e;

    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        // With no root given, lookups search the whole window through its decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // message names the field or method. Layout changes must therefore keep these ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvTitle'", TextView.class);
        target.tvCameraGranted = Utils.findRequiredViewAsType(source, R.id.tv_camera_granted, "field 'tvCameraGranted'", TextView.class);
        target.tvCameraStatement = Utils.findRequiredViewAsType(source, R.id.tv_camera_statement, "field 'tvCameraStatement'", TextView.class);
        target.tvStorageGranted = Utils.findRequiredViewAsType(source, R.id.tv_storage_granted, "field 'tvStorageGranted'", TextView.class);
        target.tvStorageStatement = Utils.findRequiredViewAsType(source, R.id.tv_storage_statement, "field 'tvStorageStatement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0800d0 = view;
        // The debouncing listener filters rapid repeat clicks, then passes the clicked view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
        view7f0801ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_storage, "method 'onClick'");
        view7f08022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind may run at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCameraGranted = null;
        target.tvCameraStatement = null;
        target.tvStorageGranted = null;
        target.tvStorageStatement = null;

        view7f0800d0.setOnClickListener(null);
        view7f0800d0 = null;
        view7f0801ac.setOnClickListener(null);
        view7f0801ac = null;
        view7f08022e.setOnClickListener(null);
        view7f08022e = null;
    }
}
