/*
 * Clickable text span that opens WebPrivActivity with the stored title and url extras when tapped.
 * Its text is drawn in the transparent color resource with no underline.
 */
package com.sollaro.zjzgcloud;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jieyuebook.common.base.BaseApplication;
import com.sollaro.zjzgcloud.login.WebPrivActivity;

public class TextViewURLSpan extends ClickableSpan {
    private String url = null;
    private String title = null;

    public TextViewURLSpan(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.transparent));  // you can use custom color
        ds.setUnderlineText(false);  // this remove the underline
    }

    @Override
    public void onClick(View widget) {
        try {
            Intent it = new Intent(BaseApplication.getApplication(), WebPrivActivity.class);
            // Started from the application context rather than an activity, which is why
            // FLAG_ACTIVITY_NEW_TASK is added.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.putExtra("title",title);
            it.putExtra("url",url);
            BaseApplication.getApplication().startActivity(it);
        } catch (Exception e) {
            // Any failure to start the activity is printed and swallowed, so a tap does not crash
            // the host view.
            e.printStackTrace();
        }
    }
}
