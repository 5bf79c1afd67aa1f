/*
 * Shows one row per stack segment of a stacked bar chart, each with its color, description and
 * amount. colorDesc, colorData and barlist run in parallel: item i of each describes segment i,
 * and barlist.get(i) holds that segment's bar entries in x order. refreshContent rebuilds the rows
 * in data and shows them through a MarkerViewAdapter in the RecyclerView, then lets the base class
 * measure the result.
 */
package com.bravivio.hotel.weight.marer_view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.MarkerViewAdapter;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.tt.retrofit.model.hotel.MarkerviewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表悬浮功能 3 堆叠柱状图
 */
public class ChartMarkerView3 extends MarkerView {

    private boolean isLarge; // 大数值转换
    private RecyclerView rv;
    private MarkerViewAdapter adapter;
    /**
     * Row list handed to the adapter by reference, so it is cleared and refilled rather than
     * replaced.
     */
    private List<MarkerviewBean> data = new ArrayList<>();

    private List<Integer> colorData;
    private List<String> colorDesc;
    private List<List<BarEntry>> barlist;

    public ChartMarkerView3(Context context, int layoutResource, boolean isLarge, List<String> colorDesc, List<Integer> colorData, List<List<BarEntry>> barlist) {
        super(context, layoutResource);
        this.isLarge = isLarge;
        this.colorDesc = colorDesc;
        this.colorData = colorData;
        this.barlist = barlist;
        rv = findViewById(R.id.rv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A new layout manager and adapter are attached on every refresh; the adapter wraps the
        // same data list, which is then cleared and refilled before notifyDataSetChanged.
        rv.setLayoutManager(new LinearLayoutManager(this.getContext()));
        adapter = new MarkerViewAdapter(data);
        rv.setAdapter(adapter);
        data.clear();
        // Only two bar positions are read: x 0 takes entry 0 of each segment list, and any other x
        // takes entry 1, so each barlist list needs at least two entries when x is nonzero.
        if ((int) e.getX() == 0) {
            // colorDesc's size sets the row count, so colorData and barlist must be at least as
            // long.
            for (int i = 0; i < colorDesc.size(); i++) {
                MarkerviewBean entity = new MarkerviewBean();
                entity.setResColor(colorData.get(i));
                entity.setDesc(colorDesc.get(i));
                // The amount is always passed through ChartUtil.toNumber before display.
                entity.setCount(ChartUtil.toNumber(barlist.get(i).get(0).getY()));
                data.add(entity);
            }
        } else {
            for (int i = 0; i < colorDesc.size(); i++) {
                MarkerviewBean entity = new MarkerviewBean();
                entity.setResColor(colorData.get(i));
                entity.setDesc(colorDesc.get(i));
                entity.setCount(ChartUtil.toNumber(barlist.get(i).get(1).getY()));
                data.add(entity);
            }
        }
        adapter.notifyDataSetChanged();
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
