/*
 * Hosts the main screen: a four-tab bottom bar switches between fragments inside fl_content that
 * are created on first use, and the top bar opens search, messages, sharing and settings. A launch
 * Uri is routed by handlerOutOpen to a course, login or web screen, both on first setup and on
 * every new intent. A checkUpgrade event can open an UpgradeWindow; its click starts an APK
 * download, and DownloadEvent progress updates the window text and calls installApk when the
 * download completes. The selected tab index survives recreation through the saved-state bundle,
 * and a static flag with a delayed message gives double-back-to-exit.
 */
package com.sollaro.zjzgcloud.main;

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
import android.provider.Settings;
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
import com.jieyuebook.common.bean.Event;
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
import com.sollaro.zjzgcloud.main.fragment1_home.Fragment1Home;
import com.sollaro.zjzgcloud.main.fragment2_category.Fragment2Category;
import com.sollaro.zjzgcloud.main.fragment3_school.Fragment3School;
import com.sollaro.zjzgcloud.main.fragment4_my.Fragment4My;
import com.sollaro.zjzgcloud.main.mvp.MainContract;
import com.sollaro.zjzgcloud.main.mvp.MainPresenter;
import com.sollaro.zjzgcloud.message.MessageActivity;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.school_list.SchoolListActivity;
import com.sollaro.zjzgcloud.search.SearchActivity;
import com.sollaro.zjzgcloud.settings.SettingActivity;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;
import com.sollaro.zjzgcloud.views.UpgradeWindow;
import com.sollaro.zjzgcloud.web.WebActivity;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.task.Priority;

