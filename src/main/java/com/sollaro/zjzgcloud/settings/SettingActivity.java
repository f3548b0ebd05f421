/*
 * Runs the app's settings screen. It covers the login header, two toggles, cache and
 * offline-download cleanup, privacy, feedback, account removal and an in-app upgrade. initView
 * runs again on every resume and after a successful login result; it applies the theme and version
 * label and starts the presenter. The other contract overrides fill in the login block, the toggle
 * states, the sizes and the theme. The upgrade path goes from the update-check click to
 * showUpdateView, whose button either installs an APK already on disk or starts its download;
 * progress then arrives as DownloadEvent, and completion calls installApk. mUpdateApkFilePath,
 * mUpgradeWindow and mMandatoryUpgrade hold the state these steps share.
 */
package com.sollaro.zjzgcloud.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.common.download.DownloadManager;
import com.common.download.DownloadState;
import com.common.download.event.DownloadEvent;
import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseApplication;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.utils.PreferenceUtil;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.entities.RwAppVersionBean;
import com.obnerio.database.service.AppVersionService;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.App;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.login.LoginActivity;
import com.sollaro.zjzgcloud.feedback.FeedbackActivity;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.personal_center.PersonalCenterActivity;
import com.sollaro.zjzgcloud.settings.mvp.SettingContract;
import com.sollaro.zjzgcloud.settings.mvp.SettingPresenter;
import com.sollaro.zjzgcloud.shared.app.ApplicationSettingUtil;
import com.sollaro.zjzgcloud.views.UpgradeWindow;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.task.Priority;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.status_view)
    ImageView ivStatusView;
    /**
     * This path is set when the upgrade button is pressed. onActivityResult and the download event
     * handler read it back to find the APK to install.
     */
    private String mUpdateApkFilePath;
    private UpgradeWindow mUpgradeWindow;
    /**
     * A value of 1 shows the upgrade window as forced, and onKeyDown blocks Back while the window
     * is showing and this value is nonzero.
     */
    private int mMandatoryUpgrade;

    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.bg_title)
    View viewBgTitle;

    @BindView(R.id.cb_phone_look)
    CheckBox cbPhoneLook;

    @BindView(R.id.cl_cache_delete)
    ConstraintLayout clCacheDelete;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.cl_offline_download_delete)
    ConstraintLayout clOfflineDownloadDelete;
    @BindView(R.id.tv_offline_download_size)
    TextView tvOfflineDownloadSize;
    @BindView(R.id.cl_update_check)
    ConstraintLayout clUpdateCheck;
    @BindView(R.id.tv_update_check)
    TextView tvUpdateCheck;
    @BindView(R.id.tv_update_check_size)
    TextView tvUpdateCheckSize;
    @BindView(R.id.cb_phone_download)
    CheckBox cbPhoneDownload;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;

    @BindView(R.id.btn_quit)
    Button btnQuit;

    //登录后
    @BindView(R.id.cl_login)
    ConstraintLayout clLogin;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    //未登录
    @BindView(R.id.cl_without_login)
    ConstraintLayout clWithoutLogin;
    @BindView(R.id.iv_avatar_login)
    ImageView ivAvatarLogin;
    @BindView(R.id.tv_login_anon)
    TextView tvLoginAnon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }


    /**
     * Besides the first run, onResume and a successful login result both call this method, so
     * presenter.start() runs again each time the screen comes back.
     */
    @Override
    protected void initView() {

        initImmersionDarkFontBar(false);
        initViewTheme();
        tvHeader.setText(R.string.setting);

        // This label shows the installed version name. The update check compares against the same
        // value.
        tvUpdateCheckSize.setText(App.getApplication().getVERSION_NAME());//当前版本号

        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();//刷新界面
    }

    /**
     * The state read here is the new state after the toggle. Phone-download is written straight to
     * preferences under "is_wifi_download", while phone-look goes through the presenter under
     * "isPhoneLook". initGlobalSetting reads both keys back.
     */
    public void onCheckboxClicked(View view) {

        boolean checked = ((CheckBox) view).isChecked();


        switch (view.getId()) {

            case R.id.cb_phone_download:
                PreferenceUtil.getInstance(BaseApplication.getApplication()).putBoolean("is_wifi_download", checked);
                break;

            case R.id.cb_phone_look:
                presenter.settingSaveBoolean("isPhoneLook", checked);
                break;

            default:
                break;
        }
    }


    @OnClick({2131230961, R.id.btn_quit, R.id.iv_back, R.id.cl_cache_delete, R.id.cl_offline_download_delete, R.id.cl_update_check, R.id.tv_seu_setting, R.id.iv_avatar_login, R.id.cl_without_login, R.id.tv_login_anon, R.id.tv_feedback, R.id.tv_logout_user})
    @Optional
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_quit:
                presenter.settingQuit();
                break;

            case R.id.cl_cache_delete:

                presenter.deleteCache();

                break;

            case R.id.cl_offline_download_delete:
                presenter.deleteDownload();
                break;

            case R.id.cl_update_check:
                // The platform argument is 2 for the spoc variant and 1 otherwise. The same 2/1
                // split picks the download id used in onUpgradeClick.
                if (AppUtil.isSpoc()) {
                    RwAppVersionBean appVersion = AppVersionService.getInstance().queryByPLatform(2);
                    if (appVersion != null) {
                        // Versions are compared by removing the dots and parsing the rest as
                        // integers. For example, a stored "2.1.0" becomes 210 against an installed
                        // "2.0.5" at 205, so the window is shown. If no version record exists, the
                        // tap does nothing.
                        if (Integer.valueOf(appVersion.getVersion().replace(".", "")) > Integer.valueOf(App.getApplication().getVERSION_NAME().replace(".", ""))) {
                            showUpdateView(appVersion);
                        } else {
                            showToast(R.string.last_version);
                        }
                    }
                } else {
                    RwAppVersionBean appVersion = AppVersionService.getInstance().queryByPLatform(1);
                    if (appVersion != null) {
                        if (Integer.valueOf(appVersion.getVersion().replace(".", "")) > Integer.valueOf(App.getApplication().getVERSION_NAME().replace(".", ""))) {
                            showUpdateView(appVersion);
                        } else {
                            showToast(R.string.last_version);
                        }
                    }
                }
                break;

            case R.id.iv_avatar_login:
                presenter.startActivity(PersonalCenterActivity.class);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.cl_without_login:
            case R.id.tv_login_anon:
                // The screen finishes after starting login, so the user does not come back to this
                // settings instance.
                startActivity(new Intent(this, LoginActivity.class).putExtra("From", "SettingActivity"));//从设置登录
                quit();//销毁当前界面
                break;

            case R.id.tv_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.tv_logout_user:
                if (!LoginService.getInstance().isLogin()) {
                    showToast(R.string.please_login);
                    // Request code 100 makes a successful login come back through
                    // onActivityResult, which rebuilds the view to show the logged-in block.
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("From", "SettingActivity"), 100);//从设置登录
                } else {
                    Intent intent = new Intent(this, LogoutUserActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.tv_seu_setting:
                // Any failure to start the privacy screen is only printed. The case then reaches
                // default, which just breaks.
                try {
                    Intent intent = new Intent(this, PrivacyActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
    }

    /**
     * Stores the mandatory flag for the Back-key check and builds the upgrade window, which is
     * forced when the flag is 1. The button color follows the app variant, and the window is
     * anchored to the root layout.
     */
    private void showUpdateView(RwAppVersionBean appVersion) {
        mMandatoryUpgrade = appVersion.getMandatory_upgrade();
        mUpgradeWindow = new UpgradeWindow();
        mUpgradeWindow.setActivityContext(this)
                .setTitle(appVersion.getTitle())
                .setContent(appVersion.getMessage())
                .setUpgradeText(getString(R.string.update_app))
                .setForceUpgrade(1 == mMandatoryUpgrade)
                .setUpgradeTextBg(getResources().getColor(AppUtil.isSpoc() ? R.color.color_spoc : R.color.color_mooc))
                .setShowBaseView(cl)
                .setPopOtionClickListener(new UpgradeWindow.PopOtionClickListener() {
                    @Override
                    public void onUpgradeClick() {
                        // getExternalFilesDir returns null when external storage is unavailable,
                        // and in that case the tap does nothing.
                        File rootFileDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        if (rootFileDir == null)
                            return;
                        // The file name is the last path segment of the download URL, so a URL
                        // ending in /files/app.apk saves as app.apk in the app's Downloads folder.
                        mUpdateApkFilePath = rootFileDir.getPath() + File.separator + appVersion.getUrl().substring(appVersion.getUrl().lastIndexOf("/") + 1);
                        File file = new File(mUpdateApkFilePath);
                        // An APK already at that path is installed directly, with no new download.
                        if (file.exists()) {
                            installApk(file);
                        } else {
                            DownloadInfo downloadInfo = new DownloadInfo();
                            downloadInfo.setDownloadId(AppUtil.isSpoc() ? 2 : 1);
                            downloadInfo.setUrl(appVersion.getUrl());
                            downloadInfo.setTicket(LoginService.getInstance().getAccessToken());
                            downloadInfo.setAgencyId(AppUtil.getAgencyId());
                            downloadInfo.setState(DownloadState.STARTED.value());
                            downloadInfo.setFileSavePath(mUpdateApkFilePath);
                            // A download record is saved only when none exists for the same
                            // download id, access token and agency. startDownload runs in either
                            // case.
                            if (DownloadService.getInstance().getByDownloadIdAndUserinfo(

                                    !AppUtil.isSpoc() ? 1 : 2,
                                    LoginService.getInstance().getAccessToken(),
                                    AppUtil.getAgencyId()) == null) {
                                DownloadService.getInstance().save(downloadInfo);
                            }
                            // Progress for this download comes back as DownloadEvent objects
                            // handled by onEventMainThread.
                            DownloadManager.getInstance().startDownload(downloadInfo, Priority.UI_TOP);
                        }
                    }
                }).show();
    }


    private void installApk(File file) {
        // On Android O and later without install permission, this opens the permission page and
        // returns. The install resumes in onActivityResult under request code 123.
        if (!canInstall()) {
            requestInstall();
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24, the file is shared through a content URI from FileProvider with read
        // permission granted. On older versions a plain file URI is used.
        if (Build.VERSION.SDK_INT >= 24) { //判断版本是否在7.0以上
            // This authority must match the provider's authorities value in the manifest, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(getContext(), "com.sollaro.zjzgcloud.fileprovider", file); //在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Opens the system page for allowing this package to install unknown apps. Its result returns
     * under request code 123.
     */
    private void requestInstall() {
        //跳转到允许安装未知来源应用的设置页
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 123);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The install is retried only on a RESULT_OK return, and only if the APK still exists at
        // the saved path.
        if (resultCode == RESULT_OK && requestCode == 123) {
            //获取未知来源应用程序权限成功
            File file = new File(mUpdateApkFilePath);
            if (file.exists()) {
                installApk(file);
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            initView();
        }
    }

    /**
     * Before Android O, install permission is not checked here and the method returns true.
     */
    private boolean canInstall() {
        boolean canInstall = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager pm = mContext.getPackageManager();
            canInstall = pm.canRequestPackageInstalls();
        }
        return canInstall;
    }

    /**
     * Runs on the main thread at subscriber priority 100, so it can update the window's views
     * directly.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvent downloadEvent) {
        // A Wi-Fi stop closes the upgrade window if it is showing.
        if (downloadEvent.isWifiStop()) {
            if (mUpgradeWindow != null && mUpgradeWindow.isShow()) {
                mUpgradeWindow.dismiss();
            }
        }

        // The check on total guards the percentage against division by zero. For example, current
        // 512 of total 2048 shows "正在下载：25%".
        if (downloadEvent.getTotal() > 0) {
            Log.i("DownloadUpdateApk: ", (downloadEvent.getCurrent() * 100 / downloadEvent.getTotal()) + "%");
            if (mUpgradeWindow != null) {
                TextView tvUpgrade = mUpgradeWindow.getTvUpgrade();
                if (tvUpgrade != null) {
                    tvUpgrade.setText("正在下载：" + downloadEvent.getCurrent() * 100 / downloadEvent.getTotal() + "%");
                }
            }
            // A download counts as complete when current equals total, and the APK is then
            // installed if the file exists.
            if (downloadEvent.getCurrent() == downloadEvent.getTotal()) {
                Log.i("DownloadUpdateApk: ", "download complete " + mUpdateApkFilePath);
                //跳转安装apk界面
                File file = new File(mUpdateApkFilePath);
                if (file.exists()) {
                    installApk(file);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is blocked only when the upgrade window is showing and the upgrade is mandatory;
        // otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mUpgradeWindow != null && mUpgradeWindow.isShow())
            if (mMandatoryUpgrade != 0) {
                return true;
            }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void initViewWithoutLogin() {
        // This shows the logged-out block in place of the logged-in one.
        clWithoutLogin.setVisibility(View.VISIBLE);
        clLogin.setVisibility(View.GONE);


    }


    @Override
    public void initViewLogin(UserMsgBean user) {
        clWithoutLogin.setVisibility(View.GONE);
        clLogin.setVisibility(View.VISIBLE);
        String photoUrl = user.getFixPhotoUrl();
        // The avatar loads as a circle, with the default user icon shown both while loading and on
        // error.
        ImageLoader.getInstance().loadImage(ivAvatarLogin.getContext(),
                ImageConfigImpl.builder()
                        .url(photoUrl)
                        .imageView(ivAvatarLogin)
                        .placeholder(R.mipmap.user_default_icon)
                        .errorPic(R.mipmap.user_default_icon)
                        .isCircle(true)
                        .build());
        tvUserName.setText(user.getName());
        tvUserEmail.setText(user.getAccount());
        //未登录用户 登出按钮隐藏，登录用户 登出按钮显示
        btnQuit.setVisibility(View.VISIBLE);

    }

    @Override
    public void initGlobalSetting() {

        // Both toggles default to on when no value has been stored.
        Boolean isPhoneLook = ApplicationSettingUtil.getBoolean("isPhoneLook", true);
        Boolean isWifiDownload = PreferenceUtil.getInstance(BaseApplication.getApplication()).getBoolean("is_wifi_download", true);
        cbPhoneLook.setChecked(isPhoneLook);
        cbPhoneDownload.setChecked(isWifiDownload);
    }

    @Override
    public void setCacheSize(String cacheSize) {

        tvCacheSize.setText(cacheSize);
    }

    @Override
    public void setOfflineDownloadSize(String offlineDownloadSize) {

        tvOfflineDownloadSize.setText(offlineDownloadSize);
    }


    @Override
    public void goApplicationDetail() {


        // Opens this package's system app details page, with a "cmp" extra naming the settings
        // component.
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.parse("package:" + getPackageName()));
        localIntent.putExtra("cmp", "com.android.settings/.applications.InstalledAppDetails");
        localIntent.addCategory(Intent.CATEGORY_DEFAULT);

        startActivity(localIntent);

    }

    @Override
    public void quit() {

        finish();
    }

    @Override
    public void initViewTheme() {

        // Only the spoc variant recolors the status bar, title background and quit button;
        // otherwise the layout's own colors stay.
        if (AppUtil.isSpoc()) {

            ivStatusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            viewBgTitle.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            btnQuit.setBackground(getDrawable(R.drawable.btn_spoc_radius_5));
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }
}
