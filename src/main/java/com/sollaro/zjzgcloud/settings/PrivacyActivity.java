/*
 * Shows a privacy settings screen with one row each for camera and storage access. initView builds
 * the two statement texts as spannables whose bracketed title at the end is an underlined,
 * colored, tappable link. onResume sets each row's status label from a runtime permission check.
 * Tapping the camera or storage row opens this app's system details page, and because onResume
 * checks again on return, the labels show any change made there.
 */
package com.sollaro.zjzgcloud.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseActivity;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.TextViewURLSpan;

public class PrivacyActivity extends BaseActivity {


    @BindView(R.id.tv_header)
    TextView tvTitle;
    @BindView(R.id.tv_camera_granted)
    TextView tvCameraGranted;
    @BindView(R.id.tv_camera_statement)
    TextView tvCameraStatement;
    @BindView(R.id.tv_storage_granted)
    TextView tvStorageGranted;
    @BindView(R.id.tv_storage_statement)
    TextView tvStorageStatement;


    @Override
    protected int getLayoutId() {
        // The layout returned here must contain every view bound above, plus the iv_back,
        // tv_camera and tv_storage ids used by onClick, because the binding class looks up each
        // one as required.
        return R.layout.activity_privacy_layout;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        tvTitle.setText("隐私设置");


        // The span offsets 12 to 18 are hardcoded. The first clause is 10 characters and "关于" adds
        // 2 more, so index 12 is "《" and the range covers the 6 characters "《访问相机》". Editing
        // either string means recounting these offsets.
        String cameraContent = "用于图片拍摄、上传。" + "关于《访问相机》";
        // 当需要对字符串进行处理的时候，声明一个SpannableStringBuilder
        SpannableStringBuilder builder = new SpannableStringBuilder(cameraContent);
        // 设置内容
        builder.setSpan(new TextViewURLSpan("http://sso.company.example/privacy/camera.html", "访问相机"), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置点击事件
        builder.setSpan(new StyleSpan(Typeface.NORMAL), 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置样式
        builder.setSpan(new UnderlineSpan(), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置下划线
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.priv_agree)), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
        tvCameraStatement.setText(builder);// 设置在TextView上显示
        tvCameraStatement.setMovementMethod(LinkMovementMethod.getInstance());// 设置链接可点击


        // This uses the same pattern with offsets 18 to 24. The 16-character first clause plus
        // "关于" puts "《" at index 18, so the spans cover "《存储功能》".
        String storageContent = "用于存放App缓存以及图片选择。" + "关于《存储功能》";
        // 当需要对字符串进行处理的时候，声明一个SpannableStringBuilder
        SpannableStringBuilder storageBuilder = new SpannableStringBuilder(storageContent);
        // 设置内容
        storageBuilder.setSpan(new TextViewURLSpan("http://sso.company.example/privacy/storage.html", "存储功能"), 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置点击事件
        storageBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 18, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置样式
        storageBuilder.setSpan(new UnderlineSpan(), 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置下划线
        storageBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.priv_agree)), 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
        tvStorageStatement.setText(storageBuilder);// 设置在TextView上显示
        tvStorageStatement.setMovementMethod(LinkMovementMethod.getInstance());// 设置链接可点击

    }

    @OnClick({R.id.iv_back, R.id.tv_camera, R.id.tv_storage})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_camera) {
            gotoSetting();
        } else if (i == R.id.tv_storage) {
            gotoSetting();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This check runs on every resume rather than once in initView, so returning from the
        // system settings page refreshes both labels. Storage is judged by the read permission
        // alone.
        tvCameraGranted.setText(checkMyPermission(Manifest.permission.CAMERA) ? "已开启" : "去设置");
        tvStorageGranted.setText(checkMyPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ? "已开启" : "去设置");

    }


    // android6.0以前不用动态注册
    // android6.0+ 版本做权限适配
    // 在使用需要检测权限的代码前调用此方法
    private boolean checkMyPermission(String permission) {
        // 版本判断。当手机系统不低于 23 时，才有必要去判断权限是否获取
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;

        // 检测该权限是否已经获取
        int i = checkSelfPermission(permission);
        // 权限是否已经 授权 GRANTED---授权  DINIED---拒绝
        return i == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Opens the system details page for this package in a new task. Any exception, such as no
     * activity handling the action, is only printed, so the tap then has no visible effect.
     */
    private void gotoSetting() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
