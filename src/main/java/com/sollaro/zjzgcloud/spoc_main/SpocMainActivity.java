/*
 * Main screen for cloud-course mode. It hosts three tab fragments in one container and switches
 * between them with hide and show, so each fragment is created once and keeps its state. It opens
 * detail, login or web screens from an external URI, both at creation and on onNewIntent. It needs
 * two back presses within two seconds to exit, and it shares an H5 page through the share SDK,
 * asking for storage permission for QQ targets. It also runs a self-update: onCreate compares
 * versions, UpgradeWindow starts a download, DownloadEvent reports progress, and installApk runs
 * once the file exists. mUpdateApkFilePath carries the target path from the upgrade click to the
 * download and settings-screen callbacks.
 */
package com.sollaro.zjzgcloud.spoc_main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.download.DownloadManager;
import com.common.download.DownloadState;
import com.common.download.event.DownloadEvent;
import com.jieyuebook.common.base.BaseApplication;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.entities.RwAppVersionBean;
import com.obnerio.database.service.AppVersionService;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.sollaro.zjzgcloud.App;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.login.LoginActivity;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.main.mvp.MainContract;
import com.sollaro.zjzgcloud.main.mvp.MainPresenter;
import com.sollaro.zjzgcloud.message.MessageActivity;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.search.SearchActivity;
import com.sollaro.zjzgcloud.settings.SettingActivity;
import com.sollaro.zjzgcloud.spoc_main.fragment1_home.Fragment1Home;
import com.sollaro.zjzgcloud.spoc_main.fragment2_download.Fragment2Download;
import com.sollaro.zjzgcloud.spoc_main.fragment3_my.Fragment3My;
import com.sollaro.zjzgcloud.views.UpgradeWindow;
import com.sollaro.zjzgcloud.web.WebActivity;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.task.Priority;

/**
 * 云课主界面
 */

