/*
 * Callback for a list row click, passing its position and data.
 */
package com.sollaro.zjzgcloud.utils;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
