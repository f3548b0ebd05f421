/*
 * Connects the answer screen's layout to the activity's fields and sends taps on the save,
 * save-and-submit and back views to its onViewClicked(View). Each lookup searches the source view
 * by id and fails with an exception if the view is missing or has another type. unbind() nulls the
 * fields and removes the three listeners, and it throws IllegalStateException if called twice.
 */
package com.sollaro.zjzgcloud.subjective;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class SubjectiveAnswerActivity_ViewBinding implements Unbinder {
  private SubjectiveAnswerActivity target;

  /**
   * Kept only so unbind() can remove the listeners; the back view has no field in the activity.
   */
  private View btnSaveAndSubmitView;

  private View btnSaveView;

  private View ivBackView;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  public SubjectiveAnswerActivity_ViewBinding(SubjectiveAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectiveAnswerActivity_ViewBinding(final SubjectiveAnswerActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so they refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_save_and_submit, "field 'btnSaveAndSubmit' and method 'onViewClicked'");
    target.btnSaveAndSubmit = Utils.castView(view, R.id.btn_save_and_submit, "field 'btnSaveAndSubmit'", Button.class);
    btnSaveAndSubmitView = view;
    // The debouncing listener ignores a tap that arrives before the previous one is handled, which
    // helps keep a quick double tap from saving or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same method, which has to branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // Both image lists and both submit groups are bound here side by side; nothing in this class
    // sets their visibility.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.groupSubmit = Utils.findRequiredViewAsType(source, R.id.group_submit, "field 'groupSubmit'", Group.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.etAnswerContent = Utils.findRequiredViewAsType(source, R.id.et_answer_content, "field 'etAnswerContent'", EditText.class);
    target.rvImage1 = Utils.findRequiredViewAsType(source, R.id.rv_image1, "field 'rvImage1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupNotSubmit = Utils.findRequiredViewAsType(source, R.id.group_not_submit, "field 'groupNotSubmit'", Group.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    // Bound for the click only.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectiveAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call stops at the null check above.
    this.target = null;

    target.btnSaveAndSubmit = null;
    target.rvImage = null;
    target.tvAnswer = null;
    target.groupSubmit = null;
    target.tvHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.wvContent = null;
    target.etAnswerContent = null;
    target.rvImage1 = null;
    target.btnSave = null;
    target.groupNotSubmit = null;
    target.tvSubmitTime = null;
    target.tvAnswerContent = null;
    target.tvScore = null;
    target.tvTeacher = null;

    // The listeners capture the activity, so removing them stops the views from calling back into
    // it.
    btnSaveAndSubmitView.setOnClickListener(null);
    btnSaveAndSubmitView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
