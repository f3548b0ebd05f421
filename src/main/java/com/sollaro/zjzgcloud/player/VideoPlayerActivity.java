/*
 * Plays a course video full screen, preferring a finished local download over the online path
 * passed in the intent, overlays timed subtitles, and reports learning progress through the
 * presenter. initView first looks up the download record. If the saved file exists, the fields
 * come from that record and subtitles load from local storage. Otherwise the fields come from
 * intent extras, the first ratio entry's path is used for encrypted video, and the presenter
 * downloads the subtitle file. Presenter callbacks getSrtSuccess and getSrtList fill mSrtBeans,
 * which the srtHander loop matches against the playback position. Online playback may first pass a
 * network confirmation popup, and the share and definition buttons read the same fields.
 */
package com.sollaro.zjzgcloud.player;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dolit.media.player.widget.DolitBaseMediaPlayer;
import cn.dolit.media.player.widget.DolitVideoView;
import cn.dolit.media.player.widget.MediaController;

import com.common.download.DownloadState;
import com.jieyuebook.common.base.BaseApplication;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.utils.ConnectionUtil;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.RatioListBean;
import com.sollaro.zjzgcloud.player.adapter.DefinitionAdapter;
import com.sollaro.zjzgcloud.player.model.SrtBean;
import com.sollaro.zjzgcloud.player.mvp.PlayerContract;
import com.sollaro.zjzgcloud.player.mvp.PlayerPresenter;
import com.sollaro.zjzgcloud.shared.app.ApplicationSettingUtil;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;
import com.sollaro.zjzgcloud.views.PopUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as its own share listener, so share progress and failures
 * come back to onStart and onError below.
 */
public class VideoPlayerActivity extends BaseMvpActivity<PlayerPresenter> implements PlayerContract.View, UMShareListener {

