/*
 * Draws divider lines between RecyclerView grid cells with the theme's list divider drawable.
 * getItemOffsets reserves room on a cell's right and bottom edges, and onDraw paints the drawable
 * into that room, so both use the same last-row and last-column tests. A layout manager other than
 * GridLayoutManager counts as one column. When the theme gives no list divider, nothing is
 * reserved or drawn.
 */
package com.sollaro.zjzgcloud.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分割线：每个格子的右边和下边各画一条，最后一列不画右边，最后一行不画下边。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        // Reads the listDivider attribute from the context's theme; the TypedArray is recycled at
        // once, and only the drawable is kept.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(position, spanCount, itemCount)) {
                // The line below the cell is widened by the divider's width so it also fills the
                // corner where this cell's vertical line meets the row below.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(child.getLeft() - params.leftMargin, top,
                        child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth(), top + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
            if (!isLastColumn(position, spanCount, itemCount)) {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, child.getTop() - params.topMargin,
                        left + mDivider.getIntrinsicWidth(), child.getBottom() + params.bottomMargin);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0,
                isLastColumn(position, spanCount, itemCount) ? 0 : mDivider.getIntrinsicWidth(),
                isLastRow(position, spanCount, itemCount) ? 0 : mDivider.getIntrinsicHeight());
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount, int itemCount) {
        // A cell is last in its row when its 1-based position is a multiple of spanCount, or when
        // it is the final item. With 3 spans, positions 2 and 5 qualify, and so does 6 when there
        // are 7 items.
        return (position + 1) % spanCount == 0 || position == itemCount - 1;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Index where the last row starts. With 10 items and 3 spans, 10 % 3 = 1, so the last row
        // starts at 9. With 9 items the remainder is 0, a full row of 3 is taken instead, and it
        // starts at 6.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        return position >= lastRowStart;
    }
}
