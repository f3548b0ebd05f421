/*
 * Binds a SettingActivity's views to its fields and sends every click on the listed views to the
 * activity's single onClick handler, then undoes all of this on unbind. The constructor looks up
 * each required view in the source tree, casts it and stores it on the target. For clickable views
 * it also keeps its own reference so the listener can be removed later. Two views are looked up
 * optionally and get a listener only when they are present. unbind may be called once after
 * construction; a second call throws.
 */
package com.sollaro.zjzgcloud.settings;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, and unbind checks for that.
   */
  private SettingActivity target;

  /**
   * These View fields exist only so unbind can remove the click listeners. The two optional views
   * at the end have no field on the target, so they can be reached only through here.
   */
  private View clWithoutLoginView;
  private View ivUserAvatarView;
  private View ivBackView;
  private View tvLoginAnonView;
  private View ivAvatarLoginView;
  private View clCacheDeleteView;
  private View clOfflineDownloadDeleteView;
  private View tvFeedbackView;
  private View clUpdateCheckView;
  private View btnQuitView;
  private View tvSeuSettingView;
  private View tvLogoutUserView;

  /**
   * Binds against the activity's decor view, so the content view must already be set; otherwise
   * the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field description is used only in that error message.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.ivStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'ivStatusView'", ImageView.class);
    target.viewBgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'viewBgTitle'");
    // For clickable views the lookup and the cast are split so that the uncast View can be kept
    // for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.cl_without_login, "field 'clWithoutLogin'");
    target.clWithoutLogin = Utils.castView(view, R.id.cl_without_login, "field 'clWithoutLogin'", ConstraintLayout.class);
    clWithoutLoginView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
    // clickable view here forwards to the same target.onClick, which must tell the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clLogin = Utils.findRequiredViewAsType(source, R.id.cl_login, "field 'clLogin'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    ivUserAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_anon, "field 'tvLoginAnon'");
    target.tvLoginAnon = Utils.castView(view, R.id.tv_login_anon, "field 'tvLoginAnon'", TextView.class);
    tvLoginAnonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar_login, "field 'ivAvatarLogin'");
    target.ivAvatarLogin = Utils.castView(view, R.id.iv_avatar_login, "field 'ivAvatarLogin'", ImageView.class);
    ivAvatarLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    // The checkboxes and plain text views get no listener here, so their events and contents are
    // left to the activity.
    target.cbPhoneLook = Utils.findRequiredViewAsType(source, R.id.cb_phone_look, "field 'cbPhoneLook'", CheckBox.class);
    target.cbPhoneDownload = Utils.findRequiredViewAsType(source, R.id.cb_phone_download, "field 'cbPhoneDownload'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cl_cache_delete, "field 'clCacheDelete'");
    target.clCacheDelete = Utils.castView(view, R.id.cl_cache_delete, "field 'clCacheDelete'", ConstraintLayout.class);
    clCacheDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_offline_download_delete, "field 'clOfflineDownloadDelete'");
    target.clOfflineDownloadDelete = Utils.castView(view, R.id.cl_offline_download_delete, "field 'clOfflineDownloadDelete'", ConstraintLayout.class);
    clOfflineDownloadDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOfflineDownloadSize = Utils.findRequiredViewAsType(source, R.id.tv_offline_download_size, "field 'tvOfflineDownloadSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUpdateCheck = Utils.findRequiredViewAsType(source, R.id.tv_update_check, "field 'tvUpdateCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_update_check, "field 'clUpdateCheck'");
    target.clUpdateCheck = Utils.castView(view, R.id.cl_update_check, "field 'clUpdateCheck'", ConstraintLayout.class);
    clUpdateCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUpdateCheckSize = Utils.findRequiredViewAsType(source, R.id.tv_update_check_size, "field 'tvUpdateCheckSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit'");
    target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", Button.class);
    btnQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id and the next are optional: findViewById may return null. Neither sets a target
    // field, and a listener is attached only when the view exists in the inflated layout.
    view = source.findViewById(R.id.tv_seu_setting);
    if (view != null) {
      tvSeuSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_logout_user);
    if (view != null) {
      tvLogoutUserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a repeated
    // call reaches the guard and throws instead of clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the views so the activity no longer refers to them after
    // unbind.
    target.cl = null;
    target.ivStatusView = null;
    target.viewBgTitle = null;
    target.clWithoutLogin = null;
    target.clLogin = null;
    target.ivUserAvatar = null;
    target.ivBack = null;
    target.tvHeader = null;
    target.tvLoginAnon = null;
    target.ivAvatarLogin = null;
    target.tvUserName = null;
    target.tvUserEmail = null;
    target.cbPhoneLook = null;
    target.cbPhoneDownload = null;
    target.clCacheDelete = null;
    target.tvCacheSize = null;
    target.clOfflineDownloadDelete = null;
    target.tvOfflineDownloadSize = null;
    target.tvFeedback = null;
    target.tvUpdateCheck = null;
    target.clUpdateCheck = null;
    target.tvUpdateCheckSize = null;
    target.btnQuit = null;

    // The required clickable views were always assigned in the constructor, so no null checks are
    // made. The optional ones below are checked because they may never have been found.
    clWithoutLoginView.setOnClickListener(null);
    clWithoutLoginView = null;
    ivUserAvatarView.setOnClickListener(null);
    ivUserAvatarView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginAnonView.setOnClickListener(null);
    tvLoginAnonView = null;
    ivAvatarLoginView.setOnClickListener(null);
    ivAvatarLoginView = null;
    clCacheDeleteView.setOnClickListener(null);
    clCacheDeleteView = null;
    clOfflineDownloadDeleteView.setOnClickListener(null);
    clOfflineDownloadDeleteView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    clUpdateCheckView.setOnClickListener(null);
    clUpdateCheckView = null;
    btnQuitView.setOnClickListener(null);
    btnQuitView = null;
    if (tvSeuSettingView != null) {
      tvSeuSettingView.setOnClickListener(null);
      tvSeuSettingView = null;
    }
    if (tvLogoutUserView != null) {
      tvLogoutUserView.setOnClickListener(null);
      tvLogoutUserView = null;
    }
  }
}
