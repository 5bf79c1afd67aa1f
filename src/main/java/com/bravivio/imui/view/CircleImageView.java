/*
 * Draws the image itself instead of letting ImageView do it: onDraw turns the drawable into a
 * Bitmap, scales it to cover the view's shorter side, paints a filled circle through a
 * BitmapShader, then strokes the ring when the border width is positive. The setters only store a
 * value and invalidate, and the ImageView scale type is not used on this path.
 */
package com.bravivio.imui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image drawn as a centre-cropped circle, with an optional ring of borderWidth px in borderColor.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private int mBorderColor = Color.WHITE;
    private int mBorderWidth = 0;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        // Without a drawable, or before the view has a size, plain ImageView drawing runs instead,
        // so the image is then not made round.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        // For a 100x80 view and a 200x100 bitmap, size is 80 and scale is max(0.4, 0.8) = 0.8, so
        // the bitmap becomes 160x80 and shifts by (-30, 0), centred under a circle of radius 40.
        float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mMatrix);
        mBitmapPaint.setShader(shader);
        // With a border of 4 the image circle has radius 36, and the ring stroked at radius 38
        // with width 4 covers 36 to 40, staying inside the shorter side.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - mBorderWidth, mBitmapPaint);
        if (mBorderWidth > 0) {
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }

    static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        // A ColorDrawable, or any drawable reporting a size under 2, is rendered into a bitmap at
        // least 2 px a side, which the scale then stretches; non-bitmap drawables get a new bitmap
        // on every draw.
        int w = drawable instanceof ColorDrawable ? 2 : Math.max(2, drawable.getIntrinsicWidth());
        int h = drawable instanceof ColorDrawable ? 2 : Math.max(2, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
