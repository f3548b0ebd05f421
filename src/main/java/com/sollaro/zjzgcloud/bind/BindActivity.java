/*
 * Lets a user who signed in through a third party either link that sign-in to an existing account
 * or continue without linking. The identity values arrive as Intent extras in initView, are kept
 * in fields, and go unchanged to the presenter on each button press. The presenter calls
 * loginSuccess, which returns the same five values to the caller as the activity result.
 * AppUtil.isSpoc() picks the background and button style, and decides whether the school row and
 * the direct-login button appear.
 */
package com.sollaro.zjzgcloud.bind;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.bind.mvp.BindContract;
import com.sollaro.zjzgcloud.bind.mvp.BindPresenter;

public class BindActivity extends BaseMvpActivity<BindPresenter> implements BindContract.View {
    @BindView(R.id.status_view)
    ImageView statusView;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.school)
    Group school;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_direct)
    TextView tvLoginDirect;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    /**
     * Read once from the starting Intent in initView; each stays null if the caller did not put
     * that extra.
     */
    private String openId;
    private String unionId;
    private String nickName;
    private String androidToken;
    private String type;

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        openId = getIntent().getStringExtra("openId");
        unionId = getIntent().getStringExtra("unionId");
        nickName = getIntent().getStringExtra("nickName");
        androidToken = getIntent().getStringExtra("androidToken");
        type = getIntent().getStringExtra("type");
        cl.setBackground(getDrawable(AppUtil.isSpoc() ? R.mipmap.login_pmph_spoc_bg : R.mipmap.login_pmph_mooc_bg));
        tvLogin.setBackground(getDrawable(AppUtil.isSpoc() ? R.drawable.bg_login_purple : R.drawable.bg_login));
        // In spoc mode the school group shows with the agency name, and the direct-login button is
        // hidden below, so the user must enter an account and password to go on.
        school.setVisibility(AppUtil.isSpoc() ? View.VISIBLE : View.GONE);
        if (AppUtil.isSpoc()) {
            tvSchool.setText(AppUtil.getAgencyName());
            tvLoginDirect.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_login, R.id.tv_login_direct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_login:
                // Both fields are trimmed first, so input of only spaces counts as empty and stops
                // here with a toast before any request is sent.
                String account = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showToast(R.string.account_cannot_be_empty);
                    return;
                }

                String pw = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(pw)) {
                    showToast(R.string.password_cannot_be_empty);
                    return;
                }

                // The presenter shows loading, sends the request and calls loginSuccess only when
                // the server answers with status 0.
                presenter.thirdLoginBind(openId,unionId,nickName,androidToken,type,account,pw);

                break;
            case R.id.tv_login_direct:
                presenter.noBindLogin(openId,unionId,nickName,androidToken,type);
                break;
        }
    }

    @Override
    public void loginSuccess(String openId, String unionId, String nickName, String androidToken,String type) {
        // The spoc flag is cleared through AppUtil before the result is handed back.
        AppUtil.setIsSpoc(false);

        Intent intent = new Intent();
        // Uses the same extra keys that initView reads, so the caller gets back the values it
        // sent, along with RESULT_OK.
        intent.putExtra("openId",openId)
                .putExtra("unionId",unionId)
                .putExtra("nickName",nickName)
                .putExtra("androidToken",androidToken)
                .putExtra("type",type);
        setResult(RESULT_OK,intent);
        finish();
    }
}
