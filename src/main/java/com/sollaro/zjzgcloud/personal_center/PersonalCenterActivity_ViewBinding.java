/*
 * Connects PersonalCenterActivity's annotated fields to views in its layout and sends taps on
 * seven of them to the activity's single onClick, which tells them apart by view id: back, avatar,
 * nickname, actual name, gender, agency and password change. unbind nulls every field and detaches
 * those seven listeners, so the activity must not use its views afterwards. Each lookup throws if
 * its id is missing or the view has a different type, so the layout must contain all twenty ids.
 */
package com.sollaro.zjzgcloud.personal_center;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses a null here to detect a second call.
   */
  private PersonalCenterActivity target;

  /**
   * Kept only so unbind can remove the listener; each of these seven fields matches a clickable
   * field set on the target.
   */
  private View ivBackView;

  private View clAvatarView;

  private View clNickNameView;

  private View clActualNameView;

  private View clGenderView;

  private View clAgencyView;

  private View clPasswordChangeView;

  /**
   * Convenience form that searches the whole window through its decor view, so it must run after
   * the content view is set.
   */
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    target.ivStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'ivStatusView'", ImageView.class);
    // Bound as a plain View, so no type check is made for this id.
    target.viewBgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'viewBgTitle'");
    target.ivAvatarHeader = Utils.findRequiredViewAsType(source, R.id.iv_avatar_login, "field 'ivAvatarHeader'", ImageView.class);
    // The view is fetched once, cast for the target field, and reused for the listener, so the
    // field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener passes the clicked view itself, so onClick must switch on its id; the
    // debouncing base class ignores a click that arrives before it has re-enabled itself after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvUserNameHeader = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserNameHeader'", TextView.class);
    target.tvUserEmailHeader = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmailHeader'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_avatar, "field 'clAvatar' and method 'onClick'");
    target.clAvatar = Utils.castView(view, R.id.cl_avatar, "field 'clAvatar'", ConstraintLayout.class);
    clAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The username row is bound but gets no listener, so taps on it never reach onClick.
    target.clUserName = Utils.findRequiredViewAsType(source, R.id.cl_username, "field 'clUserName'", ConstraintLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_go_username, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_nickname, "field 'clNickName' and method 'onClick'");
    target.clNickName = Utils.castView(view, R.id.cl_nickname, "field 'clNickName'", ConstraintLayout.class);
    clNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_go_nickname, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_actual_name, "field 'clActualName' and method 'onClick'");
    target.clActualName = Utils.castView(view, R.id.cl_actual_name, "field 'clActualName'", ConstraintLayout.class);
    clActualNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActualName = Utils.findRequiredViewAsType(source, R.id.tv_go_actual_name, "field 'tvActualName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_gender, "field 'clGender' and method 'onClick'");
    target.clGender = Utils.castView(view, R.id.cl_gender, "field 'clGender'", ConstraintLayout.class);
    clGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_go_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_agency, "field 'clAgency' and method 'onClick'");
    target.clAgency = Utils.castView(view, R.id.cl_agency, "field 'clAgency'", ConstraintLayout.class);
    clAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tv_go_agency, "field 'tvAgency'", TextView.class);
    // The password-change row is the last clickable view; what a tap on it opens is decided in
    // onClick, not here.
    view = Utils.findRequiredView(source, R.id.cl_password_change, "field 'clPasswordChange' and method 'onClick'");
    target.clPasswordChange = Utils.castView(view, R.id.cl_password_change, "field 'clPasswordChange'", ConstraintLayout.class);
    clPasswordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and clears the stored view fields, with target fields
   * cleared before the listeners are removed.
   */
  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A second unbind throws instead of passing silently, which makes a double release visible at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty view fields are nulled, including those without listeners, so any later access in
    // the activity sees null.
    target.ivStatusView = null;
    target.viewBgTitle = null;
    target.ivAvatarHeader = null;
    target.ivBack = null;
    target.tvHeader = null;
    target.tvUserNameHeader = null;
    target.tvUserEmailHeader = null;
    target.ivAvatar = null;
    target.clAvatar = null;
    target.clUserName = null;
    target.tvUserName = null;
    target.clNickName = null;
    target.tvNickName = null;
    target.clActualName = null;
    target.tvActualName = null;
    target.clGender = null;
    target.tvGender = null;
    target.clAgency = null;
    target.tvAgency = null;
    target.clPasswordChange = null;

    // Listeners are detached before the references are dropped, so a view that outlives the
    // activity no longer calls back into it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clAvatarView.setOnClickListener(null);
    clAvatarView = null;
    clNickNameView.setOnClickListener(null);
    clNickNameView = null;
    clActualNameView.setOnClickListener(null);
    clActualNameView = null;
    clGenderView.setOnClickListener(null);
    clGenderView = null;
    clAgencyView.setOnClickListener(null);
    clAgencyView = null;
    clPasswordChangeView.setOnClickListener(null);
    clPasswordChangeView = null;
  }
}
