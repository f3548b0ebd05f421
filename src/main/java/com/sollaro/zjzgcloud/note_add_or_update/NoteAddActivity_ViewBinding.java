/*
 * Connects NoteAddActivity's fields and click handler to the views of its layout, and undoes that
 * in unbind. The constructor finds the header and content views by id and stores them in the
 * activity. It then attaches a debouncing listener to the back, save and cancel views, and each
 * listener forwards to the activity's onClick(View). It keeps its own references to those three
 * views so that unbind can detach their listeners; a second unbind throws.
 */
package com.sollaro.zjzgcloud.note_add_or_update;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class NoteAddActivity_ViewBinding implements Unbinder {
  private NoteAddActivity target;

  private View viewIvBack;

  private View viewTvSave;

  private View viewTvCancel;

  public NoteAddActivity_ViewBinding(NoteAddActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NoteAddActivity_ViewBinding(final NoteAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has moved past
    // the previous one, so a fast double tap on these views calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoteAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the null check above.
    this.target = null;

    target.tvHeader = null;
    target.etContent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
