/*
 * Binds PublicCourseDetailActivity's view fields to views found by id under a root view, and
 * routes five clickable views to the activity's single onViewClicked handler. The constructor must
 * run after the layout is in place, because each lookup requires its view to exist. Later, unbind
 * clears every field and detaches every listener added here. Each clickable view is kept in its
 * own field here so that unbind can still reach it after the activity's fields are nulled.
 */
package com.sollaro.zjzgcloud.public_course;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.public_course.view.VideoView;
import com.sollaro.zjzgcloud.views.FocusedTextView;

public class PublicCourseDetailActivity_ViewBinding implements Unbinder {
  private PublicCourseDetailActivity target;

  private View view7f080213;

  private View view7f0801a8;

  private View view7f0800d3;

  private View view7f0800d7;

  private View view7f0800e9;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view has to be set
   * before this constructor is called.
   */
  public PublicCourseDetailActivity_ViewBinding(PublicCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails when the id is absent from source or when the view has a different
   * type; the quoted string names the field or method in that failure message.
   */
  public PublicCourseDetailActivity_ViewBinding(final PublicCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // Four of the five clickable views are also stored on the activity. All five listeners call
    // the same onViewClicked with the clicked view, so that method has to tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tv_play_video, "field 'tvPlayVideo' and method 'onViewClicked'");
    target.tvPlayVideo = Utils.castView(view, R.id.tv_play_video, "field 'tvPlayVideo'", TextView.class);
    view7f080213 = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fabulous, "field 'ivFabulous' and method 'onViewClicked'");
    target.ivFabulous = Utils.castView(view, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", FocusedTextView.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvAgencyname = Utils.findRequiredViewAsType(source, R.id.tv_agencyname, "field 'tvAgencyname'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvTeacherDetail = Utils.findRequiredViewAsType(source, R.id.tv_teacher_detail, "field 'tvTeacherDetail'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.rvRelevantCourse = Utils.findRequiredViewAsType(source, R.id.rv_relevant_course, "field 'rvRelevantCourse'", RecyclerView.class);
    target.groupController = Utils.findRequiredViewAsType(source, R.id.group_controller, "field 'groupController'", Group.class);
    // iv_share is bound only for its click and the activity gets no field for it, so this local
    // view field is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind throw instead
    // of touching the views twice.
    PublicCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its references to the view tree once the
    // bindings are released.
    target.ivImage = null;
    target.tvPlayVideo = null;
    target.videoView = null;
    target.tvBack = null;
    target.ivCollect = null;
    target.ivFabulous = null;
    target.tvShareNum = null;
    target.tvCourseName = null;
    target.rvCatalog = null;
    target.ivTeacher = null;
    target.tvTeacherName = null;
    target.tvSchool = null;
    target.tvAgencyname = null;
    target.tvSource = null;
    target.tvTeacherDetail = null;
    target.tvCourseDesc = null;
    target.rvRelevantCourse = null;
    target.groupController = null;

    // Removing each listener matters because the anonymous listeners capture target; if they
    // stayed attached, the views would keep the activity reachable.
    view7f080213.setOnClickListener(null);
    view7f080213 = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
  }
}
