// Stand-in for XPopup's bubble frame (com.lxj.xpopup.widget.BubbleLayout), written for the bubble
// popups the app uses: draws a rounded box with an arrow on one side (pointing at arrowOffset along
// that side) and an optional shadow, and pads its content clear of both.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look { LEFT, TOP, RIGHT, BOTTOM }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Look look = Look.TOP;
    private int bubbleColor = 0xFFFFFFFF;
    private int shadowColor = 0x33000000;
    private int shadowSize;
    private int radius;
    private int arrowWidth;
    private int arrowHeight;
    private int arrowOffset = -1;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        float density = context.getResources().getDisplayMetrics().density;
        radius = (int) (4 * density);
        arrowWidth = (int) (12 * density);
        arrowHeight = (int) (8 * density);
        applyPadding();
    }

    private void applyPadding() {
        setPadding(shadowSize + (look == Look.LEFT ? arrowHeight : 0),
                shadowSize + (look == Look.TOP ? arrowHeight : 0),
                shadowSize + (look == Look.RIGHT ? arrowHeight : 0),
                shadowSize + (look == Look.BOTTOM ? arrowHeight : 0));
        invalidate();
    }

    public void setLook(Look look) {
        if (this.look == look) return;
        this.look = look;
        applyPadding();
    }

    /** Centre of the arrow along its side, from the left (top/bottom side) or top (left/right side). */
    public void setArrowOffset(int arrowOffset) {
        if (this.arrowOffset == arrowOffset) return;
        this.arrowOffset = arrowOffset;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setShadowSize(int size) {
        shadowSize = size;
        applyPadding();
    }

    public void setBubbleRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setArrowWidth(int width) {
        arrowWidth = width;
        invalidate();
    }

    public void setArrowHeight(int height) {
        arrowHeight = height;
        applyPadding();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = shadowSize + (look == Look.LEFT ? arrowHeight : 0);
        float top = shadowSize + (look == Look.TOP ? arrowHeight : 0);
        float right = getWidth() - shadowSize - (look == Look.RIGHT ? arrowHeight : 0);
        float bottom = getHeight() - shadowSize - (look == Look.BOTTOM ? arrowHeight : 0);
        path.reset();
        path.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CW);
        if (arrowWidth > 0 && arrowHeight > 0) {
            boolean horizontalSide = look == Look.TOP || look == Look.BOTTOM;
            float min = (horizontalSide ? left : top) + radius + arrowWidth / 2f;
            float max = (horizontalSide ? right : bottom) - radius - arrowWidth / 2f;
            float center = arrowOffset < 0 ? (horizontalSide ? getWidth() : getHeight()) / 2f : arrowOffset;
            center = max < min ? (min + max) / 2f : Math.max(min, Math.min(max, center));
            float half = arrowWidth / 2f;
            Path arrow = new Path();
            switch (look) {
                case TOP:
                    arrow.moveTo(center - half, top);
                    arrow.lineTo(center, top - arrowHeight);
                    arrow.lineTo(center + half, top);
                    break;
                case BOTTOM:
                    arrow.moveTo(center - half, bottom);
                    arrow.lineTo(center, bottom + arrowHeight);
                    arrow.lineTo(center + half, bottom);
                    break;
                case LEFT:
                    arrow.moveTo(left, center - half);
                    arrow.lineTo(left - arrowHeight, center);
                    arrow.lineTo(left, center + half);
                    break;
                default:
                    arrow.moveTo(right, center - half);
                    arrow.lineTo(right + arrowHeight, center);
                    arrow.lineTo(right, center + half);
            }
            arrow.close();
            path.op(arrow, Path.Op.UNION);
        }
        paint.setColor(bubbleColor);
        if (shadowSize > 0) paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        else paint.clearShadowLayer();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
