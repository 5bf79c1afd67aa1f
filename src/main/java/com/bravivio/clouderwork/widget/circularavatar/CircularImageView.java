/*
 * Clips the view to a centred circle and centre-crops each stored bitmap into its own rectangle
 * inside it. setImageBitmaps replaces the stored list and redraws. When the list is empty, drawing
 * falls back to the plain ImageView.
 */
package com.bravivio.clouderwork.widget.circularavatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Round group avatar made of up to four member pictures: one fills the circle, two split it into
 * halves, three and four into a half and quarters.
 */
public class CircularImageView extends AppCompatImageView {
    /**
     * Holds at most four non-null bitmaps, in the order given.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final Path clip = new Path();

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageBitmaps(List<Bitmap> list) {
        bitmaps.clear();
        if (list != null) {
            // The limit of four counts list positions, not kept bitmaps. The list [null, a, b, c,
            // d] keeps only a, b and c.
            for (int i = 0; i < list.size() && i < 4; i++) {
                if (list.get(i) != null) {
                    bitmaps.add(list.get(i));
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no bitmaps set, the view draws as an ordinary ImageView.
        if (bitmaps.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth();
        int h = getHeight();
        clip.reset();
        // The circle's radius is half the shorter side. The save and restore pair keeps the clip
        // from reaching later drawing.
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        int n = bitmaps.size();
        if (n == 1) {
            draw(canvas, bitmaps.get(0), new RectF(0, 0, w, h));
        } else {
            // With two or more bitmaps, the first takes the left half. Two puts the second in the
            // right half, and three splits the right half into top and bottom quarters.
            draw(canvas, bitmaps.get(0), new RectF(0, 0, w / 2f, h));
            if (n == 2) {
                draw(canvas, bitmaps.get(1), new RectF(w / 2f, 0, w, h));
            } else {
                draw(canvas, bitmaps.get(1), new RectF(w / 2f, 0, w, h / 2f));
                draw(canvas, bitmaps.get(2), new RectF(w / 2f, h / 2f, w, h));
                // With four, the first bitmap is drawn again, cropped to the upper left quarter
                // over its half, and the fourth fills the lower left.
                if (n == 4) {
                    // The fourth picture takes the lower left quarter.
                    draw(canvas, bitmaps.get(0), new RectF(0, 0, w / 2f, h / 2f));
                    draw(canvas, bitmaps.get(3), new RectF(0, h / 2f, w / 2f, h));
                }
            }
        }
        canvas.restore();
    }

    /** Draws bitmap centre-cropped into target. */
    private void draw(Canvas canvas, Bitmap bitmap, RectF target) {
        // The scale covers the target on both axes. A 200×200 bitmap into a 50×100 target gives a
        // scale of 0.5 and a 100×200 source at left 50, which is the middle strip.
        float scale = Math.max(target.width() / bitmap.getWidth(), target.height() / bitmap.getHeight());
        int srcW = (int) (target.width() / scale);
        int srcH = (int) (target.height() / scale);
        int left = (bitmap.getWidth() - srcW) / 2;
        int top = (bitmap.getHeight() - srcH) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + srcW, top + srcH), target, null);
    }
}
