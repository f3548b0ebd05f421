/*
 * Shows a course's detail page: the course id from the launching intent is sent to the presenter,
 * and the result comes back through showData, which fills the header, the teacher list, the
 * enrolment button and an HTML summary shown in a WebView. Collect, like and enrol go through the
 * presenter when the user is logged in. Otherwise they open login with request code 100, and a
 * RESULT_OK return reloads the course. mBean stays null until the first showData, so every click
 * case except back returns early until data arrives. Sharing goes through the Umeng ShareAction,
 * and failures are reported per platform in onError.
 */
package com.sollaro.zjzgcloud.mooc_detail;

import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.bean.Event;
import com.jieyuebook.common.utils.EventBusUtils;
import com.obnerio.database.AppUtil;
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
import com.sollaro.zjzgcloud.mooc_component.MoocComponentActivity;
import com.sollaro.zjzgcloud.mooc_detail.adapter.TeacherAdapter;
import com.sollaro.zjzgcloud.mooc_detail.model.MoocDetailBean;
import com.sollaro.zjzgcloud.mooc_detail.mvp.MoocDetailContract;
import com.sollaro.zjzgcloud.mooc_detail.mvp.MoocDetailPresenter;
import com.sollaro.zjzgcloud.net_model.TeacherBean;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;
import com.sollaro.zjzgcloud.views.CustomScrollView;
import com.sollaro.zjzgcloud.views.FocusedTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 课程详情页面
 */

