/*
 * Draws two energy charts: a line chart of consumption over time and a combined bar-and-line chart
 * comparing periods. refreshDatas is the public entry and draws the trend through
 * refreshTrendChartView, which turns CommonChart series into two filled line data sets, attaches a
 * marker, shortens date labels, hands everything to ChartUtil and builds a colour legend.
 * refreshPastChartView, marked deprecated, fills the combined chart with two bar sets and one line
 * set. Series colours come from static lists refilled by each constructor, while the fill
 * drawables belong to each instance.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.hotel.weight.marer_view.CommonMarkerView;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 能源页面：能耗趋势、历史同期对比
 */
public class EnergyTrendAndComparedLayout extends LinearLayout {

    private LineChart chart_trend;//能耗趋势
    private RecyclerView rv_chart_trend;
    private CombinedChart chart_compared;//历史同期对比
    private RecyclerView rv_chart_compared;
    private ImageView img_rate1,img_rate2;
    private TextView tv_rate1,tv_rate2;
    private LinearLayout ll_trend_root_view,empty_trend,ll_trend_content;

    /**
     * These colour lists are static and shared by every instance; each constructor refills them
     * with the same colours: two here and three for colorPast.
     */
    public static ArrayList<Integer> colors01 = new ArrayList<>();

    public static ArrayList<Integer> colorPast = new ArrayList<>();
    /**
     * Fill drawables for the two trend series, index 0 for the first line and 1 for the second;
     * each instance fills its own list once in the constructor.
     */
    private List<Drawable> lineDraw1 = new ArrayList<>();

