/*
 * Displays a box-room summary made of three overview texts, a two-entry color legend, and a list
 * of rows that each pair an income value and a people count with a name. setData rebuilds the rows
 * from a chart whose first series holds income and whose second holds people, tracks each series'
 * maximum for the adapter, and redraws; setOverview fills the totals separately.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.BoxAdapter;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.ColorUtil;
import com.bravivio.tt.retrofit.model.hotel.BoxInfo;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 包厢
 */
public class BoxLayout extends RelativeLayout {
    private RecyclerView recyclerView;
    private RecyclerView rvDesc;
    private TextView box_count;
    private TextView incomeAll;
    private TextView peopleAll;
    private BoxAdapter mAdapter;
    /**
     * This list is shared with BoxAdapter by reference, so setData edits it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    private List<BoxInfo> mData = new ArrayList<>();

    public BoxLayout(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater.from(context).inflate(R.layout.layout_box, this);
        box_count = findViewById(R.id.box_count);
        incomeAll = findViewById(R.id.income_all);
        peopleAll = findViewById(R.id.people_all);
        rvDesc = findViewById(R.id.rv_desc);
        recyclerView = findViewById(R.id.recyclerview);
        mAdapter = new BoxAdapter(mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
    }


    public void setData(CommonChart saleable_day) {
        // Rows are cleared first, so a null chart or one with fewer than two series leaves the
        // list empty; the legend and the adapter's maxima then keep their earlier values.
        mData.clear();

        if (saleable_day != null && saleable_day.getSeries() != null && saleable_day.getSeries().size() > 1) {
            List<CommonChart.Series> series = saleable_day.getSeries();
            List<String> xaxis = saleable_day.getXaxis();
            List<String> descList = new ArrayList<>();
            // The maxima start at 1 rather than 0, so they never fall below 1; for example,
            // incomes [300, 500] give 500, while all-zero data keeps 1.
            float maxIncome=1f;
            float maxPeople=1f;
            // The row count follows the first series, so the second series and the x-axis must
            // have at least as many entries or get throws.
            for (int i = 0; i < series.get(0).getData().size(); i++) {
                BoxInfo boxInfo = new BoxInfo();
                boxInfo.setIncome(series.get(0).getData().get(i));
                boxInfo.setPeople(series.get(1).getData().get(i));
                boxInfo.setName(xaxis.get(i));
                mData.add(boxInfo);
                if (maxIncome<series.get(0).getData().get(i)){
                    maxIncome=series.get(0).getData().get(i);
                }
                if (maxPeople<series.get(1).getData().get(i)){
                    maxPeople=series.get(1).getData().get(i);
                }
            }

            descList.add(series.get(0).getName());
            descList.add(series.get(1).getName());

            ChartUtil.setColorDesc(rvDesc, descList, ColorUtil.getBarColor8());

            mAdapter.setMax(maxIncome,maxPeople);
        }
        mAdapter.notifyDataSetChanged();

    }

    public void setOverview(int size, String s, String s1) {
        // The count is turned into text by string concatenation, so 5 becomes "5".
        box_count.setText(size + "");
        incomeAll.setText(s);
        peopleAll.setText(s1);
    }
}
