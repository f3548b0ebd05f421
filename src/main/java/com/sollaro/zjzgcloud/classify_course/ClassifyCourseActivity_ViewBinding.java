/*
 * Connects ClassifyCourseActivity's annotated fields and click handler to its layout.
 * indicator_mooc, indicator_public and iv_menu become both fields and click targets. tv_header,
 * status_view, bg_title and picker_ui_view are fields only, while iv_back, iv_search, tv_mooc and
 * tv_public are click targets only. Every click target gets a debouncing listener that forwards to
 * onViewClicked, which tells the sources apart by view id. Each target is kept in its own field,
 * so unbind can remove its listener after nulling the activity's fields.
 */
package com.sollaro.zjzgcloud.classify_course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.views.pickerui.picker.PickerUI;

public class ClassifyCourseActivity_ViewBinding implements Unbinder {
  private ClassifyCourseActivity target;

  /**
   * Each view field here holds one click target found in the constructor, kept only so unbind can
   * clear its listener.
   */
  private View view2131230918;

  private View view2131230921;

  private View view2131230928;

  private View view2131230942;

  private View view2131230950;

  private View view2131231224;

  private View view2131231253;

  public ClassifyCourseActivity_ViewBinding(ClassifyCourseActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyCourseActivity_ViewBinding(final ClassifyCourseActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method and goes into the exception thrown if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.indicator_mooc, "field 'indicatorMooc' and method 'onViewClicked'");
    target.indicatorMooc = view;
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indicator_public, "field 'indicatorPublic' and method 'onViewClicked'");
    target.indicatorPublic = view;
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", ImageView.class);
    // bgTitle is declared as a plain View, so no cast is needed.
    target.bgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'bgTitle'");
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    // The view is fetched untyped first because the listener needs it as a plain View, then cast
    // for the ImageView field; the cast fails with the quoted description if the type does not
    // match.
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPickerUI = Utils.findRequiredViewAsType(source, R.id.picker_ui_view, "field 'mPickerUI'", PickerUI.class);
    // Back, search and the two tab labels have no field and are only routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mooc, "method 'onViewClicked'");
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "method 'onViewClicked'");
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyCourseActivity target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the bound views.
    target.indicatorMooc = null;
    target.indicatorPublic = null;
    target.tvHeader = null;
    target.statusView = null;
    target.bgTitle = null;
    target.ivMenu = null;
    target.mPickerUI = null;

    // Removing each listener stops that view from calling into the activity before its reference
    // is dropped.
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
  }
}