    /**
     * The only constructor, so the view is built from XML layouts. It must finish before any
     * refresh call, because both refresh methods read the colour lists and drawables filled here.
     */
    public EnergyTrendAndComparedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_energy_trend_and_compared, this);

        ll_trend_root_view = findViewById(R.id.ll_trend_root_view);
        empty_trend = findViewById(R.id.empty_trend);
        ll_trend_content = findViewById(R.id.ll_trend_content);

        chart_trend = findViewById(R.id.chart_trend);
        rv_chart_trend = findViewById(R.id.rv_chart_trend);

        chart_compared = findViewById(R.id.chart_compared);
        rv_chart_compared = findViewById(R.id.rv_chart_compared);

        // Clearing first keeps colors01 at exactly two entries however many instances are built,
        // matching indices 0 and 1 read in refreshTrendChartView. Without it the shared list would
        // grow by two per instance, and the legend, which takes the whole list, would see the
        // extra colours.
        colors01.clear();
        colors01.add(Integer.valueOf(ColorTemplate.rgb("#F2326E")));
        colors01.add(Integer.valueOf(ColorTemplate.rgb("#F6B02E")));

        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line1));
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line2));

        colorPast.clear();
        colorPast.add(getResources().getColor(R.color.FF333fff));
        colorPast.add(getResources().getColor(R.color.FEAFE2));
        colorPast.add(getResources().getColor(R.color.F6B02E));
    }

    /**
     * 设置能耗趋势视图的可见性
     * @param visibility
     */
    public void setTrendViewVisibility(int visibility) {
        ll_trend_root_view.setVisibility(visibility);
    }

    /**
     * Redraws the trend chart, including the empty state when mChart is null.
     */
    public void refreshDatas(CommonChart mChart,CommonChart chartCompared){
        refreshTrendChartView(mChart);
    }


    //历史同期
    @Deprecated
    public void refreshPastChartView(CommonChart mChart) {
        // A null chart returns early and leaves whatever the combined chart showed before.
        if (mChart == null) {
            return;
        }
        List<String> legends = new ArrayList<>();//标题名称
        List<String> xvalue = mChart.getXaxis();


        List<BarEntry> y1Entries = new ArrayList<>();
        List<BarEntry> y2Entries = new ArrayList<>();
        List<Entry> y3Entries = new ArrayList<>();

        float maxValue = 0;
        // Series are routed by index: series 0 becomes the first bar set, series 1 the second bar
        // set, and every later series is appended to the single line set. With four series, series
        // 2 and 3 both land in y3Entries, each using x = 0, 1, 2 and so on from its own position
        // j. Every series name is added to legends in order.
        for (int i = 0; i < mChart.getSeries().size(); i++) {
            for (int j = 0; j < mChart.getSeries().get(i).getData().size(); j++) {
                float value = mChart.getSeries().get(i).getData().get(j);
                if (i == 0) {
                    y1Entries.add(new BarEntry(j, value));
                }
                if (i == 1) {
                    y2Entries.add(new BarEntry(j, value));
                } else if (i != 0) {
                    y3Entries.add(new Entry(j, value));
                }
                if (maxValue < value) {
                    maxValue = value;
                }
            }
            legends.add(mChart.getSeries().get(i).getName());
        }
        // Both bar sets use the left axis, while the line set below uses the right one, so bars
        // and line are scaled separately; colours come from colorPast positions 0, 1 and 2.
        BarDataSet set1 = new BarDataSet(y1Entries, "");
        set1.setColor(colorPast.get(0));
        set1.setDrawValues(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarDataSet set2 = new BarDataSet(y2Entries, "");
        set2.setColor(colorPast.get(1));
        set2.setDrawValues(false);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData barData = new BarData(set1, set2);
        // Each bar is a quarter of one x unit wide.
        barData.setBarWidth(0.25f);

        LineDataSet set3 = new LineDataSet(y3Entries, "");
        set3.setColor(colorPast.get(2));
        set3.setLineWidth(1.5f);
        set3.setDrawCircles(false);
        set3.setDrawFilled(false);//是否填充折线底部
        set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);//贝塞尔曲线
        set3.setDrawValues(false);

        LineData lineData1 = new LineData();
        set3.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineData1.addDataSet(set3);

        ChartUtil.setCombinedChart(chart_compared, barData, lineData1, xvalue, "");


        ChartUtil.setColorDesc(rv_chart_compared, legends, colorPast);
    }

    /**
     * 能耗趋势
     * @param mChart
     */
    public void refreshTrendChartView(CommonChart mChart) {
        // With no chart, the empty placeholder replaces the content and the chart keeps its old
        // data.
        if (mChart==null){
            empty_trend.setVisibility(VISIBLE);
            ll_trend_content.setVisibility(GONE);
            return;
        }
        empty_trend.setVisibility(GONE);
        ll_trend_content.setVisibility(VISIBLE);

        List<String> legends = new ArrayList<>();//标题名称
        List<String> xvalue = mChart.getXaxis();

        List<Entry> yEntries1 = new ArrayList<>();
        List<Entry> yEntries2 = new ArrayList<>();

        float maxValue = 0;
        // Series 0 fills yEntries1 and every other series fills yEntries2, each point placed at x
        // = its index j. For example, a first series [5, 7, 2] gives the points (0, 5), (1, 7),
        // (2, 2). A third series would be appended to the second line after the second series'
        // points.
        for (int i = 0; i < mChart.getSeries().size(); i++) {
            for (int j = 0; j < mChart.getSeries().get(i).getData().size(); j++) {
                float value = mChart.getSeries().get(i).getData().get(j);
                if (i == 0) {
                    yEntries1.add(new Entry(j, value));
                } else {
                    yEntries2.add(new Entry(j, value));
                }
                if (maxValue < value) {
                    maxValue = value;
                }
            }
            legends.add(mChart.getSeries().get(i).getName());
        }
        // Both line sets are always built; with only one series the second set is empty.
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        LineDataSet set1 = new LineDataSet(yEntries1, "");
        set1.setColor(colors01.get(0));
        set1.setLineWidth(1.5f);
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//水平贝塞尔曲线
        set1.setDrawFilled(true);
        set1.setFillDrawable(lineDraw1.get(0));
        set1.setDrawValues(false);

        LineDataSet set2 = new LineDataSet(yEntries2, "");
        set2.setColor(colors01.get(1));
        set2.setLineWidth(1.5f);
        set2.setDrawCircles(false);
        set2.setDrawFilled(true);
        set2.setFillDrawable(lineDraw1.get(1));
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set2.setDrawValues(false);

        sets.add(set1);
        sets.add(set2);

        // The marker is given the colours, legend names, data sets, unit and the raw x values, not
        // the shortened labels built below.
        CommonMarkerView markerView = new CommonMarkerView(getContext(), colors01, legends,
                sets, mChart.getUnit(), xvalue);
        markerView.setChartView(chart_trend);
        chart_trend.setMarker(markerView);

        List<String> xAxisData = new ArrayList<>();
        // Any 10-character label containing '-' is read as yyyy-MM-dd and rewritten as MM.dd,
        // shortening it to five characters; every other label is kept unchanged.
        for (String s : xvalue) {
            if (s.length() == 10&&s.contains("-")) {
                long date2TimeStamp = TimeUtils.date2TimeStamp(s, "yyyy-MM-dd");
                String string = TimeUtils.format(new Date(date2TimeStamp), "MM.dd");
                xAxisData.add(string);
            }else {
                xAxisData.add(s);
            }
        }
        // The x-axis settings below come after setLineConfig so they are applied last. Granularity
        // 1 keeps labels on whole indices, matching the entry x values, and the forced label count
        // gives one label per x value, rotated 60 degrees to save width.
        ChartUtil.setLineConfig(chart_trend, sets, xAxisData, false);
        chart_trend.setExtraBottomOffset(12f);
        chart_trend.setExtraRightOffset(12f);
        chart_trend.getXAxis().setGranularity(1f);
        chart_trend.getXAxis().setAvoidFirstLastClipping(false);
        chart_trend.getXAxis().setLabelRotationAngle(-60f);
        chart_trend.getXAxis().setLabelCount(xAxisData.size(), true);

        // Legend rows pair the series names with colors01 by position.
        ChartUtil.setColorDesc(rv_chart_trend, legends, colors01);
    }
}