public class MoocDetailActivity extends BaseMvpActivity<MoocDetailPresenter> implements MoocDetailContract.View, CustomScrollView.ScrollViewListener, UMShareListener {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_course_name)
    FocusedTextView tvCourseName;
    @BindView(R.id.tv_register_course)
    TextView tvRegisterCourse;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.custom_scroll)
    CustomScrollView customScroll;
    @BindView(R.id.bg_title)
    View bgTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.tv_play_video)
    TextView tvPlayVideo;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;

    /**
     * Rebuilt on each showPop call; onDestroy dismisses it if it is still showing.
     */
    private PopupWindow mPop;
    /**
     * Scroll threshold in pixels checked in onScrollChanged; a y of 100 or more switches the title
     * bar to its solid style.
     */
    private int SCROLL_VIEW_Y = 100;//ScrollView到达一定位置触发
    /**
     * Set from the server in showData and flipped in collectSuccess; passed to the presenter so it
     * can choose between collect and uncollect.
     */
    private boolean mIsCollect = false;//收藏状态
    /**
     * Set from the server in showData and flipped in zanSuccess; onClick turns it into the 0/1
     * flag sent to zanOrUnzan.
     */
    private boolean mIsZan = false;//点赞状态
    /**
     * Read from the "CourseId" extra, or 0 if it is missing; used for loading, reloading,
     * collecting, liking and registering.
     */
    private int mCourseId;     //课程的ID
    /**
     * Null until the presenter first calls showData; each click handler checks it before reading
     * course fields.
     */
    private MoocDetailBean mBean;//课程详情的实体类
    @Override
    protected MoocDetailPresenter createPresenter() {
        return new MoocDetailPresenter();
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        mCourseId = getIntent().getIntExtra("CourseId",0);
        customScroll.setScrollViewListener(this);
        // In SPOC mode the like button is hidden, the course source is shown and the enrol button
        // takes the SPOC colour.
        if (AppUtil.isSpoc()){
            ivFabulous.setVisibility(View.GONE);
            tvSource.setVisibility(View.VISIBLE);
            tvRegisterCourse.setBackgroundColor(getResources().getColor(R.color.color_spoc));
        }
        // The loaded course is delivered asynchronously through showData, which also fills the
        // WebView set up below.
        presenter.load(mCourseId);
        setWebSetting();
        // Returning true consumes long presses, so the WebView's default long-press behaviour such
        // as text selection does not start.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

    }

    /**
     * webView基本设置
     */
    private void setWebSetting(){
        WebSettings webSettings = webview.getSettings();
        // JavaScript is enabled so any scripts in the course summary HTML can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题

        webSettings.setSupportZoom(false);    // 是否可变焦
        webSettings.setBuiltInZoomControls(false);// 设置是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件

        // Multiple-window support is turned on here; no WebChromeClient is set in this class to
        // handle new windows.
        webSettings.setSupportMultipleWindows(true);//多窗口
        webSettings.setBlockNetworkImage(false);	//不阻止加载网络图片
        webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webview. setHorizontalScrollBarEnabled(false);//水平滚动条
        webview.setVerticalScrollBarEnabled(false); //垂直滚动条
        webview.setBackgroundColor(Color.TRANSPARENT);//背景色


        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.setWebViewClient(new WebViewClient() {

            /**
             * 证书校验失败时不继续加载
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops loading the resource whose certificate failed,
                // rather than proceeding with it.
                handler.cancel();
            }
        });
    }

    /**
     * One handler serves all six bound views and dispatches on the view id.
     */
    @OnClick({R.id.tv_back, R.id.iv_collect, R.id.tv_play_video, R.id.iv_share, R.id.tv_register_course, R.id.iv_fabulous})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_collect:      //收藏
                if (mBean == null) {
                    return;
                }
                // When logged out, login opens with request code 100, so onActivityResult reloads
                // the course after a successful login.
                if (LoginService.getInstance().isLogin()){
                    presenter.collectOrUncollect(mIsCollect,mCourseId);
                }else {
                    showToast(R.string.please_login);
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("From","MoocDetailActivity"),100);
                }
                break;
            case R.id.iv_fabulous:   //点赞
                if (mBean == null) {
                    return;
                }
                if (LoginService.getInstance().isLogin()){
                    // Sends 0 when the course is already liked (unlike) and 1 when it is not
                    // (like).
                    presenter.zanOrUnzan(mCourseId,mIsZan ? 0 : 1);
                }else {
                    showToast(R.string.please_login);
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("From","MoocDetailActivity"),100);
                }
                break;
            case R.id.tv_play_video:   //播放宣传视频
                if (mBean == null) {
                    return;
                }
                // A course without a promo video shows a toast instead of opening the player.
                if (TextUtils.isEmpty(mBean.getPropaganda_video())){
                    showToast(R.string.video_is_uploading);
                    return;
                }
                // Besides the video path, the title, id, cover and URL are passed so the player
                // screen can share the course too.
                startActivity(new Intent(getContext(), VideoPlayerActivity.class)
                        .putExtra("VideoPath",mBean.getPropaganda_video())
                        .putExtra("Title",mBean.getName())
                        .putExtra("CourseId",mBean.getId())
                        .putExtra("ShareCoverImg",mBean.getCover_img())
                        .putExtra("ShareUrl",mBean.getUrl())
                );
                break;
            case R.id.iv_share:        //分享
                if (mBean == null) {
                    return;
                }
                // Sharing needs both a page URL and a cover image; either one missing stops with a
                // toast.
                if (TextUtils.isEmpty(mBean.getUrl())){
                    Toast.makeText(mContext, R.string.share_url_cannot_empty,Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mBean.getCover_img())){
                    Toast.makeText(mContext, R.string.share_image_cannot_empty,Toast.LENGTH_SHORT).show();
                    return;
                }
                UMWeb web = new UMWeb(mBean.getUrl());
                // The share title is share_course_format filled with the app name and then the
                // course name.
                web.setTitle(String.format(getString(R.string.share_course_format),getString(R.string.app_name),mBean.getName()));//标题
                web.setDescription(mBean.getCatalog());//描述
                web.setThumb(new UMImage(getContext(), mBean.getCover_img()));//缩略图

                // setCallback(this) routes the share results to the UMShareListener methods at the
                // end of this class.
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE,SHARE_MEDIA.QQ)
                        .setCallback(this)
                        .open();
                break;
            case R.id.tv_register_course:  //报名
                if (mBean == null) {
                    return;
                }
                // Only isStudy codes 0, 2, 3, 5 and 6 act here. Codes 1, 4 and 10 are made
                // non-clickable in showData and have no case, so a click does nothing.
                switch (mBean.getIsStudy()){
                    case 0:
                        // Code 0 saves the public course via savePubCourseMess; code 2 below
                        // registers instead. Both need login.
                        if (LoginService.getInstance().isLogin()){
                            presenter.savePubCourseMess(mBean.getId());
                        }else {
                            showToast(R.string.please_login);
                            startActivityForResult(new Intent(this, LoginActivity.class).putExtra("From","MoocDetailActivity"),100);
                        }
                        break;

                    case 2:
                        if (LoginService.getInstance().isLogin()){
                            presenter.registerCourse(mCourseId);
                        }else {
                            showToast(R.string.please_login);
                            startActivityForResult(new Intent(this, LoginActivity.class).putExtra("From","MoocDetailActivity"),100);
                        }
                        break;
                    case 3:
                    case 5:
                    case 6:
                        // A course flagged spoc_flag 1 first asks which platform to study on; any
                        // other value opens the course components directly.
                        if (1 == mBean.getSpoc_flag()){
                            showPop();
                        }else {
                            startActivity(new Intent(this, MoocComponentActivity.class)
                                    .putExtra("Title",mBean.getName())
                                    .putExtra("ImageUrl",mBean.getCover_img())
                                    .putExtra("CourseId",mBean.getId())
                            );
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 弹出可选平台  独立为校园平台
     */
    private void showPop() {
        // Inflated with no parent, so its layout params are set explicitly on the next line.
        View pop = LayoutInflater.from(getContext()).inflate(R.layout.pop_show_select_platform,null);
        pop.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        TextView title = pop.findViewById(R.id.tv_title);
        TextView content = pop.findViewById(R.id.tv_content);
        TextView left = pop.findViewById(R.id.tv_option_left);
        TextView right = pop.findViewById(R.id.tv_option_right);
        title.setText(getString(R.string.platform_title));
        content.setText(mBean.getSpoc_msg());
        left.setText(getString(R.string.not_enter_now));
        left.setTextColor(getResources().getColor(R.color.no_click_background));
        right.setText(getString(R.string.enter_school_study));
        right.setTextColor(Color.WHITE);
        right.setBackgroundColor(getResources().getColor(R.color.color_spoc));
        // "Not now" closes the dialog and opens the same component screen used for non-SPOC
        // courses.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                mPop.dismiss();
                startActivity(new Intent(MoocDetailActivity.this, MoocComponentActivity.class)
                        .putExtra("Title",mBean.getName())
                        .putExtra("ImageUrl",mBean.getCover_img())
                        .putExtra("CourseId",mBean.getId())
                );
            }
        });
        // Entering the school platform turns on SPOC mode, starts SpocMainActivity, closes the
        // other tracked activities and then this one.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                mPop.dismiss();
                AppUtil.setIsSpoc(true);
                startActivity(new Intent(getContext(), SpocMainActivity.class));
                App.getApplication().finishAllActivity();
                finish();
            }
        });
        // A new window is created on each call and replaces the previous reference in mPop.
        mPop = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches are not set to dismiss it, so it closes through its two buttons or
        // onDestroy.
        mPop.setOutsideTouchable(false);
        mPop.showAtLocation(cl, Gravity.CENTER, 0, 0);
        // Dims the page to 0.8 while the popup is open; both buttons and the dismiss listener
        // restore it to 1.
        setBackgroundAlpha(0.8f);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Dismissing a popup that is still showing keeps its window from outliving the activity.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 登录之后刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only login flows started with request code 100 that return RESULT_OK reload the course;
        // a cancelled login leaves the page unchanged.
        if (100 == requestCode && RESULT_OK  == resultCode){
            presenter.load(mCourseId);
        }
    }

    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
        // For example, y=120 gives a solid SPOC or MOOC coloured bar, puts the course name in the
        // back button and drops the round backgrounds. y=40 makes the bar transparent and restores
        // them.
        if (y >= SCROLL_VIEW_Y) {
            bgTitle.setBackgroundColor(getResources().getColor(AppUtil.isSpoc() ? R.color.color_spoc : R.color.color_mooc));
            tvBack.setText(tvCourseName.getText());
            ivFabulous.setBackgroundResource(android.R.color.transparent);
            ivCollect.setBackgroundResource(android.R.color.transparent);
        } else {
            bgTitle.setBackgroundColor(0);
            tvBack.setText("");
            ivFabulous.setBackgroundResource(R.drawable.bg_cover);
            ivCollect.setBackgroundResource(R.drawable.bg_cover);
        }
    }


    @Override
    public void showData(final MoocDetailBean mBean) {
        // Stored so the click handlers and the popup can read course fields later.
        this.mBean = mBean;
        ImageLoader.getInstance().loadImage(getContext(), ImageConfigImpl.builder()
                .url(mBean.getCover_img())
                .imageView(ivImage)
                .placeholder(R.mipmap.course_default)
                .errorPic(R.mipmap.course_default)
                .isImageRadius(false)
                .build());
        tvCourseName.setText(mBean.getName());
        tvSource.setText(mBean.getCourseSource());
        tvShareNum.setText(String.valueOf(mBean.getRegistered_num()));
        // Maps the study-state code to the button's label. Codes 1, 4 and 10 also turn grey and
        // non-clickable. An unlisted code leaves the text as it was.
        switch (mBean.getIsStudy()) {
            case 0:
                tvRegisterCourse.setText(getResources().getString(R.string.register_call_me));
                tvRegisterCourse.setClickable(true);
                break;
            case 1:     //报名截止
                tvRegisterCourse.setText(getResources().getString(R.string.register_closed));
                tvRegisterCourse.setClickable(false);
                tvRegisterCourse.setBackgroundResource(R.color.no_click_background);
                break;
            case 2:     //我要报名
                tvRegisterCourse.setText(getResources().getString(R.string.register_course));
                tvRegisterCourse.setClickable(true);
                break;
            case 3:     //查看学习
                tvRegisterCourse.setText(getResources().getString(R.string.check_learning));
                tvRegisterCourse.setClickable(true);
                break;
            case 4:     //即将开课
                tvRegisterCourse.setText(getResources().getString(R.string.register_and_wait));
                tvRegisterCourse.setClickable(false);
                tvRegisterCourse.setBackgroundResource(R.color.no_click_background);
                break;
            case 5:        //继续学习
                tvRegisterCourse.setText(getResources().getString(R.string.continue_learning));
                tvRegisterCourse.setClickable(true);
                break;
            case 6:
                tvRegisterCourse.setText(getResources().getString(R.string.enter_to_study));
                tvRegisterCourse.setClickable(true);
                break;
            case 10:
                tvRegisterCourse.setText(getResources().getString(R.string.subscribe_open));
                tvRegisterCourse.setClickable(false);
                tvRegisterCourse.setBackgroundResource(R.color.no_click_background);
                break;
        }

        // Toggle states start from the server values and are then flipped locally by the success
        // callbacks.
        mIsCollect = mBean.isFavorite();
        mIsZan = mBean.isIs_praise();
        ivCollect.setImageResource(mIsCollect ? R.mipmap.collection_select : R.mipmap.collection_normal);
        ivFabulous.setImageResource(mIsZan ? R.mipmap.expand_collection_select : R.mipmap.expand_collection_unselect);

        //老师列表
        List<TeacherBean> teacher = mBean.getTeacher();
        // A null or empty teacher list hides the horizontal list entirely.
        if (teacher == null || teacher.size() == 0) {
            recyclerview.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
            recyclerview.setLayoutManager(layoutManager);
            TeacherAdapter adapter = new TeacherAdapter(teacher);
            recyclerview.setAdapter(adapter);
        }
        tvChapter.setText(mBean.getWeeks());
        // A ready-made date string from the server wins; otherwise time_format is filled with the
        // begin and end dates.
        if (!TextUtils.isEmpty(mBean.getCourseBE())) {
            tvOpenTime.setText(mBean.getCourseBE());
        } else {
            tvOpenTime.setText(String.format(getString(R.string.time_format), mBean.getCourse_begin(), mBean.getCourse_end()));
        }
        // The play button is hidden when there is no promo video; the click handler also checks
        // for this case.
        if (TextUtils.isEmpty(mBean.getPropaganda_video())){
            tvPlayVideo.setVisibility(View.GONE);
        }
        //课程大纲

        String summary = mBean.getSummary();
        // The WebView is loaded only when there is a summary; an empty summary leaves it as it
        // was.
        if (!TextUtils.isEmpty(summary)) {
            // 使用正则查找富文本中的行间距，小于60的替换成60px
            String regexLineHeight = "(?is)line-height(\\s*):(\\s*)([\"']?)[^\"';\\s>/]+\\3";
            Pattern patternLineHeight = Pattern.compile(regexLineHeight);
            Matcher matcherLineHeight = patternLineHeight.matcher(summary);
            // The matcher walks the original text, while the replacements go into the summary
            // variable, so later matches are unaffected by earlier replacements.
            while (matcherLineHeight.find()) {
                String str = matcherLineHeight.group();
                String lineHeightNumber = "";
                String regexNumber = "\\d+";
                Pattern patternNumber = Pattern.compile(regexNumber);
                Matcher matcherNumber = patternNumber.matcher(str);
                // Takes the first run of digits. For "line-height: 24px" it is 24; for
                // "line-height:1.5" it is 1. Both are below 60, so both get replaced.
                if (matcherNumber.find()) {
                    lineHeightNumber = matcherNumber.group(0);
                }
                // The digits come from \d+, so isInteger passes whenever one was found; a value
                // with no digits gives an empty string and is left alone.
                if (isInteger(lineHeightNumber) && Integer.parseInt(lineHeightNumber) < 60) {
                    // Pattern.quote makes the matched text literal. The lookahead stops
                    // "line-height: 2" from also replacing the start of "line-height: 24px". All
                    // equal occurrences become "line-height: 60px".
                    summary = summary.replaceAll(Pattern.quote(matcherLineHeight.group()) + "(?![^\"';\\s>/])", "line-height: 60px");
                }
            }
            // Wraps the summary in a full HTML page with a device-width viewport and an img rule
            // of max-width 100% and auto height, so images fit the screen.
            StringBuffer buffer = new StringBuffer();
            buffer.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\\\">");
            buffer.append("<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" /><style>img{!important;max-width:100% !important;height:auto}</style></head><body>");
            buffer.append(summary)
                    .append("</body></html>");
            // With a null base URL there is no page origin, so relative links in the summary have
            // nothing to resolve against.
            webview.loadDataWithBaseURL(null, buffer.toString(), "text/html", "utf-8", null);
        }

    }

    @Override
    public void registerCourseSuccess() {
        // Reloading after registering refreshes isStudy, so the enrol button shows the new state.
        presenter.load(mCourseId);
    }

    @Override
    public void collectSuccess() {
        // The local state flips only after the presenter reports success. The "CollectCourse"
        // event then lets other screens holding collection data react.
        mIsCollect = !mIsCollect;
        ivCollect.setImageResource(mIsCollect ? R.mipmap.collection_select : R.mipmap.collection_normal);
        EventBusUtils.sendEvent(new Event<>("CollectCourse"));
    }

    @Override
    public void zanSuccess() {
        // Same flip-on-success rule as collecting, but no event is posted for likes.
        mIsZan = !mIsZan;
        ivFabulous.setImageResource(mIsZan ? R.mipmap.expand_collection_select : R.mipmap.expand_collection_unselect);


    }

    /**
     * 判断字符串是否为数字
     */
    private boolean isInteger(String str) {
        // Null and empty input return false. Otherwise the input must be an optional sign followed
        // only by digits.
        if (null == str || "".equals(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * Start, success and cancel need no handling here; only onError shows feedback.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // An error whose message contains this text is ignored, with no toast shown.
        if (throwable.getMessage().contains("图片存储失败")){
            return;
        }
        // WeChat targets check whether the WeChat app is installed, showing an install hint if not
        // and the error message if so.
        if (share_media.name().equals("WEIXIN") || share_media.name().equals("WEIXIN_CIRCLE")) {
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(this, " 您还没有安装微信，请先安装微信后再进行操作", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // QQ and QZone failures work the same way, checking whether the QQ app is installed.
        if (share_media.name().equals("QQ") || share_media.name().equals("QZONE")) {
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                Toast.makeText(this, "您还没有安装QQ，请先安装QQ后再进行操作", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity; the @BindView ids above must exist in it.
        return R.layout.activity_mooc_detail;
    }
}
