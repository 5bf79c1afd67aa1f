/*
 * Shows either a line chart with a legend grid or an empty-data panel, all inflated from one
 * layout, and switches between them by visibility. setData turns each series of a CommonChart into
 * a smoothed line data set, with x equal to the point's index, and tracks the largest value across
 * every series. It then fills the legend adapter with the series names, builds a marker view from
 * the same colors, names and data sets, and hands everything to ChartUtil.setLineConfig.
 * showEmptyData and setData each set all three visibilities, so they can be called in any order to
 * switch state. Colors and fill drawables are picked by series index modulo their list size.
 */
package com.bravivio.hotel.weight.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.marer_view.CommonMarkerView;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

import java.util.ArrayList;

public class LineCharLayout extends FrameLayout {

    private LineChart lineChart;
    private RecyclerView ryChartDesc;
    private LineChartAdapter lineChartAdapter;
    private LinearLayout lineChartEmptyData;



    /**
     * Compared with the largest data point in setData: only a maximum above 10000 passes true as
     * the last argument of ChartUtil.setLineConfig.
     */
    private Float maxValueLimit = 10000f;
    public LineCharLayout(@NonNull Context context) {
        this(context, null);
    }

    public LineCharLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LineCharLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this layout makes the inflated views children here, which is what lets the
        // findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.line_chart_layout, this, true);
        lineChart = findViewById(R.id.line_chart);
        ryChartDesc = findViewById(R.id.ry_chart_desc);
        lineChartEmptyData = findViewById(R.id.line_chart_empty_data);
        // A single adapter instance is reused by every setData call; only its colors field and
        // data are replaced.
        lineChartAdapter  = new LineChartAdapter();
    }


    public void showEmptyData() {
        lineChartEmptyData.setVisibility(VISIBLE);
        lineChart.setVisibility(GONE);
        ryChartDesc.setVisibility(GONE);
    }
    /**
     * colors must hold at least one entry whenever a series exists, because both the data sets and
     * the legend rows index it modulo its size; fillDrawables may be null to turn fill off, but if
     * non-null it needs at least one drawable.
     */
    public void setData(CommonChart commonChar, ArrayList<Drawable> fillDrawables, ArrayList<Integer> colors, String unit) {
        lineChartEmptyData.setVisibility(GONE);
        lineChart.setVisibility(VISIBLE);
        ryChartDesc.setVisibility(VISIBLE);

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // Starts at 0, so with no points, or only negative ones, the maximum stays 0 and the
        // large-value flag is false.
        Float maxValue = 0f;
        if (commonChar.getSeries() != null) {
            for (int i = 0; i < commonChar.getSeries().size(); i++) {
                ArrayList<Entry> values = new ArrayList<>();
                if (commonChar.getSeries().get(i).getData() != null) {
                    for (int j = 0; j < commonChar.getSeries().get(i).getData().size(); j++) {
                        // Using the point's index as x lines every series up by position against
                        // the shared x-axis labels.
                        values.add(new Entry(j, commonChar.getSeries().get(i).getData().get(j)));
                        if (maxValue < commonChar.getSeries().get(i).getData().get(j)) {
                            maxValue = commonChar.getSeries().get(i).getData().get(j);
                        }
                    }
                }
                // A name is added only when non-null, so legend row i matches series i only while
                // every series has a name.
                if (commonChar.getSeries().get(i).getName() != null) {
                    names.add(commonChar.getSeries().get(i).getName());
                }
                LineDataSet lineDataSet = new LineDataSet(values, "");
                lineDataSet.setLineWidth(1.5f);
                lineDataSet.setDrawValues(false);
                lineDataSet.setDrawCircles(false);
                if (fillDrawables != null) {
                    lineDataSet.setDrawFilled(true);
                    // Example: with 3 series and 2 drawables, series 0, 1, 2 get drawables 0, 1,
                    // 0.
                    lineDataSet.setFillDrawable(fillDrawables.get(i % fillDrawables.size()));
                } else {
                    lineDataSet.setDrawFilled(false);

                }
                lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                lineDataSet.setColor(colors.get(i % colors.size()));

                iLineDataSets.add(lineDataSet);
            }

        }
        if (names.size() != 0) {
            ryChartDesc.setVisibility(VISIBLE);
            // The span count equals the number of names, so every legend entry sits on a single
            // row.
            ryChartDesc.setLayoutManager(new GridLayoutManager(getContext(), names.size()));
            ryChartDesc.setAdapter(lineChartAdapter);
            // Colors are assigned before setNewData so that the rows bound by the new data read
            // the current list.
            lineChartAdapter.colors = colors;
            lineChartAdapter.setNewData(names);
        } else {
            ryChartDesc.setVisibility(GONE);
        }

        CommonMarkerView markerView = new CommonMarkerView(AndroidApplication.getContext(), colors, names, iLineDataSets, unit, commonChar.getXaxis());
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
        // maxValue > maxValueLimit already yields the boolean; the ternary returns the same value.
        ChartUtil.setLineConfig(lineChart, iLineDataSets, commonChar.getXaxis(), maxValue > maxValueLimit ? true : false);

    }

    private static class LineChartAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private ArrayList<Integer> colors;

        public LineChartAdapter() {
            super(R.layout.item_line_chart_desc);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String name) {
            TextView tvContent = holder.getView(R.id.tv_content);
            tvContent.setText(name);
            // The cast requires the row's color view to have a GradientDrawable background.
            GradientDrawable gradientDrawable = (GradientDrawable) holder.getView(R.id.pie_color).getBackground();
            // The dot color comes by row position from the colors passed to setData.
            gradientDrawable.setColor(colors.get(holder.getAbsoluteAdapterPosition() % colors.size()));
        }
    }

}
