/*
 * Builds a LinearLayout whose background is one GradientDrawable, set up in the constructor from
 * the ShapeView attributes: corner radius, fill colour, stroke width and stroke colour. Each
 * attribute defaults to 0 when it is absent. setBackgroundColor is overridden to recolour that
 * same drawable rather than replace it, so the corners and the stroke are kept.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bravivio.hotel.R;

/**
 * LinearLayout on a rounded background drawn in code (same attributes as ShapeTextView);
 * setBackgroundColor changes the fill and keeps the shape.
 */
public class ShapeLinearLayout extends LinearLayout {
    /**
     * The only background state of the view: it is created once, set in the constructor and reused
     * by setBackgroundColor.
     */
    private final GradientDrawable shape = new GradientDrawable();

    /**
     * Both shorter constructors pass down null attributes and a 0 style, so every path reaches the
     * three-argument constructor that builds the shape.
     */
    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray must be recycled after use. Every value below is read before the recycle
        // call.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        shape.setCornerRadius(a.getDimension(R.styleable.ShapeView_shape_radius, 0));
        shape.setColor(a.getColor(R.styleable.ShapeView_shape_solid_color, 0));
        // The width is taken in whole pixels, while the radius above keeps its float value. With
        // the defaults (width 0, colour 0, which is fully transparent) no outline shows.
        shape.setStroke(a.getDimensionPixelSize(R.styleable.ShapeView_shape_stroke_width, 0),
                a.getColor(R.styleable.ShapeView_shape_stroke_color, 0));
        a.recycle();
        // The drawable is attached only after all four properties are set, so the first draw
        // already has them.
        setBackground(shape);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        // The super method would put a plain ColorDrawable in place of the shape and lose the
        // radius and the stroke. Setting the same drawable again keeps them.
        setBackground(shape);
    }
}
