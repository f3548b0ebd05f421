/*
 * An immutable set of load options made with a fluent Builder; build() copies the builder's fields
 * into a new instance, so later builder changes do not reach it. Unset fields keep Java defaults:
 * null url and view, resource id 0 for placeholder and error picture, and both shape flags false.
 * ImageLoader reads these getters to build its request.
 */
package com.jieyue.imageload.glide;

import android.widget.ImageView;

/**
 * What to load and how: the url into the view, with placeholder, error picture, circle crop or
 * rounded corners.
 */
public class ImageConfigImpl {
    private final String url;
    private final ImageView imageView;
    /**
     * A drawable resource id; 0 when none was given.
     */
    private final int placeholder;
    private final int errorPic;
    private final boolean isCircle;
    /**
     * Rounded corners; ImageLoader ignores this when isCircle is true.
     */
    private final boolean isImageRadius;

    private ImageConfigImpl(Builder builder) {
        url = builder.url;
        imageView = builder.imageView;
        placeholder = builder.placeholder;
        errorPic = builder.errorPic;
        isCircle = builder.isCircle;
        isImageRadius = builder.isImageRadius;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isImageRadius() {
        return isImageRadius;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private boolean isCircle;
        private boolean isImageRadius;

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder isImageRadius(boolean isImageRadius) {
            this.isImageRadius = isImageRadius;
            return this;
        }

        /**
         * Nothing is checked here; missing values show up only when ImageLoader uses the config.
         */
        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
