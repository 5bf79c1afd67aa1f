/*
 * Multi-series chart marker that lists each series' colour, name and value at the highlighted x in
 * a RecyclerView. The three constructor lists are parallel and indexed by series: colour,
 * description, and that series' bar entries. Each highlight rebuilds the adapter and refills the
 * shared data list.
 */
package com.bravivio.clouderwork.utils;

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
import com.bravivio.tt.retrofit.model.hotel.MarkerviewBean;

import java.util.ArrayList;
import java.util.List;

//点击后的多项数值弹框
public class ChartMarkerView3 extends MarkerView {

    private RecyclerView rv;
    private List<String> colorDesc;
    private List<Integer> colorData;
    private List<MarkerviewBean> data = new ArrayList<>();
    private MarkerViewAdapter adapter;
    /**
     * The outer index is the series and matches colorDesc and colorData; only entries 0 and 1 of
     * each inner list are read.
     */
    private List<List<BarEntry>> barlist;

    public ChartMarkerView3(Context context, int layoutResource,boolean large, List<String> desc, List<Integer> color, List<List<BarEntry>> list) {
        super(context, layoutResource);
        this.isLarge = large;
        this.colorDesc = desc;
        this.colorData = color;
        this.barlist = list;
        rv = findViewById(R.id.rv);

    }

    private boolean isLarge;

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The layout manager and adapter are recreated on every highlight. The adapter wraps the
        // same data list, so clearing and refilling data then calling notify shows the new rows.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarkerViewAdapter(data);
        rv.setAdapter(adapter);
        data.clear();

        // An x of 0 reads each series' first entry and any other x reads the second. Example: x 0
        // uses get(0); x 1 or x 3 uses get(1). Each inner list needs two entries for x other than
        // 0, and colorData and barlist must be at least as long as colorDesc.
        if ((int) e.getX() == 0) {
            for (int i = 0; i < colorDesc.size(); i++) {
                MarkerviewBean bean = new MarkerviewBean();
                bean.setResColor(colorData.get(i));
                bean.setDesc(colorDesc.get(i));
                // Counts always go through ChartUtil.toNumber, whatever isLarge is.
                bean.setCount(ChartUtil.toNumber(barlist.get(i).get(0).getY()));
                data.add(bean);
            }
        } else {
            for (int i = 0; i < colorDesc.size(); i++) {
                MarkerviewBean bean = new MarkerviewBean();
                bean.setResColor(colorData.get(i));
                bean.setDesc(colorDesc.get(i));
                bean.setCount(ChartUtil.toNumber(barlist.get(i).get(1).getY()));
                data.add(bean);
            }
        }

        adapter.notifyDataSetChanged();
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred horizontally above the point, like the other markers.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
