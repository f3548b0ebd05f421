/*
 * Shows a public course's detail page and plays its catalog videos inline. initView reads the
 * course id from the launching intent, wires the adapters, video controller and click listeners,
 * then asks the presenter for the course detail as its last step. showData renders that detail and
 * preselects the first catalog entry. The catalog click handler, the play button and the
 * full-screen handoff all read the shared mVideoPath, mVideoTitle and mHasEnctyVideo. Collect and
 * like requests go through the presenter, and the local flags flip only in collectSuccess and
 * zanSuccess. Sharing opens a UMeng ShareAction with this activity as the listener.
 */
package com.sollaro.zjzgcloud.public_course;

import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dolit.media.player.widget.DolitBaseMediaPlayer;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseApplication;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.bean.Event;
import com.jieyuebook.common.utils.DateUtils;
import com.jieyuebook.common.utils.EventBusUtils;
import com.obnerio.database.AppUtil;
import com.obnerio.database.service.LoginService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.login.LoginActivity;
import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.net_model.TeacherBean;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;
import com.sollaro.zjzgcloud.public_course.adapter.CatalogAdapter;
import com.sollaro.zjzgcloud.public_course.model.PublicCourseDetailDataBean;
import com.sollaro.zjzgcloud.public_course.mvp.PublicCourseContract;
import com.sollaro.zjzgcloud.public_course.mvp.PublicCoursePresenter;
import com.sollaro.zjzgcloud.public_course.view.VideoController;
import com.sollaro.zjzgcloud.public_course.view.VideoView;
import com.sollaro.zjzgcloud.search_result.adapter.SearchResultAdapter;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;
import com.sollaro.zjzgcloud.views.FocusedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract view and UMShareListener, so presenter results and share callbacks both
 * arrive on this activity.
 */
