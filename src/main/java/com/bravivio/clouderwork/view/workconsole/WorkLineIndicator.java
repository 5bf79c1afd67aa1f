/*
 * Draws a horizontal row of mCount indicator bitmaps, using the selected drawable at index
 * mPosition and the unselected drawable at every other index, with marginWidth pixels between
 * neighbours. setCount triggers a new measure because the row's width depends on the count, while
 * setPosition only redraws. onMeasure and the drawing routine each decode both drawables from
 * resources, and the measured size fits the row exactly.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bravivio.hotel.R;

public class WorkLineIndicator extends View {

    private int mPosition = 0; //选中的索引，默认是0
    private int mCount = 0;  // 小指示点单元的数量
    /**
     * Gap in pixels between two neighbouring bitmaps; the drawing loop and onMeasure both use it,
     * so they stay in step.
     */
    private int marginWidth = 10;


    public WorkLineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WorkLineIndicator(Context context) {
        this(context, null);
    }

    public WorkLineIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        myUseBitmapFactory(canvas);
    }

    public void setPosition(int position) {
        mPosition = position;
        // A redraw is enough here because onMeasure depends only on mCount, not on the selected
        // index.
        invalidate();
    }

    public void setCount(int count) {
        mCount = count;
        // The count changes the measured width, so a new layout pass is needed, not just a redraw.
        requestLayout();
    }


    /**
     * 选择图片用
     */
    public void myUseBitmapFactory(Canvas canvas) {
        //Resources对象可以通过 View中的getResource()获取,也可以通过getContext().getResource()或getApplicationContext().getResources()方
        Paint mPaint = new Paint();
        int toLeftWidth = 0;
        for (int i = 0; i < mCount; i++) {
            if (i == mPosition) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_select);
                // The x offset is the summed widths of the earlier bitmaps plus i gaps. With 8px
                // dots and a margin of 10, the third dot (i = 2) starts at 16 + 20 = 36. The y
                // offset is always 0, so dots are top aligned.
                canvas.drawBitmap(bitmap, toLeftWidth + marginWidth * i, 0, mPaint);
                toLeftWidth += bitmap.getWidth();
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_unselect);
                canvas.drawBitmap(bitmap, toLeftWidth + marginWidth * i, 0, mPaint);
                toLeftWidth += bitmap.getWidth();
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int selectWidth;
        int selectHeigth;
        int unSelectWidth;

        Bitmap select = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_select);
         selectWidth = select.getWidth();
         selectHeigth = select.getHeight();

        Bitmap unSelect = BitmapFactory.decodeResource(getResources(), R.drawable.indicator_unselect);
         unSelectWidth = unSelect.getWidth()*(mCount-1);
        // Width is one selected bitmap, plus mCount - 1 unselected ones, plus mCount - 1 gaps. For
        // a 20px selected bitmap, 8px unselected bitmaps and a count of 4, that is 20 + 24 + 30 =
        // 74. A count of 0 gives width 0.
        int allWidth = mCount > 0 ? selectWidth+unSelectWidth+(mCount - 1) * marginWidth : 0;
        // The parent's measure specs are overridden, and the height comes from the selected bitmap
        // only.
        setMeasuredDimension(allWidth,selectHeigth);
    }
}
