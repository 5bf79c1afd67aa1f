/*
 * Glide bitmap transformation that draws the source through a clamped BitmapShader into a pooled
 * ARGB_8888 bitmap of the same size, filling only a rounded rectangle inset by margin on every
 * side. Subclasses call round after their own resizing. equals, hashCode and updateDiskCacheKey
 * all fold in the class, radius, margin and cornerType, so Glide keeps results of differently
 * configured transformations apart.
 */
package com.bravivio.hotel.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation rounding the corners named by the CornerType by radius px, inside a
 * margin of margin px.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Prefix of the disk cache key; the class name is added too, so a subclass with the same
     * values gets a different key.
     */
    private static final String ID = "com.bravivio.hotel.utils.RoundedCornersTransformation";

    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * Radius in pixels, applied only to the corners picked by cornerType.
     */
    protected final int radius;
    /**
     * Inset in pixels on all four sides; the band outside the rectangle stays transparent rather
     * than the bitmap shrinking.
     */
    protected final int margin;
    protected final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return round(pool, toTransform);
    }

    protected Bitmap round(BitmapPool pool, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed because the rounded corners and the margin band must stay transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // E.g. width 200, height 100 and margin 4 give the rectangle (4,4)-(196,96).
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        float r = radius;
        // Eight values, an x/y pair per corner in the order top-left, top-right, bottom-right,
        // bottom-left, as Path.addRoundRect expects; LEFT, for example, sets pairs one and four.
        float[] radii;
        switch (cornerType) {
            case TOP_LEFT:
                radii = new float[]{r, r, 0, 0, 0, 0, 0, 0};
                break;
            case TOP_RIGHT:
                radii = new float[]{0, 0, r, r, 0, 0, 0, 0};
                break;
            case BOTTOM_RIGHT:
                radii = new float[]{0, 0, 0, 0, r, r, 0, 0};
                break;
            case BOTTOM_LEFT:
                radii = new float[]{0, 0, 0, 0, 0, 0, r, r};
                break;
            case TOP:
                radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                break;
            case BOTTOM:
                radii = new float[]{0, 0, 0, 0, r, r, r, r};
                break;
            case LEFT:
                radii = new float[]{r, r, 0, 0, 0, 0, r, r};
                break;
            case RIGHT:
                radii = new float[]{0, 0, r, r, r, r, 0, 0};
                break;
            // Reached for ALL, rounding all four corners.
            default:
                radii = new float[]{r, r, r, r, r, r, r, r};
        }
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // The getClass comparison keeps a subclass from equalling the base class even with the
        // same radius, margin and cornerType.
        return o instanceof RoundedCornersTransformation && o.getClass() == getClass()
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same values as equals, so equal transformations hash alike.
        return (getClass().getName() + radius + margin + cornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must change whenever equals does, or Glide would reuse a disk-cached result drawn with
        // other settings.
        messageDigest.update((ID + getClass().getName() + radius + margin + cornerType).getBytes(StandardCharsets.UTF_8));
    }
}
