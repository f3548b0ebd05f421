/*
 * Binds the views of the MoocComponentActivity layout into the activity's fields and routes clicks
 * on four tab labels, four indicators and the back control to the activity's onClick handlers. The
 * constructor looks up each view under a root view, casting it where the field has a typed view
 * class. It keeps a reference to every clickable view and gives each a DebouncingOnClickListener
 * that forwards to the activity. unbind undoes this in one pass: it nulls the activity's fields,
 * removes all nine listeners and drops the kept references.
 */
package com.sollaro.zjzgcloud.mooc_component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class MoocComponentActivity_ViewBinding implements Unbinder {
  private MoocComponentActivity target;

  /**
   * Holds the clicked view for its listener's whole life so that unbind can detach it; the same
   * holds for the other view fields below.
   */
  private View view2131296585;

  private View view2131296688;

  private View view2131296567;

  private View view2131296661;

  private View view2131296563;

  private View view2131296566;

  private View view2131296560;

  private View view2131296564;

  private View view2131296725;

  public MoocComponentActivity_ViewBinding(MoocComponentActivity target) {
    // Searches the whole window for the views, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MoocComponentActivity_ViewBinding(final MoocComponentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found under the source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is found once and then cast, so the same instance fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_courseware, "field 'tvCourseware' and method 'onClick'");
    target.tvCourseware = Utils.castView(view, R.id.tv_courseware, "field 'tvCourseware'", TextView.class);
    view2131296585 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onClick'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'onClick'");
    target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", TextView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Indicators are bound as plain View fields, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.indicator_courseware, "field 'indicatorCourseware' and method 'onClick'");
    target.indicatorCourseware = view;
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indicator_notice, "field 'indicatorNotice' and method 'onClick'");
    target.indicatorNotice = view;
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indicator_discuss, "field 'indicatorDiscuss' and method 'onClick'");
    target.indicatorDiscuss = view;
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indicator_note, "field 'indicatorNote' and method 'onClick'");
    target.indicatorNote = view;
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control has no field; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick' and method 'onClick'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on each click: the no-argument one first, then the one given the view.
        target.onClick();
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoocComponentActivity target = this.target;
    // The target is cleared first, so a second unbind finds null and throws instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvCourseware = null;
    target.tvNotice = null;
    target.tvDiscuss = null;
    target.tvNote = null;
    target.indicatorCourseware = null;
    target.indicatorNotice = null;
    target.indicatorDiscuss = null;
    target.indicatorNote = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture the target.
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
