/*
 * Measures a RecyclerView at the full height of its content by replacing the height spec it is
 * given.
 */
package com.sollaro.zjzgcloud.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class CustomRecyclerView extends RecyclerView{
    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomRecyclerView(Context context) {
        super(context);
    }
    /**
     * 重写该方法，达到使CustomRecyclerView支持ScrollView嵌套的效果
     * */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // Shifting by two keeps the size inside the 30 bits MeasureSpec leaves beside its mode
        // bits. With AT_MOST the view may take up to 536870911 pixels, so it measures every item
        // instead of the parent's height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);

    }
}
