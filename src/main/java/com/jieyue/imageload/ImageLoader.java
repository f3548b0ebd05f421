/*
 * Turns an ImageConfigImpl into one Glide request: placeholder and error pictures always apply,
 * then a circle crop or rounded corners, and the result goes into the config's view. The eagerly
 * made singleton keeps no state.
 */
package com.jieyue.imageload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jieyue.imageload.glide.ImageConfigImpl;

/**
 * Loads pictures into views with Glide; a missing url shows the error picture.
 */
public final class ImageLoader {
    private static final int CORNER_RADIUS_DP = 6;
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, ImageConfigImpl config) {
        RequestOptions options = new RequestOptions().placeholder(config.getPlaceholder()).error(config.getErrorPic());
        // Circle wins when both shape flags are set; rounded corners apply only when isCircle is
        // false.
        if (config.isCircle()) {
            options = options.transform(new CircleCrop());
        } else if (config.isImageRadius()) {
            float density = context.getResources().getDisplayMetrics().density;
            // Converts 6 dp to pixels; at density 3.0 the radius is 18 px.
            options = options.transform(new RoundedCorners(Math.round(CORNER_RADIUS_DP * density)));
        }
        Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
    }
}
