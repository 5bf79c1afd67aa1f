/*
 * Draws the pop-up for a highlighted point on a multi-line chart: a date line and a list with one
 * coloured row per data set, each showing that set's value at the same x. The x value of the
 * touched entry is used as an index into the x-axis labels and into every data set, so all sets
 * are expected to share indexes. Rows are rebuilt in one shared list on each refresh and then
 * handed to the adapter.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CommonMarkerAdapter;
import com.bravivio.hotel.utils.ColorUtil;
import com.bravivio.tt.retrofit.model.hotel.MarkerviewBean;

import java.util.ArrayList;
import java.util.List;

public class CommonMarkerView extends MarkerView {

    private TextView tvTime;
    private List<String> timelist = new ArrayList<>();
    private RecyclerView recyclerView;
    private CommonMarkerAdapter mAdapter;
    /**
     * Backing list given to the adapter once; it is cleared and refilled in place, so the adapter
     * sees the new rows after notifyDataSetChanged.
     */
    private List<MarkerviewBean> data=new ArrayList<>();
    private ArrayList<Integer> colors;
    private List<String> titles;
    private List<ILineDataSet> dataSet;
    private String unit;

    public CommonMarkerView(Context context, ArrayList<Integer> color, List<String> list, List<ILineDataSet> linedataSet, String danwei, List<String> xName ) {
        super(context, R.layout.marker_view_common);
        colors=color;
        titles=list;
        dataSet=linedataSet;
        tvTime = findViewById(com.necer.R.id.time);
        recyclerView = findViewById(R.id.recycler);
        unit = danwei;
        timelist=xName;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommonMarkerAdapter(data);
        recyclerView.setAdapter(mAdapter);

    }


    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        try {
            tvTime.setText("日期: " + timelist.get((int) e.getX()));
            data.clear();
            if (titles.size() != 0) {
                for (int i = 0; i < titles.size(); i++) {
                    MarkerviewBean bean = new MarkerviewBean();
                    // The given colors are used only when there are at least as many as there are
                    // titles; otherwise every row takes its color from the same index of a fixed
                    // palette.
                    if (colors != null && titles.size()<=colors.size()) {
                        bean.setResColor(colors.get(i));
                    }else {
                        bean.setResColor(ColorUtil.getBarColor5().get(i));
                    }
                    String value = String.valueOf(dataSet.get(i).getEntryForIndex((int) e.getX()).getY());
                    if (titles.get(i) != null) {
                        // The unit is appended only when it is neither null nor empty; a null
                        // title drops the "title: " prefix.
                        bean.setDesc(titles.get(i) + ": " + DecimalFormatUtils.addCommaDots2(value) + (!TextUtils.isEmpty(unit)? unit : ""));
                    } else {
                        bean.setDesc(DecimalFormatUtils.addCommaDots2(value) + (!TextUtils.isEmpty(unit)? unit : ""));
                    }

                    data.add(bean);
                }
            } else {

                // With no titles, a single row is shown for the first data set, using the first
                // given color.
                MarkerviewBean bean = new MarkerviewBean();
                bean.setResColor(colors.get(0));
                String value = String.valueOf(dataSet.get(0).getEntryForIndex((int) e.getX()).getY());
                bean.setDesc(DecimalFormatUtils.addCommaDots2(value) + (!TextUtils.isEmpty(unit)? unit : ""));
                data.add(bean);
            }
        }catch (Exception s){

        }

        // Any exception while building rows, such as an x beyond a list's end, ends the loop; the
        // rows already added are still shown.
        mAdapter.notifyDataSetChanged();
        super.refreshContent(e, highlight);
    }



    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally over the point and places it fully above; a 200 × 80
        // view gets offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
