/*
 * Draws one horizontal bar split into four coloured segments whose lengths are proportional to
 * four time amounts. setData turns the amounts into pixel end positions for the first three
 * segments. onDraw paints each segment as a thick line, the last one running to the right edge.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravivio.hotel.R;

public class SectionLineView extends View {

    private Context mContext;

    private Paint mPaint;

    public SectionLineView(Context context) {
        this(context, null);
    }

    public SectionLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mContext.getResources().getColor(R.color.work_time_color));
        mPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    private void resetPaint(int color) {
        if (mPaint == null) {
            mPaint = new Paint();
        }

        // A stroke as wide as the view's height, drawn along the vertical centre with butt caps,
        // fills the whole height without extending past the segment ends.
        mPaint.setStrokeWidth(getHeight());
        mPaint.setColor(mContext.getResources().getColor(color));

    }

    private int oneSectionEnd;

    private int twoSectionEnd;

    private int threeSectionEnd;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        resetPaint(R.color.work_time_color);
        canvas.drawLine(0, centerY, oneSectionEnd, centerY, mPaint);
        resetPaint(R.color.unwork_time_color);
        canvas.drawLine(oneSectionEnd, centerY, twoSectionEnd, centerY, mPaint);
        resetPaint(R.color.undefine_time_color);
        canvas.drawLine(twoSectionEnd, centerY, threeSectionEnd, centerY, mPaint);
        resetPaint(R.color.idle_time_color);
        canvas.drawLine(threeSectionEnd, centerY, getWidth(), centerY, mPaint);
    }

    /**
     * Ends are scaled by getWidth() at call time, so the view needs its size before this runs.
     * With width 200 and times 1, 1, 1, 1 the ends are 50, 100 and 150, and the idle segment
     * covers 150 to 200. If all times are 0, 0 divided by 0f is NaN, which casts to 0, so every
     * end is 0 and the idle colour fills the bar.
     */
    public void setData(int workTime,
                        int unworkTime,
                        int undefineTime,
                        int idleTime) {
        int countTime = workTime + unworkTime + undefineTime + idleTime;
        oneSectionEnd = (int) ((workTime / (float) countTime) * getWidth());
        twoSectionEnd = (int) ((unworkTime / (float) countTime) * getWidth() + oneSectionEnd);
        threeSectionEnd = (int) ((undefineTime / (float) countTime) * getWidth() + twoSectionEnd);
        invalidate();
    }

}
