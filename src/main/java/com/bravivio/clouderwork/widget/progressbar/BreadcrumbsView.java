package com.bravivio.clouderwork.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Level progress as a row of steps joined by a bar: the steps up to the current one are filled,
 * and the bar after the current step is filled by the given fraction.
 */
public class BreadcrumbsView extends View {
    private static final int STEPS = 5;
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentStep;
    private float stepProgress;

    public BreadcrumbsView(Context context) {
        this(context, null);
    }

    public BreadcrumbsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreadcrumbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        donePaint.setColor(Color.parseColor("#FFB400"));
        donePaint.setStrokeWidth(stroke);
        todoPaint.setColor(Color.parseColor("#E5E5E5"));
        todoPaint.setStrokeWidth(stroke);
    }

    /** Step reached, counted from 0. */
    public void setCurrentStep(int step) {
        currentStep = Math.max(0, Math.min(STEPS - 1, step));
        invalidate();
    }

    /** How far towards the next step the progress is, from 0 to 1. */
    public void nextStep(float progress) {
        stepProgress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float cy = getHeight() / 2f;
        float span = (getWidth() - 2 * radius) / (STEPS - 1);
        for (int i = 0; i < STEPS - 1; i++) {
            float x1 = radius + i * span;
            float x2 = x1 + span;
            canvas.drawLine(x1, cy, x2, cy, todoPaint);
            if (i < currentStep) {
                canvas.drawLine(x1, cy, x2, cy, donePaint);
            } else if (i == currentStep) {
                canvas.drawLine(x1, cy, x1 + span * stepProgress, cy, donePaint);
            }
        }
        for (int i = 0; i < STEPS; i++) {
            canvas.drawCircle(radius + i * span, cy, radius, i <= currentStep ? donePaint : todoPaint);
        }
    }
}
