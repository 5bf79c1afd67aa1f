/*
 * Loads images into ImageViews with Glide, and every request is bound to the application context
 * from AndroidApplication rather than to a screen. Because of that, loads follow the application's
 * lifecycle, not an activity's. The methods differ only in the request options they apply, most of
 * which come from RoundedCornersUtils.
 */
package com.bravivio.hotel.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.hotel.base.AndroidApplication;

public class GlideUtil {

    /**
     * dontAnimate turns off Glide's transition, so the new image replaces the old one at once
     * instead of fading in.
     */
    public static void showImage(Object obj, ImageView imageView) {
        Glide.with(AndroidApplication.getContext()).load(obj).dontAnimate().into(imageView);
    }

    public static void showImage(Object obj, ImageView imageView, Drawable drawable) {
        // The placeholder drawable shows while the load is in progress.
        Glide.with(AndroidApplication.getContext()).load(obj).placeholder(drawable).dontAnimate().into(imageView);
    }

    public static void showCircle(Object obj, ImageView imageView) {
        // Builds the circular shape from RoundedCornersUtils.circle(), whereas showCircleImage
        // builds it directly with Glide's CircleCrop.
        Glide.with(AndroidApplication.getContext()).load(obj).apply(RoundedCornersUtils.circle()).into(imageView);
    }

    public static void showImage(Object obj, ImageView imageView, int radius) {
        // Unlike the plain overloads, this does not call dontAnimate, so Glide's default
        // transition still applies.
        Glide.with(AndroidApplication.getContext()).load(obj).apply(RoundedCornersUtils.roundingRadius(radius)).into(imageView);
    }

    public static void showImage(Object obj, ImageView imageView, int radius, RoundedCornersTransformation.CornerType cornerType) {
        Glide.with(AndroidApplication.getContext()).load(obj).apply(RoundedCornersUtils.roundingRadius(radius, cornerType)).into(imageView);
    }

    public static void showCenterCropImage(Object obj, ImageView imageView, Context context, int radius) {
        // The context argument is passed only to RoundedCornersUtils, and Glide itself is still
        // started with the application context.
        Glide.with(AndroidApplication.getContext()).load(obj).apply(RoundedCornersUtils.centerCropRoundingRadius(context, radius)).into(imageView);
    }

    public static void showCenterCropImage(Object obj, ImageView imageView, int radius, RoundedCornersTransformation.CornerType cornerType) {
        Glide.with(AndroidApplication.getContext()).load(obj).apply(RoundedCornersUtils.centerCropRoundingRadius(radius, cornerType)).into(imageView);
    }

    public static void showCircleImage(Object obj, ImageView imageView) {
        Context context = AndroidApplication.getContext();
        // Glide's built-in CircleCrop crops the bitmap to a circle that fits the view.
        Glide.with(context).load(obj).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
}
