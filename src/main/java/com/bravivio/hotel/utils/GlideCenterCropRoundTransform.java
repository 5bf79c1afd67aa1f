package com.bravivio.hotel.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Centre-crops the picture to the target size, then rounds its corners (all of them, or those of
 * the CornerType).
 */
public class GlideCenterCropRoundTransform extends RoundedCornersTransformation {

    public GlideCenterCropRoundTransform(Context context, int radius) {
        super(radius, 0, CornerType.ALL);
    }

    public GlideCenterCropRoundTransform(int radius, int margin, CornerType cornerType) {
        super(radius, margin, cornerType);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return round(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }
}
