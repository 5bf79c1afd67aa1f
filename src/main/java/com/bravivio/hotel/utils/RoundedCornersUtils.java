/*
 * Builds Glide RequestOptions that clip images to rounded corners or a circle. Most overloads
 * convert the dp radius to pixels with ConvertUtils before creating the transformation.
 */
package com.bravivio.hotel.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class RoundedCornersUtils {

    public static RequestOptions roundingRadius(int radius) {
        return new RequestOptions().transform(new RoundedCorners(ConvertUtils.dp2px(radius)));
    }

    /**
     * bitmapTransform returns new options that hold only the circle crop.
     */
    public static RequestOptions circle() {
        return RequestOptions.bitmapTransform(new CircleCrop());
    }

    /**
     * Only the corners named by type are rounded, with 0 passed as the second argument.
     */
    public static RequestOptions roundingRadius(int radius, RoundedCornersTransformation.CornerType type) {
        return new RequestOptions().transform(new RoundedCornersTransformation(ConvertUtils.dp2px(radius), 0, type));
    }

    /**
     * Unlike the other overloads, this one passes radius together with the Context, without dp
     * conversion.
     */
    public static RequestOptions centerCropRoundingRadius(Context context, int radius) {
        return new RequestOptions().transform(new GlideCenterCropRoundTransform(context, radius));
    }

    public static RequestOptions centerCropRoundingRadius(int radius, RoundedCornersTransformation.CornerType type) {
        return new RequestOptions().transform(new GlideCenterCropRoundTransform(ConvertUtils.dp2px(radius) , 0, type));
    }

}
