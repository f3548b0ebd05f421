/*
 * Connects MessageDetailActivity's annotated fields and click handler to views in its layout.
 * Construction looks up each required view and assigns it to the activity, and unbind later clears
 * those fields and detaches the listener.
 */
package com.sollaro.zjzgcloud.message_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View ivBackView;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // With no explicit source view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    // A DebouncingOnClickListener forwards clicks on iv_back to onViewClicked, which drops a
    // second click that arrives within the debounce window.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // target is set to null below, so a second unbind call throws here rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvHeader = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
