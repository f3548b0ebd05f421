/*
 * Shows a centered upgrade prompt over an Activity, with a title, a body text, an upgrade button
 * and a close icon. The setters only record values. show() inflates the upgrade layout, applies
 * the stored values, wires the clicks and dims the host window, so configuration must come before
 * it. Tapping the upgrade button only notifies the listener and never closes the window. Closing
 * happens through the close icon, which is hidden when the upgrade is forced, or through
 * dismiss().
 */
package com.sollaro.zjzgcloud.views;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollaro.zjzgcloud.R;

public class UpgradeWindow {

    private Activity mContext;
    private PopupWindow mPop;
    private View mShowBaseView;
    private String mTitle;
    private String mContent;
    private String mHtmlContent;
    private int mContentTextColor;
    private String mUpgradeText;
    private int mUpgradeTextBg;
    private PopOtionClickListener mListener;
    /**
     * Exposed through getTvUpgrade() once show() has run, and null before that.
     */
    private TextView tvUpgrade;
    /**
     * Forced by default, which hides the close icon so the user cannot close the prompt from
     * inside it.
     */
    private boolean mForceUpgrade = true;

    public UpgradeWindow setActivityContext(Activity context) {
        mContext = context;
        return this;
    }

    public UpgradeWindow setTitle(String title) {
        mTitle = title;
        return this;
    }

    public UpgradeWindow setHtmlContent(String htmlContent) {
        mHtmlContent = htmlContent;
        return this;
    }

    public UpgradeWindow setContent(String content) {
        mContent = content;
        return this;
    }

    public UpgradeWindow setForceUpgrade(boolean isForce){
        mForceUpgrade = isForce;
        return this;
    }

    public TextView getTvUpgrade(){
        return tvUpgrade;
    }

    public UpgradeWindow setContentTextColor(int color) {
        mContentTextColor = color;
        return this;
    }

    public UpgradeWindow setUpgradeText(String optionLeftText) {
        mUpgradeText = optionLeftText;
        return this;
    }

    public UpgradeWindow setUpgradeTextBg(int optionLeftBg) {
        mUpgradeTextBg = optionLeftBg;
        return this;
    }

    public UpgradeWindow setPopOtionClickListener(PopOtionClickListener listener) {
        mListener = listener;
        return this;
    }

    public UpgradeWindow setShowBaseView(View baseView) {
        mShowBaseView = baseView;
        return this;
    }

    /**
     * Returns false until show() has created the window.
     */
    public boolean isShow() {
        if (mPop == null) {
            return false;
        }
        return mPop.isShowing();
    }

    public void show() {
        View contentView;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_upgrade, null);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params);

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        tvUpgrade = contentView.findViewById(R.id.tv_upgrade);

        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mHtmlContent)) {
            tvContent.setText(Html.fromHtml(mHtmlContent));
        }

        // When both texts are set, the plain content overrides the HTML content because it is
        // applied second.
        if (!TextUtils.isEmpty(mContent)) {
            tvContent.setText(mContent);
        }

        // Zero keeps the layout's text color.
        if (mContentTextColor != 0) {
            tvContent.setTextColor(mContentTextColor);
        }

        if (!TextUtils.isEmpty(mUpgradeText)){
            tvUpgrade.setText(mUpgradeText);
        }

        // Zero keeps the layout's background.
        if (mUpgradeTextBg != 0) {
            tvUpgrade.setBackgroundColor(mUpgradeTextBg);
        }

        // A forced upgrade hides the close icon; otherwise the icon restores the window alpha and
        // closes the prompt.
        ivClose.setVisibility(mForceUpgrade ? View.GONE : View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                mPop.dismiss();
            }
        });

        // Does not dismiss; closing is left to the caller through dismiss().
        tvUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onUpgradeClick();
                }
            }
        });

        // A full-width, content-height window is centered via the anchor. The host stays dimmed to
        // 0.8 until the dismiss listener restores it.
        mPop = new PopupWindow(contentView,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        mPop.setOutsideTouchable(false);
        mPop.showAtLocation(mShowBaseView, Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.8f);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Alpha 1 clears FLAG_DIM_BEHIND and any other value sets it. The attributes apply once
     * written back with setAttributes.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Does nothing before show() or when the window is already closed. A real dismissal also
     * triggers the alpha restore in the dismiss listener.
     */
    public void dismiss(){
        if (mPop!=null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    /**
     * Single callback for the upgrade button, invoked while the window stays open.
     */
    public interface PopOtionClickListener {
        void onUpgradeClick();
    }

}
