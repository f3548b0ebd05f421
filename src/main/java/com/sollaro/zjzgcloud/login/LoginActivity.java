/*
 * Runs the sign-in screen, which offers an account-and-password form, a phone-and-SMS-code form,
 * and QQ or Wechat login through the Umeng SDK. Click handlers check the input and pass it to
 * LoginPresenter, which answers through the LoginContract.View callbacks loginSuccess, jumpBind,
 * sendVerifyCodeSuccess and verifyUser. Third-party results arrive as UmengEvent posts on the
 * event bus, and results from the bind and register screens come back through onActivityResult;
 * both feed the presenter again. After login, the "From" extra stored in mFrom and the mooc/spoc
 * mode from AppUtil decide whether to return a result or open a main screen. The SMS countdown
 * lives in mSecondLeft and is advanced only by messages posted to mHandler.
 */
package com.sollaro.zjzgcloud.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.umeng.UMThirdPartLogin;
import com.common.umeng.UmengEvent;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.utils.StringUtils;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.LoginResult;
import com.umeng.socialize.UMShareAPI;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.TextViewURLSpan;
import com.sollaro.zjzgcloud.bind.BindActivity;
import com.sollaro.zjzgcloud.forget_password.ForgetPasswordActivity;
import com.sollaro.zjzgcloud.login.mvp.LoginContract;
import com.sollaro.zjzgcloud.login.mvp.LoginPresenter;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.register.RegisterActivity;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;
import com.sollaro.zjzgcloud.verifty_user_login.VerifyUserLoginActivity;
import com.sollaro.zjzgcloud.views.PopUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Minimum horizontal travel, in pixels, between the start and end of a fling before it
     * switches login tabs in onFling.
     */
    protected static final float FLIP_DISTANCE = 50;
    /**
     * Exact length a typed SMS code must have before quickLogin is called.
     */
    private static final int VERI_CODE_SIZE = 6;

    /**
     * Request code for BindActivity; onActivityResult uses it to pick the third-party identity out
     * of the returned extras.
     */
    private static final int BIND_USER_REQUEST = 101;

    /**
     * Message "what" for the countdown ticks. It shares the value 100 with REGISTER, but the two
     * never meet: one is only compared with Message.what and the other only with activity request
     * codes.
     */
    private static final int VERI_CODE = 100;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_login_wb)
    TextView tvLoginWb;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;//账号
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.tv_forget)
    TextView tvForget;//忘记密码
    @BindView(R.id.tv_login)
    TextView tvLogin;//登录
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_code)
    EditText etCode;//验证码
    @BindView(R.id.tv_get_vericode)
    TextView tvGetVericode;//获取验证码
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;//快速注册登录
    @BindView(R.id.tv_login_qq)
    TextView tvLoginQq;
    @BindView(R.id.tv_login_wx)
    TextView tvLoginWx;
    @BindView(R.id.tv_register_phone)
    TextView tvRegister;
    @BindView(R.id.tv_agree_protocal)
    TextView tvAgreeProtocal;//同意协议
    @BindView(R.id.tv_register)
    TextView tvRegisterPhone;//用户注册

    @BindView(R.id.cl_account)
    ConstraintLayout clAccount;
    @BindView(R.id.cl_phone)
    ConstraintLayout clPhone;
    @BindView(R.id.tv_login_account)
    TextView tvLoginAccount;
    @BindView(R.id.view_account)
    View viewAccount;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.school)
    Group school;
    @BindView(R.id.cl_tab)
    ConstraintLayout clTab;
    /**
     * Starts true and is overwritten in initView with the inverse of AppUtil.isSpoc(). It selects
     * the theme, the visible widgets and which main screen opens after login.
     */
    private boolean isAppMooc = true;
    /**
     * Request code for RegisterActivity; a successful result carries the new credentials back for
     * an automatic login.
     */
    private static final int REGISTER = 100;
    /**
     * Seconds still shown on the resend button. The first countdown starts at 90, and each
     * finished countdown resets it to 60, so later countdowns run 60 down to 0.
     */
    private int mSecondLeft = 90;
    /**
     * Bound to the main looper so each tick can touch views. Each tick shows the remaining seconds
     * and then reposts itself one second later.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The views may already be unbound when a delayed tick arrives, so the tick is
            // dropped.
            if (tvGetVericode==null)
              return;
            if (VERI_CODE == msg.what) {
                // Worked example: after sendVerifyCodeSuccess has shown 90, the ticks show 89, 88
                // … 0. The tick after 0 finds -1, makes the button clickable again and stops
                // reposting.
                if (mSecondLeft < 0) {
                    tvGetVericode.setClickable(true);
                    tvGetVericode.setText(getString(R.string.get_veri_code));
                    mSecondLeft = 60;
                    tvGetVericode.setBackground(getResources().getDrawable(R.drawable.bg_login));
                    mHandler.removeMessages(VERI_CODE);
                } else {
                    tvGetVericode.setClickable(false);
                    tvGetVericode.setText(String.format(getString(R.string.resend_vericode), String.valueOf(mSecondLeft)));
                    mSecondLeft--;
                    tvGetVericode.setBackground(getResources().getDrawable(R.drawable.bg_login_cannot));
                    mHandler.sendEmptyMessageDelayed(VERI_CODE, 1000);
                }
            }
        }
    };

    /**
     * Caller tag read from the "From" extra. The values checked are "Application", "MainActivity",
     * "Fragment4My", "SpocMainActivity" and "Fragment3My"; any other value, or none, takes the
     * default branches.
     */
    private String mFrom;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        // The span offsets below count UTF-16 chars in this string. The 12-char lead-in fills
        // 0–11, the 8-char registration title with its brackets fills 12–19, the joining char is
        // 20, and the 6-char privacy title fills 21–26. Any change to the wording must move those
        // ranges to match.
        String text = "登录即表明您已阅读并同意" + "《用户注册协议》" + "和" + "《隐私政策》";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        TextViewURLSpan spoc = new TextViewURLSpan("http://sso.publisher.example/privacy/regist.html", "用户注册协议");
        TextViewURLSpan privacy = new TextViewURLSpan("http://sso.publisher.example/privacy/privacy.html", "隐私政策");
        builder.setSpan(spoc, 12, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.NORMAL), 12, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), 12, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 12, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacy, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.NORMAL), 21, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreeProtocal.setText(builder);
        // Without LinkMovementMethod the TextViewURLSpan links would draw but not respond to taps.
        tvAgreeProtocal.setMovementMethod(LinkMovementMethod.getInstance());
        isAppMooc = !AppUtil.isSpoc();
        cl.setBackground(getDrawable(isAppMooc ? R.mipmap.login_pmph_mooc_bg : R.mipmap.login_pmph_spoc_bg));
        tvLogin.setBackground(getDrawable(isAppMooc ? R.drawable.bg_login : R.drawable.bg_login_purple));
        tvPhoneLogin.setBackground(getDrawable(isAppMooc ? R.drawable.bg_login : R.drawable.bg_login_purple));
        tvForget.setTextColor(getResources().getColor(isAppMooc ? R.color.color_mooc : R.color.color_spoc));
        tvRegisterPhone.setTextColor(getResources().getColor(isAppMooc ? R.color.color_mooc : R.color.color_spoc));
        tvRegister.setVisibility(isAppMooc ? View.VISIBLE : View.GONE);
        school.setVisibility(isAppMooc ? View.GONE : View.VISIBLE);
        // School mode shows the agency name and hides the account/phone tab bar, so only the form
        // that is visible by default can be used from the tabs.
        if (!isAppMooc) {
            tvSchool.setText(AppUtil.getAgencyName());
            clTab.setVisibility(View.GONE);
        }
        tvBack.setText(isAppMooc ? R.string.login : R.string.school_loging);
        // The Weibo button stays hidden in both modes, although onClick still lists its id.
        tvLoginWb.setVisibility(View.GONE);
        mFrom = getIntent().getStringExtra("From");
        // Must run here, because onTouchEvent dereferences gestureDetector without a null check.
        initGesture();
    }

    GestureDetector gestureDetector;

    /**
     * Only onFling acts; the other callbacks return false or do nothing, so taps, scrolls and long
     * presses are not consumed.
     */
    public void initGesture() {
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Example: a fling from x=300 to x=200 gives 100 > 50, so a leftward swipe shows
                // the account form. A swipe from 200 to 300 shows the phone form. Moves of 50 px
                // or less are ignored.
                if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                    switch2LoginAccount();
                    return true;
                } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                    switch2LoginPhone();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach this only when no child view consumed them, and the detector decides
        // whether the activity handles them.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void loginSuccess(LoginResult loginResult) {
        if (mHandler != null) {
            // Stops the resend countdown so no tick posts after the screen is finishing.
            mHandler.removeMessages(VERI_CODE);
        }
        // A general account (flag value 1) must choose between the common platform and its agency,
        // so routing is left to the choices in showPop.
        if(1==loginResult.getIs_GeneralAccount()){//通用账号，弹窗选择
            showPop(loginResult.getAgencyName());
        }else {
            // When started as the app's entry screen there is no caller to return to, so the
            // main screen for the current mode is opened instead of setting a result.
            if ("Application".equals(mFrom)) {
                // Stores the mode of the screen that was shown, so the main screen opened next
                // matches it.
                AppUtil.setIsSpoc(!isAppMooc);
                startActivity(new Intent(LoginActivity.this, isAppMooc ? MainActivity.class : SpocMainActivity.class));
                finish();
            } else {
                showToast(R.string.login_success);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void jumpBind(String openId, String unionId, String nickName, String androidToken, String type) {
        // The same five extra keys are expected back from BindActivity in onActivityResult, where
        // they feed a second thirdLogin call.
        startActivityForResult(new Intent(getContext(), BindActivity.class)
                .putExtra("openId", openId)
                .putExtra("unionId", unionId)
                .putExtra("nickName", nickName)
                .putExtra("androidToken", androidToken)
                .putExtra("type", type), BIND_USER_REQUEST);
    }

    /**
     * Starts the same countdown the handler continues. It shows the current mSecondLeft
     * immediately and queues the first tick one second later.
     */
    @Override
    public void sendVerifyCodeSuccess() {
        tvGetVericode.setClickable(false);
        tvGetVericode.setText(String.format(getString(R.string.resend_vericode), String.valueOf(mSecondLeft)));
        mSecondLeft--;
        tvGetVericode.setBackground(getResources().getDrawable(R.drawable.bg_login_cannot));
        mHandler.sendEmptyMessageDelayed(VERI_CODE, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed ticks would otherwise run after the activity is gone.
        if (mHandler != null) {
            mHandler.removeMessages(VERI_CODE);
        }
    }

    @Override
    public void verifyUser(LoginResult loginResult) {
        // Stops the countdown before leaving for the verification screen. This activity is not
        // finished, so the user can come back to it.
        if (mHandler != null) {
            mHandler.removeMessages(VERI_CODE);
        }
        // The phone is read from the SMS form at this moment, not taken from loginResult.
        String phone = etPhone.getText().toString().trim();
        Intent intent=new Intent(this, VerifyUserLoginActivity.class);
        intent.putExtra("linkUser",loginResult.getLinkUser());
        intent.putExtra("safeTicket",loginResult.getSafeTicket());
        intent.putExtra("phone",phone);
        startActivity(intent);
    }

    /**
     * Kept as a field so onKeyDown can tell whether the platform choice is on screen.
     */
    private PopUtil popUtil;

    private void showPop(String agencyName) {
        String agency_color = getString(isAppMooc ? R.string.color_mooc : R.string.color_spoc);
        // The agency name is wrapped in an HTML font tag colored for the current mode, and the
        // pieces are passed as format arguments to the select_platform string.
        String agency = String.format(getString(R.string.select_platform), "<font color='", agency_color, "'>", agencyName, "</font>");
        String title = getString(R.string.platform_title);
        String commonPlatform = getString(R.string.common_platform);
        popUtil = new PopUtil();
        popUtil.setActivityContext(this)
                .setTitle(title)
                .setHtmlContent(agency)
                .setOptionLeftText(commonPlatform)
                .setOptionLeftColor(getResources().getColor(R.color.color_6baeba))
                .setOptionRightText(agencyName)
                .setOptionRightColor(Color.WHITE)
                .setOptionRightBg(getResources().getColor(R.color.color_spoc))
                .setShowBaseView(cl)
                //设置弹窗选项点击监听
                .setPopOtionClickListener(new PopUtil.PopOtionClickListener() {
                    @Override
                    public void onLeftClick() {
                        //选择“通用平台”
                        if (!TextUtils.isEmpty(mFrom)) {
                            // Callers on the common-platform side only need a result, because they
                            // already are that platform.
                            if ("MainActivity".equals(mFrom) || "Fragment4My".equals(mFrom)) {
                                AppUtil.setIsSpoc(false);
                                setResult(RESULT_OK);
                                finish();
                            } else if ("Application".equals(mFrom)) {
                                AppUtil.setIsSpoc(false);
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // Any other caller: if the app was in spoc mode, it switches to
                                // common mode and restarts with a new task that clears the back
                                // stack, so no spoc screens remain behind MainActivity.
                                boolean isSpoc = AppUtil.isSpoc();
                                if (isSpoc) {
                                    AppUtil.setIsSpoc(false);
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onRightClick() {
                        //选择当前学校
                        if (!TextUtils.isEmpty(mFrom)) {
                            // Mirror of onLeftClick: the school-side callers take a plain result,
                            // and any other caller switches to spoc mode.
                            if ("SpocMainActivity".equals(mFrom) || "Fragment3My".equals(mFrom)) {
                                AppUtil.setIsSpoc(true);
                                setResult(RESULT_OK);
                                finish();
                            } else if ("Application".equals(mFrom)) {
                                AppUtil.setIsSpoc(true);
                                Intent intent = new Intent(LoginActivity.this, SpocMainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                boolean isSpoc = AppUtil.isSpoc();
                                if (isSpoc) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    AppUtil.setIsSpoc(true);
                                    Intent intent = new Intent(LoginActivity.this, SpocMainActivity.class);
                                    // The clear-task flags drop every common-mode screen before
                                    // SpocMainActivity becomes the only one.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries the third-party login with the identity BindActivity returns. A missing Intent
        // ends the flow without a call.
        if (requestCode == BIND_USER_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                String openId = data.getStringExtra("openId");
                String unionId = data.getStringExtra("unionId");
                String nickName = data.getStringExtra("nickName");
                String androidToken = data.getStringExtra("androidToken");
                String type = data.getStringExtra("type");
                presenter.thirdLogin(openId, unionId, nickName, androidToken, type);
            }
        } else if (requestCode == REGISTER && resultCode == RESULT_OK) {
            if (data != null) {
                String phoneNum = data.getStringExtra("PhoneNum");
                String password = data.getStringExtra("Password");
                presenter.login(phoneNum, password);
            }
        } else {
            // Every other request, including the bind and register codes with a result other than
            // RESULT_OK, goes to the Umeng SDK, which needs it to finish its QQ/Wechat login flow.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_forget, R.id.tv_get_vericode, R.id.tv_login, R.id.tv_register_phone, R.id.tv_register, R.id.tv_phone_login, R.id.tv_login_account, R.id.tv_login_phone, R.id.tv_login_qq, R.id.tv_login_wb, R.id.tv_login_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Opened as the entry screen, this activity has no screen below it, so the main
                // screen for the current mode is started before finishing.
                if ("Application".equals(mFrom)) {
                    if (AppUtil.isSpoc()) {
                        Intent intent = new Intent(this, SpocMainActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                    }
                }
                finish();
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_get_vericode:
                // Trimmed first, so input made only of spaces counts as empty.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.phone_num_cannot_be_empty);
                    return;
                }
                if (!StringUtils.isMobile(phone)) {
                    showToast(R.string.wrong_phone_num);
                    return;
                }
                // The countdown does not start here; it starts only when the presenter reports
                // success through sendVerifyCodeSuccess.
                presenter.getVerifyCode(phone);
                break;
            case R.id.tv_login:
                String account = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showToast(R.string.account_cannot_be_empty);
                    return;
                }
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    showToast(R.string.password_cannot_be_empty);
                    return;
                }
                // Both fields are trimmed, so surrounding spaces are never sent, including spaces
                // that belong to a password.
                presenter.login(account, password);
                break;
            case R.id.tv_register:
            // Both register buttons open the same screen; only one is visible, chosen by mode in
            // initView.
            case R.id.tv_register_phone:
                startActivityForResult(new Intent(this, RegisterActivity.class), REGISTER);
                break;
            case R.id.tv_login_qq:
                // The outcome comes back as an UmengEvent to onEventBus, not as a return value.
                UMThirdPartLogin.getInstance().startLogin(this, "QQ");
                break;
            case R.id.tv_login_wx:
                UMThirdPartLogin.getInstance().startLogin(this, "Wechat");
                break;
            case R.id.tv_phone_login:
                // Reuses the phone variable declared in the tv_get_vericode case, which is legal
                // because all cases share one switch scope.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.phone_num_cannot_be_empty);
                    return;
                }
                if (!StringUtils.isMobile(phone)) {
                    showToast(R.string.wrong_phone_num);
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.veri_code_cannot_be_empty);
                    return;
                }
                // Example: a 5-char or 7-char code is rejected here; only exactly 6 chars are
                // sent.
                if (code.length() != VERI_CODE_SIZE) {
                    showToast(R.string.wrong_veri_code);
                    return;
                }
                presenter.quickLogin(phone, code);
                break;
            case R.id.tv_login_account:
                switch2LoginAccount();
                break;
            case R.id.tv_login_phone:
                switch2LoginPhone();
                break;
        }
    }

    /**
     * Mirror of switch2LoginAccount. Both use the mooc color for the active tab in either mode.
     */
    private void switch2LoginPhone() {
        tvLoginPhone.setTextColor(getResources().getColor(R.color.color_mooc));
        tvLoginAccount.setTextColor(getResources().getColor(R.color.color_dd000000));
        viewPhone.setVisibility(View.VISIBLE);
        viewAccount.setVisibility(View.GONE);
        clPhone.setVisibility(View.VISIBLE);
        clAccount.setVisibility(View.GONE);
    }

    private void switch2LoginAccount() {
        tvLoginAccount.setTextColor(getResources().getColor(R.color.color_mooc));
        tvLoginPhone.setTextColor(getResources().getColor(R.color.color_dd000000));
        viewAccount.setVisibility(View.VISIBLE);
        viewPhone.setVisibility(View.GONE);
        clAccount.setVisibility(View.VISIBLE);
        clPhone.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UmengEvent umengEvent) {
        // An empty error code means success. The Umeng data map supplies openid, unionid, name and
        // accessToken, and each key that is missing is passed as null.
        if (TextUtils.isEmpty(umengEvent.getErrorCode())) {
            Map<String, String> map = umengEvent.getData();
            String openId = null;
            String unionId = null;
            String type = null;
            String nickName = null;
            String token = null;
            if (map != null) {
                openId = map.containsKey("openid") ? map.get("openid") : null;
                unionId = map.containsKey("unionid") ? map.get("unionid") : null;
                // The type sent to the presenter is "2" for Wechat and "1" for any other platform.
                // It stays null when the map is missing.
                type = "Wechat".equals(umengEvent.getType()) ? "2" : "1";
                nickName = map.containsKey("name") ? map.get("name") : null;
                token = map.containsKey("accessToken") ? map.get("accessToken") : null;
            }
            presenter.thirdLogin(openId, unionId, nickName, token, type);
        } else if (!"cancel".equals(umengEvent.getErrorCode())) {
            if ("2008".equals(umengEvent.getErrorCode())) {
                if ("QQ".equals(umengEvent.getType())) {
                    showToast(String.format(getString(R.string.not_install_app), "QQ", "QQ"));
                } else {
                    showToast(String.format(getString(R.string.not_install_app), "微信", "微信"));
                }
            } else {
                if (!TextUtils.isEmpty(umengEvent.getErrorMessage())) {
                    showToast(umengEvent.getErrorMessage());
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed while the platform choice is showing, so the user has to pick one
            // of the two options.
            if (popUtil != null && popUtil.isShow()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
