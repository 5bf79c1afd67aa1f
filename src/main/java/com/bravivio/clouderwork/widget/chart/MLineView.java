/*
 * Draws a multi-series line chart of dated values with a dashed grid, axis labels and a
 * press-to-inspect marker, and reports the inspected date to a listener. setDatas scans every
 * value to pick a rounded y-axis top and a left margin wide enough for the y labels. It then runs
 * initMeasureData, which onMeasure also runs, to turn view size and margins into per-point and
 * per-row pixel steps. onDraw must call drawX, drawLine, drawY and drawTouchPoint in that order:
 * drawX fills the pixel-x to date map and drawLine the date-plus-series to pixel-y map, and
 * drawTouchPoint reads both. dispatchTouchEvent and onTouchEvent set onFocus and lastTouchPoint
 * and invalidate, so each redraw snaps the finger to the nearest point.
 */
package com.bravivio.clouderwork.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MLineView extends View {

    /**
     * 最大值10000
     */
    public static final int TYPE_10 = 1;
    /**
     * 最大值100
     */
    public static final int TYPE_20 = 2;
    /**
     * Only TYPE_10 changes behaviour: it lifts the axis top to at least 10000 and formats labels
     * through DecimalFormatUtils. Any other style, including this one and the default 0, uses
     * plain numbers and a top of at least 100.
     */
    public static final int TYPE_30 = 3;
    /**
     * Touch hit area, spanning from the left margin to maxRowX intervals past it and from the top
     * grid line down to the baseline. drawTouchPoint widens it by 20 px on each side.
     */
    private RectF lineShowF = new RectF();


    /**
     * Y轴
     */
    private int maxRowY = 5;
    /**
     * X轴
     */
    private int maxRowX = 10;
    private int xyLinePaddingLable = 10;//XY轴线与label间隙
    /**
     * Value at the top grid line. Pixel heights divide by it, and the floors of 100 and 10000 in
     * setDatas keep it above zero.
     */
    private long maxValues = 100;
    private float originX;
    private float originY;
    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;
    private int paddingTop;
    /**
     * Overwritten in init with 10dp; the first point sits this far right of the margin and the
     * last this far left of the right padding.
     */
    private int scalePadding = 10;//第一个点向右偏移的距离
    private float intervalX;
    private float intervalY;
    private float viewWidth;
    private float viewHeight;
    /**
     * Rebuilt by every drawX: maps a point's pixel x, truncated to int, to its unformatted date
     * string. Points that truncate to the same int keep only the later date.
     */
    private Map<Integer, String> xkeyValuesMap = new HashMap<>();
    /**
     * Filled by drawLine: the key is the date string followed by the series key, and the value is
     * that point's pixel y. Entries are overwritten, never removed.
     */
    private HashMap<String, Float> xyValuesMap = new HashMap<>();
    /**
     * Pixel x of the first and last points, set by drawX; the touch line is drawn only between
     * them. With a single point only firstLineX is set.
     */
    private float firstLineX = 0;
    private float endLineX = 0;


    /**
     * 0-正常，1-新版
     */
    private int line_style;
    private Paint paintTouchLine;
    private Paint paintDash;
    private Paint paintLine;
    private Paint paintXYLable;
    private Paint paintLine2;

    public MLineView(Context context) {
        this(context, null);
    }

    public MLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MLineView);
        if (typedArray != null) {
            line_style = typedArray.getInt(R.styleable.MLineView_ml_line_style, 0);
            typedArray.recycle();
        }
        init();
    }

    private void init() {
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.parseColor("#73000000"));
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(1);

        paintLine2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine2.setColor(Color.parseColor("#FF5B8FF9"));
        paintLine2.setStyle(Paint.Style.STROKE);
        paintLine2.setStrokeWidth(Utils.dip2px(getContext(), 2));
        paintLine2.setStrokeCap(Paint.Cap.ROUND);

        paintXYLable = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintXYLable.setColor(Color.parseColor("#73000000"));
        paintXYLable.setStyle(Paint.Style.FILL);
        paintXYLable.setTextSize(Utils.sp2px(getContext(), 10));

        paintDash = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDash.setColor(Color.parseColor("#26000000"));
        paintDash.setStyle(Paint.Style.STROKE);
        paintDash.setStrokeWidth(1);

        paintTouchLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTouchLine.setColor(Color.parseColor("#000000"));
        paintTouchLine.setStyle(Paint.Style.FILL);
        paintTouchLine.setStrokeWidth(1);

        // Defaults only: setDatas replaces paddingLeft with a width measured from the y labels.
        paddingLeft = Utils.dip2px(getContext(), 40);
        paddingRight = Utils.dip2px(getContext(), 10);
        paddingBottom = Utils.dip2px(getContext(), 30);
        paddingTop = Utils.dip2px(getContext(), 20);

        scalePadding = Utils.dip2px(getContext(), 10);
    }

    private List<LineModel> mTrendsData;

    public void setDatas(List<LineModel> mData) {
        if (mData == null) {
            return;
        }

        mTrendsData = mData;
        maxRowX = mTrendsData.size();

        //数据预处理 -- y坐标的数据基于最大的值显示
        long max = 0;
        for (int i = 0; i < mTrendsData.size(); i++) {
            LineModel lineModel = mTrendsData.get(i);
            HashMap<String, LineValueModel> values = lineModel.getValues();
            for (Map.Entry<String, LineValueModel> entry : values.entrySet()) {
                LineValueModel lineValueModel = entry.getValue();
                long mapValue = lineValueModel.value;
                if (max < mapValue) {
                    max = mapValue;
                }
            }
        }
        // Example: max 3456 has four digits, so b becomes 1000 and the first digit is 3, giving
        // maxValues = 4 * 1000 = 4000. A max of 0 gives 1 before the floors below.
        String string = String.valueOf(max);
        long b = 1;
        for (long i = 0; i < string.length() - 1; i++) {
            b *= 10;
        }
        int firstInt = Integer.parseInt(String.valueOf(string.charAt(0)));
        this.maxValues = (firstInt + 1) * b;//取第一位数+1作为整体基准

        if (line_style == TYPE_10) {//根据y轴上的额最大可能值计算y轴左边的距离
            if (maxValues == 0 || maxValues < 10000) {
                maxValues = 10000;
            }

            int widthLeft = 0;
            String maxValuesStr = DecimalFormatUtils.formatBigNum(DecimalFormatUtils.changeF2Y(String.valueOf(maxValues)));
            widthLeft = Utils.getTextWidth(maxValuesStr, paintXYLable);
            // Measures each tick label from 0 to maxValues and keeps the widest, starting from the
            // top label's width.
            for (long i = 0; i < maxRowY + 1; i++) {
                long value = 0;
                if (i == 0) {
                    value = 0;
                } else {
                    // Example: maxValues 10000 gives 10000 / 5 * 3 = 6000 at the fourth tick.
                    value = maxValues / maxRowY * i;
                }
                String valueStr = DecimalFormatUtils.formatBigNum(DecimalFormatUtils.changeF2Y(String.valueOf(value)));
                int textLength = Utils.getTextWidth(valueStr, paintXYLable);
                if (textLength > widthLeft) {
                    widthLeft = textLength;
                }
            }
            paddingLeft = widthLeft + Utils.dip2px(getContext(), 2) + xyLinePaddingLable;

        } else {
            if (maxValues == 0 || maxValues < 100) {
                maxValues = 100;
            }
            // Only the text of the top value is measured for plain labels; 2dp plus the label gap
            // is added.
            paddingLeft = Utils.getTextWidth(maxValues + "", paintXYLable) + Utils.dip2px(getContext(), 2) + xyLinePaddingLable;
        }
        // Recomputes pixel steps for the new margin and point count. Before the first measure
        // viewWidth and viewHeight are 0, and onMeasure recomputes these steps.
        initMeasureData();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: drawX and drawLine fill the maps that drawTouchPoint reads in the same
        // frame.
        drawX(canvas);
        drawLine(canvas);
        drawY(canvas);
        drawTouchPoint(canvas);
    }


    private void drawX(Canvas canvas) {
        // A fresh map each frame drops x positions left over from an earlier layout or dataset.
        xkeyValuesMap = new HashMap<>();

        Path path = new Path();
        // Dashes of 8 px drawn and 10 px skipped.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{8, 10, 8, 10,}, 0);
        paintDash.setPathEffect(pathEffect);
        // Grid line i sits at viewHeight - paddingBottom - i * intervalY and runs from the left
        // margin to the full view width.
        for (int i = 0; i < maxRowY + 1; i++) {
            path.moveTo(originX + paddingLeft, viewHeight - i * intervalY - paddingBottom);
            path.lineTo(viewWidth, viewHeight - i * intervalY - paddingBottom);
        }
        canvas.drawPath(path, paintDash);

        Path path01 = new Path();
        path01.moveTo(originX + paddingLeft, originY - paddingBottom);
        path01.lineTo(viewWidth, originY - paddingBottom);
        canvas.drawPath(path01, paintLine);


        if (mTrendsData == null || mTrendsData.size() == 0) {
            return;
        }

        for (int i = 0; i < maxRowX; i++) {//遍历X轴
            float stopX = 0f;
            float stopY = 0f;
            float startX = 0f;
            float startY = 0f;

            // Uses the same formula as drawLine, since originX is 0, so map keys line up with
            // drawn points. Example: margin 100, scalePadding 30 and intervalX 80 put point 2 at
            // 290.
            startX = i * intervalX + paddingLeft + scalePadding;
            startY = originY - paddingBottom;
            stopX = startX;
            stopY = startY + xyLinePaddingLable;

            if (i == 0) {
                firstLineX = startX;
            } else if (i == maxRowX - 1) {
                endLineX = startX;
            }

            // Shown as MM-dd when the text parses as yyyy-MM-dd; on a parse failure the raw string
            // is shown.
            String dateStr = mTrendsData.get(i).getDate();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(dateStr);
                SimpleDateFormat sdf02 = new SimpleDateFormat("MM-dd");
                dateStr = sdf02.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Stores the raw date, not MM-dd, because drawTouchPoint compares it with
            // LineModel.date and passes it to the listener.
            xkeyValuesMap.put((int) startX, mTrendsData.get(i).getDate());


            boolean isShow;
            // Labels only at the first, middle and last points. Seven points label indexes 0, 3
            // and 6; one point labels only index 0.
            if (i == 0 || i == maxRowX - 1 || i == maxRowX / 2) {
                isShow = true;
            } else {
                isShow = false;
            }
            if (isShow) {
                int teLength = Utils.getTextWidth(dateStr, paintXYLable);
                int textHeight = Utils.getTextHeight(dateStr, paintXYLable);
                // Moves the last label 10 px further left to keep it off the right edge.
                if (i == maxRowX - 1) {//向左预留10像素
                    canvas.drawText(dateStr, startX - teLength / 2 - 10, stopY + textHeight + 10, paintXYLable);
                } else {
                    canvas.drawText(dateStr, startX - teLength / 2, stopY + textHeight + 10, paintXYLable);
                }

                // Tick mark hangs xyLinePaddingLable pixels below the baseline.
                canvas.drawLine(startX, startY, stopX, stopY, paintLine);
            }
        }
    }

    private void drawLine(Canvas canvas) {
        if (mTrendsData == null || mTrendsData.size() == 0) {
            return;
        }
        // The series set comes from the first point's map.
        HashMap<String, LineValueModel> expectLineModels = mTrendsData.get(0).values;

        for (Map.Entry<String, LineValueModel> entry : expectLineModels.entrySet()) {
            String keyNameValue = entry.getKey();

            HashMap<String, LineValueModel> lineModels = mTrendsData.get(0).getValues();
            LineValueModel lineValueModel = lineModels.get(keyNameValue);
            float firstYValue = lineValueModel.value;
            //预处理
            float step_pre01 = (maxRowY * intervalY) / maxValues;

            Path path = new Path();
            float startXCurrent = originX + paddingLeft + scalePadding;
            // Starts at the i = 0 position, so the first lineTo in the loop is zero length.
            float startYCurrent = originY - paddingBottom - firstYValue * step_pre01;
            path.moveTo(startXCurrent, startYCurrent);
            for (int i = 0; i < mTrendsData.size(); i++) {
                LineModel lineModel = mTrendsData.get(i);
                HashMap<String, LineValueModel> lineValueModelHashMap = lineModel.getValues();
                // Every point's map must hold each key of the first point's map; a missing key
                // makes get return null and the .value access throws.
                float yKeyValue = lineValueModelHashMap.get(keyNameValue).value;

                float stopXCurrent = i * intervalX + startXCurrent;
                float stopYCurrent = originY - paddingBottom - yKeyValue * step_pre01;//当前点

                path.lineTo(stopXCurrent, stopYCurrent);
                {
                    // The growing path is stroked after each segment in that point's colour, so
                    // the last stroke covers the whole series in the last point's colour.
                    paintLine2.setColor(Color.parseColor(lineValueModelHashMap.get(keyNameValue).color));
                    canvas.drawPath(path, paintLine2);
                    String pre = mTrendsData.get(i).getDate();
                    // Records the pixel y that drawTouchPoint uses to place its circles.
                    xyValuesMap.put(pre + keyNameValue, stopYCurrent);
                }
            }
        }
    }

    private void drawY(Canvas canvas) {//向左预留10像素
        for (int i = 0; i < maxRowY + 1; i++) {
            long firstY = 0;//Y轴刻度值
            if (i == 0) {
                firstY = 0;
            } else {
                firstY = maxValues / maxRowY * i;
            }

            if (line_style == TYPE_10) {
                String yTextStr = DecimalFormatUtils.formatBigNum(DecimalFormatUtils.changeF2Y(String.valueOf(firstY)));
                float yTextWidth = Utils.getTextWidth(yTextStr, paintXYLable);
                float yTextHeight = Utils.getTextHeight(yTextStr, paintXYLable);

                // Right-aligns the label so it ends xyLinePaddingLable pixels left of the margin;
                // adding half the text height centres it on its grid line.
                float startX = originX + paddingLeft - yTextWidth - xyLinePaddingLable;
                float startY = originY - paddingBottom - intervalY * i + yTextHeight / 2;
                canvas.drawText(yTextStr, startX, startY, paintXYLable);
            } else {
                float yTextWidth = Utils.getTextWidth(firstY + "", paintXYLable);
                float yTextHeight = Utils.getTextHeight(firstY + "", paintXYLable);

                float startX = originX + paddingLeft - yTextWidth - xyLinePaddingLable;
                float startY = originY - paddingBottom - intervalY * i + yTextHeight / 2;
                canvas.drawText(firstY + "", startX, startY, paintXYLable);
            }
        }
    }

    /**
     * 绘制触摸位置对应的竖线和各折线上的点，并回调当前日期
     */
    private void drawTouchPoint(Canvas canvas) {
        // Draws only while focused with a touch point and data. Otherwise the listener gets (null,
        // 0) so it can clear its display.
        if (onFocus && lastTouchPoint != null && mTrendsData != null && mTrendsData.size() != 0) {
            // A touch more than 20 px beyond the plot sideways, or outside it vertically, clears
            // the marker.
            if (lastTouchPoint.x < lineShowF.left - 20 || lastTouchPoint.x > lineShowF.right + 20 || lastTouchPoint.y < lineShowF.top || lastTouchPoint.y > lineShowF.bottom) {
                invalidate();
                if (null != onTouchResultListener) {
                    onTouchResultListener.onResult(null, 0);
                }
                return;
            }
        } else {
            if (null != onTouchResultListener) {
                onTouchResultListener.onResult(null, 0);
            }
            return;
        }

        float startX = lastTouchPoint.x;
        // Snaps to the nearest point's x. The key set is non-empty because drawX added one key per
        // point earlier in this frame.
        startX = Utils.binarysearchKey(xkeyValuesMap.keySet().toArray(), (int) startX);
        float startY = originY - paddingBottom;
        float stopX = startX;
        // Ends viewHeight * maxRowY pixels above the baseline, well past the top, so the line
        // spans the whole plot and the canvas clips it.
        float stopY = startY - originY * maxRowY;

        if (startX >= firstLineX && startX <= endLineX) {
            canvas.drawLine(startX, startY, stopX, stopY, paintTouchLine);
        }
        // Date of the snapped point; listeners receive the raw date string.
        String xTouchValue = xkeyValuesMap.get((int) startX);

        if (null != onTouchResultListener) {
            onTouchResultListener.onResult(xTouchValue, (int) startX);
        }


        for (int j = 0; j < mTrendsData.size(); j++) {
            LineModel lineModel = mTrendsData.get(j);
            // Puts a 2dp dot on every series at the matched date, using the y values drawLine just
            // stored.
            if (lineModel.date.equals(xTouchValue)) {
                HashMap<String, LineValueModel> lineValueModelHashMap = lineModel.getValues();
                for (Map.Entry<String, LineValueModel> entry : lineValueModelHashMap.entrySet()) {
                    canvas.drawCircle(startX, xyValuesMap.get(xTouchValue + entry.getKey()), Utils.dip2px(getContext(), 2), paintTouchLine);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a size from the parent, the view asks for the screen width and a height of
        // 160dp.
        int width = resolveMeasured(widthMeasureSpec, Utils.getScreenWidth(getContext()));
        int height = resolveMeasured(heightMeasureSpec, Utils.dip2px(getContext(), 160));
        setMeasuredDimension(width, height);

        viewWidth = width;
        viewHeight = height;
        initMeasureData();
    }

    private void initMeasureData() {
        originX = 0;
        originY = viewHeight;
        // Example: width 1080, margin 100, right padding 30 and scalePadding 30 leave 890 px, so
        // 11 points are 89 px apart. Math.max stops a single point from dividing by zero.
        intervalX = (viewWidth - paddingLeft - paddingRight - scalePadding*2) / Math.max(maxRowX - 1, 1);
        // Example: height 480, bottom 90 and top 60 leave 330 px, split into 5 rows of 66 px.
        intervalY = (viewHeight - paddingBottom - paddingTop) / maxRowY;

        lineShowF = new RectF(originX + paddingLeft, originY - paddingBottom - intervalY * maxRowY, originX + paddingLeft + intervalX * maxRowX, originY - paddingBottom);
    }

    /**
     * UNSPECIFIED takes the desired size, AT_MOST caps the desired size at the parent's limit, and
     * EXACTLY uses the parent's size.
     */
    private int resolveMeasured(int measureSpec, int desired) {
        int result = 0;
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (View.MeasureSpec.getMode(measureSpec)) {
            case View.MeasureSpec.UNSPECIFIED:
                result = desired;
                break;
            case View.MeasureSpec.AT_MOST:
                result = Math.min(specSize, desired);
                break;
            case View.MeasureSpec.EXACTLY:
            default:
                result = specSize;
        }
        return result;
    }

    /**
     * Delay in milliseconds before a press turns on focus; at 0 the message arrives on the next
     * pass of the handler's queue.
     */
    protected int focusPreTime = 0;
    protected boolean onFocus = false;
    protected boolean touchEnable = true;    // 触摸可用否
    /**
     * Ignores the point; onDraw reads lastTouchPoint and onFocus directly.
     */
    private void onTouchMoved(PointF point) {
        invalidate();
    }

    /**
     * Message 100 is the delayed press that turns on the marker and redraws.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 100) {
                onFocus = true;
                onTouchMoved(lastTouchPoint);
            }
        }
    };

    protected PointF downPoint = new PointF();
    protected PointF lastTouchPoint;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                if (touchEnable) {
                    handler.sendEmptyMessageDelayed(100, focusPreTime);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!onFocus) {
                    // Before focus, a drag of more than 20 px that is mostly vertical goes to the
                    // parent for scrolling and cancels the pending focus. Any other move keeps the
                    // gesture in this view.
                    if (Math.abs(ev.getY() - downPoint.y) > 20    // 上下移动
                            && Math.abs(ev.getY() - downPoint.y) > Math.abs(ev.getX() - downPoint.x)    // 且y轴移动距离>x轴移动距离
                            ) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        handler.removeMessages(100);
                        onFocus = false;
                        touchEnable = true;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // Once focused, the parent is kept from intercepting so horizontal scrubbing
                    // stays in the chart.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture cancels a pending focus and redraws, which hides the marker
                // and sends (null, 0).
                handler.removeMessages(100);
                onFocus = false;
                touchEnable = true;
                onTouchMoved(null);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while touch is disabled lets the event go to the parent.
        if (!touchEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchPoint = new PointF(event.getX(), event.getY());
                if (onFocus) {
                    onTouchMoved(lastTouchPoint);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                // Reuses the PointF made on ACTION_DOWN, so a move must follow a down.
                lastTouchPoint.x = touchX;
                lastTouchPoint.y = touchY;
                if (onFocus) {
                    onTouchMoved(lastTouchPoint);
                }
                break;
            case MotionEvent.ACTION_UP:
                lastTouchPoint.x = 0;
                lastTouchPoint.y = 0;
                onTouchMoved(null);
                break;
            default:
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }



    public static class Utils {
        /**
         * Read once; later calls return the cached width even if the display changes.
         */
        private static int screenWidth;

        public static int dip2px(Context ctx, float dp) {
            float scale = ctx.getResources().getDisplayMetrics().density;
            // Adds 0.5 to round to the nearest pixel; 10dp at density 2.75 gives 27.5 + 0.5, which
            // becomes 28.
            return (int) (dp * scale + 0.5f);
        }

        public static int sp2px(Context context, float spValue) {
            final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (spValue * fontScale + 0.5f);
        }

        public static int getTextWidth(String msg, Paint paint) {
            Rect bounds = new Rect();
            // Width of the tight ink bounds of the glyphs, not the advance width.
            paint.getTextBounds(msg, 0, msg.length(), bounds);
            return bounds.width();
        }

        public static int getTextHeight(String msg, Paint paint) {
            Rect bounds = new Rect();
            paint.getTextBounds(msg, 0, msg.length(), bounds);
            return bounds.height();
        }

        public static int getScreenWidth(Context ctx) {
            if (screenWidth == 0) {
                WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                screenWidth = display.getWidth();
            }
            return screenWidth;
        }

        /**
         * Returns the key nearest targetNum. Elements must be Integer, and the array is sorted in
         * place. The search narrows to two neighbouring keys. With keys 100, 189, 278 and target
         * 200, the pair is 189/278; 189 is 11 away and 278 is 78 away, so 189 wins. With target
         * 250, 278 is 28 away and wins, as it does for a target past it. Ties go to the lower key.
         */
        public static float binarysearchKey(Object[] array, int targetNum) {
            // Sorts the array passed in; drawTouchPoint passes a new array from toArray, so the
            // map keeps its order.
            Arrays.sort(array);//首先要排序，否则二分法不成立
            int indexI = 0;//start下标
            int indexJ = array.length - 1;//end下标
            //直到两个下标相同，结束。
            while (indexI != indexJ) {
                int midIndex = (indexJ + indexI) / 2;
                int span = indexJ - indexI;

                int item = (Integer) array[midIndex];//中间位置下标的数值
                if (targetNum == item) {
                    return item;
                } else {
                    if (targetNum > item) {
                        indexI = midIndex;
                    } else {
                        indexJ = midIndex;
                    }
                    // When the indexes are adjacent, mid equals indexI, so neither index would
                    // move again; the loop stops here to avoid spinning.
                    if (span <= 1) {
                        break;
                    }
                }
            }
            // A target below the smallest key or above the largest leaves one end fixed at that
            // key, and the comparison then picks it.
            int upperKey = (Integer) array[indexJ];
            int lowerKey = (Integer) array[indexI];

            int result = 0;
            if (Math.abs(upperKey - targetNum) < Math.abs(targetNum - lowerKey)) {
                result = upperKey;
            } else {
                result = lowerKey;
            }
            return result;
        }
    }

    /**
     * One x point: a date string, expected as yyyy-MM-dd, and a map from series key to that
     * series' value.
     */
    public static class LineModel {
        private String date;
        private HashMap<String, LineValueModel> values;

        public LineModel(String key, HashMap<String, LineValueModel> values) {
            this.date = key;
            this.values = values;
        }

        public HashMap<String, LineValueModel> getValues() {
            return values;
        }

        public void setValues(HashMap<String, LineValueModel> values) {
            this.values = values;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Colour text is read by Color.parseColor, such as "#FF5B8FF9"; value is on the same scale as
     * maxValues.
     */
    public static class LineValueModel {
        public String color;
        public long value;

        public LineValueModel(long value, String color) {
            this.color = color;
            this.value = value;
        }
    }


    public OnTouchResultListener onTouchResultListener;

    public void setOnTouchResultListener(OnTouchResultListener onTouchResultListener) {
        this.onTouchResultListener = onTouchResultListener;
    }

    /**
     * date is the raw date of the snapped point, or null when no point is shown; xValues is its
     * truncated pixel x, or 0.
     */
    public interface OnTouchResultListener {
        void onResult(String date, int xValues);
    }

}
