/*
 * Draws text on a rounded GradientDrawable background built from the ShapeView attributes. The
 * stroke width and stroke colour are also kept in fields, because GradientDrawable.setStroke takes
 * both at once: changing one means sending the other again. The setters change the drawable in
 * place and then call invalidate. setBackgroundColor recolours the fill and keeps the shape.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravivio.hotel.R;

/**
 * Text on a rounded background drawn in code (app:shape_radius, shape_solid_color,
 * shape_stroke_color, shape_stroke_width). setBackgroundColor changes the fill and keeps the
 * shape.
 */
public class ShapeTextView extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();
    /**
     * Cached together with strokeColor so that each stroke setter can send the full pair to
     * setStroke.
     */
    private int strokeWidth;
    private int strokeColor;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        // Uses the platform textViewStyle as the default style attribute, so the theme's TextView
        // styling still applies to views inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        shape.setCornerRadius(a.getDimension(R.styleable.ShapeView_shape_radius, 0));
        shape.setColor(a.getColor(R.styleable.ShapeView_shape_solid_color, 0));
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_stroke_width, 0);
        strokeColor = a.getColor(R.styleable.ShapeView_shape_stroke_color, 0);
        a.recycle();
        // The stroke is applied after the TypedArray is recycled, using the cached fields. These
        // fields are the same values the setters reuse later.
        shape.setStroke(strokeWidth, strokeColor);
        setBackground(shape);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        // Example: the XML gives a 2px width and setStrokeColor(red) is called, so setStroke(2,
        // red) runs and the width is kept.
        shape.setStroke(strokeWidth, strokeColor);
        invalidate();
    }

    /** Stroke width in px. */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
        // The width is in pixels, not dp. A width of 0 leaves the outline invisible while keeping
        // the stored colour for later.
        shape.setStroke(strokeWidth, strokeColor);
        invalidate();
    }

    public void setRadius(float radius) {
        // Only the corner radius changes. The fill and stroke already on the drawable stay as they
        // are.
        shape.setCornerRadius(radius);
        invalidate();
    }
}
