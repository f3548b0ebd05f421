/*
 * Fills each view field of DiscussDetailActivity from a root view, and routes clicks on the
 * comment button, the back button and the parent view to the activity's onClick. A missing
 * required id makes the lookup fail with a message naming the field or method. unbind reverses all
 * of this: it clears the fields and detaches the three listeners, and it can run only once.
 */
package com.sollaro.zjzgcloud.discuss_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class DiscussDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets target to null, and that is how a second unbind is detected.
   */
  private DiscussDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; the back and parent
   * views have no field in the activity.
   */
  private View tvCommentView;
  private View ivBackView;
  private View viewParentView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public DiscussDetailActivity_ViewBinding(DiscussDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscussDetailActivity_ViewBinding(final DiscussDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivLord = Utils.findRequiredViewAsType(source, R.id.iv_lord, "field 'ivLord'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", ImageView.class);
    target.bgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'bgTitle'");
    // tv_comment is both a field and a click target, so it is looked up once as a View, cast to
    // TextView for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_parent, "method 'onClick'");
    viewParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscussDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGood = null;
    target.ivImage = null;
    target.ivLord = null;
    target.tvUser = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvContent = null;
    target.etComment = null;
    target.tvTitle = null;
    target.tvHeader = null;
    target.recyclerview = null;
    target.statusView = null;
    target.bgTitle = null;
    target.tvComment = null;

    // Removing the listeners means these views no longer call into the activity once it has been
    // unbound.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    viewParentView.setOnClickListener(null);
    viewParentView = null;
  }
}
