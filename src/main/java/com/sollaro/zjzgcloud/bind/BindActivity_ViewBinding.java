/*
 * Connects BindActivity's annotated fields to the views in its layout and sends clicks on
 * tv_login, tv_login_direct and tv_back to onViewClicked. Every lookup is required, so a missing
 * view or one of the wrong type fails at bind time. The three clickable views are kept in fields
 * so that unbind can remove their listeners. Unbind also nulls the target's fields and may run
 * only once.
 */
package com.sollaro.zjzgcloud.bind;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class BindActivity_ViewBinding implements Unbinder {
    private BindActivity target;

    private View view7f0801a8;
    private View view7f0801e7;
    private View view7f0801ea;

    public BindActivity_ViewBinding(BindActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BindActivity_ViewBinding(final BindActivity target, View source) {
        this.target = target;

        View view;
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", ImageView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", Group.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        // tv_login needs both a field and a listener, so it is found once and then cast, not
        // looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f0801e7 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_direct, "field 'tvLoginDirect' and method 'onViewClicked'");
        target.tvLoginDirect = Utils.castView(view, R.id.tv_login_direct, "field 'tvLoginDirect'", TextView.class);
        view7f0801ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        // tv_back has no field, only the click handler, so view7f0801a8 is its only reference and
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f0801a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BindActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.etPhoneNum = null;
        target.etPassword = null;
        target.school = null;
        target.tvSchool = null;
        target.tvLogin = null;
        target.tvLoginDirect = null;
        target.cl = null;

        // Removing the listeners drops the anonymous classes that point back to the activity.
        view7f0801e7.setOnClickListener(null);
        view7f0801e7 = null;
        view7f0801ea.setOnClickListener(null);
        view7f0801ea = null;
        view7f0801a8.setOnClickListener(null);
        view7f0801a8 = null;
    }
}
