/*
 * Holds the options PickerUI reads when it builds and handles its rows: the item texts,
 * auto-dismiss, clickable rows and a background colour resource. They are set through a fluent
 * Builder. Its defaults are an empty list, auto-dismiss on, clickable rows and resource 0. The
 * fields are package-private, so PickerUI reads them directly.
 */
package com.sollaro.zjzgcloud.views.pickerui.picker;

import java.util.ArrayList;
import java.util.List;

/**
 * PickerUI 的设置：选项、背景色等，用 Builder 构建。
 */
public class PickerUISettings {

    final List<String> items;
    final boolean autoDismiss;
    final int backgroundColorRes;
    final boolean itemsClickables;

    private PickerUISettings(Builder builder) {
        items = builder.items;
        autoDismiss = builder.autoDismiss;
        backgroundColorRes = builder.backgroundColorRes;
        itemsClickables = builder.itemsClickables;
    }

    public static final class Builder {
        private List<String> items = new ArrayList<>();
        private boolean autoDismiss = true;
        private int backgroundColorRes;
        private boolean itemsClickables = true;

        public Builder withItems(List<String> items) {
            // Copies the given list, so later changes to the caller's list do not reach the
            // picker.
            this.items = new ArrayList<>(items);
            return this;
        }

        /**
         * true 时点选项以外的区域收起选择器。
         */
        public Builder withAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * @param colorRes 颜色资源 id，如 R.color.white
         */
        public Builder withBackgroundColor(int colorRes) {
            // 0 means no resource, and PickerUI then leaves the panel background as it is.
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder withItemsClickables(boolean itemsClickables) {
            this.itemsClickables = itemsClickables;
            return this;
        }

        /**
         * 背景模糊：本选择器不做模糊，应用只传 false。
         */
        public Builder withUseBlur(boolean useBlur) {
            return this;
        }

        /**
         * The settings keep the builder's list itself, so building twice from one builder shares
         * that list between both results.
         */
        public PickerUISettings build() {
            return new PickerUISettings(this);
        }
    }
}
