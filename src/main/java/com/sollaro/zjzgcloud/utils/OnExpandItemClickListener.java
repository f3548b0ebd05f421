/*
 * Callback for a child row click, passing group and child positions and data.
 */
package com.sollaro.zjzgcloud.utils;

import android.view.View;

public interface OnExpandItemClickListener<T> {
    void onItemClick(View view, int groupPosition, int childPosition, T data);
}
