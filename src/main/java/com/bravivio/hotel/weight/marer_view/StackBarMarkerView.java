/*
 * Shows the touched segment of a stacked bar as a label and a value, with a matching color swatch.
 * refreshContent takes the segment index from the highlight. When that index falls inside the
 * entry's stack values, it shows that segment's value with a label taken first from colorLabels,
 * then from contentList, then from generated text; otherwise it shows the entry's y.
 * setMarkerColor tints the swatch. Any exception falls back to the plain y text before the base
 * MarkerView lays out the view.
 */
package com.bravivio.hotel.weight.marer_view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.bravivio.hotel.R;

import java.util.List;

/**
 * 堆叠柱状图 MarkerView
 * 显示当前选中的数据段信息
 */
public class StackBarMarkerView extends MarkerView {
    
    private List<Integer> colors;
    private List<String> contentList;
    /**
     * Preferred over contentList whenever it has an entry at the segment index.
     */
    private List<String> colorLabels;
    
    private TextView tvContent;
    private View mColor;
    
    public StackBarMarkerView(Context context, List<Integer> colors, List<String> contentList, List<String> colorLabels) {
        super(context, R.layout.pie_marker_view);
        this.colors = colors;
        this.contentList = contentList;
        this.colorLabels = colorLabels;
        
        tvContent = findViewById(R.id.tvContent);
        mColor = findViewById(R.id.pie_color);
    }
    
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            if (e instanceof BarEntry) {
                BarEntry barEntry = (BarEntry) e;
                
                // 获取堆叠值
                float[] vals = barEntry.getYVals();
                // A null highlight gives -1, which takes the total-value branch.
                int stackIndex = highlight != null ? highlight.getStackIndex() : -1;
                
                // Bars that are not stacked have null vals and show the whole y, which for a
                // stacked BarEntry is the sum of its segments.
                if (vals != null && stackIndex >= 0 && stackIndex < vals.length) {
                    // 显示当前选中的段
                    float value = vals[stackIndex];
                    
                    // 设置颜色
                    setMarkerColor(stackIndex);
                    
                    // 显示内容
                    String label = "";
                    // The two lists are checked separately: with 2 colorLabels and 4 contentList
                    // items, segment 3 takes contentList.get(3).
                    if (colorLabels != null && stackIndex < colorLabels.size()) {
                        label = colorLabels.get(stackIndex);
                    } else if (contentList != null && stackIndex < contentList.size()) {
                        label = contentList.get(stackIndex);
                    } else {
                        // When neither list covers the index, segment 3 shows "段 3".
                        label = "段 " + stackIndex;
                    }
                    
                    // Utils.formatNumber with 0 digits and true prints the value with no decimals
                    // and with thousands separators.
                    tvContent.setText(label + " : " + Utils.formatNumber(value, 0, true));
                } else {
                    // 显示总值
                    tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
                }
            } else {
                tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
            }
        } catch (Exception ex) {
            // Any failure above still leaves the marker showing the plain y value.
            tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
        }
        // Runs on every path so the view is measured and laid out with whichever text was set.
        super.refreshContent(e, highlight);
    }
    
    /**
     * 设置标记点颜色
     */
    private void setMarkerColor(int index) {
        // Skips tinting when there is no swatch view or no colors, which also avoids a modulo by
        // zero.
        if (mColor != null && colors != null && colors.size() > 0) {
            // Wraps the index, so segment 4 with 3 colors uses colors.get(1).
            int color = colors.get(index % colors.size());
            android.graphics.drawable.GradientDrawable gradientDrawable = 
                    (android.graphics.drawable.GradientDrawable) mColor.getBackground();
            if (gradientDrawable != null) {
                gradientDrawable.setColor(color);
            }
        }
    }
    
    @Override
    public MPPointF getOffset() {
        // Dividing by 2f keeps the half pixel when the width is odd; the marker sits centered
        // above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
