/*
 * Asks a logged-in user to confirm deleting their account. initView styles the notice and, when
 * logged in, shows the login name and a round avatar. Pressing agree sends the login name to the
 * presenter. On success the user is logged out locally and a dialog appears; its confirm button
 * broadcasts a "logout" event and closes the screen. On failure the error message is shown as a
 * toast. Pressing not-agree simply closes the screen.
 */
package com.sollaro.zjzgcloud.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.bean.Event;
import com.jieyuebook.common.utils.EventBusUtils;
import com.jieyuebook.common.utils.StringUtils;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.settings.mvp.logout.LogoutContract;
import com.sollaro.zjzgcloud.settings.mvp.logout.LogoutPresenter;

/**
 * 注销账户确认页面
 */
public class LogoutComfirmActivity extends BaseMvpActivity<LogoutPresenter> implements LogoutContract.View{
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_comfirm_layout;
    }

    @Override
    protected LogoutPresenter createPresenter() {
        return new LogoutPresenter();
    }

    @Override
    protected void initView() {
        String note = "注销该账户后，示例平台旗下该账户您所拥有的数字资源都将无法查看或使用，示例平台旗下产品及App包括：医考学堂、示例教学助手、示例图书增值、示例电子书、示例慕课、肝炎防治、中国医学教育题库。";

        // span ends match the lengths of the two sentences of the notice
        SpannableStringBuilder builder = new SpannableStringBuilder(note);
        // Each range gets a plain style span and a colour span: 0 to 35 in txt_black and 35 to 94
        // in priv_not_agree_btn. Any text after index 94 keeps the TextView's own colour. The note
        // must stay at least 94 characters long, or setSpan throws.
        builder.setSpan(
                new StyleSpan(Typeface.NORMAL), 0, 35,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.txt_black)), 0, 35,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new StyleSpan(Typeface.NORMAL), 35, 94,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.priv_not_agree_btn)), 35, 94,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNotice.setText(builder);

        // When no one is logged in, the user line and the avatar keep their layout defaults.
        if(LoginService.getInstance().isLogin()){
            tvUser.setText(String.format("用户：%s", LoginService.getInstance().getLoginResult().getLogin_name()));
            String avatar = LoginService.getInstance().getLoginResult().getPhoto();
            // The header placeholder shows while the image loads and also when loading fails, for
            // example with a null or broken photo URL.
            ImageLoader.getInstance().loadImage(getContext(), ImageConfigImpl
                    .builder()
                    .imageView(ivHead)
                    .url(avatar)
                    .isCircle(true)
                    .placeholder(R.mipmap.ic_priv_header)
                    .errorPic(R.mipmap.ic_priv_header)
                    .build());

        }
    }

    @Override
    public void logoutUserSuccess() {
        // Local login state is cleared before the dialog opens, so the user is logged out whatever
        // happens to the dialog afterwards.
        LoginService.getInstance().logoutUser(false);
        // setCancelable(false) blocks back and outside taps, so confirm is the only way to close
        // the dialog. getButton is called only after show(), because the button exists only once
        // the dialog is shown.
        new AlertDialog.Builder(this).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBusUtils.sendEvent(new Event<>("logout"));
                finish();
            }
        }).setCancelable(false).setMessage("您已经完成账户注销！").show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    @Override
    public void logoutUserError(String errorMsg) {
        // A null or empty message shows nothing.
        if (!StringUtils.isEmpty(errorMsg)) {
            showToast(errorMsg);
        }
    }

    @OnClick({R.id.not_agree, R.id.agree})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.not_agree :
                finish();
                break;
            case R.id.agree:
                // Agree does nothing when no one is logged in, because there is no login name to
                // send.
                if(LoginService.getInstance().isLogin()){
                    presenter.logoutUser(LoginService.getInstance().getLoginResult().getLogin_name());
                }
                break;
            default:
                break;
        }
    }


}
