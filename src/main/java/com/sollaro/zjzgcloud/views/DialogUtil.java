/*
 * Shows a two-button alert dialog whose title, HTML body, button texts and colors are set through
 * chained setters before show is called. onAttach stores the context. onCreateDialog later uses
 * that context to inflate the layout, fill the views from the stored fields and wrap the view in
 * an AlertDialog, which the fragment then manages. show first removes any fragment already
 * registered under the same tag.
 */
package com.sollaro.zjzgcloud.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.R;

/**
 *  用于显示系统提示信息的封装类
 */
public class DialogUtil extends DialogFragment {

    /**
     * The color and background fields are passed straight to setTextColor and setBackgroundColor,
     * so they hold color values, not resource ids. Left unset they stay 0, which is fully
     * transparent.
     */
    private String mOptionLeftText;
    private int mOptionLeftColor;
    private int mOptionLeftBg;

    private String mOptionRightText;
    private int mOptionRightColor;
    private int mOptionRightBg;
    private String mHtmlContent;

    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateDialog, so it is set
     * when the dialog view is built.
     */
    private Context mContext;
    private String mTitle;

    /**
     * Each setter only stores its value and returns this for chaining. The values are read in
     * onCreateDialog, so they must be set before show.
     */
    public DialogUtil setTitle(String title) {
        mTitle = title;
        return this;
    }

    public DialogUtil setHtmlContent(String content) {
        mHtmlContent = content;
        return this;
    }
    public DialogUtil setOptionLeftText(String optionLeftText) {
        mOptionLeftText = optionLeftText;
        return this;
    }

    public DialogUtil setOptionLeftColor(int optionLeftColor) {
        mOptionLeftColor = optionLeftColor;
        return this;
    }

    public DialogUtil setOptionLeftBg(int optionLeftBg) {
        mOptionLeftBg = optionLeftBg;
        return this;
    }

    public DialogUtil setOptionRightText(String optionRightText) {
        mOptionRightText = optionRightText;
        return this;
    }

    public DialogUtil setOptionRightColor(int optionRightColor) {
        mOptionRightColor = optionRightColor;
        return this;
    }

    public DialogUtil setOptionRightBg(int optionRightBg) {
        mOptionRightBg = optionRightBg;
        return this;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_show_select_platform, null);
        //  获取控件
        TextView titleTV = (TextView) view.findViewById(R.id.tv_title);
        TextView contentTV = (TextView) view.findViewById(R.id.tv_content);
        TextView optionLeftTV = (TextView) view.findViewById(R.id.tv_option_left);
        TextView optionRightTV = (TextView) view.findViewById(R.id.tv_option_right);

        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(mTitle)) {
            titleTV.setVisibility(View.GONE);
        }else {
            titleTV.setText(mTitle);
            titleTV.setVisibility(View.VISIBLE);
        }
        // A null body is turned into an empty string before HTML parsing, so the content view is
        // simply blank.
        contentTV.setText(Html.fromHtml(mHtmlContent == null ? "" : mHtmlContent));
        optionLeftTV.setText(mOptionLeftText);
        optionLeftTV.setTextColor(mOptionLeftColor);
        optionLeftTV.setBackgroundColor(mOptionLeftBg);
        optionRightTV.setText(mOptionRightText);
        optionRightTV.setTextColor(mOptionRightColor);
        optionRightTV.setBackgroundColor(mOptionRightBg);

        //  左侧按钮：退出登录并关闭对话框
        optionLeftTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginService.getInstance().logout(true);
                dismiss();
            }
        });

        //  右侧按钮：关闭对话框
        optionRightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The old fragment is removed in its own transaction, committed even if state was saved,
        // so showing twice with the same tag leaves one dialog, not two stacked.
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commitAllowingStateLoss();
        super.show(manager, tag);
    }

}
