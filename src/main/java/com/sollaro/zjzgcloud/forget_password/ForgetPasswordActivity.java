/*
 * Drives a two-step password reset screen: step one takes a phone number and a verification code,
 * step two takes the new password and hands all three to the presenter. The findStatus field
 * records the current step, and the back button uses it to return from step two to step one
 * instead of closing the screen. A main-thread Handler runs a once-per-second countdown on the
 * "get code" button. Leaving step one pauses the countdown and returning resumes it. The number is
 * read again on every click, and the code typed in step one is kept in a field for step two.
 */
package com.sollaro.zjzgcloud.forget_password;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.utils.StringUtils;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.forget_password.mvp.ForgetPasswordContract;
import com.sollaro.zjzgcloud.forget_password.mvp.ForgetPasswordPresenter;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {

    /**
     * Message code for countdown ticks; removing messages with this code is how every pause or
     * stop of the countdown is done.
     */
    private static final int VERI_CODE = 100;
    /**
     * Exact length a typed code must have before gotoConfirm lets the user reach step two.
     */
    private static final int VERI_CODE_SIZE = 6;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_veri_code)
    EditText etVeriCode;
    @BindView(R.id.tv_get_vericode)
    TextView tvGetVericode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.line_school)
    View lineSchool;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.gp_next)
    Group gpNext;
    @BindView(R.id.gp_confirm)
    Group gpCofirm;
    @BindView(R.id.ck_password)
    CheckBox ckPassword;
    private String phoneNum;
    private String veriCode;
    /**
     * Seconds still to show on the code button; each tick displays it and then decrements it.
     */
    private int mSecondLeft = 90;
    /**
     * Built on the main Looper so ticks may touch views directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A tick that arrives after the bound button has been cleared to null does nothing.
            if (tvGetVericode != null) {
                switch (msg.what) {
                    case VERI_CODE:
                        // Example: starting at 90 the button shows 90, 89, down to 0; the next
                        // tick finds -1, re-enables the button and sets the counter to 60 for the
                        // next send.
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
                            // Re-posts itself, so the countdown runs until the branch above
                            // removes it or another method removes pending ticks.
                            mHandler.sendEmptyMessageDelayed(VERI_CODE, 1000);
                        }
                        break;
                }
            }
        }
    };

    /**
     * 1 while the phone/code group is shown, 2 while the password group is shown.
     */
    private int findStatus = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password_mooc;
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        // Anything other than the SPOC build gets the MOOC look, which has no school row.
        boolean isMooc = !AppUtil.isSpoc();

        cl.setBackground(getDrawable(isMooc ? R.mipmap.login_pmph_mooc_bg : R.mipmap.login_pmph_spoc_bg));
        tvGetVericode.setBackground(getDrawable(isMooc ? R.drawable.bg_login : R.drawable.bg_login_purple));
        tvConfirm.setBackground(getDrawable(isMooc ? R.drawable.bg_login : R.drawable.bg_login_purple));

        tvNext.setBackground(getDrawable((!isMooc ? R.drawable.bg_login_purple : R.drawable.bg_login)));

        tvSchool.setVisibility(isMooc ? View.GONE : View.VISIBLE);
        lineSchool.setVisibility(!isMooc ? View.VISIBLE : View.GONE);

        if (!isMooc) {
            tvSchool.setText(AppUtil.getAgencyName());
        }
        // Every screen opens on step one.
        tvStep.setText(String.format(getString(R.string.reset_password_step), "1"));

        ckPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the password as plain text, unchecked masks it again.
                if (b) {
                    //选择
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
    }

    @Override
    public void sendVeriCodeSuccess() {

        // Shows the current count at once and schedules the first tick a second later, so the
        // display does not wait a second to change.
        tvGetVericode.setClickable(false);
        tvGetVericode.setText(String.format(getString(R.string.resend_vericode), String.valueOf(mSecondLeft)));
        mSecondLeft--;

        tvGetVericode.setBackground(getResources().getDrawable(R.drawable.bg_login_cannot));
        mHandler.sendEmptyMessageDelayed(VERI_CODE, 1000);
    }

    @Override
    public void findPasswordSuccess() {
        // Stops the countdown before the screen closes so no tick is left pending.
        if (mHandler != null) {
            mHandler.removeMessages(VERI_CODE);
        }
        showToast(R.string.forget_pass_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so none run after the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(VERI_CODE);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_get_vericode, R.id.tv_confirm, R.id.tv_next})
    public void onClick(View view) {
        // Read on every click; the phone field keeps its text while hidden in step two, so
        // confirmAndFind still gets the number typed in step one.
        phoneNum = etPhoneNum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_back:
                // In step two, back returns to step one rather than leaving the screen.
                if (findStatus == 2) {
                    backtoNext();
                } else {
                    finish();
                }
                break;
            case R.id.tv_get_vericode:
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast(R.string.phone_num_cannot_be_empty);
                    return;
                }
                if (!StringUtils.isMobile(phoneNum)) {
                    showToast(R.string.wrong_phone_num);
                    return;
                }
                // Only a non-empty number that passes the mobile check is handed to the presenter;
                // the countdown starts later, in sendVeriCodeSuccess.
                presenter.checkMobile(phoneNum);
                break;
            case R.id.tv_confirm:
                confirmAndFind(phoneNum);
                break;
            case R.id.tv_next:
                gotoConfirm(phoneNum);
                break;
        }
    }

    private void backtoNext() {
        gpNext.setVisibility(View.VISIBLE);
        gpCofirm.setVisibility(View.GONE);
        tvSchool.setVisibility(View.GONE);
        lineSchool.setVisibility(View.GONE);
        findStatus = 1;
        tvStep.setText(String.format(getString(R.string.reset_password_step), String.valueOf(findStatus)));
        // A countdown that was stopped when step one was left continues from where it stopped.
        if (mHandler != null && !tvGetVericode.isClickable()) {
            mHandler.removeMessages(VERI_CODE);
            mHandler.sendEmptyMessage(VERI_CODE);
        }
    }

    private void confirmAndFind(String phoneNum) {
        // Only the password is checked here; phone and code were already checked by gotoConfirm
        // before step two could be reached.
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.password_cannot_be_empty);
            return;
        }
        presenter.findPassword(phoneNum, veriCode, password);
    }

    private void gotoConfirm(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            showToast(R.string.phone_num_cannot_be_empty);
            return;
        }
        if (!StringUtils.isMobile(phoneNum)) {
            showToast(R.string.wrong_phone_num);
            return;
        }
        // Saved in a field because confirmAndFind sends this code, not a fresh read of the input.
        veriCode = etVeriCode.getText().toString().trim();
        if (TextUtils.isEmpty(veriCode)) {
            showToast(R.string.veri_code_cannot_be_empty);
            return;
        }
        if (veriCode.length() != VERI_CODE_SIZE) {
            showToast(R.string.wrong_veri_code);
            return;
        }
        gpNext.setVisibility(View.GONE);
        gpCofirm.setVisibility(View.VISIBLE);
        tvSchool.setVisibility(View.GONE);
        lineSchool.setVisibility(View.GONE);
        // Pauses the countdown but leaves the button unclickable, which is how backtoNext later
        // tells that a countdown was running.
        if (mHandler != null) {
            mHandler.removeMessages(VERI_CODE);
        }
        findStatus = 2;
        tvStep.setText(String.format(getString(R.string.reset_password_step),  String.valueOf(findStatus)));
    }
}
