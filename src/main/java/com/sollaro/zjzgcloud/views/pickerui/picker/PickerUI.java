/*
 * A bottom panel with one column of text rows that slides up when shown and hides once a row is
 * picked. setSettings builds one 48 dp row per item and must run before any pick, because pick
 * reads the items from the settings. slide toggles visibility and marks a row. select makes the
 * chosen row bold black and the rest grey. Touches that no row consumes reach the outer layout,
 * which hides on release when autoDismiss is set.
 */
package com.sollaro.zjzgcloud.views.pickerui.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 从底部滑出的单列选择器：点选一项即回调并收起。
 * 布局里放在屏幕底部；高度 match_parent 时，选项以外的区域用来收起（autoDismiss）。
 */
public class PickerUI extends LinearLayout {

    private final LinearLayout mPanel;
    private PickerUISettings mSettings;
    private PickerUIItemClickListener mClickListener;
    private PickerUIItemSubmitListener mSubmitListener;
    private int mSelected = -1;

    public PickerUI(Context context) {
        this(context, null);
    }

    public PickerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        mPanel = new LinearLayout(context);
        mPanel.setOrientation(VERTICAL);
        addView(mPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setSettings(PickerUISettings settings) {
        mSettings = settings;
        if (settings.backgroundColorRes != 0) {
            mPanel.setBackgroundColor(ContextCompat.getColor(getContext(), settings.backgroundColorRes));
        }
        mPanel.removeAllViews();
        // 48 dp converted to pixels, for example 96 px at density 2.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        for (int i = 0; i < settings.items.size(); i++) {
            final int position = i;
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setText(settings.items.get(i));
            // Without this flag the rows get no click listener, so tapping cannot pick and the
            // touch passes on to the outer layout.
            if (settings.itemsClickables) {
                row.setOnClickListener(v -> pick(position));
            }
            mPanel.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        // Reapplies the earlier selection to the rebuilt rows. An index past the new row count
        // simply highlights nothing.
        select(mSelected);
    }

    /**
     * 收起时滑出并选中 position；已展开时收起。
     */
    public void slide(int position) {
        // Works as a toggle: a call while shown hides the panel without animation and ignores
        // position.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            return;
        }
        select(position);
        setVisibility(VISIBLE);
        // Only the panel animates, moving from one panel height below its place up into place over
        // 200 ms.
        TranslateAnimation in = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(200);
        mPanel.startAnimation(in);
    }

    public void setOnClickItemPickerUIListener(PickerUIItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnSubmitItemPickerUIListener(PickerUIItemSubmitListener listener) {
        mSubmitListener = listener;
    }

    private void pick(int position) {
        select(position);
        String item = mSettings.items.get(position);
        if (mClickListener != null) {
            mClickListener.onItemClickPickerUI(0, position, item);
        }
        if (mSubmitListener != null) {
            mSubmitListener.onItemSubmitPickerUI(position, item);
        }
        setVisibility(GONE);
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mPanel.getChildCount(); i++) {
            TextView row = (TextView) mPanel.getChildAt(i);
            row.setTextColor(i == position ? Color.BLACK : Color.GRAY);
            row.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides only on finger lift. Returning true keeps the gesture here so ACTION_UP arrives,
        // and touches stop at this layout instead of reaching views behind it.
        if (event.getAction() == MotionEvent.ACTION_UP && mSettings != null && mSettings.autoDismiss) {
            setVisibility(GONE);
        }
        return true;
    }

    public interface PickerUIItemClickListener {
        void onItemClickPickerUI(int which, int position, String valueResult);
    }

    public interface PickerUIItemSubmitListener {
        void onItemSubmitPickerUI(int column, String item);
    }
}
