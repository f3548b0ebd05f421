/*
 * Draws a circular progress ring with an icon centred over it. The setters store a value and
 * invalidate; only a changed diameter also requests a new layout, because onMeasure sizes the view
 * from the diameter, stroke width and padding. In the arc style, onDraw paints a faint full circle
 * and then an opaque arc. The arc starts at the top and sweeps clockwise by 360 degrees times the
 * progress fraction.
 */
package com.sollaro.zjzgcloud.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形下载进度按钮：中间是图标，外圈是进度。
 */
public class ProgressArc extends View {

    /**
     * 画进度圈；-1 只画图标。
     */
    private static final int STYLE_ARC = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mArcDiameter;
    private Drawable mForeground;
    private int mStyle = STYLE_ARC;
    private int mProgressColor = Color.BLUE;
    private float mProgress;

    public ProgressArc(Context context) {
        this(context, null);
    }

    public ProgressArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Defaults are a ring 29 dp across with a 2 dp stroke, both converted with the screen
        // density. At density 2 that is 58 px and 4 px.
        mArcDiameter = (int) (29 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
    }

    public void setArcDiameter(int px) {
        if (mArcDiameter != px) {
            mArcDiameter = px;
            requestLayout();
        }
        invalidate();
    }

    public void setForegroundResource(int drawableRes) {
        mForeground = drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setStyle(int style) {
        mStyle = style;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    /**
     * @param fraction 0 到 1
     * @param waiting  总大小还不知道（等待下载）：只画底圈
     */
    public void setProgress(float fraction, boolean waiting) {
        // Waiting or NaN input gives 0, and anything else is clamped into 0..1, so 1.4 becomes 1
        // and -0.2 becomes 0. The sweep in onDraw therefore never passes one full turn.
        mProgress = waiting || Float.isNaN(fraction) ? 0 : Math.max(0, Math.min(1, fraction));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stroke is centred on the oval's edge, so half of it lies outside the diameter on
        // each side; adding the whole stroke width once leaves room for both halves.
        int stroke = (int) Math.ceil(mPaint.getStrokeWidth());
        setMeasuredDimension(
                resolveSize(mArcDiameter + stroke + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mArcDiameter + stroke + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (mStyle == STYLE_ARC) {
            float r = mArcDiameter / 2f;
            mOval.set(cx - r, cy - r, cx + r, cy + r);
            mPaint.setColor(mProgressColor);
            // One paint draws both the background circle at alpha 0x40 and the progress arc, so
            // alpha is set back to 0xFF before the arc.
            mPaint.setAlpha(0x40);
            canvas.drawOval(mOval, mPaint);
            mPaint.setAlpha(0xFF);
            canvas.drawArc(mOval, -90, 360 * mProgress, false, mPaint);
        }
        if (mForeground != null) {
            // The icon takes its intrinsic size, or half the ring diameter when it reports none,
            // capped by the view's size. It is then centred on the same point as the ring.
            int w = Math.min(mForeground.getIntrinsicWidth() > 0 ? mForeground.getIntrinsicWidth() : mArcDiameter / 2, getWidth());
            int h = Math.min(mForeground.getIntrinsicHeight() > 0 ? mForeground.getIntrinsicHeight() : mArcDiameter / 2, getHeight());
            mForeground.setBounds((int) (cx - w / 2f), (int) (cy - h / 2f), (int) (cx + w / 2f), (int) (cy + h / 2f));
            mForeground.draw(canvas);
        }
    }
}