/**
 * Presenter-backed view that also acts as the share callback; the share, permission and install
 * flows below all run back through this instance.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, UMShareListener {

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_tab1)
    ImageView       ivTab1;
    @BindView(R.id.tv_tab1)
    TextView        tvTab1;
    @BindView(R.id.iv_tab2)
    ImageView       ivTab2;
    @BindView(R.id.tv_tab2)
    TextView        tvTab2;
    @BindView(R.id.iv_tab3)
    ImageView       ivTab3;
    @BindView(R.id.tv_tab3)
    TextView        tvTab3;
    @BindView(R.id.iv_tab4)
    ImageView       ivTab4;
    @BindView(R.id.tv_tab4)
    TextView              tvTab4;
    @BindView(R.id.iv_setting)
    ImageView             ivSetting;
    @BindView(R.id.tv_search)
    TextView              tvSearch;
    @BindView(R.id.cl)
    ConstraintLayout      cl;
    @BindView(R.id.group_icon1)
    Group                 groupIcon1;
    @BindView(R.id.iv_message)
    ImageView             ivMessage;

    /**
     * Message code posted to mHandler to clear isExit once the two-second exit window ends.
     */
    private static final int EXIT_CODE = 9999;
    /**
     * Static, so it is shared by every MainActivity instance; true means one back press has
     * happened and the next press within two seconds exits.
     */
    private static boolean isExit = false;
    /**
     * Tab indices 1 to 4; they match the numeric cases in showFragment and are the values saved
     * under "currentSelect".
     */
    private final        int SHOW_FRAGMENG1      = 1;
    private final        int SHOW_FRAGMENG2      = 2;
    private final        int SHOW_FRAGMENG3      = 3;
    private final        int SHOW_FRAGMENG4      = 4;

    /**
     * Defaults to the home tab and may be overwritten in onCreate from saved state before the
     * first showFragment call.
     */
    private int mCurrentShowFragment = SHOW_FRAGMENG1;
    private Fragment1Home     mFragment1;
    private Fragment2Category mFragment2;
    private Fragment3School   mFragment3;
    private Fragment4My       mFragment4;
    /**
     * The fragment now visible; showFragment hides it before showing or adding the next one, so
     * the tabs are kept rather than destroyed.
     */
    private Fragment          mCurrentFragment;
    /**
     * Runs on the main looper, so clearing isExit never races with onBackPressed on the UI thread.
     */
    private Handler                 mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EXIT_CODE) {
                isExit = false;
            }
        }
    };
    private UpgradeWindow mUpgradeWindow;
    /**
     * Set in onUpgradeClick and read again when the download finishes and when returning from the
     * install-permission settings screen.
     */
    private String        mUpdateApkFilePath; //下载的apk 文件路径
    /**
     * Copied from the server's version record; onKeyDown treats any non-zero value as forced,
     * while setForceUpgrade only uses the value 1.
     */
    private int           mMandatoryUpgrade; //是否强制升级：1强制0非强制


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView() {
        // In agency mode this activity only forwards: the launch Uri goes to SpocMainActivity and
        // this activity finishes before any tab or status bar setup.
        if (AppUtil.isSpoc()) { //机构模式：打开机构首页，外部链接交给它处理
            startActivity(new Intent(this, SpocMainActivity.class).setData(getIntent().getData()));
            finish();
            return;
        }
        initImmersionDarkFontBar(false);

        // presenter.isDestory is called only for a logged-in user.
        if (LoginService.getInstance().isLogin()){
            presenter.isDestory();
        }
        //显示当前选中的页面
        showFragment(mCurrentShowFragment);
        // Handles a Uri on the launch intent after the first tab is shown.
        handlerOutOpen();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because handlerOutOpen reads getIntent(); without it the Uri of the
        // first launch intent would be handled again.
        setIntent(intent);
        handlerOutOpen();
    }

    /**
     * 处理外部打开app
     */
    private void handlerOutOpen() {
        Intent mainIntent = getIntent();
        if (mainIntent != null) {
            Uri mPushUri = mainIntent.getData();
            if (mPushUri != null) {
                Log.i("handlerOutOpen", "外部打开的Uri: " + mPushUri.toString());

                // Only operateType values 2 to 5 do anything; a missing or other value, or an
                // intent without data, leaves the main screen as it is.
                String operateType = mPushUri.getQueryParameter("operateType");// 2 慕课 ，3 公开课，4 登录界面，5 H5 链接
                if ("2".equals(operateType)) { //2 慕课
                    String courseid = mPushUri.getQueryParameter("courseid");
                    // A null or empty courseid stops here; otherwise the id is passed to the
                    // course screen as an Integer extra named CourseId.
                    if (TextUtils.isEmpty(courseid)) {
                        return;
                    }
                    startActivity(new Intent(this, MoocDetailActivity.class).putExtra("CourseId", Integer.valueOf(courseid)));

                } else if ("3".equals(operateType)) { //3 公开课
                    String courseid = mPushUri.getQueryParameter("courseid");
                    // Unlike the type 2 branch, only a null courseid is rejected here, and an
                    // empty one reaches Integer.valueOf.
                    if (courseid == null) {
                        return;
                    }
                    startActivity(new Intent(this, PublicCourseDetailActivity.class).putExtra("CourseId", Integer.valueOf(courseid)));
                } else if ("4".equals(operateType)) { //4 登录界面
                    startActivity(new Intent(this, LoginActivity.class).putExtra("From", "MainActivity"));

                } else if ("5".equals(operateType)) { // 5 H5 链接
                    String title = mPushUri.getQueryParameter("title");
                    String shareUrl = mPushUri.getQueryParameter("share_url");
                    startActivity(new Intent(this, WebActivity.class).putExtra("Title", title).putExtra("Url", shareUrl + "&terminal_type=1"));
                }
            }
        }

    }

    /**
     * 重写返回键,两秒内连击返回键退出app
     */
    @Override
    public void onBackPressed() {
        // First press shows a toast and schedules isExit to reset after 2000 ms; a second press
        // inside that time finishes every tracked activity and then this one.
        if (!isExit) {
            isExit = true;
            showToast(R.string.click_more_logout);
            mHandler.sendEmptyMessageDelayed(EXIT_CODE, 2000);
        } else {
            BaseApplication.getApplication().getActivityManage().finishAll();
            super.onBackPressed();
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved tab is restored before super.onCreate, so the index is already in place when
        // the base setup runs and initView shows the tab.
        if (savedInstanceState != null) {
            mCurrentShowFragment = savedInstanceState.getInt("currentSelect");
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * 保存当前选中的页面
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentSelect", mCurrentShowFragment);
        super.onSaveInstanceState(outState);
    }


    /**
     * Shows the tab for index currentSelect (1 to 4; any other value falls back to the home tab),
     * updating icon state, label colours and top-bar items to match. Each tab fragment is created
     * once and then kept, hidden or shown by the transaction rather than replaced.
     */
    private void showFragment(int currentSelect) {
        Fragment fregment = null;

        switch (currentSelect) {
            case 1:
                if (mFragment1 == null) {
                    mFragment1 = new Fragment1Home();
                }
                fregment = mFragment1;
                break;
            case 2:
                if (mFragment2 == null) {
                    mFragment2 = new Fragment2Category();
                }
                fregment = mFragment2;
                break;
            case 3:
                if (mFragment3 == null) {
                    mFragment3 = new Fragment3School();
                }
                fregment = mFragment3;
                break;
            case 4:
                if (mFragment4 == null) {
                    mFragment4 = new Fragment4My();
                }
                fregment = mFragment4;
                break;
            default:
                if (mFragment1 == null) {
                    mFragment1 = new Fragment1Home();
                }
                fregment = mFragment1;
        }

        //修改底部图标
        ivTab1.setSelected(currentSelect == SHOW_FRAGMENG1);
        ivTab2.setSelected(currentSelect == SHOW_FRAGMENG2);
        ivTab3.setSelected(currentSelect == SHOW_FRAGMENG3);
        ivTab4.setSelected(currentSelect == SHOW_FRAGMENG4);

        //修改底部文字颜色
        tvTab1.setTextColor(getResources().getColor(currentSelect == SHOW_FRAGMENG1 ? R.color.color_mooc : R.color.login_hint));
        tvTab2.setTextColor(getResources().getColor(currentSelect == SHOW_FRAGMENG2 ? R.color.color_mooc : R.color.login_hint));
        tvTab3.setTextColor(getResources().getColor(currentSelect == SHOW_FRAGMENG3 ? R.color.color_mooc : R.color.login_hint));
        tvTab4.setTextColor(getResources().getColor(currentSelect == SHOW_FRAGMENG4 ? R.color.color_mooc : R.color.login_hint));

        //首页显示顶部图标组
        groupIcon1.setVisibility(currentSelect == SHOW_FRAGMENG1 ? View.VISIBLE : View.GONE);
        //学校页显示选校入口
        tvSearch.setVisibility(currentSelect == SHOW_FRAGMENG3 ? View.VISIBLE : View.GONE);
        //切换我的 显示设置图标
        ivSetting.setVisibility(currentSelect == SHOW_FRAGMENG4 ? View.VISIBLE : View.GONE);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        //隐藏当前显示的view
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }

        // Fragments are tagged with their class name. After recreation the manager can still hold
        // an old instance under that tag while the field is a new object, so the old one is
        // removed first to avoid two copies stacked in fl_content.
        if (!fregment.isAdded()) {
            if (getSupportFragmentManager().findFragmentByTag(fregment.getClass().getName()) != null) {
                ft.remove(getSupportFragmentManager().findFragmentByTag(fregment.getClass().getName()));
            }
            ft.add(R.id.fl_content, fregment, fregment.getClass().getName());
        } else {
            ft.show(fregment);
        }

        // Both fields are updated before the commit so that onClick and onSaveInstanceState see
        // the new tab at once.
        mCurrentFragment = fregment;
        mCurrentShowFragment = currentSelect;

        // commitAllowingStateLoss lets a tab switch go through even after state has been saved, at
        // the cost of that switch not being part of the saved state.
        ft.commitAllowingStateLoss();

    }

    @OnClick({R.id.group_tab1, R.id.group_tab2, R.id.group_tab3, R.id.group_tab4, R.id.iv_search, R.id.tv_search, R.id.iv_message, R.id.iv_share, R.id.iv_setting, R.id.iv_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_tab1:
                // Tapping the tab that is already shown returns early, so the transaction is not
                // rebuilt.
                if (mCurrentShowFragment == SHOW_FRAGMENG1) {
                    return;
                }
                showFragment(SHOW_FRAGMENG1);
                break;
            case R.id.group_tab2:
                if (mCurrentShowFragment == SHOW_FRAGMENG2) {
                    return;
                }
                showFragment(SHOW_FRAGMENG2);
                break;
            case R.id.group_tab3:
                if (mCurrentShowFragment == SHOW_FRAGMENG3) {
                    return;
                }
                showFragment(SHOW_FRAGMENG3);
                break;
            case R.id.group_tab4:
                if (mCurrentShowFragment == SHOW_FRAGMENG4) {
                    return;
                }
                showFragment(SHOW_FRAGMENG4);
                break;
            case R.id.iv_search:
                // 跳转搜索界面
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.iv_message:
                //消息
                if (LoginService.getInstance().isLogin()) {
                    // 已经登录
                    startActivity(new Intent(this, MessageActivity.class));

                } else {
                    // 提示登录
                    showToast(R.string.please_login);

                    startActivity(new Intent(this, LoginActivity.class).putExtra("From", "MainActivity"));
                }

                break;
            case R.id.iv_share:
                // 分享应用
                UMWeb web = new UMWeb("http://www.share-site.example/h5");
                web.setTitle(getString(R.string.app_name));//标题
                web.setDescription(getString(R.string.share_desc));//描述
                UMImage thumb = new UMImage(getContext(), R.mipmap.ic_launcher);
                web.setThumb(thumb);  //缩略图
                // Shares a fixed web page with the app name, description and launcher icon; the
                // chosen platform calls back into onStart, onResult, onError or onCancel on this
                // activity.
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ)
                        .setCallback(this)
                        .open();
                break;
            case R.id.iv_setting:
                //设置
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.tv_search:
                // 跳转选校界面
                startActivity(new Intent(this, SchoolListActivity.class));
                break;
            // The logo works as a second way to return to the home tab.
            case R.id.iv_logo:
                if (SHOW_FRAGMENG1 == mCurrentShowFragment) {
                    return;
                }
                showFragment(SHOW_FRAGMENG1);
                break;
        }
    }

    /**
     * Below Android M storage permission is granted at install, so nothing is requested and
     * onRequestPermissionsResult is not reached from here.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //进行权限请求
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 123 comes from requestPermission; when the first result is granted, the share runs
        // again straight to QQ without the platform picker.
        if (requestCode == 123) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 分享应用
                UMWeb web = new UMWeb("http://www.share-site.example/h5");
                web.setTitle(getString(R.string.app_name));//标题
                web.setDescription(getString(R.string.share_desc));//描述
                UMImage thumb = new UMImage(getContext(), R.mipmap.ic_launcher);
                web.setThumb(thumb);  //缩略图
                new ShareAction(this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(this)
                        .share();
            }
        }
    }

    //判断有没有存储权限
    private boolean noPermission() {
        // True only when storage permission is currently denied; onStart uses it to decide whether
        // to show the permission dialog.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Before a QQ or QZONE share, a missing storage permission brings up a dialog; its
        // positive button calls requestPermission and its negative button just closes it.
        if (share_media.name().equals("QQ") || share_media.name().equals("QZONE")) {
            if (noPermission()) {
                //需要权限
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.qq_share_need_permission))
                        .setPositiveButton(R.string.go_to_grant_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermission();
                            }
                        })
                        .setNegativeButton(R.string.not_share,null)
                        .show();
            }
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Errors whose message contains the image-save failure text show no toast; for the other
        // errors, the two checks below choose a toast by platform group.
        if (!throwable.getMessage().contains("图片存储失败")) {
            // 如果是QQ微信分享 ， 又没安装，给出提示
            if (share_media.name().equals("WEIXIN")
                    || share_media.name().equals("WEIXIN_CIRCLE")
                    ) {
                //微信未安装时提示安装
                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(this, "您还没有安装微信，请先安装微信后再进行操作", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            if (share_media.name().equals("QQ")
                    || share_media.name().equals("QZONE")
                    ) {
                //QQ未安装时提示安装
                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    Toast.makeText(this, "您还没有安装QQ，请先安装QQ后再进行操作", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取是否有消息
        presenter.getNewMessage();
    }

    @Override
    public void hasNewMessage() {
        //有新消息，显示消息图标
        ivMessage.setImageResource(R.mipmap.home_title_msg_select);
    }

    /**
     * 检查APP是否更新
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Only checkUpgrade events are handled; the record for platform 1 is compared with the
        // local version name.
        if ("checkUpgrade".equals(event.getAction())) {
            RwAppVersionBean appVersion = AppVersionService.getInstance().queryByPLatform(1);
            if (appVersion != null) {
                // Versions are compared by removing the dots and parsing the digits: server
                // "2.1.0" gives 210, local "2.0.9" gives 209, and 210 > 209 shows the upgrade
                // window.
                int serviceVersion = Integer.valueOf(appVersion.getVersion().replace(".", ""));
                int localVersion = Integer.valueOf(App.getApplication().getVERSION_NAME().replace(".", ""));
                if (serviceVersion > localVersion) {
                    showUpdateView(appVersion);
                }
            }
        }
    }

    /**
     * 更新APK下载进度，下载完成后安装
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvent event) {
        // A wifi-stop event closes the upgrade window if it is showing; the progress handling
        // below still runs for the same event.
        if (event.isWifiStop()) {
            //移动网络 停止弹框
            if (mUpgradeWindow != null && mUpgradeWindow.isShow()) {
                mUpgradeWindow.dismiss();
            }

        }
        // Progress is (current * 100) / total; with 512 of 2048 done the window shows 25%. A total
        // of zero or less skips both the text update and the completion check.
        if (event.getTotal() > 0) {
            Log.i("DownloadUpdateApk: ", (event.getCurrent() * 100) / event.getTotal() + "%");
            if (mUpgradeWindow != null) {
                TextView tv_upgrade = mUpgradeWindow.getTvUpgrade();
                if (tv_upgrade != null) {
                    tv_upgrade.setText("正在下载：" + (event.getCurrent() * 100) / event.getTotal() + "%");

                }

            }
            // A download counts as complete when current equals total; the file is then installed
            // from mUpdateApkFilePath if that path is set and the file exists.
            if (event.getCurrent() == event.getTotal()) {
                Log.i("DownloadUpdateApk: ", "download complete " + mUpdateApkFilePath);

                if (!TextUtils.isEmpty(mUpdateApkFilePath)) {
                    File file = new File(mUpdateApkFilePath);
                    if (file.exists()) {
                        //安装
                        installApk(file);
                    }
                }
            }
        }

    }

    /**
     * 升级提示
     */
    private void showUpdateView(final RwAppVersionBean appVersion) {
        //是否强制更新1：强制 0：非强制
        mMandatoryUpgrade = appVersion.getMandatory_upgrade();

        // A new window is built for each newer version found, and the field is replaced, so
        // onKeyDown and the download handler refer to the latest one.
        mUpgradeWindow = new UpgradeWindow();
        mUpgradeWindow
                .setActivityContext(MainActivity.this)
                .setTitle(appVersion.getTitle())
                .setContent(appVersion.getMessage())
                .setUpgradeText(getString(R.string.update_app))
                .setForceUpgrade(1 == mMandatoryUpgrade)
                .setUpgradeTextBg(getResources().getColor(AppUtil.isSpoc() ? R.color.color_spoc : R.color.color_mooc))
                .setShowBaseView(cl)
                .setPopOtionClickListener(new UpgradeWindow.PopOtionClickListener() {

                    @Override
                    public void onUpgradeClick() {
                        // Null means the app's external files directory for downloads is not
                        // available, and the click does nothing.
                        File target = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        if (target == null) {
                            return;
                        }
                        // The file name is the last path segment of the URL, so
                        // ".../files/app-2.1.apk" is saved as "app-2.1.apk" in that directory; an
                        // existing file with that name is installed with no new download.
                        mUpdateApkFilePath = target.getPath() + File.separator + appVersion.getUrl().substring(appVersion.getUrl().lastIndexOf("/") + 1);
                        File file = new File(mUpdateApkFilePath);
                        if (file.exists()) {
                            installApk(file);
                        } else {

                            DownloadInfo downloadInfo = new DownloadInfo();
                            // The download record id is 1 in normal mode and 2 in agency mode; the
                            // lookup below uses the same mapping.
                            downloadInfo.setDownloadId(AppUtil.isSpoc() ? 2 : 1);
                            downloadInfo.setUrl(appVersion.getUrl());
                            downloadInfo.setTicket(LoginService.getInstance().getAccessToken());
                            downloadInfo.setAgencyId(AppUtil.getAgencyId());
                            downloadInfo.setState(DownloadState.STARTED.value());
                            downloadInfo.setFileSavePath(mUpdateApkFilePath);

                            DownloadInfo info = DownloadService.getInstance().getByDownloadIdAndUserinfo(!AppUtil.isSpoc() ? 1 : 2, LoginService.getInstance().getAccessToken(), AppUtil.getAgencyId());

                            // A record is saved only when none exists yet for this id, access
                            // token and agency id; the download starts either way.
                            if (info == null) {
                                DownloadService.getInstance().save(downloadInfo);
                            }

                            // Starts at Priority.UI_TOP; progress comes back through
                            // onEventMainThread(DownloadEvent).
                            DownloadManager.getInstance().startDownload(downloadInfo, Priority.UI_TOP);
                        }

                    }
                })
                .show();
    }


    private void installApk(File file) {
        // If installing packages is not allowed, the settings screen is opened instead;
        // onActivityResult tries the install again on RESULT_OK.
        if (!canInstall()) {
            requestInstall();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentUri = FileProvider.getUriForFile(getContext(), "com.sollaro.zjzgcloud.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                contentUri = Uri.fromFile(file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }
    }

    private void requestInstall() {
        Uri packageUri = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        // Uses request code 123, the same number as the permission request; the two do not clash
        // because they arrive in different callbacks.
        startActivityForResult(intent, 123);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries the install only when the settings screen returns RESULT_OK for code 123 and the
        // APK at mUpdateApkFilePath still exists.
        if (resultCode == RESULT_OK && requestCode == 123) {
            File file = new File(mUpdateApkFilePath);
            if (file.exists()) {
                //安装
                installApk(file);
            }
        }
    }

    private boolean canInstall() {
        // Before Android O there is no per-app install permission, so true is returned; from O on
        // it depends on canRequestPackageInstalls.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return true;
        }
        return mContext.getPackageManager().canRequestPackageInstalls();
    }

    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a forced upgrade window is showing, the back key is consumed, so onBackPressed
        // never runs and the window cannot be closed with back.
        if (keyCode == KeyEvent.KEYCODE_BACK && mUpgradeWindow != null && mUpgradeWindow.isShow() && mMandatoryUpgrade != 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