public class SpocMainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, UMShareListener {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.group_icon1)
    Group groupIcon1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.iv_tab3)
    ImageView ivTab3;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Static, so the flag belongs to the class rather than one instance; it is set by the first
     * back press and cleared by mHandler after the delay.
     */
    private static boolean isExit = false;
    /**
     * Message code that mHandler matches to clear isExit; any other message is ignored.
     */
    private static final int EXIT_CODE = 9999;
    private final int SHOW_FRAGMENG1 = 1;
    private final int SHOW_FRAGMENG2 = 2;
    private final int SHOW_FRAGMENG3 = 3;
    /**
     * Index of the visible tab, kept in step by showFragment; it is saved and restored under
     * "currentSelect" so a recreated activity reopens the same tab.
     */
    private int mCurrentShowFragment = SHOW_FRAGMENG1;
    /**
     * Created lazily by showFragment and then reused, so switching back to a tab shows the
     * existing instance instead of building a new one.
     */
    private Fragment1Home mFragment1;
    private Fragment2Download mFragment2;
    private Fragment3My mFragment3;
    /**
     * Fragment hidden at the next tab switch; null only before the first showFragment call.
     */
    private Fragment mCurrentFragment;
    private UpgradeWindow mUpgradeWindow;
    /**
     * Raw flag from the version record: 1 makes the window forced, and any non-zero value makes
     * onKeyDown swallow back while the window shows.
     */
    private int mMandatoryUpgrade;
    /**
     * Set only in onUpgradeClick; the download-complete event and the return from the
     * unknown-sources settings screen both read it to find the APK.
     */
    private String mUpdateApkFilePath;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spoc_main;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        if (LoginService.getInstance().isLogin()) {
            presenter.isDestory();
        }
        showFragment(mCurrentShowFragment);
        tvTitle.setText(AppUtil.getAgencyName());
        // Same entry point as onNewIntent, so a launch from an external link is routed whether the
        // activity is new or reused.
        handlerOutOpen();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first launch intent, and
        // handlerOutOpen would route the old URI again.
        setIntent(intent);
        handlerOutOpen();
    }

    /**
     * 处理外部app打开方式
     */
    private void handlerOutOpen() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                Log.i("handlerOutOpen", "外部打开的Uri: " + data.toString());
                // operateType 2：慕课详情 3：公开课详情 4：进入登录页 5：活动(跳转h5)
                String operateType = data.getQueryParameter("operateType");
                // Any other or missing operateType does nothing. Type 2 skips a null or empty
                // courseid, while type 3 skips only a null one; the id goes through
                // Integer.valueOf, so it must be numeric text.
                if ("2".equals(operateType)) {
                    String courseId = data.getQueryParameter("courseid");
                    if (TextUtils.isEmpty(courseId)) return;
                    startActivity(new Intent(this, MoocDetailActivity.class).putExtra("CourseId", Integer.valueOf(courseId)));
                } else if ("3".equals(operateType)) {
                    String courseId = data.getQueryParameter("courseid");
                    if (courseId == null) return;
                    startActivity(new Intent(this, PublicCourseDetailActivity.class).putExtra("CourseId", Integer.valueOf(courseId)));
                } else if ("4".equals(operateType)) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("From", "SpocMainActivity"));
                } else if ("5".equals(operateType)) {
                    String title = data.getQueryParameter("title");
                    String shareUrl = data.getQueryParameter("share_url");
                    // The suffix is appended as a further query parameter, so share_url is
                    // expected to carry its own query part.
                    startActivity(new Intent(this, WebActivity.class)
                            .putExtra("Title", title)
                            .putExtra("Url", shareUrl + "&terminal_type=1")
                    );
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Double-press exit: a press at 0 s shows the toast, and a press at 1.5 s closes every
        // activity. A press at 2.5 s comes after the handler has reset isExit, so it only shows
        // the toast again.
        if (!isExit) {
            isExit = true;
            showToast(R.string.click_more_logout);
            mHandler.sendEmptyMessageDelayed(EXIT_CODE, 2000);
        } else {
            BaseApplication.getApplication().getActivityManage().finishAll();
            super.onBackPressed();
        }
    }

    /**
     * Bound to the main looper so the delayed reset runs on the UI thread, where onBackPressed
     * reads the flag.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EXIT_CODE) isExit = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the tab saved by onSaveInstanceState; it is read before super.onCreate, so
            // the index is already in place during the base class's setup.
            mCurrentShowFragment = savedInstanceState.getInt("currentSelect");
        }
        super.onCreate(savedInstanceState);
        //获取apk安装文件版本信息
        RwAppVersionBean appVersion = AppVersionService.getInstance().queryByPLatform(2);
        if (appVersion != null) {
            // Dots are stripped and the remaining digits compared as integers. For example, server
            // "2.1.0" gives 210 and installed "2.0.9" gives 209, so 210 > 209 and the update
            // window is shown.
            if (Integer.valueOf(appVersion.getVersion().replace(".", "")) > Integer.valueOf(App.getApplication().getVERSION_NAME().replace(".", ""))) {
                // the window is anchored on cl, once the layout is attached
                cl.post(() -> showUpdateView(appVersion));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super.onSaveInstanceState so the tab index is in the bundle that onCreate
        // reads back.
        outState.putInt("currentSelect", mCurrentShowFragment);
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化Fragment
     */
    private void showFragment(int showIndex) {
        Fragment currentFragment;
        // Unknown indexes fall back to the home tab, as do values restored from a bundle that
        // lacks the key, since getInt then returns 0.
        switch (showIndex) {
            case SHOW_FRAGMENG1:
                if (mFragment1 == null) mFragment1 = new Fragment1Home();
                currentFragment = mFragment1;
                break;
            case SHOW_FRAGMENG2:
                if (mFragment2 == null) mFragment2 = new Fragment2Download();
                currentFragment = mFragment2;
                break;
            case SHOW_FRAGMENG3:
                if (mFragment3 == null) mFragment3 = new Fragment3My();
                currentFragment = mFragment3;
                break;
            default:
                if (mFragment1 == null) mFragment1 = new Fragment1Home();
                currentFragment = mFragment1;
                break;
        }
        //修改tabbar对应图标
        ivTab1.setSelected(showIndex == SHOW_FRAGMENG1);
        ivTab2.setSelected(showIndex == SHOW_FRAGMENG2);
        ivTab3.setSelected(showIndex == SHOW_FRAGMENG3);
        tvTab1.setTextColor(getResources().getColor(showIndex == SHOW_FRAGMENG1 ? R.color.color_mooc : R.color.login_hint));
        tvTab2.setTextColor(getResources().getColor(showIndex == SHOW_FRAGMENG2 ? R.color.color_mooc : R.color.login_hint));
        tvTab3.setTextColor(getResources().getColor(showIndex == SHOW_FRAGMENG3 ? R.color.color_mooc : R.color.login_hint));
        groupIcon1.setVisibility(showIndex == SHOW_FRAGMENG1 ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(showIndex == SHOW_FRAGMENG2 ? View.VISIBLE : View.GONE); //显示删除按钮
        ivSetting.setVisibility(showIndex == SHOW_FRAGMENG3 ? View.VISIBLE : View.GONE);
        //替换fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // After recreation the FragmentManager may still hold a restored fragment under the
        // class-name tag while the field holds a fresh, unadded instance. Removing the old one
        // first stops two copies stacking in fl_content.
        if (!currentFragment.isAdded()) {
            if (fm.findFragmentByTag(currentFragment.getClass().getName()) != null) {
                transaction.remove(fm.findFragmentByTag(currentFragment.getClass().getName()));
            }
            transaction.add(R.id.fl_content, currentFragment, currentFragment.getClass().getName());
        } else {
            transaction.show(currentFragment);
        }
        mCurrentFragment = currentFragment;
        mCurrentShowFragment = showIndex;
        // Allowing state loss lets a tab switch that runs after the state was saved commit instead
        // of throwing; the change may then not be kept in the saved state.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.group_tab1, R.id.group_tab2, R.id.group_tab3, R.id.iv_message, R.id.iv_search, R.id.iv_setting, R.id.tv_delete, R.id.iv_share, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_tab1:
                // Tapping the current tab returns early, so no empty hide/show transaction is
                // committed.
                if (mCurrentShowFragment == SHOW_FRAGMENG1) return;
                showFragment(SHOW_FRAGMENG1);
                break;
            case R.id.group_tab2:
                if (mCurrentShowFragment == SHOW_FRAGMENG2) return;
                showFragment(SHOW_FRAGMENG2);
                break;
            case R.id.group_tab3:
                if (mCurrentShowFragment == SHOW_FRAGMENG3) return;
                showFragment(SHOW_FRAGMENG3);
                break;
            case R.id.iv_message:
                if (LoginService.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                } else {
                    showToast(R.string.please_login);
                    startActivity(new Intent(getContext(), LoginActivity.class).putExtra("From", "SpocMainActivity"));
                }
                break;
            case R.id.iv_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.tv_delete:
                // The button's own label holds the mode. "Delete" switches it to "Cancel" and
                // turns on delete mode in the download fragment, and tapping again reverses both.
                // Nothing is sent if that fragment was never created.
                if (getString(R.string.delete).equals(tvDelete.getText().toString())) {
                    tvDelete.setText(getString(R.string.cancel));
                    if (mFragment2 != null) mFragment2.deleteClick(true);
                } else {
                    tvDelete.setText(getString(R.string.delete));
                    if (mFragment2 != null) mFragment2.deleteClick(false);
                }
                break;
            case R.id.iv_share:
                UMWeb web = new UMWeb("http://www.share.example/h5");
                web.setTitle(getString(R.string.app_name));
                web.setDescription(getString(R.string.share_desc));
                web.setThumb(new UMImage(getContext(), R.mipmap.ic_launcher));  //缩略图
                // The panel offers five targets and reports to this activity's UMShareListener
                // methods. For QQ targets, onStart may then ask for the storage permission.
                new ShareAction(SpocMainActivity.this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ)
                        .setCallback(this)
                        .open();
                break;
            case R.id.tv_title: //点击切换到慕课
                // Stores the mode switch before MainActivity starts, and finish() removes this
                // screen so back does not return to cloud-course mode.
                AppUtil.setIsSpoc(false); //云课更改为慕课标识
                startActivity(new Intent(getContext(), MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询消息
        presenter.getNewMessage();
    }

    @Override
    public void hasNewMessage() {
        // Only switches the icon to its marked state; nothing in this class switches it back.
        ivMessage.setImageResource(R.mipmap.home_title_msg_select);
    }

    /**
     * android23及以上需要动态申请读写权限
     */
    private void requestPermission() {
        // Runtime permission requests exist only from Android 6.0 (M); below that the permission
        // comes from the manifest. Request code 123 is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(SpocMainActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    123);
        }
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Once access is granted the share is retried straight to QQ with the same page,
            // without opening the picker panel again. A denial or an empty result array does
            // nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UMWeb web = new UMWeb("http://www.share.example/h5");
                web.setTitle(getString(R.string.app_name));
                web.setDescription(getString(R.string.share_desc));
                web.setThumb(new UMImage(getContext(), R.mipmap.ic_launcher));  //缩略图
                new ShareAction(SpocMainActivity.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(this)
                        .share();
            }
        }
    }


    private boolean noPermission() {
        // True only when the write permission is denied outright; onStart uses it to decide
        // whether to show the explanation dialog.
        return ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Only QQ and QZONE shares check the storage permission here. The dialog explains the
        // need, its positive button leads to requestPermission, and the negative button simply
        // closes it.
        if (share_media.name().equals("QQ") || share_media.name().equals("QZONE")) {
            if (noPermission()) {
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.qq_share_need_permission))
                        .setPositiveButton(R.string.go_to_grant_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermission();
                            }
                        })
                        .setNegativeButton(R.string.not_share, null)
                        .show();
            }
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Errors whose message contains this image-save text are dropped without a toast. Other
        // errors for WeChat or QQ targets show "app not installed" when that app is missing, or
        // else the raw error message.
        if (throwable.getMessage().contains("图片存储失败")) return;
        if (share_media.name().equals("WEIXIN") || share_media.name().equals("WEIXIN_CIRCLE")) {
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(this, " 您还没有安装微信，请先安装微信后再进行操作", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (share_media.name().equals("QQ") || share_media.name().equals("QZONE")) {
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                Toast.makeText(this, "您还没有安装QQ，请先安装QQ后再进行操作", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    protected boolean regEvent() {
        // Returns true; the DownloadEvent subscriber below only receives events while this
        // activity is registered with the event bus.
        return true;
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvent event) {
        // When the download is stopped because Wi-Fi is not available, the progress window is
        // closed.
        if (event.isWifiStop()) {
            if (mUpgradeWindow != null && mUpgradeWindow.isShow()) mUpgradeWindow.dismiss();
        }
        // A total of zero or less is skipped, which also keeps the percentage from dividing by
        // zero. For example, 512 of 2048 gives 512 * 100 / 2048 = 25, shown as "正在下载：25%".
        if (event.getTotal() > 0) {
            Log.i("DownloadUpdateApk: ", (event.getCurrent() * 100 / event.getTotal()) + "%");
            if (mUpgradeWindow != null) {
                TextView tvUpgrade = mUpgradeWindow.getTvUpgrade();
                if (tvUpgrade != null) {
                    tvUpgrade.setText("正在下载：" + (event.getCurrent() * 100 / event.getTotal()) + "%");
                }
            }
            // Installs only when the progress reaches the total and a target path was set by
            // onUpgradeClick in this activity, and only if the file is actually on disk.
            if (event.getCurrent() == event.getTotal() && mUpdateApkFilePath != null) {
                //如果存在，开始安装
                Log.i("DownloadUpdateApk: ", "download complete " + mUpdateApkFilePath);
                File apkFile = new File(mUpdateApkFilePath);
                if (apkFile.exists()) {
                    installApk(apkFile);
                }
            }
        }
    }

    /**
     * 显示apk更新dialog
     */
    private void showUpdateView(final RwAppVersionBean appVersion) {
        // The window is anchored on cl, so it must be shown after layout; onCreate posts this call
        // for that reason.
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
                        //这里使用getExternalFilesDir下载目录
                        File storageDirectory = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        if (null == storageDirectory) return;
                        // The file name is the last path segment of the URL. For example, a URL
                        // ending in "/app-release.apk" saves to <external
                        // files>/Download/app-release.apk, so a finished earlier download is found
                        // and installed without downloading again.
                        mUpdateApkFilePath = storageDirectory.getPath() + File.separator
                                + appVersion.getUrl().substring(appVersion.getUrl().lastIndexOf("/") + 1);
                        File apkFile = new File(mUpdateApkFilePath);
                        if (apkFile.exists()) {
                            //如果存在，开始安装
                            installApk(apkFile);
                        } else {
                            DownloadInfo downloadInfo = new DownloadInfo();
                            // Download id 2 marks the cloud-course update and 1 the MOOC one. The
                            // record is saved only if none exists yet for that id, token and
                            // agency, which avoids duplicate rows; the download then starts at top
                            // UI priority either way.
                            downloadInfo.setDownloadId(AppUtil.isSpoc() ? 2 : 1);
                            downloadInfo.setUrl(appVersion.getUrl());
                            downloadInfo.setTicket(LoginService.getInstance().getAccessToken());
                            downloadInfo.setAgencyId(AppUtil.getAgencyId());
                            downloadInfo.setState(DownloadState.STARTED.value());
                            downloadInfo.setFileSavePath(mUpdateApkFilePath);
                            if (DownloadService.getInstance()
                                    .getByDownloadIdAndUserinfo(AppUtil.isSpoc() ? 2 : 1
                                            , LoginService.getInstance().getAccessToken(), AppUtil.getAgencyId()) == null) {
                                DownloadService.getInstance().save(downloadInfo);
                            }
                            DownloadManager.getInstance().startDownload(downloadInfo, Priority.UI_TOP);
                        }
                    }
                }).show();
    }


    private void installApk(File file) {
        // From Android 8.0 the user must allow this app to install packages. Without that, the
        // settings screen opens, and onActivityResult retries the install on return.
        if (!canInstall()) {
            requestInstall();
        } else {
            Intent intent = new Intent();
            //执行动作
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The installer runs as a new task, separate from this activity's back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //判断是否是AndroidN以及更高的版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(getContext(), "com.sollaro.zjzgcloud.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }
    }

    private void requestInstall() {
        Uri packageUri = Uri.parse("package:" + mContext.getPackageName());
        // Opens this app's "install unknown apps" settings page. Code 123 comes back in
        // onActivityResult, which is a different callback from the permission result that uses the
        // same number.
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The install is retried only when the settings screen returns RESULT_OK; any other result
        // code leaves the update waiting for another tap.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    File apkFile = new File(mUpdateApkFilePath);
                    if (apkFile.exists()) {
                        //如果存在，开始安装
                        installApk(apkFile);
                    }
                    break;
            }
        }
    }

    private boolean canInstall() {
        // Below API 26 the install permission does not exist, so installing is always allowed.
        if (Build.VERSION.SDK_INT < 26) {
            // Android 8.0（26）以下不需要请求安装位置来源应用权限
            return true;
        } else {
            return mContext.getPackageManager().canRequestPackageInstalls();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the update window shows and the upgrade is mandatory, back key-down is
            // consumed. The window cannot be dismissed with back, and back does not exit the
            // screen; an optional upgrade passes the key on as usual.
            if (mUpgradeWindow != null && mUpgradeWindow.isShow()) {
                if (mMandatoryUpgrade != 0) return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
