/*
 * Callback receiving a view together with its BaseBottomDialog for binding.
 */
package com.sollaro.zjzgcloud.views;

import android.view.View;

public interface ViewListener {

    /**
     * 这里只有一个抽象方法，也可以直接用lambda替代来调用。
     */
    void bindView(View paramView, BaseBottomDialog baseBottomDialog);
}
