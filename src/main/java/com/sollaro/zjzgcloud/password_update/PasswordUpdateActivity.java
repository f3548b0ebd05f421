/*
 * Screen for changing the signed-in user's password: it reads the old password and the new one
 * typed twice, checks them locally, and only then hands the old and new values to its presenter.
 * The presenter posts them and calls back updateSuccess, which closes the screen. The generated
 * binding injects the views before initView runs, and both the save and back taps arrive through
 * onClick.
 */
package com.sollaro.zjzgcloud.password_update;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.password_update.mvp.PasswordUpdateContract;
import com.sollaro.zjzgcloud.password_update.mvp.PasswordUpdatePresenter;

public class PasswordUpdateActivity extends BaseMvpActivity<PasswordUpdatePresenter> implements PasswordUpdateContract.View {

    @BindView(R.id.cl)
    ConstraintLayout clBackground;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.gp_class)
    Group gpClass;
    @BindView(R.id.et_class)
    EditText etClass;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected PasswordUpdatePresenter createPresenter() {
        return new PasswordUpdatePresenter();
    }

    @Override
    protected void initView() {
        initViewTheme();
    }

    /**
     * Restyles the screen only when AppUtil.isSpoc() is true. It swaps the background and
     * save-button drawables and shows the class group, prefilled with the agency name from
     * LoginService; otherwise the layout's own look and state stay.
     */
    @Override
    public void initViewTheme() {
        if (AppUtil.isSpoc()){
            clBackground.setBackground(getDrawable(R.mipmap.login_pmph_spoc_bg));
            tvSave.setBackground(getDrawable(R.drawable.bg_login_purple));
            gpClass.setVisibility(View.VISIBLE);
            etClass.setText(LoginService.getInstance().getAgencyName());
        }
    }

    @Override
    public void passwordUpdate() {
        String oldPwd = etPassword.getText().toString();
        String newPwd = etPasswordConfirm.getText().toString();
        String newPwdAgain = etPasswordAgain.getText().toString();

        // Any blank field stops here with a single toast, before the match check; for example old
        // "a", new "b" and repeat "" reports empty, not a mismatch.
        if (TextUtils.isEmpty(oldPwd)
                || TextUtils.isEmpty(newPwd)
                || TextUtils.isEmpty(newPwdAgain)){
            showToast(R.string.password_empty);
        }else {
            // Only the two new entries are compared, case-sensitively through equals; the old
            // password is not checked here and is passed on exactly as typed.
            if (!newPwd.equals(newPwdAgain)){
                showToast(R.string.password_not_equals);
            }else {
                presenter.passwordUpdate(oldPwd,newPwd);
            }
        }

    }

    @Override
    public void updateSuccess() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_update;
    }

    @OnClick({R.id.tv_save, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                passwordUpdate();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
