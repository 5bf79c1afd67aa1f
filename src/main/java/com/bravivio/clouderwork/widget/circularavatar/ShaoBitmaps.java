/*
 * Draws a round group avatar from one to four bitmaps. join first builds a square composite in
 * getBitmaps: each source is scaled to the size from getShowSize and drawn at the offset from
 * getOffer. join then paints that composite through a BitmapShader as a circle and draws white
 * separator bars with drawLine. Layouts: one fills the square, two split it left and right, three
 * put one on the left with two stacked on the right, and four form a 2×2 grid.
 */
package com.bravivio.clouderwork.widget.circularavatar;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;

import java.util.List;

public class ShaoBitmaps {


    // join all avatars
    public static final void join(Canvas canvas, List<Bitmap> bitmaps, int width) {

        // A null list, an empty one or more than four bitmaps draws nothing.
        if (null == bitmaps || bitmaps.size() == 0 || bitmaps.size() > 4) {
            return;
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        Bitmap bitmap = getBitmaps(bitmaps, width);

        // The composite is exactly width × width, so the circle inscribed in that square never
        // reaches a repeated tile.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(bitmapShader);

        canvas.drawCircle(width / 2, width / 2, width / 2, paint);
        // Separators go on top of the circle so they stay visible.
        drawLine(canvas, bitmaps.size(), width);
    }


    // Synthesis of a picture
    private static final Bitmap getBitmaps(List<Bitmap> bitmaps, int width) {
        Bitmap output = Bitmap.createBitmap(width, width,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);// anti-alias and bitmap filtering
        canvas.setDrawFilter(pfd);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        int sort = 0;
        for (Bitmap bitmap : bitmaps) {
            int showSize = getShowSize(sort, bitmaps.size(), width);
            // Width and height are scaled separately, so a non-square source is stretched to a
            // showSize square.
            bitmap = createMaskBitmap(bitmap, showSize);
            float[] offerSize = getOffer(width, sort, bitmaps.size());
            float l = offerSize[0];
            float t = offerSize[1];
            canvas.drawBitmap(bitmap, l, t, paint);
            sort++;
        }
        return output;
    }


    // conversion as required by the size
    private static final Bitmap createMaskBitmap(Bitmap bitmap, int width) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / bitmap.getWidth(), (float) width
                / bitmap.getHeight());

        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // drawing offset of each picture
    private static float[] getOffer(int width, int sort, int count) {
        // Example for width 100 and three bitmaps: the first, full size at (-50, 0), shows its
        // middle half on the left; the others, 50 wide, go to (50, 0) and (50, 50).
        float l = 0f;
        float t = 0f;
        if (count == 1) {
            return new float[]{l, t};
        }

        if (count == 2) {
            if (0 == sort) {
                l = -width / 2;
            } else {
                l = width / 2;
            }
        } else if (count == 3) {
            if (0 == sort) {
                l = -width / 2;
            } else if (1 == sort) {
                l = width / 2;
                t = 0;
            } else {
                l = width / 2;
                t = width / 2;
            }
        } else {
            if (0 == sort) {
                l = 0;
                t = 0;
            } else if (1 == sort) {
                l = width / 2;
                t = 0;
            } else if (2 == sort) {
                l = 0;
                t = width / 2;
            } else {
                l = width / 2;
                t = width / 2;
            }
        }

        return new float[]{l, t};
    }

    // how much of the picture shows by the number of participates
    private static int getShowSize(int sort, int count, int size) {
        // Only with three bitmaps does the first keep full size; every other tile of three and
        // every tile of four is a half-size quarter.
        if (count == 1) {
            return size;
        }

        if (count == 2) {
            return size;
        } else if (count == 3) {
            if (0 == sort) {
                return size;
            }
            return size / 2;
        } else if (count == 4) {
            return size / 2;
        }
        return 0;
    }

    // white separator lines between the pictures
    private static void drawLine(Canvas canvas, int count, int width) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#ffffff"));
        // Bars span lineWhith on each side of the split, so they are 2px thick.
        int lineWhith = 1;
        if (count == 1) {
            return;
        } else if (count == 2) {
            canvas.drawRect(width / 2 - lineWhith, 0, width / 2 + lineWhith, width, paint);
        } else if (count == 3) {
            canvas.drawRect(width / 2 - lineWhith, 0, width / 2 + lineWhith, width, paint);
            // The horizontal bar covers only the right half, between the two stacked pictures.
            canvas.drawRect(width / 2, width / 2 - lineWhith, width, width / 2 + lineWhith, paint);
        } else {
            canvas.drawRect(width / 2 - lineWhith, 0, width / 2 + lineWhith, width, paint);
            canvas.drawRect(0, width / 2 - lineWhith, width, width / 2 + lineWhith, paint);
        }
    }
}
