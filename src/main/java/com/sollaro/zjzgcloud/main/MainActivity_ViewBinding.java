/*
 * Binds MainActivity's views by resource id into its fields and routes taps on ten views to the
 * activity's single onClick, using Butter Knife's runtime helpers. The constructor does all the
 * lookups and listener setup at once, so the layout must already be inflated when it runs. Views
 * that only carry a click binding are held here rather than on the activity, so that unbind can
 * later detach their listeners. unbind reverses everything and may be called only once per binding
 * instance.
 */
package com.sollaro.zjzgcloud.main;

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

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to reject a second call.
   */
  private MainActivity target;

  /**
   * One reference per clickable view, kept so unbind can remove its listener; for the tab groups,
   * share, search icon and logo this is the only reference, since the activity has no field for
   * them.
   */
  private View tvSearchView;
  private View ivSettingView;
  private View ivMessageView;
  private View groupTab1View;
  private View groupTab2View;
  private View groupTab3View;
  private View groupTab4View;
  private View ivShareView;
  private View ivSearchView;
  private View ivLogoView;

  /**
   * Searches the window's decor view, so ids anywhere in the activity's content are found;
   * setContentView must have run already or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the quoted description names the binding in that error.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'ivTab3'", ImageView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'ivTab4'", ImageView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.groupIcon1 = Utils.findRequiredViewAsType(source, R.id.group_icon1, "field 'groupIcon1'", Group.class);
    // The view is found once and used twice, both to fill the activity field and to receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Rapid repeated taps are debounced before reaching the activity, and all bound views share
    // one onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Group tab has a click binding but no field, so the only handle kept is groupTab1View.
    view = Utils.findRequiredView(source, R.id.group_tab1, "method 'onClick'");
    groupTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_tab2, "method 'onClick'");
    groupTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_tab3, "method 'onClick'");
    groupTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_tab4, "method 'onClick'");
    groupTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onClick'");
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a repeated unbind
    // throws instead of clearing views twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they do not outlive the destroyed layout.
    target.flContent = null;
    target.tvTab1 = null;
    target.ivTab1 = null;
    target.tvTab2 = null;
    target.ivTab2 = null;
    target.tvTab3 = null;
    target.ivTab3 = null;
    target.tvTab4 = null;
    target.ivTab4 = null;
    target.cl = null;
    target.groupIcon1 = null;
    target.tvSearch = null;
    target.ivSetting = null;
    target.ivMessage = null;

    // Detaching each listener matters because the anonymous listeners capture the activity;
    // clearing the stored views alone would leave them reachable from the view tree.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    groupTab1View.setOnClickListener(null);
    groupTab1View = null;
    groupTab2View.setOnClickListener(null);
    groupTab2View = null;
    groupTab3View.setOnClickListener(null);
    groupTab3View = null;
    groupTab4View.setOnClickListener(null);
    groupTab4View = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
  }
}
