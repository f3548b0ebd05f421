/*
 * Builds and shows a centered confirmation popup over an Activity, with a title, a body text and
 * two option buttons. The chained setters only store values in fields. show() inflates the layout,
 * copies every stored value onto its views, wires the clicks and dims the host window, so all
 * configuration must happen before show(). The left option always closes the popup before calling
 * the listener. The right option closes it only while dismissal is enabled. isShow() reports on
 * the popup created by the latest show() call.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollaro.zjzgcloud.R;

public class PopUtil {

    /**
     * Host Activity, used both as the inflation context and as the window that gets dimmed, so it
     * must be set before show().
     */
    private Activity mContext;
    /**
     * Created anew on each show() call and null until the first one.
     */
    private PopupWindow mPop;
    /**
     * Anchor passed to showAtLocation, so it must be set before show().
     */
    private View mShowBaseView;
    /**
     * Zero selects the built-in platform layout, and any other id is inflated in its place.
     */
    private int mLayoutId;
    private String mTitle;
    private String mContent;
    private String mHtmlContent;
    /**
     * This and the other color and background fields use zero to mean keep the layout's own value,
     * so a fully transparent 0x00000000 cannot be requested through them.
     */
    private int mContentTextColor;
    private String mOptionLeftText;
    private int mOptionLeftColor;
    private int mOptionLeftBg;
    private String mOptionRightText;
    private int mOptionRightColor;
    private int mOptionRightBg;
    private PopOtionClickListener mListener;
    /**
     * Kept as a field so callers can reach the right button through getTvOptionRight() after
     * show(). It is null before the first show().
     */
    private TextView tvOptionRight;
    /**
     * True by default; when false, tapping the right option leaves the popup open.
     */
    private boolean mDismissPop = true;

    public PopUtil setActivityContext(Activity context) {
        mContext = context;
        return this;
    }

    public PopUtil setTitle(String title) {
        mTitle = title;
        return this;
    }

    public PopUtil setHtmlContent(String htmlContent) {
        mHtmlContent = htmlContent;
        return this;
    }

    public PopUtil setContent(String content) {
        mContent = content;
        return this;
    }

    public PopUtil isDismissPop(boolean isDismiss){
        mDismissPop = isDismiss;
        return this;
    }

    public TextView getTvOptionRight(){
        return tvOptionRight;
    }

    public PopUtil setContentTextColor(int color) {
        mContentTextColor = color;
        return this;
    }

    public PopUtil setOptionLeftText(String optionLeftText) {
        mOptionLeftText = optionLeftText;
        return this;
    }

    public PopUtil setOptionLeftColor(int optionLeftColor) {
        mOptionLeftColor = optionLeftColor;
        return this;
    }

    public PopUtil setOptionLeftBg(int optionLeftBg) {
        mOptionLeftBg = optionLeftBg;
        return this;
    }

    public PopUtil setOptionRightText(String optionRightText) {
        mOptionRightText = optionRightText;
        return this;
    }

    public PopUtil setOptionRightColor(int optionRightColor) {
        mOptionRightColor = optionRightColor;
        return this;
    }

    public PopUtil setOptionRightBg(int optionRightBg) {
        mOptionRightBg = optionRightBg;
        return this;
    }

    public PopUtil setPopOtionClickListener(PopOtionClickListener listener) {
        mListener = listener;
        return this;
    }

    public PopUtil setShowBaseView(View baseView) {
        mShowBaseView = baseView;
        return this;
    }

    public PopUtil setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    /**
     * Returns false before the first show() because mPop is still null.
     */
    public boolean isShow() {
        if (mPop == null) {
            return false;
        }
        return mPop.isShowing();
    }

    public void show() {
        View contentView;
        // The default layout spans the full width, while a custom layout is sized to its content
        // width.
        if (mLayoutId == 0) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_platform, null);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            contentView.setLayoutParams(params);
        } else {
            // A custom layout must contain the four ids looked up below, since each found view is
            // used without a null check.
            contentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            contentView.setLayoutParams(params);
        }

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvOptionLeft = contentView.findViewById(R.id.tv_option_left);
        tvOptionRight = contentView.findViewById(R.id.tv_option_right);

        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // When both texts are set, the plain content wins because it is applied after the HTML
        // one.
        if (!TextUtils.isEmpty(mHtmlContent)) {
            tvContent.setText(Html.fromHtml(mHtmlContent));
        }

        if (!TextUtils.isEmpty(mContent)) {
            tvContent.setText(mContent);
        }

        if (mContentTextColor != 0) {
            tvContent.setTextColor(mContentTextColor);
        }

        // Empty text keeps whatever label the layout defines.
        if (!TextUtils.isEmpty(mOptionLeftText)){
            tvOptionLeft.setText(mOptionLeftText);
        }

        if (mOptionLeftColor != 0) {
            tvOptionLeft.setTextColor(mOptionLeftColor);
        }

        if (mOptionLeftBg != 0) {
            tvOptionLeft.setBackgroundColor(mOptionLeftBg);
        }

        if (!TextUtils.isEmpty(mOptionRightText)){
            tvOptionRight.setText(mOptionRightText);
        }

        if (mOptionRightColor != 0) {
            tvOptionRight.setTextColor(mOptionRightColor);
        }

        if (mOptionRightBg != 0) {
            tvOptionRight.setBackgroundColor(mOptionRightBg);
        }

        // The left option always restores the window alpha and closes the popup before notifying
        // the listener.
        tvOptionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                mPop.dismiss();
                if (mListener != null) {
                    mListener.onLeftClick();
                }
            }
        });

        tvOptionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener fires whether or not the popup closes.
                if (mDismissPop) {
                    setBackgroundAlpha(1f);
                    mPop.dismiss();
                }
                if (mListener != null) {
                    mListener.onRightClick();
                }
            }
        });

        // The popup window spans the full width and wraps its height, whatever params the content
        // view carries.
        mPop = new PopupWindow(contentView,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup are not treated as touches on it.
        mPop.setOutsideTouchable(false);
        mPop.showAtLocation(mShowBaseView, Gravity.CENTER, 0, 0);
        // Dims the host window to 0.8 alpha while the popup is up. The dismiss listener below sets
        // it back to 1 however the popup closes.
        setBackgroundAlpha(0.8f);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole Activity window. A value of 1 also clears FLAG_DIM_BEHIND and
     * any other value sets it. The change only takes effect once written back with setAttributes.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        // Callers only pass 1f or 0.8f, so the exact comparison tells them apart.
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
     * Callbacks for the two option buttons, each run after whatever dismissal its button performs.
     */
    public interface PopOtionClickListener {
        void onLeftClick();

        void onRightClick();
    }

}