public class PublicCourseDetailActivity extends BaseMvpActivity<PublicCoursePresenter> implements PublicCourseContract.View, UMShareListener {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_course_name)
    FocusedTextView tvCourseName;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_teacher_detail)
    TextView tvTeacherDetail;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_agencyname)
    TextView tvAgencyname;
    @BindView(R.id.rv_catalog)
    RecyclerView rvCatalog;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.rv_relevant_course)
    RecyclerView rvRelevantCourse;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.group_controller)
    Group groupController;
    @BindView(R.id.tv_play_video)
    TextView tvPlayVideo;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Read from the "CourseId" intent extra, which gives 0 when the extra is missing; it is sent
     * with every presenter request and with the full-screen intent.
     */
    private int mCourseId;
    /**
     * Mirrors the server's favorite flag from showData and decides whether the next tap collects
     * or uncollects.
     */
    private boolean mIsCollect = false;
    /**
     * Mirrors the server's like flag from showData; the next tap sends 0 when it is true and 1
     * when it is false.
     */
    private boolean mIsZan = false;
    private VideoController mMediaController;
    /**
     * Path of the video to play: the first catalog entry's path after showData, replaced whenever
     * a catalog entry is clicked.
     */
    private String mVideoPath;
    private String mVideoTitle;
    private CatalogAdapter mAdapterCatalog;
    private SearchResultAdapter mAdapterRelevantCourse;
    /**
     * Full catalog kept here so the "load more" row can swap the shortened list for every entry.
     */
    private List<PublicCourseDetailDataBean.CourseCatalogBean> mAllCatalog;
    /**
     * Null until showData runs; the share handler checks it, and the full-screen intent reads its
     * cover and url.
     */
    private PublicCourseDetailDataBean mBean;

    /**
     * Encryption flag of the current video, passed on to the full-screen player.
     */
    private boolean mHasEnctyVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_course;
    }

    @Override
    protected PublicCoursePresenter createPresenter() {
        return new PublicCoursePresenter();
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);

        // In SPOC mode the like button is hidden and the course source is shown; every later
        // show/hide of the like button also skips this mode, so it stays hidden.
        if (AppUtil.isSpoc()){
            ivFabulous.setVisibility(View.GONE);//不显示点赞按钮
            tvSource.setVisibility(View.VISIBLE);//显示课程来源
        }
        // The video view stays hidden until playback starts, leaving the cover and the play button
        // in view.
        videoView.setVisibility(View.GONE);
        mCourseId = getIntent().getIntExtra("CourseId", 0);
        rvCatalog.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRelevantCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapterCatalog = new CatalogAdapter();
        rvCatalog.setAdapter(mAdapterCatalog);
        mAdapterRelevantCourse = new SearchResultAdapter();
        rvRelevantCourse.setAdapter(mAdapterRelevantCourse);
        mMediaController = new VideoController(this);
        videoView.setMediaController(mMediaController);
        // The buffering view is inflated with no parent, so it gets explicit MATCH_PARENT params
        // to fill the video view.
        View inflate = LayoutInflater.from(this).inflate(R.layout.loading_video, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setMediaBufferingIndicator(inflate);

        // The overlay group and the like button follow the controller: they show with it and hide
        // with it.
        mMediaController.setOnShownListener(new VideoController.OnShownListener() {
            @Override
            public void onShown() {
                groupController.setVisibility(View.VISIBLE);
                if (!AppUtil.isSpoc()) {
                    ivFabulous.setVisibility(View.VISIBLE);
                }
            }
        });
        mMediaController.setOnHiddenListener(new VideoController.OnHiddenListener() {
            @Override
            public void onHidden() {
                groupController.setVisibility(View.GONE);
                if (!AppUtil.isSpoc()) {
                    ivFabulous.setVisibility(View.GONE);
                }
            }
        });
        mMediaController.setCallback(new VideoController.IMediaControllerCallback() {
            @Override
            public void handleMediaControllerFullScreenClick(View anchorView) {
                // Hands the current playback position to the full-screen player under request code
                // 100; onActivityResult seeks back to the position it returns.
                startActivityForResult(new Intent(getContext(), VideoPlayerActivity.class)
                        .putExtra("VideoPath", mVideoPath).putExtra("Title", mVideoTitle).putExtra("CourseId", mCourseId)
                        .putExtra("CurrentPosition", videoView.getCurrentPosition()).putExtra("ShowNoFull", true)
                        .putExtra("HasEnctyVideo",mHasEnctyVideo)
                        .putExtra("ShareCoverImg", mBean.getCover_img()).putExtra("ShareUrl", mBean.getUrl()), 100);
            }

            @Override
            public void handleMediaControllerSpeedClick(String speed) {
                // The controller passes the speed as text, e.g. "1.5" becomes 1.5f; text that is
                // not a number makes Float.parseFloat throw NumberFormatException.
                videoView.setSpeed(Float.parseFloat(speed));
            }

        });
        videoView.setOnCompletionListener(new DolitBaseMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(Object sender) {
                // When playback ends, shows a toast with the application context, restores the
                // overlay and like button, and keeps the controller visible.
                Toast.makeText(BaseApplication.getApplication(), getString(R.string.video_play_complete), Toast.LENGTH_SHORT).show();
                groupController.setVisibility(View.VISIBLE);
                if (!AppUtil.isSpoc()) {
                    ivFabulous.setVisibility(View.VISIBLE);
                }
                mMediaController.show();
            }
        });
        mAdapterCatalog.setOnItemClickListener(new OnItemClickListener<PublicCourseDetailDataBean.CourseCatalogBean>() {
            @Override
            public void onItemClick(View view, int position, PublicCourseDetailDataBean.CourseCatalogBean value) {
                // The synthetic "load more" row is matched only by its title against the string
                // resource; clicking it shows the full catalog. A real entry with the same title
                // would be handled the same way.
                if (getString(R.string.load_more).equals(value.getTitle())) {
                    mAdapterCatalog.setData(mAllCatalog);
                } else {
                    // Stores this entry's path, encryption flag and title before playing, so the
                    // full-screen handoff uses the entry now playing.
                    mVideoPath = value.getPath();
                    mHasEnctyVideo=value.isHasEnctyVideo();//保存数据
                    mVideoTitle=value.getTitle();
                    videoView.setVisibility(View.VISIBLE);
                    groupController.setVisibility(View.GONE);
                    if (!AppUtil.isSpoc()) {
                        ivFabulous.setVisibility(View.GONE);
                    }
                    tvPlayVideo.setVisibility(View.GONE);
                    videoView.setVideoPath(mVideoPath);
                    videoView.requestFocus();
                    videoView.start();
                    //这里记录学习进度。
                    presenter.updateLearningRecord(mCourseId,value.getId());
                }
            }
        });
        mAdapterRelevantCourse.setOnItemClickListener(new OnItemClickListener<HomeDataItemBean>() {
            @Override
            public void onItemClick(View view, int position, HomeDataItemBean homeBean) {
                // Type 0 opens the MOOC detail screen; any other type starts a new instance of
                // this activity. showData sets every related item to type 1, so items from that
                // list open this activity.
                if (homeBean.getType() == 0) {
                    startActivity(new Intent(getContext(), MoocDetailActivity.class)
                            .putExtra("CourseId", homeBean.getId())
                            .putExtra("Type", homeBean.getType()));
                } else {
                    startActivity(new Intent(getContext(), PublicCourseDetailActivity.class)
                            .putExtra("CourseId", homeBean.getId())
                            .putExtra("Type", homeBean.getType()));
                }
            }
        });
        // Requested only after the adapters and listeners exist, so the result can be rendered and
        // clicked at once.
        presenter.getPublicCourseDetail(mCourseId);
    }

    @Override
    public void showData(PublicCourseDetailDataBean courseDetailBean) {
        // Kept first so that the share handler and the full-screen intent can read the cover image
        // and url.
        mBean = courseDetailBean;
        ImageLoader.getInstance().loadImage(getContext(), ImageConfigImpl.builder()
                .url(courseDetailBean.getCover_img())
                .imageView(ivImage)
                .placeholder(R.mipmap.course_default)
                .errorPic(R.mipmap.course_default)
                .build());
        tvCourseName.setText(courseDetailBean.getName());
        tvSource.setText(courseDetailBean.getCourseSource());//设置课程来源
        tvShareNum.setText(String.valueOf(courseDetailBean.getHitcount()));
        // A null or empty summary falls back to the "no description" text.
        tvCourseDesc.setText(TextUtils.isEmpty(courseDetailBean.getSummary()) ? getString(R.string.no_course_desc) : courseDetailBean.getSummary());
        List<TeacherBean> teacher = courseDetailBean.getTeacher();
        // Only the first teacher is shown; when the list is empty or its first item is null, the
        // teacher views keep their layout defaults.
        if (null != teacher && teacher.size() > 0) {
            TeacherBean teacherBean = teacher.get(0);
            if (null != teacherBean) {
                tvTeacherName.setText(teacherBean.getTruename());
                tvSchool.setText(teacherBean.getTitle());
                tvAgencyname.setText(teacherBean.getAgencyname());
                tvTeacherDetail.setText(teacherBean.getResume());
                ImageLoader.getInstance().loadImage(getContext(), ImageConfigImpl.builder()
                        .url(teacherBean.getPhoto())
                        .imageView(ivTeacher)
                        .placeholder(R.mipmap.user_default_icon)
                        .errorPic(R.mipmap.user_default_icon)
                        .isCircle(true)
                        .build());
            }
        }
        mAllCatalog = courseDetailBean.getCourse_catalog();
        // With no catalog the play button is hidden; otherwise the first entry is preselected for
        // the play button and for full screen.
        if (null == mAllCatalog || mAllCatalog.size() == 0) {
            tvPlayVideo.setVisibility(View.GONE);
        } else {
            tvPlayVideo.setVisibility(View.VISIBLE);
            mVideoPath = mAllCatalog.get(0).getPath();
            mVideoTitle = mAllCatalog.get(0).getTitle();
            mHasEnctyVideo=mAllCatalog.get(0).isHasEnctyVideo();
            // Fewer than 4 entries are shown in full; otherwise the list is cut to three plus a
            // "load more" row, e.g. 5 entries give entries 0, 1 and 2 plus that row, so 4 rows.
            // The sublist is copied because subList is a view of mAllCatalog, and adding to the
            // view would insert the extra row into the full catalog.
            if (mAllCatalog.size() < 4) {
                mAdapterCatalog.setData(mAllCatalog);
            } else {
                List<PublicCourseDetailDataBean.CourseCatalogBean> subList = new ArrayList<>(mAllCatalog.subList(0, 3));
                // The placeholder bean sets only its title, which the catalog click handler uses
                // to recognize it.
                PublicCourseDetailDataBean.CourseCatalogBean catalog = new PublicCourseDetailDataBean.CourseCatalogBean();
                catalog.setTitle(getString(R.string.load_more));
                subList.add(catalog);
                mAdapterCatalog.setData(subList);
            }
        }
        List<HomeDataItemBean> relevant_course = courseDetailBean.getRelevant_course();
        if (null != relevant_course && relevant_course.size() > 0) {
            // Marks each related item as type 1 and replaces its createdate, parsed as a Long,
            // with a yyyy-MM-dd string; text that is not a number makes Long.valueOf throw
            // NumberFormatException.
            for (HomeDataItemBean item : relevant_course) {
                item.setType(1);
                item.setCreatedate(DateUtils.getFormatDate(Long.valueOf(item.getCreatedate()),"yyyy-MM-dd"));
            }
        }
        // Passed to the adapter even when the list is null or empty.
        mAdapterRelevantCourse.setData(relevant_course);

        // The icons start from the server's flags and change later only in the success callbacks.
        mIsCollect = courseDetailBean.isFavorite();
        mIsZan = courseDetailBean.isIs_praise();
        ivCollect.setImageResource(mIsCollect ? R.mipmap.collection_select : R.mipmap.collection_normal);
        ivFabulous.setImageResource(mIsZan ? R.mipmap.expand_collection_select : R.mipmap.expand_collection_unselect);
    }

    /**
     * One handler serves the play button, back, collect, like and share views.
     */
    @OnClick({R.id.iv_collect, R.id.tv_back,R.id.iv_fabulous, R.id.iv_share,R.id.tv_play_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_play_video:
                // Plays the preselected or last clicked entry. Unlike a catalog click, it does not
                // ask the presenter to record learning progress.
                videoView.setVisibility(View.VISIBLE);
                groupController.setVisibility(View.GONE);
                if (!AppUtil.isSpoc()) {
                    ivFabulous.setVisibility(View.GONE);
                }
                tvPlayVideo.setVisibility(View.GONE);
                videoView.setVideoPath(mVideoPath);
                videoView.requestFocus();
                videoView.start();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_collect:
                // A guest gets a toast and the login screen, tagged with a "From" extra naming
                // this activity; no request is sent.
                if (LoginService.getInstance().isLogin()) {
                    presenter.collectOrUncollect(mIsCollect, mCourseId);
                }else {
                    showToast(R.string.please_login);
                    startActivity(new Intent(getContext(), LoginActivity.class).putExtra("From", "PublicCourseDetailActivity"));
                }
                break;
            case R.id.iv_fabulous:
                if (LoginService.getInstance().isLogin()) {
                    // Sends 0 to undo the like when the course is already liked, and 1 to like it.
                    presenter.zanOrUnzan(mCourseId, mIsZan ? 0 : 1);
                }else {
                    showToast(R.string.please_login);
                    startActivity(new Intent(getContext(), LoginActivity.class).putExtra("From", "PublicCourseDetailActivity"));
                }
                break;
            case R.id.iv_share:
                // Sharing needs both a url and a cover image; a missing cover shows a toast and
                // returns at once.
                if (null != mBean && !TextUtils.isEmpty(mBean.getUrl())) {
                    if (TextUtils.isEmpty(mBean.getCover_img())) {
                        Toast.makeText(mContext, R.string.share_image_cannot_empty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UMWeb umWeb = new UMWeb(mBean.getUrl());
                    // The title fills the share format with the app name and the course name.
                    umWeb.setTitle(String.format(getString(R.string.share_course_format), getString(R.string.app_name), mBean.getName()));//标题
                    umWeb.setDescription(mBean.getSummary());//描述
                    umWeb.setThumb(new UMImage(getContext(), mBean.getCover_img()));
                    new ShareAction(this)
                            .withMedia(umWeb)
                            .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE,SHARE_MEDIA.QQ)
                            .setCallback(this).open();
                } else {
                    Toast.makeText(mContext, R.string.share_url_cannot_empty, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 100 moves playback; with no data intent the
        // position stays as it is.
        if (100 == requestCode && RESULT_OK == resultCode) {
            if (null != data) {
                videoView.seekTo(data.getIntExtra("CurrentPosition", 0));
            }
        }
    }

    /**
     * The start, result and cancel callbacks do nothing; they exist only to satisfy
     * UMShareListener.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Errors whose message contains this image-save text end here silently.
        if  ( throwable.getMessage().contains("图片存储失败")){
            return;
        }
        // For WeChat and its timeline, shows an install prompt when WeChat is missing and the raw
        // error message otherwise; QQ and QZone are handled the same way below using the QQ check,
        // and WEIXIN_FAVORITE gets no toast.
        if ( share_media.name().equals("WEIXIN") || share_media.name().equals("WEIXIN_CIRCLE")){
            if ( !UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)){
                Toast.makeText(this, " 您还没有安装微信，请先安装微信后再进行操作",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, throwable.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
        if ( share_media.name().equals("QQ") || share_media.name().equals("QZONE")){
            if ( !UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)){
                Toast.makeText(this, "您还没有安装QQ，请先安装QQ后再进行操作",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, throwable.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void collectSuccess() {
        // The flag flips only after the presenter reports success, so it stays in step with the
        // server; a "CollectPublic" event then goes out to EventBus subscribers.
        mIsCollect = !mIsCollect;
        ivCollect.setImageResource(mIsCollect ? R.mipmap.collection_select : R.mipmap.collection_normal);
        EventBusUtils.sendEvent(new Event<String>("CollectPublic"));
    }

    @Override
    public void zanSuccess() {
        // Flips the like flag only after success and updates the icon; unlike collecting, no event
        // is sent.
        mIsZan = !mIsZan;
        ivFabulous.setImageResource(mIsZan ? R.mipmap.expand_collection_select : R.mipmap.expand_collection_unselect);
    }
}
