/*
 * Connects the main activity's layout to its fields and sends clicks from nine views to the
 * activity's one onClick(View). The constructor looks up every view by id under the source view
 * and fails with an exception if one is missing or has the wrong type. Views that get a listener
 * are also kept in this object's own fields. unbind() clears the activity's fields and detaches
 * those listeners, and it works only once: a second call throws IllegalStateException.
 */
package com.sollaro.zjzgcloud.spoc_main;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class SpocMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is what marks the bindings as cleared.
   */
  private SpocMainActivity target;

  /**
   * These references let unbind() remove listeners, including from the tab groups and the search
   * and share icons, which have no field in the activity.
   */
  private View ivSettingView;

  private View ivMessageView;

  private View tvTitleView;

  private View tvDeleteView;

  private View groupTab1View;

  private View groupTab2View;

  private View groupTab3View;

  private View ivSearchView;

  private View ivShareView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs or the lookups fail.
   */
  public SpocMainActivity_ViewBinding(SpocMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpocMainActivity_ViewBinding(final SpocMainActivity target, View source) {
    this.target = target;

    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.groupIcon1 = Utils.findRequiredViewAsType(source, R.id.group_icon1, "field 'groupIcon1'", Group.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'ivTab3'", ImageView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the field and the click
    // listener refer to the same instance. The string only shapes the error message.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, which keeps a double tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, so the activity must tell the clicked view
        // apart by its id.
        target.onClick(p0);
      }
    });
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the click only; the activity keeps no field for this group.
    view = Utils.findRequiredView(source, R.id.group_tab1, "method 'onClick'");
    groupTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_tab2, "method 'onClick'");
    groupTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_tab3, "method 'onClick'");
    groupTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before anything else, so a repeat call is stopped by the null check
    // instead of reaching the already-nulled view fields below.
    SpocMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the activity from holding on to the old view tree.
    target.flContent = null;
    target.ivTab1 = null;
    target.tvTab1 = null;
    target.groupIcon1 = null;
    target.ivTab2 = null;
    target.tvTab2 = null;
    target.ivTab3 = null;
    target.tvTab3 = null;
    target.ivSetting = null;
    target.cl = null;
    target.ivMessage = null;
    target.tvTitle = null;
    target.tvDelete = null;

    // The listeners reach the activity through the captured target, so removing them stops the
    // views from calling into it after unbinding.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    groupTab1View.setOnClickListener(null);
    groupTab1View = null;
    groupTab2View.setOnClickListener(null);
    groupTab2View = null;
    groupTab3View.setOnClickListener(null);
    groupTab3View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
