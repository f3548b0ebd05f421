/*
 * Hosts a web page in a WebView, passing the signed-in user's access token in the URL and keeping
 * same-host links inside the view while handing other links to outside apps. The page calls back
 * into the activity through the "MyJSPhone" JavaScript bridge to open login, share a link, or open
 * a course detail screen. The share sheet reports back to this activity, which turns failures into
 * toasts. The Title, Url and IsExam intent extras are read once in initView, and later navigation
 * and back handling depend on them.
 */
package com.sollaro.zjzgcloud.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.obnerio.database.service.LoginService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.login.LoginActivity;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.public_course.PublicCourseDetailActivity;
import com.sollaro.zjzgcloud.utils.BaseActHtml;
import com.sollaro.zjzgcloud.utils.JsonUtil;

public class WebActivity extends BaseActivity implements UMShareListener{

    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Start page taken from the "Url" extra; openUrl compares link hosts against its host.
     */
    private String mUrl;

    /**
     * When true, the on-screen back button closes the activity instead of stepping back through
     * page history.
     */
    private boolean mIsExam;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        tvHeader.setText(getIntent().getStringExtra("Title"));
        mUrl = getIntent().getStringExtra("Url");
        mIsExam = getIntent().getBooleanExtra("IsExam",false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        //多窗口
        webSettings.setSupportMultipleWindows(true);
        //地理定位
        webSettings.setGeolocationEnabled(true);

        webSettings.setTextZoom(100);
        //横向滚动条不显示
        webview.setHorizontalScrollBarEnabled(false);
        //设置背景透明
        webview.setBackgroundColor(0);
        //设置WebChromeClient和WebViewClient
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openUrl(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    return openUrl(view, url);
                }
                return false;
            }

        });
        webview.addJavascriptInterface(this, "MyJSPhone");
        // The token is joined with "&", so the Url extra is expected to already hold a query
        // string.
        webview.loadUrl(mUrl+"&act_ct="+ LoginService.getInstance().getAccessToken());
    }

    /**
     * Every link the page follows comes here and true is always returned, so the WebView never
     * loads on its own. A link whose host matches the start page's host (case ignored) loads in
     * place. Any other link, including one with no host, goes to an outside app as a browsable
     * view intent. If no app can take it, nothing happens.
     */
    private boolean openUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // The hosts are compared without case, so a link to the same host written in different
        // letter case still stays in the view.
        if (host != null && mUrl != null && host.equalsIgnoreCase(Uri.parse(mUrl).getHost())) {
            view.loadUrl(url);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE));
            } catch (ActivityNotFoundException e) {
                // no app can open this link
            }
        }
        return true;
    }

    /**
     * web 调用app方法
     * @param res JSON 参数
     */
    @JavascriptInterface
    public void testWithParam(String res) {
        if(!TextUtils.isEmpty(res)){
            BaseActHtml baseActHtml = JsonUtil.toObject(res, BaseActHtml.class);
            if(baseActHtml == null)
                return;
            if(baseActHtml.type == 1){
                startActivity(new Intent(getApplicationContext(),LoginActivity.class));
            }else if(baseActHtml.type == 2){
                // Sharing needs both a link and a thumbnail; if either is empty, a toast is shown
                // and the share sheet does not open.
                if(TextUtils.isEmpty(baseActHtml.share_url)){
                    Toast.makeText(mContext,R.string.share_url_cannot_empty,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(baseActHtml.img_url)){
                    Toast.makeText(mContext,R.string.share_image_cannot_empty,Toast.LENGTH_SHORT).show();
                    return;
                }
                UMWeb web = new UMWeb(baseActHtml.share_url);
                web.setTitle(baseActHtml.title);//标题
                web.setDescription(baseActHtml.summary);//描述
                UMImage image = new UMImage(getApplicationContext(), baseActHtml.img_url);
                web.setThumb(image);  //缩略图
                // The sheet offers five targets, and this activity receives their result
                // callbacks.
                new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ).setCallback(this).open();
            }else if(baseActHtml.type == 3){//按课程类型打开课程详情
                // course_type 0 opens the MOOC detail and 1 the public course detail; other values
                // open nothing.
                if(baseActHtml.course_type == 0){
                    startActivity(new Intent(getApplicationContext(),MoocDetailActivity.class).putExtra("CourseId",baseActHtml.course_id));
                }else if(baseActHtml.course_type == 1){
                    startActivity(new Intent(getApplicationContext(),PublicCourseDetailActivity.class).putExtra("CourseId",baseActHtml.course_id));
                }
            }
        }


    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // In exam mode the header back button leaves at once, but the hardware back key in
        // onKeyDown still steps back through page history first.
        if(mIsExam) {
            finish();
        }else {
            if(webview.canGoBack())
                webview.goBack();
            else
                finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes to the previous page while one exists, and only leaves the
        // activity once the history is empty.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {//点击返回按钮的时候判断有没有上一页
            webview.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 分享开始的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * 分享成功的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {

    }

    /**
     * 分享失败的回调
     *
     * @param platform 平台类型
     * @param t        错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Failures whose message contains this text are dropped without a toast.
        if (t.getMessage().contains("图片存储失败")){
            return;
        }
        //此判断证明分享到微信的过程中失败了

        if (platform.name().equals("WEIXIN") ||platform.name().equals("WEIXIN_CIRCLE") ){
            //此判断是检测手机上是否安装了微信的，如果结果为false的话说明微信没有安装
            if (!(UMShareAPI.get( this).isInstall(this, SHARE_MEDIA.WEIXIN))){
                Toast.makeText(this,     " 您还没有安装微信，请先安装微信后再进行操作",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(mContext,t.getMessage(),Toast.LENGTH_SHORT).show();
            }

        }
        //此判断证明分享到QQ的过程中失败了
        if (platform.name().equals("QQ") ||platform.name().equals("QZONE")){
            //此判断是检测手机上是否安装了QQ的，如果结果为false的话说明QQ没有安装
            if (!(UMShareAPI.get( WebActivity.this).isInstall(WebActivity.this, SHARE_MEDIA.QQ))){
                Toast.makeText(WebActivity.this,     "您还没有安装QQ，请先安装QQ后再进行操作",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(mContext,t.getMessage(),Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * 分享取消的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
