/*
 * Finds MyCollectionVideo's views by id and stores them in the activity's fields. It also routes
 * back-button clicks through a debouncing listener to the activity's onClick. The one-argument
 * constructor looks in the window's decor view. unbind clears every field and the click listener,
 * and it may be called only once.
 */
package com.sollaro.zjzgcloud.video_collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class MyCollectionVideo_ViewBinding implements Unbinder {
  private MyCollectionVideo target;

  /**
   * Kept so unbind can remove the click listener that was set on this view.
   */
  private View ivBackView;

  @UiThread
  public MyCollectionVideo_ViewBinding(MyCollectionVideo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionVideo_ViewBinding(final MyCollectionVideo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_back; the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivCover'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'tvCourseName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionVideo target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeader = null;
    target.ivCover = null;
    target.tvCourseName = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
