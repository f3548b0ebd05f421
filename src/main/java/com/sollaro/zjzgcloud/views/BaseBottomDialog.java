/*
 * Gives each subclass a dialog fragment with no title bar whose window spans the full screen width
 * and sits at the bottom. Subclasses supply only the layout resource, which is inflated as the
 * fragment's view.
 */
package com.sollaro.zjzgcloud.views;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出对话框的基类：子类给出布局。
 */
public abstract class BaseBottomDialog extends DialogFragment {

    public abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content view is set, which is
        // why it happens here rather than later in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width and gravity are applied in onStart, when the dialog already has its window; the
        // null check skips them if there is none.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