    @BindView(R.id.video_view)
    DolitVideoView videoView;
    @BindView(R.id.tv_srt)
    TextView tvSrt;
    @BindView(R.id.iv_no_full)
    ImageView ivNoFull;
    @BindView(R.id.buffering_progress)
    ProgressBar bufferingProgress;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.bg_title)
    View bgTitle;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    /**
     * Shown in the header and inserted into the share title, from the download record for local
     * playback or the "Title" extra otherwise.
     */
    private String mTitle;
    /**
     * 视频控制器
     */
    private MediaController mMediaController;
    /**
     * 视频路径
     */
    private String mVideoPath;
    /**
     * 字幕路径
     */
    private String mSrtPath;
    /**
     * Offset handed to seekTo before start. It comes from the "CurrentPosition" extra and is
     * refreshed from the player when the definition changes.
     */
    private int mCurrentPosition;
    /**
     * -1 marks a missing course id; initView then shows a toast and finishes instead of playing.
     */
    private int mCourseId;
    private int mOutlineId;
    private int mContentId;
    private int mContentType;
    /**
     * Decides when update() reports progress, and only while mUpdate is true: 0 reports as
     * playback starts in playVideo, 1 reports in the completion listener, and other values never
     * report.
     */
    private int mVideoControl;
    private boolean mUpdate;
    private boolean mShowNoFull;
    /**
     * When true, the first ratio entry's path replaces the "VideoPath" extra and the definition
     * selector may be shown.
     */
    private boolean mHasEnctyVideo;
    /**
     * Definition choices for the popup; set to null for local playback, so the tv_definition click
     * does nothing there.
     */
    private ArrayList<RatioListBean> mRatioList;
    /**
     * Definition popup; while it is showing, onKeyDown swallows the back key.
     */
    private PopupWindow mPop;
    /**
     * Fixed in initView; the show, hide, completion and error handlers toggle tvDefinition only
     * when it is true.
     */
    private boolean mShowDefinition;
    private String mShareUrl;
    private String mShareCoverImg;
    /**
     * Only the download record sets this, so online playback without a record shares with a null
     * description.
     */
    private String mShareDescription;
    /**
     * Holds the confirmation popup shown before online playback on a network type other than 0.
     */
    private PopUtil popUtil;


    /**
     * Each message reschedules itself 10 ms later, so the subtitle loop keeps running while
     * paused. removeMessages(0) in the completion and error listeners, or onDestroy, ends it. Every
     * sendEmptyMessage(0) call adds another message to the queue.
     */
    private Handler srtHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setSrtText();
            srtHander.sendEmptyMessageDelayed(0, 10);
        }
    };
    /**
     * Null until the presenter delivers parsed subtitles; until then setSrtText returns without
     * touching tvSrt.
     */
    private List<SrtBean> mSrtBeans;


    /**
     * When true, initView ignores the playback extras and skips the network confirmation.
     */
    private boolean mHasLocalVideo = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window is already full screen when the base activity
        // sets up its content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Clears every pending message, which stops all subtitle loops however many were started,
        // so the handler stops updating tvSrt once the activity is destroyed.
        srtHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        //首先检查是否有本地视频
        mContentId = getIntent().getIntExtra("ContentId", -1);
        mHasLocalVideo = checkHasLocalVideo();
        if (!mHasLocalVideo) {
            mVideoPath = getIntent().getStringExtra("VideoPath");
            mTitle = getIntent().getStringExtra("Title");
            mSrtPath = getIntent().getStringExtra("SrtPath");
            mCourseId = getIntent().getIntExtra("CourseId", -1);
            mOutlineId = getIntent().getIntExtra("OutlineId", 0);
            mContentType = getIntent().getIntExtra("ContentType", 1);
            mVideoControl = getIntent().getIntExtra("VideoControl", 0);
            mUpdate = getIntent().getBooleanExtra("Update", false);
            mShowNoFull = getIntent().getBooleanExtra("ShowNoFull", false);
            mHasEnctyVideo = getIntent().getBooleanExtra("HasEnctyVideo", false);
            mCurrentPosition = getIntent().getIntExtra("CurrentPosition", 0);
            mShareUrl = getIntent().getStringExtra("ShareUrl");
            mShareCoverImg = getIntent().getStringExtra("ShareCoverImg");
            //清晰度列表
            mRatioList = getIntent().getParcelableArrayListExtra("RatioList");


            //如果路径列表不为空且加密
            if (mHasEnctyVideo) {
                // For example, with a two-entry list, the first entry's path is played and the
                // "VideoPath" extra is discarded. An empty list keeps the extra.
                if (mRatioList != null && mRatioList.size() > 0 && mRatioList.get(0) != null) {
                    mVideoPath = mRatioList.get(0).getPath();
                }
            }

            if (!TextUtils.isEmpty(mSrtPath)) {
                // Subtitles are saved under a folder named by the access token inside the app's
                // external downloads directory. For example, content id 42 gives "42.srt". If that
                // directory is unavailable, playback continues without subtitles.
                File externalFilesDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (externalFilesDir != null) {
                    String filePath = externalFilesDir.getPath() + File.separator + LoginService.getInstance().getAccessToken();
                    presenter.getSrt(mSrtPath, filePath, mContentId + ".srt");
                }
            }
        }

        // Online playback without a "CourseId" extra keeps the -1 default. An empty path also ends
        // the activity here, before any player setup.
        if (-1 == mCourseId || TextUtils.isEmpty(mVideoPath)) {
            Toast.makeText(BaseApplication.getApplication(), getString(R.string.wrong_course_id), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The definition button is offered only for encrypted video that has a non-empty ratio
            // list and a resolved path.
            if (mHasEnctyVideo && mRatioList != null && mRatioList.size() > 0 && !TextUtils.isEmpty(mVideoPath)) {
                mShowDefinition = true;
            } else {
                mShowDefinition = false;
            }
            // The overlays start hidden; the controller's shown listener reveals them and its
            // hidden listener hides them again.
            tvHeader.setText(mTitle);
            bgTitle.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
            tvHeader.setVisibility(View.GONE);
            tvDefinition.setVisibility(View.GONE);
            bufferingProgress.setVisibility(View.GONE);
            ivNoFull.setVisibility(mShowNoFull ? View.VISIBLE : View.GONE);
            mMediaController = new MediaController(VideoPlayerActivity.this);
            mMediaController.setOnShownListener(new MediaController.OnShownListener() {
                @Override
                public void onShown() {
                    bgTitle.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvHeader.setVisibility(View.VISIBLE);
                    if (mShowDefinition) {
                        tvDefinition.setVisibility(View.VISIBLE);
                    }
                }
            });
            mMediaController.setCallback(new MediaController.IMediaControllerCallback() {
                @Override
                public void handleMediaControllerFullScreenClick(View v) {

                }

                @Override
                public void handleMediaControllerSpeedClick(String itemName) {
                    // The speed item name is parsed directly, so it must be numeric text such as
                    // "1.5"; any other text throws NumberFormatException.
                    videoView.setSpeed(Float.parseFloat(itemName));
                }
            });
            mMediaController.setOnHiddenListener(new MediaController.OnHiddenListener() {
                @Override
                public void onHidden() {
                    bgTitle.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                    tvHeader.setVisibility(View.GONE);
                    if (mShowDefinition) {
                        tvDefinition.setVisibility(View.GONE);
                    }
                }
            });
            videoView.setOnCompletionListener(new DolitBaseMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(Object mp) {
                    // On completion the overlays are revealed and the controller is shown, so the
                    // user can leave or replay. The subtitle loop stops, and progress is reported
                    // only when mVideoControl is 1.
                    Toast.makeText(BaseApplication.getApplication(), getString(R.string.video_play_complete), Toast.LENGTH_SHORT).show();
                    bgTitle.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvHeader.setVisibility(View.VISIBLE);
                    if (mShowDefinition) {
                        tvDefinition.setVisibility(View.VISIBLE);
                    }
                    mMediaController.show();
                    srtHander.removeMessages(0);
                    if (mUpdate && 1 == mVideoControl)
                        update();
                }
            });
            videoView.setOnErrorListener(new DolitBaseMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(Object mp, int what, int extra, long msg) {
                    // An error shows the overlays so the back button can be reached, and stops the
                    // subtitle loop. The controller is not forced visible here.
                    showToast(R.string.video_path_error);
                    bgTitle.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvHeader.setVisibility(View.VISIBLE);
                    if (mShowDefinition) {
                        tvDefinition.setVisibility(View.VISIBLE);
                    }
                    srtHander.removeMessages(0);
                    return true;
                }
            });
            //只有在线播放，才判断是否使用手机流量
            if (!mHasLocalVideo && ApplicationSettingUtil.getBoolean("isPhoneLook", true)) {
                int networkType = ConnectionUtil.getNetworkType();
                // Network type 0 plays at once. Any other value shows a popup whose left option
                // closes the player and whose right option starts playback.
                if (0 == networkType) {
                    playVideo();
                } else {
                    //传递参数到popUtil
                    popUtil = new PopUtil();
                    popUtil.setActivityContext(VideoPlayerActivity.this)
                            .setShowBaseView(cl)//baseview
                            .setLayoutId(R.layout.pop_play_video_not_wifi)
                            .setPopOtionClickListener(new PopUtil.PopOtionClickListener() {
                                @Override
                                public void onLeftClick() {
                                    finish();
                                }

                                @Override
                                public void onRightClick() {
                                    playVideo();
                                }
                            })
                            .show();
                }
            } else {
                playVideo();
            }
        }
    }

    private void playVideo() {
        // Returns quietly if the view is not bound, for example when the popup is answered late.
        if (videoView == null) return;
        videoView.setMediaController(mMediaController);
        videoView.setMediaBufferingIndicator(bufferingProgress);
        videoView.setVideoPath(mVideoPath);
        // Seeking before start makes playback resume at mCurrentPosition, which is 0 unless a
        // position was passed in.
        videoView.seekTo(mCurrentPosition);
        videoView.requestFocus();
        videoView.start();
        // Starts the subtitle loop; getSrtList may start another one when subtitles arrive.
        srtHander.sendEmptyMessage(0);
        // With mVideoControl 0, progress is reported right after start, so the reported position
        // is close to the seek offset.
        if (mUpdate && 0 == mVideoControl)
            update();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the definition popup is open, so the first press does nothing.
        // Any other key falls through and sets RESULT_OK without the position extra that iv_back
        // returns.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPop != null && mPop.isShowing()) {
                return true;
            }
        }
        setResult(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检查有没有本地视频，有的话 返回true
     */
    private boolean checkHasLocalVideo() {
        // The record is keyed by content id, access token and agency id, so each user's downloads
        // are kept apart.
        DownloadInfo currentDownloadInfo = DownloadService.getInstance().getByDownloadIdAndUserinfo(mContentId, LoginService.getInstance().getAccessToken(), AppUtil.getAgencyId());
        if (currentDownloadInfo != null) {
            // Share fields are copied from the record even when the download is unfinished, and
            // only when non-empty. Online playback then replaces mShareUrl and mShareCoverImg with
            // the intent values.
            if (!TextUtils.isEmpty(currentDownloadInfo.getShareUrl())) {
                mShareUrl = currentDownloadInfo.getShareUrl();
            }
            if (!TextUtils.isEmpty(currentDownloadInfo.getShareDescription())) {
                mShareDescription = currentDownloadInfo.getShareDescription();
            }
            if (!TextUtils.isEmpty(currentDownloadInfo.getShareCoverImg())) {
                mShareCoverImg = currentDownloadInfo.getShareCoverImg();
            }
        }
        // A finished record whose file is gone leaves mVideoPath set to the save path and returns
        // false. initView then replaces that path with the "VideoPath" extra.
        if (currentDownloadInfo != null && currentDownloadInfo.getState() == DownloadState.FINISHED.value()) {
            mVideoPath = currentDownloadInfo.getFileSavePath();
            if (!TextUtils.isEmpty(mVideoPath) && new File(mVideoPath).exists()) {
                mTitle = currentDownloadInfo.getTitle();
                mCourseId = currentDownloadInfo.getCourseId();
                mOutlineId = currentDownloadInfo.getOutlineid();
                // Local playback always reports progress, uses content type 1, hides the no-full
                // button and has no definition list.
                mContentType = 1;
                mVideoControl = currentDownloadInfo.getVideoControl();
                mUpdate = true;
                mShowNoFull = false;
                mRatioList = null;
                // Subtitles for local playback are read from the locally saved contentId.srt
                // rather than downloaded.
                presenter.getSrtFromLocal(mContentId + ".srt");
                return true;
            }
        }
        return false;
    }

    /**
     * 更新学习状态
     */
    private void update() {
        // Stays 0 when the view is not bound, so the record is still sent, with a zero position.
        int totalTimeIntSecond = 0;
        if (videoView != null) {
            totalTimeIntSecond = videoView.getCurrentPosition();
        }
        presenter.updateLearningRecord(mCourseId, mOutlineId, mContentId, mContentType, totalTimeIntSecond);
    }

    @OnClick({R.id.iv_back, R.id.iv_no_full, R.id.iv_share, R.id.tv_definition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_no_full:
                // The current position is returned so the caller can resume from the same point.
                setResult(RESULT_OK, new Intent().putExtra("CurrentPosition", videoView.getCurrentPosition()));
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs both a URL and a cover image; the description may be null. After
                // these checks the isEmpty test on the cover image below is always true.
                if (TextUtils.isEmpty(mShareUrl)) {
                    Toast.makeText(mContext, R.string.share_url_cannot_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mShareCoverImg)) {
                    Toast.makeText(mContext, R.string.share_image_cannot_empty, Toast.LENGTH_SHORT).show();
                } else {
                    UMWeb web = new UMWeb(mShareUrl);
                    // The title is built from share_course_format with the app name followed by
                    // mTitle.
                    web.setTitle(String.format(getString(R.string.share_course_format), getString(R.string.app_name), mTitle));//标题
                    web.setDescription(mShareDescription);//描述
                    if (!TextUtils.isEmpty(mShareCoverImg)) {
                        web.setThumb(new UMImage(getContext(), mShareCoverImg));  //缩略图
                    }
                    new ShareAction(this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ)
                            .setCallback(this)
                            .open();
                }
                break;
            case R.id.tv_definition:
                if (mRatioList == null || mRatioList.size() == 0) {
                    return;
                }
                // The popup and its list are rebuilt on every click, and mPop is replaced by the
                // new window.
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.view_recyclerview, null);
                view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                RecyclerView rv = view1.findViewById(R.id.recyclerview);
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                DefinitionAdapter adapter = new DefinitionAdapter(mRatioList);
                rv.setAdapter(adapter);
                adapter.setListener(new OnItemClickListener<RatioListBean>() {
                    @Override
                    public void onItemClick(View view, int position, RatioListBean ratioListBean) {
                        // Switching definition keeps playback continuous: the position is read
                        // before the path changes and is then used for the seek. Unlike playVideo,
                        // no progress report is sent.
                        mPop.dismiss();
                        mVideoPath = ratioListBean.getPath();
                        mCurrentPosition = videoView.getCurrentPosition();
                        tvDefinition.setText(ratioListBean.getTitle());
                        videoView.setMediaController(mMediaController);
                        videoView.setMediaBufferingIndicator(bufferingProgress);
                        videoView.setVideoPath(mVideoPath);
                        videoView.seekTo(mCurrentPosition);
                        videoView.requestFocus();
                        videoView.start();
                        // Each switch starts one more subtitle loop on top of those already
                        // running.
                        srtHander.sendEmptyMessage(0);
                    }
                });
                mPop = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPop.setOutsideTouchable(true);
                mPop.showAsDropDown(tvDefinition);
                break;
        }
    }

    /*************************************************分享************************************************/
    @Override
    public void onStart(SHARE_MEDIA platform) {
        // For the QQ and QZONE targets, when storage permission is denied and the cover image is a
        // local path (it starts with "/"), a dialog offers to request the permission. Network
        // images do not trigger the dialog.
        if ((platform.name().equals("QQ") || platform.name().equals("QZONE")) && noPermission()) {
            if (!TextUtils.isEmpty(mShareCoverImg) && mShareCoverImg.startsWith("/")) {
                new AlertDialog.Builder(getContext()).setMessage(getString(R.string.qq_share_need_permission))
                        .setPositiveButton(R.string.go_to_grant_permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermission();
                            }
                        }).setNegativeButton(R.string.not_share, null).show();
            }
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Failures whose message contains this text end here with no toast.
        if (t.getMessage().contains("图片存储失败")) {
            //图片存储失败
            return;
        }
        // For each platform group, the user is told to install the app when it is missing;
        // otherwise the raw error message is shown. Other platforms get no message.
        if (platform.name().equals("WEIXIN") || platform.name().equals("WEIXIN_CIRCLE")) {
            if (!UMShareAPI.get(getContext()).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(this, " 您还没有安装微信，请先安装微信后再进行操作", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (platform.name().equals("QQ") || platform.name().equals("QZONE")) {
            if (!UMShareAPI.get(getContext()).isInstall(this, SHARE_MEDIA.QQ)) {
                Toast.makeText(this, "您还没有安装QQ，请先安装QQ后再进行操作", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {


    }

    private boolean noPermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked, and only an explicit PERMISSION_DENIED counts as
        // missing.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;
    }

    //请求存储权限
    private void requestPermission() {
        // Runtime permission requests exist only from API level M; below that, storage permission
        // is granted at install time and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 matches the request code used in requestPermission.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意获取存储空间的权限，再次调用图片分享操作
                if (TextUtils.isEmpty(mShareUrl)) {
                    Toast.makeText(mContext, R.string.share_url_cannot_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mShareCoverImg)) {
                    Toast.makeText(mContext, R.string.share_image_cannot_empty, Toast.LENGTH_SHORT).show();
                } else {
                    UMWeb web = new UMWeb(mShareUrl);
                    web.setTitle(String.format(getString(R.string.share_course_format), getString(R.string.app_name), mTitle));//标题
                    web.setDescription(mShareDescription);//描述
                    if (!TextUtils.isEmpty(mShareCoverImg)) {
                        web.setThumb(new UMImage(getContext(), mShareCoverImg));  //缩略图
                    }
                    // The retry shares straight to the QQ target with share() instead of reopening
                    // the panel, even when the share was first started for QZONE.
                    new ShareAction(this)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(this)
                            .share();
                }
            }
        }
    }

    @Override
    protected PlayerPresenter createPresenter() {
        return new PlayerPresenter();
    }

    @Override
    public void getSrtSuccess(String srtFilePath) {
        // The downloaded file path goes back to the presenter for parsing, and the result arrives
        // in getSrtList.
        presenter.getSrtFromFile(srtFilePath);
    }

    @Override
    public void getSrtList(List<SrtBean> srtBeans) {
        mSrtBeans = srtBeans;
        // Starts a subtitle loop so text appears even if the download finished after playback had
        // begun.
        srtHander.sendEmptyMessage(0);
    }

    private void setSrtText() {
        // Runs only while the video is playing, so a paused video keeps the last subtitle on
        // screen.
        if (mSrtBeans == null || mSrtBeans.size() <= 0 || videoView == null || !videoView.isPlaying()) {
            return;
        }
        int currentPosition = videoView.getCurrentPosition();
        for (SrtBean bean : mSrtBeans) {
            // Both bounds are strict and the first match wins. For an entry from 1000 to 3000,
            // position 2000 shows its text, but position 3000 matches nothing and clears tvSrt
            // unless another entry covers it.
            if (currentPosition > bean.getStartTime() && currentPosition < bean.getEndTime()) {
                tvSrt.setText(bean.getContent());
                return;
            }
        }
        tvSrt.setText("");
    }

    @Override
    protected int getLayoutId() {
        // Supplies the content layout whose views are bound through the BindView fields above.
        return R.layout.activity_video_player;
    }
}
