/*
 * Runs the phone-number sign-up screen. Setup shows a consent dialog that cannot be cancelled and
 * builds a clickable agreement line, and the form is checked before any work goes to the
 * presenter. The presenter reports back through two methods. sendVeriCodeSuccess starts a
 * one-second countdown, which mHandler continues by sharing mSecondLeft. registerSuccess hands the
 * phone number and password back to the caller and closes the screen. The dismiss listener clears
 * mPopWindow and popView, so a later showWindow call builds both again.
 */
package com.sollaro.zjzgcloud.register;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.utils.DeviceUtil;
import com.jieyuebook.common.utils.StringUtils;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.TextViewURLSpan;
import com.sollaro.zjzgcloud.register.mvp.RegisterContract;
import com.sollaro.zjzgcloud.register.mvp.RegisterPresenter;

/**
 * 注册
 */

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {

    // 验证码字数
    private static final int VERI_CODE_SIZE = 6;
    /**
     * The message `what` code for countdown ticks; both the tick posting and onDestroy's cleanup
     * key on it.
     */
    private static final int VERI_CODE = 100;

    @BindView(R.id.status_view)
    ImageView ivStatusView;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_veri_code)
    EditText etVeriCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_get_vericode)
    TextView tvGetVericode;
    /**
     * 协议富文本
     */
    @BindView(R.id.txt_protocal)
    TextView txtProtocal;
    /**
     * Set on each showWindow call and nulled by the dialog's dismiss listener, so null means no
     * consent dialog is live.
     */
    private Dialog mPopWindow;
    /**
     * Inflated content is reused only while non-null; the dismiss listener resets it, so the next
     * showWindow call inflates fresh views and listeners.
     */
    private View popView = null;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        //弹出隐私协议
        showWindow();
        initImmersionDarkFontBar(false);
        String str = "您已阅读并同意" +
                "《用户注册协议》" +
                "和" +
                "《隐私政策》" +
                "了解全部的条款内容。";
        // Span offsets are character indexes into str. "您已阅读并同意" is 7 characters, so 7 to 15
        // covers the 8-character 《用户注册协议》. "和" sits at 15, so 16 to 22 covers 《隐私政策》. Any change
        // to the text needs these numbers recomputed.
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        TextViewURLSpan regist = new TextViewURLSpan("http://sso.example/privacy/regist.html", "用户注册协议");
        TextViewURLSpan privacy = new TextViewURLSpan("http://sso.example/privacy/privacy.html", "隐私政策");

        style.setSpan(regist, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // StyleSpan(0) is Typeface.NORMAL, so the link text stays regular weight while it gets an
        // underline and white colour.
        style.setSpan(new StyleSpan(0), 7, 15,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new UnderlineSpan(), 7, 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 7, 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(privacy, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new StyleSpan(0), 16, 22,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new UnderlineSpan(), 16, 22,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 16, 22,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtProtocal.setText(style);
        //设置文本可点击
        txtProtocal.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initViewTheme() {
        //SPOC课程主题
        if (AppUtil.isSpoc()) {
            ivStatusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            cl.setBackground(getDrawable(R.mipmap.login_pmph_spoc_bg));
            tvGetVericode.setBackground(getDrawable(R.drawable.btn_spoc_radius_5));
            tvRegister.setBackground(getDrawable(R.drawable.btn_spoc_radius_5));
        }
    }

    @Override
    public void registerSuccess(String phonNum, String password) {
        // The caller receives the entered phone number and password under the keys "PhoneNum" and
        // "Password" with RESULT_OK.
        setResult(RESULT_OK, new Intent()
                .putExtra("PhoneNum", phonNum)
                .putExtra("Password", password));
        finish();
    }

    // 验证码成功返回
    private int mSecondLeft = 60;

    @Override
    public void sendVeriCodeSuccess() {
        tvGetVericode.setClickable(false);
        tvGetVericode.setText(String.format(getString(R.string.resend_vericode), String.valueOf(mSecondLeft)));
        mSecondLeft--;
        tvGetVericode.setBackground(getResources().getDrawable(R.drawable.bg_login_cannot));
        mHandler.sendEmptyMessageDelayed(VERI_CODE, 1000);
    }


    @Override
    protected void onDestroy() {
        // Dismissing here also fires the dismiss listener, which clears popView and mPopWindow
        // before the activity goes away.
        if (null != mPopWindow && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        super.onDestroy();
        // Removing pending VERI_CODE messages stops the countdown from posting further ticks after
        // destruction.
        if (null != mHandler) {
            mHandler.removeMessages(VERI_CODE);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_get_vericode, R.id.tv_register})
    public void onClick(View v) {
        // Trimmed once up front, so surrounding spaces never count toward the emptiness or
        // mobile-format checks.
        final String phoneNum = etPhoneNum.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_vericode:
                // 校验手机号是否合法
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast(R.string.phone_num_cannot_be_empty);
                    return;
                }
                if (!StringUtils.isMobile(phoneNum)) {
                    showToast(R.string.wrong_phone_num);
                    return;
                }
                presenter.getVeriCode(phoneNum);
                break;
            case R.id.tv_register:
                // 校验手机号是否合法
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast(R.string.phone_num_cannot_be_empty);
                    return;
                }
                if (!StringUtils.isMobile(phoneNum)) {
                    showToast(R.string.wrong_phone_num);
                    return;
                }
                // 校验验证码是否合法
                String veriCode = etVeriCode.getText().toString().trim();
                if (TextUtils.isEmpty(veriCode)) {
                    showToast(R.string.veri_code_cannot_be_empty);
                    return;
                }
                // The code must be exactly VERI_CODE_SIZE (6) characters after trimming. For
                // example, "12345" and "1234567" are both rejected here before any request.
                if (veriCode.length() != VERI_CODE_SIZE) {
                    showToast(R.string.wrong_veri_code);
                    return;
                }
                // 校验密码是否合法
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    showToast(R.string.password_cannot_be_empty);
                    return;
                }
                // The password needs at least 8 trimmed characters before the StringUtils.isPassNO
                // format check runs.
                if (password.length() < 8) {
                    showToast(R.string.wrong_password_length);
                    return;
                }
                if (!StringUtils.isPassNO(password)) {
                    showToast(R.string.wrong_password_length);
                    return;
                }
                // 注册
                presenter.register(phoneNum, veriCode, password);
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the main looper, so tick handling touches views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Once the bound views have been cleared, a late tick does nothing and posts no
            // further tick, which ends the chain.
            if (null == tvGetVericode) {
                return;
            }
            if (VERI_CODE == msg.what) {
                // A negative count means 0 was already shown, so the button is restored, the
                // counter is reset to 60 for the next request, and no new tick is posted.
                if (mSecondLeft < 0) {
                    tvGetVericode.setClickable(true);
                    tvGetVericode.setText(getString(R.string.get_veri_code));
                    mSecondLeft = 60;
                    tvGetVericode.setBackground(getResources().getDrawable(R.drawable.bg_login));
                    mHandler.removeMessages(VERI_CODE);
                    return;
                }
                if (null == tvGetVericode) {
                    return;
                }
                tvGetVericode.setClickable(false);
                tvGetVericode.setText(String.format(getString(R.string.resend_vericode), String.valueOf(mSecondLeft)));
                mSecondLeft--;
                tvGetVericode.setBackground(getResources().getDrawable(R.drawable.bg_login_cannot));

                // Each tick schedules exactly one successor, so only one countdown chain runs at a
                // time.
                mHandler.sendEmptyMessageDelayed(VERI_CODE, 1000);
            }
        }
    };

    /**
     * Builds and shows the consent dialog. Failures in inflation or display are caught and
     * printed, so the screen still opens without the dialog.
     */
    private void showWindow() {
        try {
            if(popView == null){
                popView = LayoutInflater.from(this).inflate(R.layout.pop_register_authorize_layout, null);
                TextView content = (TextView) popView.findViewById(R.id.content);
                View not_agree = popView.findViewById(R.id.not_agree);
                View agree = popView.findViewById(R.id.agree);
                TextView clickLook = (TextView) popView.findViewById(R.id.tv_click_look);

                String ha1 = "在您注册成为示例平台用户的过程中，您需要完成我们的注册流程并通过点击同意的形式签署以下协议，" +
                        "请您务必仔细阅读、充分理解协议中的条款内容后再点击同意（尤其以粗体并下划线标识的条款，因为这些条款可能会明确您应履行的义务或对您的权利有所限制）：\n";
                //协议标题，注意以下顺序不可变
                String hay1 = "《用户注册协议》\n" +
                        "《隐私政策》\n" +
                        "《订单共享安全》\n" +
                        "【请您注意】" +
                        "如果你不同意上述协议或其中任何条款约定，请您停止注册。您停止注册后将无法浏览相关信息并享受我们的产品或服务。如您按照注册流程提示填写、阅读并点击同意上述协议且完成全部注册流程后，即表示您已充分阅读、理解并接受协议的全部内容；并表明您也同意我们依据以上的隐私政策内容来处理您的个人信息。";
                String str1 = ha1 + hay1;
                SpannableStringBuilder style = new SpannableStringBuilder(str1);
                // 0-46 为引导语，46-120 与 145-293 加粗并加下划线
                style.setSpan(new StyleSpan(0), 0, 46,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.priv_not_agree_btn)), 0, 46,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                style.setSpan(new StyleSpan(1), 46, 120,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new UnderlineSpan(), 46, 120,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 46, 120,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                style.setSpan(new StyleSpan(1), 145, 293,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new UnderlineSpan(), 145, 293,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 145, 293,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(style);


                //底部
                String clickLookStr = "点击同意即表明您已阅读并同意" +
                        "《用户注册协议》" +
                        "和" +
                        "《隐私政策》" +
                        "并将您的订单信息共享给所必须的第三方合作方。关于" +
                        "《订单共享与安全》" +
                        "。";
                // Offsets count characters in clickLookStr. The 14-character lead-in puts 《用户注册协议》
                // at 14 to 22, "和" at 22, and 《隐私政策》 at 23 to 29. A 24-character clause follows,
                // so 《订单共享与安全》 spans 53 to 62.
                SpannableStringBuilder styleNew = new SpannableStringBuilder(clickLookStr);
                TextViewURLSpan regist = new TextViewURLSpan("http://sso.example/privacy/regist.html", "用户注册协议");
                TextViewURLSpan privacy = new TextViewURLSpan("http://sso.example/privacy/privacy.html","隐私政策");
                TextViewURLSpan share = new TextViewURLSpan("http://sso.example/privacy/order.html","订单共享与安全");

                styleNew.setSpan(regist, 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styleNew.setSpan(new StyleSpan(0), 14, 22,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styleNew.setSpan(new UnderlineSpan(), 14, 22,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styleNew.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.priv_agree)), 14, 22,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                styleNew.setSpan(privacy, 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styleNew.setSpan(new StyleSpan(0), 23, 29,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styleNew.setSpan(new UnderlineSpan(), 23, 29,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styleNew.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.priv_agree)), 23, 29,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                styleNew.setSpan(share, 53, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styleNew.setSpan(new StyleSpan(0), 53, 62,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                styleNew.setSpan(new UnderlineSpan(), 53, 62,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styleNew.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.priv_agree)), 53, 62,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                clickLook.setText(styleNew);
                //设置文本可点击
                clickLook.setMovementMethod(LinkMovementMethod.getInstance());

                //不同意，关闭页面
                not_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Declining closes the dialog and finishes the activity, so
                            // registration cannot proceed without consent.
                            mPopWindow.dismiss();
                            finish();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

                //同意
                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Agreeing only closes the dialog and leaves the form usable.
                            mPopWindow.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
            mPopWindow = new Dialog(this,R.style.myAuthorizeTheme);
            // A transparent window background lets the inflated layout's own shape show without
            // the default dialog frame.
            mPopWindow.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            mPopWindow.setCanceledOnTouchOutside(false);
            // Back presses and outside taps are both disabled, so the two buttons are the only way
            // out of the dialog.
            mPopWindow.setCancelable(false);
            mPopWindow.setContentView(popView);
            mPopWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    popView = null;
                    mPopWindow = null;
                }
            });
            Window window = mPopWindow.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // The dialog width is four fifths of DeviceUtil.SCREEN_WIDTH using integer division.
            // For example, 1080 gives 864 px. The height follows the content.
            params.width = DeviceUtil.SCREEN_WIDTH * 4 / 5;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mPopWindow.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
