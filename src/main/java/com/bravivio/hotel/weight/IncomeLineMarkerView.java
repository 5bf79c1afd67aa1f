/*
 * Chart marker for an MPAndroidChart line chart. For the highlighted point it lists the value of
 * every line at that x position with its description, and shows the x label as a time heading. The
 * constructor takes parallel lists: descList[i] names dataSetArrayList[i], and xNameList holds one
 * label per x index. refreshContent rebuilds the rows on each highlight, and getOffset places the
 * box above the point, centred horizontally.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.IncomeLineMarkerAdapter;
import com.bravivio.tt.retrofit.model.IncomeLineMarkerViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 马克点MARK
 */
public class IncomeLineMarkerView extends MarkerView {


    private ArrayList<ILineDataSet> mDataSetArrayList;
    private List<String> mXNameList;
    private TextView time;
    private RecyclerView ryIncomeMarkerView;
    private IncomeLineMarkerAdapter markerAdapter;
    private ArrayList<String> mDescList;
    private int mWarningThresholdUnit;

    public IncomeLineMarkerView(Context context, List<String> xNameList, ArrayList<ILineDataSet>
            dataSetArrayList, ArrayList<String> descList, int warningThresholdUnit) {
        super(context, R.layout.income_marker_view_layout);
        time = (TextView) findViewById(R.id.time);
        ryIncomeMarkerView = (RecyclerView) findViewById(R.id.ryIncomeMarkerView);
        mXNameList = xNameList;
        mDataSetArrayList = dataSetArrayList;
        mDescList = descList;
        markerAdapter = new IncomeLineMarkerAdapter();
        mWarningThresholdUnit = warningThresholdUnit;
        ryIncomeMarkerView.setLayoutManager(new LinearLayoutManager(context));
        ryIncomeMarkerView.setAdapter(markerAdapter);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        List<IncomeLineMarkerViewBean> list = new ArrayList<>();
        for (int i = 0; i < mDataSetArrayList.size(); i++) {
            // Entry x is truncated to an int and used as an index into every data set and into
            // mXNameList. So x = 3.0 reads entry 3 of each set and label 3, and descList needs at
            // least one item per set.
            IncomeLineMarkerViewBean bean = new IncomeLineMarkerViewBean(mDescList.get(i), String.valueOf(mDataSetArrayList.get(i).getEntryForIndex((int) e.getX()).getY()), mWarningThresholdUnit);
            list.add(bean);
        }
        markerAdapter.setNewData(list);
        time.setText(mXNameList.get((int) e.getX()));
        // The superclass call comes after the rows and time text change, so the marker is measured
        // with its new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, so a 200×80px marker gets
        // (-100, -80) and sits above the point.
        MPPointF offsetPoint = new MPPointF(-(getWidth() / 2), -getHeight());
        return offsetPoint;
    }
}
