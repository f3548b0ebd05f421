/*
 * Connects FragmentNote's recyclerview field, and the click on the tv_new view, to
 * FragmentNote.onClick, and undoes both in unbind. The click goes through a debouncing listener,
 * which ignores clicks that follow too closely on one another. unbind may run only once and throws
 * if called again.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_note;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class FragmentNote_ViewBinding implements Unbinder {
  private FragmentNote target;

  private View tvNew;

  public FragmentNote_ViewBinding(final FragmentNote target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_new, "method 'onClick'");
    tvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentNote target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    // Removing the listener drops its reference to the fragment before the view is released.
    tvNew.setOnClickListener(null);
    tvNew = null;
  }
}
