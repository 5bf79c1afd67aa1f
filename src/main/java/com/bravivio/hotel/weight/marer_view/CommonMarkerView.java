/*
 * General-purpose marker that shows a date line and one row per line data set at the highlighted x
 * position, drawn by a CommonMarkerAdapter in a RecyclerView. The adapter is created once in the
 * constructor around the data list, and each refreshContent clears and refills that list before
 * notifying it. With no titles it shows one unlabeled row from the first data set; otherwise row i
 * pairs titles[i], a color and dataSet[i]. Values are comma formatted and get the unit suffix when
 * it is non-empty.
 */
package com.bravivio.hotel.weight.marer_view;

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
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CommonMarkerAdapter;
import com.bravivio.hotel.utils.ColorUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.MarkerviewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的Marker悬浮窗
 */
public class CommonMarkerView extends MarkerView {

    /**
     * Shared with mAdapter by reference, so it must be changed in place rather than reassigned.
     */
    private List<MarkerviewBean> data = new ArrayList<>(); // 悬浮窗口实体类集合
    private List<ILineDataSet> dataSet;
    private ArrayList<Integer> colors;
    private List<String> titles;
    private RecyclerView recyclerView;
    private CommonMarkerAdapter mAdapter;
    private TextView tvTime;
    private List<String> timelist = new ArrayList<>();
    private String unit;

    /**
     * @param context 上下文
     * @param colors  通用颜色集合
     * @param titles  通用标题集合
     */
    public CommonMarkerView(Context context, ArrayList<Integer> colors, List<String> titles, List<ILineDataSet> dataSet, String unit, List<String> timelist) {
        super(context, R.layout.marker_view_common);
        this.colors = colors;
        this.titles = titles;
        this.dataSet = dataSet;
        tvTime = findViewById(R.id.time);
        recyclerView = findViewById(R.id.recycler);
        this.unit = unit;
        // Replaces the initial empty list; it needs one label per x index.
        this.timelist = timelist;
        // Set up once here, unlike markers that rebuild their adapter on every refresh; later
        // refreshes only notify it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommonMarkerAdapter(data);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Any exception while building rows, such as an index past the end of timelist or a data
        // set, is caught and ignored; rows added before it stay, and the adapter is still
        // notified.
        try {
            tvTime.setText("日期: " + timelist.get((int) e.getX()));
            // Clearing stops rows from earlier highlights from piling up.
            data.clear(); // 清空上一次数据

            String value;
            // An empty titles list still yields one row: color 0 and the first data set's value,
            // with no label.
            if (titles.size() == 0) {
                MarkerviewBean entity = new MarkerviewBean();
                entity.setResColor(colors.get(0));
                value = String.valueOf(dataSet.get(0).getEntryForIndex((int) e.getX()).getY());
                entity.setDesc(DecimalFormatUtils.addCommaDots2(value) + (!TextUtils.isEmpty(unit) ? unit : ""));
                data.add(entity);
            } else {
                for (int i = 0; i < titles.size(); i++) {
                    MarkerviewBean entity = new MarkerviewBean();

                    // The fallback palette is used for every row when colors is null or shorter
                    // than titles, e.g. three titles and two colors take getBarColor5 items 0 to 2
                    // rather than mixing the two sources.
                    if (colors == null || titles.size() > colors.size()) {
                        entity.setResColor(ColorUtil.getBarColor5().get(i));
                    } else {
                        entity.setResColor(colors.get(i));
                    }

                    value = String.valueOf(dataSet.get(i).getEntryForIndex((int) e.getX()).getY());
                    // A null title gives a row with only the value and unit.
                    if (titles.get(i) != null)
                        entity.setDesc(titles.get(i) + ": " + DecimalFormatUtils.addCommaDots2(value) + (!TextUtils.isEmpty(unit) ? unit : ""));
                    else
                        entity.setDesc(DecimalFormatUtils.addCommaDots2(value) + (!TextUtils.isEmpty(unit) ? unit : ""));

                    data.add(entity);
                }

            }

        } catch (Exception ignored) {
        }

        mAdapter.notifyDataSetChanged();
        // Measures and lays out the marker after the list has been refreshed.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
