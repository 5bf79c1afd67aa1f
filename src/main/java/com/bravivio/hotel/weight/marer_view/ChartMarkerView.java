/*
 * Shows a single value in a chart marker, optionally headed by a label for its x position. For
 * candle entries it shows the high price, for any other entry the y value. The value is formatted
 * by ChartUtil.toNumber or with comma grouping, and the unit is appended in both cases. showXName
 * can be called after construction to supply labels; refreshContent hides the title each time and
 * shows it again only when a label exists for the entry's index.
 */
package com.bravivio.hotel.weight.marer_view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;

import java.util.List;

/**
 * 图表悬浮功能
 */
public class ChartMarkerView extends MarkerView {

    private TextView tvContent;
    private TextView tvTitle;

    /**
     * Appended after the value in both formatting modes; pass an empty string for no unit.
     */
    private String unit = ""; // 数值单位 例如: * 元
    private boolean isLarge; // 大数值转换
    private boolean showXName; // 是否显示x值描述名称
    private List<String> xNames; // x描述名称列表

    public ChartMarkerView(Context context, int layoutResource, boolean isLarge, String unit) {
        super(context, layoutResource);
        this.isLarge = isLarge;
        this.unit = unit;
        // A layout without a tvTitle view leaves this null, and all title handling is then
        // skipped.
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
    }

    /**
     * 判断是否显示x值描述名称
     *
     * @param showXName 是否开启
     * @param xNames    x值名称列表
     */
    public void showXName(boolean showXName, List<String> xNames) {
        this.showXName = showXName;
        this.xNames = xNames;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            if (isLarge) {
                tvContent.setText(ChartUtil.toNumber(ce.getHigh()) + unit);
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(ce.getHigh())) + unit);
            }
        } else {
            if (isLarge) {
                tvContent.setText(ChartUtil.toNumber(e.getY()) + unit);
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(e.getY())) + unit);
            }
        }

        // Hiding first stops a label from an earlier highlight from staying visible when the
        // current index has none.
        if (tvTitle != null) {
            tvTitle.setVisibility(View.GONE);
        }
        if (tvTitle != null && showXName && xNames != null && xNames.size() > 0) {
            int index = (int) e.getX();
            // An index past the end leaves the title hidden; e.g. with three names, x 3.0 gives
            // index 3 and no title is shown.
            if (index <= xNames.size() - 1) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(xNames.get(index));
            }
        }
        // Runs after the texts are set so the base measure and layout use the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
