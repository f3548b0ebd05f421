/*
 * Extends TextView with its three standard constructors and one override of isFocused.
 */
package com.sollaro.zjzgcloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 始终具有焦点的TextView
 */
public class FocusedTextView extends TextView {
    public FocusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusedTextView(Context context) {
        super(context);
    }

    /**
     * TextView runs marquee scrolling only while the view reports focus or selection. Returning
     * true lets marquee text scroll without the view holding real input focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
