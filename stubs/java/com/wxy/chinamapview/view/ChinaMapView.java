package com.wxy.chinamapview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.wxy.chinamapview.model.ChinaMapModel;
import com.wxy.chinamapview.model.ProvinceModel;

/**
 * Stand-in for ChinaMapView (com.wxy.chinamapview): draws China's provincial regions as a tile
 * map (one labelled tile per region, filled with the region's colour, the tapped one outlined).
 * A tap on a tile reports the region's name to the onProvinceClickLisener; with scrolling enabled
 * the map can be dragged. notifyDataChanged() redraws it after colours changed.
 */
public class ChinaMapView extends View {

    public interface onProvinceClickLisener {
        void onSelectProvince(String provinceName);
    }

    private static final int COLUMNS = 10;
    private static final int ROWS = 9;

    private final ChinaMapModel chinaMapModel = new ChinaMapModel();
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF tile = new RectF();
    private final int touchSlop;
    private onProvinceClickLisener onProvinceClickLisener;
    private boolean enableScroll;
    private ProvinceModel selected;
    private float offsetX;
    private float offsetY;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public ChinaMapView(Context context) {
        this(context, null);
    }

    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        text.setColor(0xFF333333);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public ChinaMapModel getChinaMapModel() {
        return chinaMapModel;
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
        if (!enableScroll) {
            offsetX = 0;
            offsetY = 0;
            invalidate();
        }
    }

    public void setOnProvinceClickLisener(onProvinceClickLisener listener) {
        this.onProvinceClickLisener = listener;
    }

    public void notifyDataChanged() {
        invalidate();
    }

    private float cellSize() {
        return Math.min(getWidth() / (float) COLUMNS, getHeight() / (float) ROWS);
    }

    private void tileRect(ProvinceModel province, float size) {
        float left = (getWidth() - size * COLUMNS) / 2f + offsetX;
        float top = (getHeight() - size * ROWS) / 2f + offsetY;
        float gap = size * 0.06f;
        tile.set(left + province.getColumn() * size + gap, top + province.getRow() * size + gap,
                left + (province.getColumn() + 1) * size - gap, top + (province.getRow() + 1) * size - gap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = width * ROWS / COLUMNS;
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        if (size <= 0) {
            return;
        }
        text.setTextSize(size * 0.28f);
        Paint.FontMetrics fm = text.getFontMetrics();
        for (ProvinceModel province : chinaMapModel.getProvincesList()) {
            tileRect(province, size);
            fill.setColor(province.getColor());
            canvas.drawRoundRect(tile, size * 0.1f, size * 0.1f, fill);
            border.setColor(province == selected ? 0xFF0096FE : 0xFFBBBBBB);
            canvas.drawRoundRect(tile, size * 0.1f, size * 0.1f, border);
            if (chinaMapModel.isShowName()) {
                // Dark tiles get white names.
                int c = province.getColor();
                double luminance = 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c);
                text.setColor(luminance < 140 ? Color.WHITE : 0xFF333333);
                canvas.drawText(province.getName(), tile.centerX(), tile.centerY() - (fm.ascent + fm.descent) / 2f, text);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (enableScroll) {
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    ProvinceModel hit = provinceAt(event.getX(), event.getY());
                    if (hit != null) {
                        selected = hit;
                        invalidate();
                        if (onProvinceClickLisener != null) {
                            onProvinceClickLisener.onSelectProvince(hit.getName());
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private ProvinceModel provinceAt(float x, float y) {
        float size = cellSize();
        for (ProvinceModel province : chinaMapModel.getProvincesList()) {
            tileRect(province, size);
            if (tile.contains(x, y)) {
                return province;
            }
        }
        return null;
    }
}
