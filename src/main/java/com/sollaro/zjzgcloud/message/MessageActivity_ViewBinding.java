/*
 * Connects a MessageActivity's annotated view fields and its click handler to the inflated layout.
 * The one-argument constructor binds against the window's decor view. The two-argument constructor
 * looks up each view by id and stores it in the activity field. For the four clickable views
 * (delete-all, cancel, delete, back), it installs a debouncing listener that forwards to
 * onViewClicked. unbind may run only once: it clears the activity fields and detaches those
 * listeners.
 */
package com.sollaro.zjzgcloud.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a second call.
   */
  private MessageActivity target;

  /**
   * These four view fields are kept only so unbind can remove their listeners; the back button has
   * no activity field, so its field here is the only reference to it.
   */
  private View view2131231173;

  private View view2131231151;

  private View view2131231172;

  private View view2131230928;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view is the window's root, so every lookup searches the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tvDeleteAll' and method 'onViewClicked'");
    target.tvDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'tvDeleteAll'", TextView.class);
    view2131231173 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", ImageView.class);
    target.bgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'bgTitle'");
    // Bound for its click only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteAll = null;
    target.recyclerview = null;
    target.tvCancel = null;
    target.tvDelete = null;
    target.tvHeader = null;
    target.statusView = null;
    target.bgTitle = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
  }
}
