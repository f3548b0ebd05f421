/*
 * A vertical letter index that splits its height evenly among a list of labels with repeats
 * removed. A touch maps to a slot by its y position. Entering a new slot highlights it, reports
 * its label to the listener and shows it in the optional TextView. Lifting or cancelling clears
 * the highlight and hides that TextView. mChoose, the highlighted slot or -1, is shared by drawing
 * and touch handling.
 */
package com.sollaro.zjzgcloud.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表右侧的字母索引条：按住滑动时通知当前字母，并在 TextView 中显示它。
 */
public class SideBar extends View {

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    private int mChoose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexText(ArrayList<String> letters) {
        mLetters.clear();
        for (String letter : letters) {
            // Keeps first-occurrence order and drops repeats, so [A, B, A, C] becomes [A, B, C].
            if (!mLetters.contains(letter)) {
                mLetters.add(letter);
            }
        }
        // The old slot could point to a different label, or past the end, in the new list, so the
        // highlight is cleared.
        mChoose = -1;
        invalidate();
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.isEmpty()) return;
        float itemHeight = (float) getHeight() / mLetters.size();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? Color.BLUE : Color.GRAY);
            // Baseline that centres the text in its slot. Ascent is negative and descent positive,
            // so subtracting their average from the slot centre moves the baseline down by half
            // the glyph height.
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) return super.dispatchTouchEvent(event);
        // Slot under the finger is y / height × count. For example, y 150 in a 600 px bar with 26
        // labels gives slot 6. Values outside 0..size-1 are ignored below.
        int index = (int) (event.getY() / getHeight() * mLetters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                // Only a change of slot notifies, so a finger resting in one slot reports its
                // label once.
                if (index != mChoose && index >= 0 && index < mLetters.size()) {
                    mChoose = index;
                    String letter = mLetters.get(index);
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(letter);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letter);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Every event is consumed while labels exist, so the whole gesture stays with this view
        // even after the finger leaves the bar.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
