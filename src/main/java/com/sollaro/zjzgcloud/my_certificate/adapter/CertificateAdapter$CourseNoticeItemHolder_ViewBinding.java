/*
 * Fills the row views of a CertificateAdapter.CourseNoticeItemHolder from its item view, and nulls
 * them again on unbind. It sets no listeners; the holder registers its own clicks after this
 * binding runs.
 */
package com.sollaro.zjzgcloud.my_certificate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class CertificateAdapter$CourseNoticeItemHolder_ViewBinding implements Unbinder {
  private CertificateAdapter.CourseNoticeItemHolder target;

  @UiThread
  public CertificateAdapter$CourseNoticeItemHolder_ViewBinding(
      CertificateAdapter.CourseNoticeItemHolder target, View source) {
    this.target = target;

    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // The teacher-name id maps to the field spelled tvTearcherName, and that spelling must match
    // the holder's declaration exactly.
    target.tvTearcherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTearcherName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tvStatus'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade_content, "field 'tvGrade'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateAdapter.CourseNoticeItemHolder target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTearcherName = null;
    target.tvStatus = null;
    target.tvGrade = null;
    target.tvPreview = null;
    target.tvLook = null;
    target.tvApply = null;
  }
}
