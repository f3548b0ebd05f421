/*
 * Screen that confirms an account by password during login. It reads the linked account name, a
 * ticket and the bound phone number from the Intent, shows the phone highlighted in the prompt and
 * the account name read-only, and sends the ticket with the typed password to the presenter. The
 * presenter answers through verifyUserSuccess. That either opens the main screen at once or, for a
 * general account, offers a choice between the common platform and the named agency platform. The
 * choice is stored in AppUtil before the matching home screen opens.
 */
package com.sollaro.zjzgcloud.verifty_user_login;

import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.LoginResult;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;
import com.sollaro.zjzgcloud.verifty_user_login.mvp.VerifyUserLoginContract;
import com.sollaro.zjzgcloud.verifty_user_login.mvp.VerifyUserLoginPresenter;
import com.sollaro.zjzgcloud.views.PopUtil;

public class VerifyUserLoginActivity extends BaseMvpActivity<VerifyUserLoginPresenter>
        implements VerifyUserLoginContract.View {
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.tv_message_phone)
    TextView tvPhone;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ck_password)
    CheckBox ckPassword;

    /**
     * Filled from Intent extras in initView: safeTicket goes unchanged to the presenter, and
     * linkUser only fills the read-only name field.
     */
    private String linkUser;
    private String safeTicket;
    private String phone;//登录用户正式绑定的手机号

    @Override
    protected VerifyUserLoginPresenter createPresenter() {
        return new VerifyUserLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.verify_user_login;
    }

    @Override
    protected void initView() {
        linkUser = getIntent().getStringExtra("linkUser");
        safeTicket = getIntent().getStringExtra("safeTicket");
        phone = getIntent().getStringExtra("phone");

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String text = String.format(getString(R.string.verify_user_password), phone);
        spannableString.append(text);
        // The span starts at the phone's first occurrence in the formatted prompt and ends at that
        // start plus the phone's length, so only the number is coloured.
        int indexOf = text.indexOf(phone);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.verify_user_text)), indexOf, indexOf + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPhone.setText(spannableString);
        etUserName.setText(linkUser);
        // Removing the key listener keeps the account name visible but not editable.
        etUserName.setKeyListener(null);

        // The checkbox switches the password field between plain and masked text as it toggles.
        ckPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 如果选中，显示密码
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // 否则隐藏密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @OnClick({R.id.tv_verify, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_verify:
                // The password is trimmed before the empty check and sent trimmed, so surrounding
                // spaces are never part of what is verified.
                String trim = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    showToast(R.string.password_cannot_be_empty);
                    return;
                }
                // The outcome comes back through verifyUserSuccess.
                presenter.verifyUser(safeTicket, trim);
                break;
            default:
                break;
        }
    }

    @Override
    public void verifyUserSuccess(LoginResult loginResult) {
        // Is_GeneralAccount equal to 1 means the user picks a platform in a popup; any other value
        // clears the platform flag and opens MainActivity without asking.
        if (1 == loginResult.getIs_GeneralAccount()) {
            showPop(loginResult.getAgencyName());
        } else {
            AppUtil.setIsSpoc(false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void showPop(String spocName) {
        // The colour is taken from the mode currently stored in AppUtil, not from the choice the
        // user is about to make.
        String color_instructor = getString(AppUtil.isSpoc() ? R.string.color_mooc : R.string.color_spoc);
        // The format arguments wrap spocName in a font tag, so setHtmlContent shows the agency
        // name in that colour.
        String htmlContent = String.format(getString(R.string.select_platform),
                "<font color='", color_instructor, "'>", spocName, "</font>");
        // The popup is anchored on the root layout cl; the left option keeps the common platform
        // and the right option enters the agency platform named spocName.
        new PopUtil()
                .setActivityContext(this)
                .setTitle(getString(R.string.platform_title))
                .setHtmlContent(htmlContent)
                .setOptionLeftText(getString(R.string.common_platform))
                .setOptionLeftColor(getResources().getColor(R.color.color_6baeba))
                .setOptionRightText(spocName)
                .setOptionRightColor(Color.WHITE)
                .setOptionRightBg(getResources().getColor(R.color.color_spoc))
                .setShowBaseView(cl)
                .setPopOtionClickListener(new PopUtil.PopOtionClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The flag is set before the activity starts, so getServer already returns
                        // the chosen platform's server; NEW_TASK with CLEAR_TASK removes the login
                        // screens from the back stack.
                        AppUtil.setIsSpoc(false);
                        Intent intent = new Intent(VerifyUserLoginActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        // Same order as the left option, but it selects the agency platform and
                        // its home screen.
                        AppUtil.setIsSpoc(true);
                        Intent intent = new Intent(VerifyUserLoginActivity.this, SpocMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).show();
    }
}
