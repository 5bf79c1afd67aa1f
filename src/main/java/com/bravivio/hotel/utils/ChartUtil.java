/*
 * Configures MPAndroidChart bar, horizontal bar, grouped bar, line, pie, bubble and combined
 * charts, plus RecyclerView colour legends, through static helpers. Each chart helper takes a
 * chart and its data, then sets touch, marker, axes, legend and formatters, installs the data and
 * calls invalidate. Callers pass category names whose list index is the x position of each entry,
 * and every x-axis formatter installed here maps a float position back to a name by truncating it
 * to an int. On most charts markers stay hidden until a first selection, when a listener switches
 * them on. The static colors list is the one piece of shared state: pie and legend helpers fill it
 * lazily through initColor and hand that same list to slices, markers and legend adapters.
 */
package com.bravivio.hotel.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.bravivio.hotel.CustomXAxisRenderer;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ColorDescAdapter;
import com.bravivio.hotel.adapter.ColorDescAdapter2;
import com.bravivio.hotel.adapter.ColorDescAdapter3;
import com.bravivio.hotel.adapter.ColorDescAdapter4;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.weight.CustomXAxisRenderer2;
import com.bravivio.hotel.weight.marer_view.ChartMarkerView;
import com.bravivio.hotel.weight.marer_view.ChartMarkerView2;
import com.bravivio.hotel.weight.marer_view.ChartMarkerView3;
import com.bravivio.hotel.weight.marer_view.ChartMarkerView4;
import com.bravivio.hotel.weight.marer_view.NumMarkerView;
import com.bravivio.hotel.weight.marer_view.NumMarkerView2;
import com.bravivio.hotel.weight.marer_view.PieMarkerView;
import com.bravivio.hotel.weight.marer_view.StackBarMarkerView;
import com.bravivio.tt.retrofit.model.hotel.PieContent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartUtil {

    /**
     * 图表配色
     */
    public static ArrayList<Integer> colors = new ArrayList<>();


    /**
     * Appends five fixed hex colours and then the library's VORDIPLOM, JOYFUL, COLORFUL, LIBERTY
     * and PASTEL templates, in that order, to the shared colors list. It never clears the list, so
     * a second call appends the whole palette again. The pie and legend helpers below call it only
     * while colors is empty, so under those callers the list is filled once. The append order
     * fixes which colour each slice or legend index receives.
     */
    public static void initColor(){

        colors.add(ColorTemplate.rgb("#333fff"));        //深蓝
        colors.add(ColorTemplate.rgb("#F2326E"));         //粉
        colors.add(ColorTemplate.rgb("#FECA59"));       //黄橙
        colors.add(ColorTemplate.rgb("#58CFFF"));       //浅蓝
        colors.add(ColorTemplate.rgb("#2BCCAB"));        //绿色

        // Template colours start at index 5, after the custom five; a data set with more entries
        // than the list holds wraps back to index 0, because the library takes the colour index
        // modulo the list size.
        for (int c : ColorTemplate.VORDIPLOM_COLORS){
            colors.add(c);
        }
        for (int c :  ColorTemplate.JOYFUL_COLORS ) {
            colors.add(c);
        }
        for (int c : ColorTemplate.COLORFUL_COLORS){
            colors.add(c);
        }
        for (int c : ColorTemplate.LIBERTY_COLORS){
            colors.add(c);
        }
        for (int c : ColorTemplate.PASTEL_COLORS){
            colors.add(c);
        }
    }

    /**
     * Sets up a single-series vertical bar chart with no value labels, no legend and no right
     * axis; isLarge chooses both the marker view and a ten-thousand-unit left-axis format. Unlike
     * setSingleBar it leaves markers drawing from the start and keeps the library's default bar
     * width, which setFitBars then pads around.
     */
    public static void setSingleBar1Width(final BarChart chart, List<BarEntry> values, final List<String> xName, List<Integer> barColors, boolean isLarge) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        // NumMarkerView is used for large amounts and ChartMarkerView otherwise; both get an empty
        // unit here.
        if(isLarge){
            NumMarkerView markerView = new NumMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view, "");
            markerView.setChartView(chart); // For bounds control
            chart.setMarker(markerView); // Set the marker to the chart
        }else{
            ChartMarkerView markerView = new ChartMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view, false, "");
            markerView.setChartView(chart); // For bounds control
            chart.setMarker(markerView); // Set the marker to the chart
        }


        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // One label per category is requested without forcing the count; with granularity 1 the
        // axis never labels fractional positions, so each integer x gets at most one name.
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float position is truncated to int, so 2.0 shows xName.get(2), and even -0.5
                // truncates to 0 and shows the first name; a position outside the list, such as
                // 7.0 with five names, falls back to the number text "7.0".
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });
        xAxis.setTextSize(10f);
        // Reserves 12 extra units below the plot so the 10sp x labels have room at the bottom
        // edge.
        chart.setExtraBottomOffset(12f);
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        // Bars rise from zero, and granularity 1 stops the axis from labelling steps smaller than
        // one.
        yAxis.setAxisMinimum(0);
        yAxis.setGranularity(1f);
        yAxis.setDrawGridLines(true);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Large values are shown in ten-thousands via toNumber, so 250000 becomes
                // "25.0万元"; otherwise the plain float text, such as "1500.0", goes through
                // DecimalFormatUtils.addCommaDots2.
                if(isLarge){
                    return toNumber(value);
                }else{
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }
            }
        });
        //隐藏右边坐标
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet dataSet;
        dataSet = new BarDataSet(values, "Data Set");
        // barColors is applied per bar in entry order and repeats when there are more bars than
        // colours.
        dataSet.setColors(barColors);
        dataSet.setDrawValues(false);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        // create a data object with the data sets
        BarData data = new BarData(dataSets);
        chart.setData(data);
        // setFitBars pads the x range by half a bar width at each end, so the first and last bars
        // are not cut in half.
        chart.setFitBars(true);
        chart.invalidate();
    }
    /**
     * Delegates with no category name in the marker, bar width 0.5, no value labels and no unit on
     * the y axis.
     */
    public static void setSingleBar(final BarChart chart, List<BarEntry> values, final List<String> xName, List<Integer> barColors, boolean isLarge, String unit) {
        setSingleBar(chart,values,xName,barColors,isLarge,unit,false, 0.5f,false,false);
    }
    /**
     * Same defaults as the shorter overload, but lets the caller decide whether the marker also
     * shows the category name.
     */
    public static void setSingleBar(final BarChart chart, List<BarEntry> values, final List<String> xName, List<Integer> barColors, boolean isLarge, String unit,boolean showXName) {
        setSingleBar(chart,values,xName,barColors,isLarge,unit,showXName, 0.5f,false,false);
    }
    /**
     * Full single-series vertical bar setup. The unit is passed to the marker, appended to every
     * value label and, only when showYAxisUnit is true, to the y-axis labels. drawValues and
     * showYAxisUnit are boxed Booleans that must not be null: drawValues is unboxed when the data
     * set is built and showYAxisUnit inside the axis formatter.
     */
    public static void setSingleBar(final BarChart chart, List<BarEntry> values, final List<String> xName, List<Integer> barColors, final boolean isLarge, final String unit,boolean showXName,float barWidth,Boolean drawValues,final Boolean showYAxisUnit) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        // Markers start hidden and the listener below turns them on at the first selection;
        // nothing turns them off again, so later taps show a marker straight away.
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });

        if(isLarge){
            NumMarkerView markerView = new NumMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view, unit);
            markerView.setChartView(chart); // For bounds control
            chart.setMarker(markerView); // Set the marker to the chart
        }else{
            ChartMarkerView markerView = new ChartMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view, false, unit);
            markerView.setChartView(chart); // For bounds control
            // Only the ChartMarkerView branch receives the category names; the NumMarkerView
            // branch gets just the unit.
            markerView.showXName(showXName,xName);
            chart.setMarker(markerView); // Set the marker to the chart
        }


        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });
        xAxis.setTextSize(10f);
        chart.setExtraBottomOffset(12f);
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setGranularity(1f);
        yAxis.setDrawGridLines(true);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Four label formats come from the two flags: with isLarge, 30000 reads "3.0万元",
                // followed by the unit only when showYAxisUnit is true; without isLarge the plain
                // float text "30000.0" goes through addCommaDots2, again with the unit added only
                // under showYAxisUnit.
                if(showYAxisUnit){
                    if(isLarge){
                        return toNumber(value)+unit;
                    }else{
                        return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value))+unit;
                    }
                }else{
                    if(isLarge){
                        return toNumber(value);
                    }else{
                        return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                    }
                }
            }
        });
        //隐藏右边坐标
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet dataSet;
        dataSet = new BarDataSet(values, "Data Set");
        dataSet.setColors(barColors);
        // drawValues decides whether value labels appear; either way they are 10sp and always end
        // with the unit, so 12.5 with unit "%" reads "12.5%".
        dataSet.setDrawValues(drawValues);
        dataSet.setValueTextSize(10f);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value)+unit;
            }
        });
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        // create a data object with the data sets
        BarData data = new BarData(dataSets);
        // Bar width is in x-axis units: 0.5 leaves half of each one-unit slot empty between
        // neighbouring bars.
        data.setBarWidth(barWidth);
        chart.setData(data);
        chart.setFitBars(true);
        chart.invalidate();
    }

    /**
     * Delegates with bar width 0.5 and value labels off.
     */
    public static void setSingleBarHorizontal(final HorizontalBarChart chart, List<BarEntry> values, final List<String> xName, List<Integer> barColors, boolean isLarge,String unit) {
        setSingleBarHorizontal(chart, values, xName, barColors, isLarge, 0.5f,false,unit);
    }

    /**
     * Configures a single-series horizontal bar chart. Categories run along the vertical x axis,
     * the left value axis keeps only its grid, and the right value axis carries the labels. If the
     * chart already holds a data set, its entries are swapped in place, so colours and bar width
     * from the first build are kept. Value labels always read as the number plus "%", whatever
     * unit is passed; unit only reaches the marker.
     */
    public static void setSingleBarHorizontal(final HorizontalBarChart chart, List<BarEntry> values, final List<String> xName, List<Integer> barColors, final boolean isLarge, float barWidth,Boolean drawValues,final String unit) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {

            }
        });
        // isLarge selects NumMarkerView2; otherwise ChartMarkerView4 is built, and the isLarge it
        // receives is always false on this branch.
        if(isLarge){
            NumMarkerView2 markerView = new NumMarkerView2(AndroidApplication.getContext(), R.layout.chart_marker_view, unit);
            markerView.setChartView(chart); // For bounds control
            chart.setMarker(markerView); // Set the marker to the chart
        }else{
            ChartMarkerView4 markerView = new ChartMarkerView4(AndroidApplication.getContext(), R.layout.chart_marker_view, isLarge, unit);
            markerView.setChartView(chart); // For bounds control
            chart.setMarker(markerView); // Set the marker to the chart
        }

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        // The left value axis keeps grid lines but no axis line or labels, and starts at zero like
        // the right one, so both scale from the same base.
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(0);

        //设置右侧Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        // setDrawAxisLine is called with true and then false, so the right axis line ends up
        // hidden and only its labels, without grid, remain.
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(isLarge){
                    // Large values go through MoneyUtil.toTenThousandNoPoint; others through
                    // addCommaDots2 on the plain float text.
                    return MoneyUtil.toTenThousandNoPoint(value);
                }else{
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }
            }
        });
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        BarDataSet dataSet;
        // Reuse path: when the chart already has data, the first set's entries are replaced and
        // both the data and the chart are told to recalculate their ranges; barColors and barWidth
        // are not applied on this path.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            dataSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
            dataSet.setValues(values);
            dataSet.setHighLightAlpha(0);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // First build: the set gets barColors and value labels off, and the bar width is
            // applied to the BarData after setData.
            dataSet = new BarDataSet(values, "Data Set");
            dataSet.setColors(barColors);
            dataSet.setDrawValues(false);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            // create a data object with the data sets
            BarData data = new BarData(dataSets);
            // A highlight alpha of 0 draws the tapped bar without the library's dark overlay, so a
            // selection shows only through the marker.
            dataSet.setHighLightAlpha(0);
            chart.setData(data);
            data.setBarWidth(barWidth);
            chart.setFitBars(true);
        }
        dataSet.setValueTextSize(10f);
        // Applied after the branch, so a reused set also gets this formatter; the text is the
        // plain float text plus "%", so 42.5 gives "42.5%".
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value)+"%";
            }
        });
        // Final say on value labels for both paths; it overrides the false set during the first
        // build.
        dataSet.setDrawValues(drawValues);
        chart.invalidate();
    }


    /**
     * Sets up a horizontal bar chart whose entries may be stacked, with a StackBarMarkerView that
     * receives the colours, category names and stack labels. Markers are left enabled from the
     * start, and each segment's value is printed inside that segment unless it is zero. The data
     * set is always rebuilt with bar width 0.5.
     */
    public static void setSingleStackedBarHorizontal(final HorizontalBarChart chart, List<BarEntry> values, final List<String> xName, List<Integer> barColors, String unit,List<String> stackedLabels){
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        // Value labels are drawn inside the bars rather than beyond their ends, which keeps each
        // segment's number on that segment.
        chart.setDrawValueAboveBar(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        // With full-bar highlighting off, a tap highlights the single stack segment under it
        // rather than the whole bar, so the marker receives that segment's Highlight.
        chart.setHighlightFullBarEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setHighlightPerDragEnabled(true);

        chart.setTouchEnabled(true);

        StackBarMarkerView markerView = new StackBarMarkerView(AndroidApplication.getContext(),barColors,xName,stackedLabels);
        markerView.setChartView(chart); // For bounds control
        chart.setMarker(markerView); // Set the marker to the chart

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {

            }
        });

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });

        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(0);

        //设置右侧Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Right axis labels are addCommaDots2 of the plain float text with the unit
                // appended.
                return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value))+unit;
            }
        });
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet dataSet = new BarDataSet(values, "Data Set");
        dataSet.setColors(barColors);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        // create a data object with the data sets
        BarData data = new BarData(dataSets);
        // setData comes before setBarWidth; the width change applies to the BarData object the
        // chart now holds.
        chart.setData(data);
        data.setBarWidth(0.5f);

        dataSet.setValueTextSize(10f);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Zero segments print nothing, so a stack of 3, 0 and 5 shows only the 3 and 5
                // labels; other values are truncated, so 4.8 shows "4" plus the unit.
                if(value==0){
                    return "";
                }else{
                    return String.valueOf((int)value)+unit;
                }
            }
        });
        // Replaces the false set when the data set was built, so segment values are drawn.
        dataSet.setDrawValues(true);
        chart.invalidate();


    }

    /**
     * Horizontal bar variant with a fixed bar width of 0.5 on first build and caller-controlled
     * value labels. It follows the same reuse-or-build path as the overload above, but its value
     * labels show the integer part plus the unit instead of a percent sign.
     */
    public static void setSingleBarHorizontal(final HorizontalBarChart chart, List<BarEntry> values, final List<String> xName, List<Integer> barColors, final boolean isLarge,String unit,Boolean drawValues) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });
        if(isLarge){
            NumMarkerView2 markerView = new NumMarkerView2(AndroidApplication.getContext(), R.layout.chart_marker_view, unit);
            markerView.setChartView(chart); // For bounds control
            chart.setMarker(markerView); // Set the marker to the chart
        }else{
            ChartMarkerView4 markerView = new ChartMarkerView4(AndroidApplication.getContext(), R.layout.chart_marker_view, isLarge, unit);
            markerView.setChartView(chart); // For bounds control
            chart.setMarker(markerView); // Set the marker to the chart
        }


        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });

        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(0);

        //设置右侧Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(isLarge){
                    return MoneyUtil.toTenThousandNoPoint(value);
                }else{
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }
            }
        });
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        BarDataSet dataSet;
        // As above, an existing first set only gets new entries; its colours and width stay as
        // first built.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            dataSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
            dataSet.setValues(values);
            dataSet.setHighLightAlpha(0);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            dataSet = new BarDataSet(values, "Data Set");
            dataSet.setColors(barColors);
            dataSet.setDrawValues(false);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            // create a data object with the data sets
            BarData data = new BarData(dataSets);
            dataSet.setHighLightAlpha(0);
            chart.setData(data);
            data.setBarWidth(0.5f);
            chart.setFitBars(true);
        }
        dataSet.setValueTextSize(10f);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates rather than rounds: 12.9 with unit "%" reads "12%".
                return String.valueOf((int)value)+unit;
            }
        });
        dataSet.setDrawValues(drawValues);
        chart.invalidate();
    }

    /**
     * Horizontal bar chart for percentage data: the right axis labels end in "%", value labels are
     * off and the data set is always rebuilt with bar width 0.5. Markers are switched on by the
     * first selection, but this method sets no marker view of its own.
     */
    public static void setSingleBar3DataHorizontal(final HorizontalBarChart chart, List<BarEntry> values, final List<String> xName, List<Integer> barColors) {
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(10);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });

        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(0);

        //设置右侧Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
               // For example 35 reads addCommaDots2 applied to "35.0", followed by "%".
               return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value))+"%";
            }
        });

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet set1;
        set1 = new BarDataSet(values, "Data Set");
        set1.setColors(barColors);
        set1.setDrawValues(false);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // create a data object with the data sets
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.5f);
        set1.setHighLightAlpha(0);
        chart.setData(data);
        chart.setFitBars(true);

        chart.invalidate();
    }

    /**
     * Two series grouped side by side per category on a horizontal bar chart. values1 is drawn
     * with barColors.get(1) and values2 with barColors.get(0), so barColors needs at least two
     * entries. Grouping rewrites each entry's x, so the two lists are paired by position in the
     * list, not by their original x values.
     */
    public static void setDoubleBarHorizontal(final HorizontalBarChart chart, List<BarEntry> values1, List<BarEntry> values2, final List<String> xName, List<Integer> barColors) {
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(10);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });
        ChartMarkerView markerView = new ChartMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view, false, "");
        markerView.setChartView(chart); // For bounds control
        chart.setMarker(markerView); // Set the marker to the chart

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Centred labels sit in the middle of each group; the formatter then receives positions
        // such as 0.5 and 1.5, which truncate to indices 0 and 1.
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(0);

        //设置右侧Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values above 10000 switch to toNumberWithW, so 25000 reads "2.5w"; exactly 10000
                // still goes through addCommaDots2.
                if(value > 10000){
                    return toNumberWithW(value);
                }else{
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }
            }
        });
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet set1 = new BarDataSet(values1, "Data Set");
        set1.setColors(new int[]{barColors.get(1)});
        set1.setDrawValues(false);
        //设置第二个数据集
        BarDataSet set2 = new BarDataSet(values2, "");
        set2.setColor(barColors.get(0));

        // set1 is listed first, so within each group its bar takes the first slot.
        BarData data = new BarData(set1,set2);
        set1.setHighLightAlpha(0);
        chart.setData(data);
        chart.setFitBars(true);
        // Group geometry: two bars of 0.25 with 0.05 between, plus 0.4 group space, gives (0.25 +
        // 0.05) * 2 + 0.4 = 1.0 per group, so the x range 0 to xName.size() holds one group per
        // name.
        chart.getBarData().setBarWidth(0.25f);
        chart.getBarData().setDrawValues(false);
        chart.getXAxis().setAxisMinimum(0f);
        chart.getXAxis().setAxisMaximum(0f + chart.getBarData().getGroupWidth(0.4f, 0.05f) * xName.size());
        // groupBars needs the chart's data to be set first, which is why it follows setData; it
        // moves every entry so that group i starts at x = i.
        chart.groupBars(0f, 0.4f, 0.05f);
        chart.invalidate();
    }

    /**
     * Vertical bars with value labels, decimal fallback axis labels and isLarge false.
     */
    public static void setSingleBarWithValue(final BarChart chart, ArrayList<BarEntry> values, final List<String> xName, List<Integer> barColors, String unit) {
        setSingleBarWithValue(chart, values, xName, barColors, unit, false,false);
    }
    /**
     * Same as setSingleBarWithValue, but fallback axis labels, and value labels for units other
     * than "元", "人" and "台", drop the fractional part.
     */
    public static void setSingleBarWithNoDecimalValue(final BarChart chart, ArrayList<BarEntry> values, final List<String> xName, List<Integer> barColors, String unit) {
        setSingleBarWithValue(chart, values, xName, barColors, unit, false,true);
    }

    /**
     * Single-series vertical bar chart that always prints values above the bars, with bar width
     * 0.5 and no right axis or legend. unit must be non-null, since the value formatter calls
     * unit.equals on it.
     */
    public static void setSingleBarWithValue(final BarChart chart, ArrayList<BarEntry> values, final List<String> xName, List<Integer> barColors, final String unit, boolean isLarge,final boolean noDecimal) {
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(10);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {

            }

        });
        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                // Only the out-of-range fallback changes with noDecimal: 7.6 reads "7" instead of
                // "7.6".
                if(noDecimal){
                    return String.valueOf((int)value);
                }else{
                    return String.valueOf(value);
                }
            }
        });
        xAxis.setTextSize(10f);
        chart.setExtraBottomOffset(12f);
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(true);
        //不显示右轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet set1;
        set1 = new BarDataSet(values, "Data Set");
        set1.setColors(barColors);
        set1.setDrawValues(true);
        set1.setValueTextSize(12f);

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The unit picks the label format: "元" and "人" get addCommaDots2 plus the unit,
                // "台" gets addCommaDots2 with no unit, and any other unit prints the number plus
                // unit, truncated when noDecimal is set, so 3.7 with "%" gives "3%".
                if(unit.equals("元")||unit.equals("人")){
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value))+unit;
                }else if(unit.equals("台")){
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }else{
                    if(noDecimal){
                        return String.valueOf((int)value)+unit;
                    }else{
                        return super.getFormattedValue(value)+unit;

                    }
                }
            }

        });
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // create a data object with the data sets
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.5f);
        set1.setHighLightAlpha(0);

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Horizontal chart for stacked entries, printing each non-zero segment's integer value plus
     * the unit inside the bar. Unlike setSingleStackedBarHorizontal it keeps the left axis labels,
     * sets no marker view of its own and disables the right axis.
     */
    public static void setSingleBarWithStackedValue(final HorizontalBarChart chart, ArrayList<BarEntry> values, final List<String> xName, List<Integer> barColors, final String unit,final boolean isLarge) {
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(10);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawValueAboveBar(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {

            }
        });
        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });
        xAxis.setTextSize(10f);
        chart.setExtraBottomOffset(12f);
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(true);
        //不显示右轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet set;
        set = new BarDataSet(values, "Data Set");
        set.setColors(barColors);
        set.setDrawValues(true);
        set.setValueTextSize(12f);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        // create a data object with the data sets
        BarData data = new BarData(dataSets);
        data.setDrawValues(true);
        data.setBarWidth(0.5f);
        set.setHighLightAlpha(0);
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
               // Zero-length segments print an empty string, so they leave no stray "0" on the
               // bar; 7.9 prints "7" plus the unit.
               if(value==0){
                   return "";
               }else{
                   return String.valueOf((int)value)+unit;
               }
            }
        });
        chart.setData(data);
        chart.invalidate();


    }


    /**
     * Vertical bars whose values are always labelled in 元, with no y labels or axis line and a
     * grey zero line as the only reference. Zoom is fully off here, unlike most helpers in this
     * class.
     */
    public static void setSingleBarWithValueNoY(final BarChart chart, ArrayList<BarEntry> values, final List<String> xName, List<Integer> barColors) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });
        // x labels are 8sp here, smaller than the 10sp used by the other single-bar helpers.
        xAxis.setTextSize(8f);
        chart.setExtraBottomOffset(12f);
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawZeroLine(true); //如果true，将绘制与Y轴相关联的零线。
        yAxis.setZeroLineColor(Color.GRAY);    //设置零线的颜色
        yAxis.setZeroLineWidth(0.7f);
        yAxis.setDrawLabels(false);//不显示Y轴标签
        yAxis.setDrawAxisLine(false);  //不绘制Y轴线
        //不显示右轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet set;
        set = new BarDataSet(values, "");
        set.setColors(barColors);
        set.setDrawValues(true);
        set.setValueTextSize(10f);

        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Uses String.valueOf directly, so 1280 becomes addCommaDots2 applied to "1280.0",
                // followed by "元".
                return DecimalFormatUtils.addCommaDots2(String.valueOf(value)) + "元";
            }

        });
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        // create a data object with the data sets
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.5f);
        data.setDrawValues(true);
        set.setHighLightAlpha(0);

        chart.setData(data);
        chart.setFitBars(true);
        chart.invalidate();
    }

    /**
     * Two series grouped per category on a vertical bar chart: values1 uses barColors.get(0) and
     * values2 barColors.get(1). xName must not be empty, since the label layout is chosen from
     * xName.get(0). Grouping rewrites entry x positions, so entries are paired by their order in
     * each list.
     */
    public static void set2BarConfig(final BarChart chart, ArrayList<BarEntry> values1, ArrayList<BarEntry> values2, final List<String> xName, List<Integer> barColors, boolean isLarge) {

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });

        // The marker takes its context from the chart view, and isLarge is passed through to it.
        ChartMarkerView mv = new ChartMarkerView(chart.getContext(), R.layout.chart_marker_view, isLarge, "");
        // Set the marker to the chart
        mv.setChartView(chart);
        chart.setMarker(mv);

        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Unlike the single-bar helpers, positions outside the name list show nothing,
                // which hides any label that centring places past the last group.
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return "";
            }
        });
        // Label layout depends only on the first name: longer than 11 characters uses
        // CustomXAxisRenderer with 8sp text when there are more than 4 names (10sp otherwise) plus
        // extra bottom space; a first name containing "~" uses CustomXAxisRenderer2; anything else
        // keeps the default renderer at 10sp.
        if(xName.get(0).length()>11){
            if(xName.size()>4){
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16f);
            }else{
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20f);
            }
            CustomXAxisRenderer renderer = new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
            chart.setXAxisRenderer(renderer);

        }else if(xName.get(0).contains("~")){
            xAxis.setTextSize(10f);
            chart.setExtraBottomOffset(20f);
            CustomXAxisRenderer2 renderer = new CustomXAxisRenderer2(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
            chart.setXAxisRenderer(renderer);
        }else{
            xAxis.setTextSize(10f);
        }
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setValueFormatter(new LargeValueFormatter());
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        // Leaves 35% of the range empty above the tallest bar, with the axis starting at zero.
        yAxis.setSpaceTop(35f);
        yAxis.setAxisMinimum(0f);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // This second formatter is the one in effect: isLarge gives toNumber text, so
                // 84000 reads "8.4万元", otherwise addCommaDots with false is applied to the plain
                // float text.
                if(isLarge){
                    return toNumber(value);
                }else{
                    return DecimalFormatUtils.addCommaDots(super.getFormattedValue(value),false);
                }
            }
        });

        //设置右侧Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);



        /*
        分布为： 0 1 无 2 3 无 4 5 无 6 7 无 。。。
         */
        float groupSpace = 0.4f;
        float barSpace = 0.05f;
        float barWidth =  0.25f;
        // (0.25 + 0.05) * 2 + 0.4 = 1.00 -> interval per "group"

        int groupCount = xName.size();


        BarDataSet set1 = new BarDataSet(values1, "");
        //颜色
        set1.setColor(barColors.get(0));


        BarDataSet set2 = new BarDataSet(values2, "");
        //颜色
        set2.setColor(barColors.get(1));



        BarData data = new BarData(set1,set2);
        data.setValueFormatter(new LargeValueFormatter());
        chart.setData(data);
        chart.getBarData().setBarWidth(barWidth);
        chart.getBarData().setDrawValues(false);
        chart.getXAxis().setAxisMinimum(0f);
        // With each group exactly 1.0 wide, the x range is 0 to groupCount, for example 0 to 4 for
        // four names, so centred labels land at 0.5, 1.5 and so on.
        chart.getXAxis().setAxisMaximum(0f + chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        // Needs the data set first and at least two data sets; it repositions entries so group i
        // starts at x = i.
        chart.groupBars(0f, groupSpace, barSpace);
        chart.invalidate();
    }

    /**
     * Line chart for any number of caller-built data sets, with a single left axis from zero, x
     * labels looked up from xName and markers switched on by the first selection. Line colours and
     * styles come from the data sets themselves.
     */
    public static void setLineConfig(final LineChart chart, List<ILineDataSet> dataSets, final List<String> xName, boolean isLarge) {
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });

        //设置Y轴相关属性
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setXOffset(10f); // 解决œ文字与图表线没有对齐的问题
        leftAxis.setDrawGridLines(true); //是否在图表中绘制y轴方向上的线条
        leftAxis.setDrawAxisLine(false); //是否绘制轴心线

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(isLarge){
                    return toNumber(value);
                }else{
                    // The pattern keeps up to two decimals and drops trailing zeros, so 3.0
                    // becomes "3" and 1.236 becomes "1.24" before addCommaDots2 runs.
                    return DecimalFormatUtils.addCommaDots2(new DecimalFormat("###################.##").format(value));
                }
            }
        });
        //不显示右轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        //设置x轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // x starts at 0 so the first point sits on the left edge, and first/last clipping
        // avoidance shifts the edge labels inward instead of cutting them.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        LineData lineData = new LineData(dataSets);
        chart.setData(lineData);
        chart.invalidate();
    }

    /**
     * Like setLineConfig, but with the right axis shown as a percentage scale starting at zero.
     * Data sets whose axis dependency is RIGHT are scaled against that axis; the rest use the left
     * axis.
     */
    public static void setThreeLineConfig(final LineChart chart, List<ILineDataSet> dataSets, final List<String> xName, boolean isLarge) {
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });

        //设置Y轴相关属性
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setXOffset(10f); // 解决œ文字与图表线没有对齐的问题
        leftAxis.setDrawGridLines(true); //是否在图表中绘制y轴方向上的线条
        leftAxis.setDrawAxisLine(false); //是否绘制轴心线

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(isLarge){
                    return toNumber(value);
                }else{
                    return DecimalFormatUtils.addCommaDots2(new DecimalFormat("###################.##").format(value));
                }
            }
        });
        //设置右轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        rightAxis.setXOffset(10f); // 解决œ文字与图表线没有对齐的问题
        rightAxis.setDrawGridLines(false); //是否在图表中绘制y轴方向上的线条
        rightAxis.setDrawAxisLine(false); //是否绘制轴心线
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Logs each right-axis label as it is formatted, which happens whenever the axis
                // is drawn; the label itself is the raw float plus "%", such as "25.0%".
                LogUtils.i("myLog value: " + value);
                return value + "%";
            }
        });

        //设置x轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        LineData lineData = new LineData(dataSets);
        chart.setData(lineData);
        chart.invalidate();
    }

    /**
     * Line chart with a dashed limit line at limitValue on the left axis, plus a mirrored one at
     * -limitValue when the axis minimum falls below zero. Unlike the other line helpers the left
     * axis has no fixed minimum, so it can go negative. axisType 1 formats labels as money and any
     * other value as a percentage.
     */
    public static void setIncomeLineConfig(final LineChart chart, List<ILineDataSet> dataSets, final List<String> xName, final boolean isLarge,int limitValue,final int axisType) {
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });

        //设置Y轴相关属性
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setXOffset(10f); // 解决œ文字与图表线没有对齐的问题
        leftAxis.setDrawGridLines(true); //是否在图表中绘制y轴方向上的线条
        leftAxis.setDrawAxisLine(false); //是否绘制轴心线

        if(axisType==1){
            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if(isLarge){
                        return toNumber(value);
                    }else{
                        // Small values get a "￥" prefix on the up-to-two-decimal form, so 1500
                        // gives "￥" plus addCommaDots2 applied to "1500"; large values use
                        // toNumber without the prefix.
                        return "￥"+DecimalFormatUtils.addCommaDots2(new DecimalFormat("###################.##").format(value));
                    }
                }
            });
        }else{
            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Raw float text plus "%": 12.5 reads "12.5%" and 3 reads "3.0%".
                    return value+"%";
                }
            });
        }


        //不显示右轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        //设置x轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        LineData lineData = new LineData(dataSets);
        // Data must be set before the limit lines, because the check below reads the axis minimum
        // that setData computes from the entries.
        chart.setData(lineData);


        //设置限制限制线 折线图以及柱状图
        leftAxis.removeAllLimitLines();
        // The removeAllLimitLines call just above clears lines from earlier calls, so repeated
        // calls on one chart do not stack them; this line's label text is empty.
        LimitLine ll = new LimitLine(limitValue, "");
        ll.setLineWidth(1f);
        ll.enableDashedLine(10f,10f,0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);
        leftAxis.addLimitLine(ll);

        // Example: limitValue 100 with data reaching -40 gives a minimum below zero, so a second
        // dashed line at -100 is added with its label placed below the line.
        if(leftAxis.getAxisMinimum()<0){
            LimitLine ll2 = new LimitLine(-limitValue, "");
            ll2.setLineWidth(1f);
            ll2.enableDashedLine(10f,10f,0f);
            ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll2.setTextSize(10f);
            leftAxis.addLimitLine(ll2);
        }



        chart.invalidate();
    }
    
    /**
     * Bare line chart with no axes, legend or description: the view is disabled, scaling is off
     * and tap highlighting is off, leaving only the lines drawn from the given data sets.
     */
    public static void setLineConfigNoAxis(final LineChart chart, List<ILineDataSet> dataSets) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(false); //缩放
        chart.setClickable(false);
        chart.setEnabled(false);
        chart.setHighlightPerTapEnabled(false);

        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {

            }
        });

        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        //顶部多留出15%的空间
        yAxis.setSpaceTop(15f);
        //隐藏Y轴
        yAxis.setEnabled(false);
        //不显示右轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        //不显示x轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(false);
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        chart.setData(new LineData(dataSets));
        chart.invalidate();
    }

    /**
     * Donut chart of PieContent values with percentage mode on, no slice labels, no value text and
     * no legend. It fills the shared palette first if it is empty; slice i takes the i-th palette
     * colour, and the same list goes to PieMarkerView.
     */
    public static void setPieConfig(PieChart chart, List<PieContent> list){
        if(colors.size()==0){
            initColor();
        }
        // Percent mode makes the library convert each slice value to its share of the total for
        // display.
        chart.setUsePercentValues(true);//使用百分比
        chart.getDescription().setEnabled(false);
        //设置PieChart内部圆的颜色
        chart.setDrawHoleEnabled(true);//设置绘制内部圆
        chart.setHoleColor(Color.WHITE);

        //禁止PieChart旋转
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        //设置PieChart内部圆的大小
        chart.setDrawHoleEnabled(true);
        // Hole radius is a percentage of the pie radius, so 58 leaves a ring 42% of the radius
        // thick.
        chart.setHoleRadius(58f);


        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });
        // The marker receives the shared palette and the source list itself.
        PieMarkerView markerView = new PieMarkerView(AndroidApplication.getContext(),colors,list);
        markerView.setChartView(chart); // For bounds control
        chart.setMarker(markerView); // Set the marker to the chart
        //隐藏标志图
        chart.setDrawMarkers(false);

        //不在圆盘上显示文字
        chart.setDrawEntryLabels(false);

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        List<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // The slice label is the key when it has text, otherwise the name; TextUtils.isEmpty
            // treats null and "" alike. List order is slice order.
            entries.add(new PieEntry(list.get(i).getValue(), TextUtils.isEmpty(list.get(i).getKey())?list.get(i).getName():list.get(i).getKey()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        // No gap between slices and no outward shift on selection, so a tapped slice stays in
        // place.
        dataSet.setSliceSpace(0f);        
        dataSet.setSelectionShift(0f);

        // 设置颜色
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds "%" to values, while value text itself is turned off on the next
        // line.
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        // After setData, highlights are cleared so a rebuilt chart does not keep a selection from
        // earlier data.
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });
        chart.invalidate();
    }

    /**
     * Same donut setup as the two-argument version, but uses the caller's marker view instead of
     * building a PieMarkerView, and registers the marker-enabling listener once.
     */
    public static void setPieConfig(PieChart chart, List<PieContent> list, PieMarkerView markerView){
        if(colors.size()==0){
            initColor();
        }
        chart.setUsePercentValues(true);//使用百分比
        chart.getDescription().setEnabled(false);
        //设置PieChart内部圆的颜色
        chart.setDrawHoleEnabled(true);//设置绘制内部圆
        chart.setHoleColor(Color.WHITE);

        //禁止PieChart旋转
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        //设置PieChart内部圆的大小
        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(58f);


        // The caller's marker has its chart reference set to this chart before being attached.
        markerView.setChartView(chart); // For bounds control
        chart.setMarker(markerView); // Set the marker to the chart
        //隐藏标志图
        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });

        //不在圆盘上显示文字
        chart.setDrawEntryLabels(false);

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        List<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            entries.add(new PieEntry(list.get(i).getValue(), TextUtils.isEmpty(list.get(i).getKey())?list.get(i).getName():list.get(i).getKey()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);        
        dataSet.setSelectionShift(0f);

        // 设置颜色
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * 设置气泡样式
     * @param chart
     * @param values
     * @param xName
     * @param barColors
     */
    public static void setBubbleChart(final BubbleChart chart, List<BubbleEntry> values, final List<String> xName, List<Integer> barColors) {
        // Bubble chart with hidden value axes and labelled categories; the y range is fixed from 0
        // to the largest y plus 50 once data is set. A chart that already holds bubble data only
        // gets new entries in its first set, keeping the first build's colours.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        // setScaleY is the Android View's vertical scale, not a chart zoom; 1 leaves the view
        // unscaled.
        chart.setScaleY(1f);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);


        // A ChartMarkerView is attached and drawn from the start, as this method never turns
        // markers off.
        ChartMarkerView markerView = new ChartMarkerView(chart.getContext(), R.layout.chart_marker_view, false, "");
        markerView.setChartView(chart); // For bounds control
        chart.setMarker(markerView); // Set the marker to the chart

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(0);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMinimum(0);

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);


        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BubbleDataSet set1 = (BubbleDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setDrawValues(true);
            // Reused sets get a highlight circle width of 0, while newly built sets get 1.
            set1.setHighlightCircleWidth(0);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BubbleDataSet set1 = new BubbleDataSet(values, "");
            set1.setColors(barColors);
            set1.setDrawValues(true);
            set1.setValues(values);
            set1.setValueTextSize(12f);
            set1.setColors(barColors);
            // Value text colours come from the same list as the bubble colours, by the same index.
            set1.setValueTextColors(barColors);

            ArrayList<IBubbleDataSet> dataSets = new ArrayList<IBubbleDataSet>();
            dataSets.add(set1);

            BubbleData data = new BubbleData(dataSets);
            set1.setHighlightCircleWidth(1f);

            chart.setData(data);
        }

        // Runs on both paths after the data is in place; with a largest y of 120 the axis tops out
        // at 170.
        yAxis.setAxisMaximum(chart.getData().getYMax()+50);

        chart.invalidate();
    }

    /**
     * Bubble chart like setBubbleChart, but with no marker view of its own, zoom disabled and
     * vertical x grid lines. The left axis gets 30% top and 20% bottom padding instead of a fixed
     * maximum, and newly built sets print values with String.valueOf, such as "12.0".
     */
    public static void setBubbleChart2(final BubbleChart chart, List<BubbleEntry> values, final List<String> xName, List<Integer> barColors) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawGridBackground(false);

        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });
        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return String.valueOf(value);
            }
        });
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setSpaceTop(30);
        yAxis.setSpaceBottom(20);
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(0);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMinimum(0);

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);


        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BubbleDataSet set1 = (BubbleDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setDrawValues(true);
            set1.setHighlightCircleWidth(0);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BubbleDataSet set1 = new BubbleDataSet(values, "");
            set1.setColors(barColors);
            set1.setDrawValues(true);
            set1.setValues(values);
            set1.setValueTextSize(12f);
            set1.setColors(barColors);
            set1.setValueTextColors(barColors);
            set1.setValueFormatter(new ValueFormatter() {

                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf(value);
                }

            });

            ArrayList<IBubbleDataSet> dataSets = new ArrayList<IBubbleDataSet>();
            dataSets.add(set1);

            BubbleData data = new BubbleData(dataSets);
            set1.setHighlightCircleWidth(1f);

            chart.setData(data);
        }

        chart.invalidate();

    }




    /**
     * 设置组合样式
     * @param chart
     * @param barData
     * @param lineData
     */
    public static void setCombinedChart(CombinedChart chart, BarData barData, LineData lineData, List<String> xName, final String yUnit){
        //在x轴标签末尾补一个空标签
        xName.add("");

        // First, one empty string is appended to the caller's xName list, so that list grows by
        // one on every call. Then bars and lines are set up on one shared x axis, drawn bars first
        // so lines sit on top, with the right axis labels ending in yUnit.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);


        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {

            }
        });

        //设置绘制顺序
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // x starts at -0.5 so the bar at x = 0 is not cut at its left edge; the maximum is set one
        // past the largest x below.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setTextSize(10f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);
        // xName already includes the appended blank here, so the more-than-4 check counts it: four
        // real names plus the blank take the 8sp branch when the first name is long.
        if(xName.get(0).length()>11){
            if(xName.size()>4){
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16f);
            }else{
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20f);
            }
            CustomXAxisRenderer renderer = new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
            chart.setXAxisRenderer(renderer);

        }else{
            xAxis.setTextSize(10f);
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Compares the float before truncating, so -0.5 yields "" instead of the first
                // name, and positions past the list also stay blank.
                if (value<0 || value>=xName.size())
                    return "";
                return xName.get((int)value);
            }
        });
        //设置左Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);

        //设置右Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Right axis labels are the plain float text plus yUnit, such as "40.0%" for unit
                // "%".
                return super.getFormattedValue(value)+yUnit;
            }
        });
        rightAxis.setDrawGridLines(false);
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // Bar and line data go into one CombinedData and share the x axis, so bar i and line point
        // i line up when both use x = i.
        CombinedData data = new CombinedData();
        data.setData(barData);
        data.setData(lineData);

        // The maximum sits one unit past the largest x: with bars at 0, 1 and 2 the axis spans
        // -0.5 to 3.
        xAxis.setAxisMaximum(data.getXMax() + 1f);

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * 设置组合样式
     * @param chart
     * @param barData
     * @param lineData
     */
    public static void setCombinedChart2(CombinedChart chart, BarData barData, LineData lineData, List<String> xName, final String unit,final boolean islarge1,final boolean islarge2){
        //在x轴标签末尾补一个空标签
        xName.add("");

        // Same combined bar-and-line setup, also appending a blank to xName, but each y axis gets
        // its own format: islarge1 switches the left axis and islarge2 the right axis to
        // toNumberWithW text, so 56000 reads "5.6w"; otherwise addCommaDots2 is applied to the
        // plain float text.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);


        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {

            }
        });

        //设置绘制顺序
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setTextSize(10f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);
        if(xName.get(0).length()>11){
            if(xName.size()>4){
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16f);
            }else{
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20f);
            }
            CustomXAxisRenderer renderer = new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
            chart.setXAxisRenderer(renderer);

        }else{
            xAxis.setTextSize(10f);
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value<0 || value>=xName.size())
                    return "";
                return xName.get((int)value);
            }
        });
        //设置左Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(islarge1){
                    return toNumberWithW(value);
                }else{
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }
            }
        });
        //设置右Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMinimum(0);
        // Granularity 1 keeps the right axis from labelling fractional steps.
        rightAxis.setGranularity(1f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
               if(islarge2){
                   return toNumberWithW(value);
               }else{
                   return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
               }
            }
        });
        rightAxis.setDrawGridLines(false);
        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        CombinedData data = new CombinedData();
        data.setData(barData);
        data.setData(lineData);

        xAxis.setAxisMaximum(data.getXMax() + 1f);

        chart.setData(data);
        chart.invalidate();
    }


    /**
     * Grouped vertical bar chart from a caller-built BarData. Group geometry is chosen by the data
     * set count: three sets use 0.2-wide bars with 0.25 group space, any other count uses
     * 0.25-wide bars with 0.4 group space. The first name picks the x-label layout, so xName must
     * not be empty, and grouping needs at least two sets.
     */
    public static void setBarChartConfig(final BarChart chart, BarData barData, final List<String> xName, boolean isLarge,String unit) {

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);

        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);


        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);


        // ChartMarkerView2 is built with isLarge and unit and is drawn from the start; this method
        // adds no selection listener.
        ChartMarkerView2 mv = new ChartMarkerView2(chart.getContext(), R.layout.chart_marker_view, isLarge, unit);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart


        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return "";
            }
        });
        if(xName.get(0).length()>11){
            if(xName.size()>4){
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16f);
            }else{
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20f);
            }
            CustomXAxisRenderer renderer = new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
            chart.setXAxisRenderer(renderer);

        }else if(xName.get(0).contains("~")){
            xAxis.setTextSize(10f);
            chart.setExtraBottomOffset(20f);
            CustomXAxisRenderer2 renderer = new CustomXAxisRenderer2(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
            chart.setXAxisRenderer(renderer);
        }else{
            xAxis.setTextSize(10f);
        }
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setValueFormatter(new LargeValueFormatter());
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setSpaceTop(35f);
        yAxis.setAxisMinimum(0f);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Formatting is addCommaDots with false on the plain float text; this formatter
                // replaces the LargeValueFormatter set just above.
                return DecimalFormatUtils.addCommaDots(super.getFormattedValue(value),false);
            }
        });

        //设置右侧Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Data goes in before the width and grouping calls, which act on the chart's current
        // BarData.
        chart.setData(barData);

        float groupSpace;
        float barSpace = 0.05f;

        float barWidth;

        // Three sets give (0.2 + 0.05) * 3 + 0.25 = 1.0 per group; two sets give (0.25 + 0.05) * 2
        // + 0.4 = 1.0. Four sets in the else branch would give 1.6 per group, and the axis range
        // below scales with that.
        if(barData.getDataSetCount() == 3){
            groupSpace = 0.25f;
            barWidth = 0.2f; // (0.2 + 0.05) * 3 + 0.25 = 1.00 -> interval per "group"
        }else{
            groupSpace = 0.4f;
            barWidth = 0.25f;
        }
        int groupCount = xName.size();
        chart.getBarData().setBarWidth(barWidth);
        chart.getBarData().setDrawValues(false);
        chart.getXAxis().setAxisMinimum(0f);
        // The axis ends where the last group ends: group width times the number of names, so 1.0 *
        // 5 = 5 for five names.
        chart.getXAxis().setAxisMaximum(0f + chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        chart.groupBars(0f, groupSpace, barSpace);
        chart.invalidate();
    }

    /**
     * Three series grouped per category, all in the same colour, with hidden y labels. If the
     * chart already has data, its first three sets get the new entries in place; otherwise three
     * sets are built.
     */
    public static void set3BarConfig(final BarChart chart, List<BarEntry> values1,List<BarEntry> values2,List<BarEntry> values3, final List<String> xName, int color, final boolean isLarge, final String unit) {

        chart.getDescription().setEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        chart.setScaleEnabled(false);


        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });

        // ChartMarkerView2 receives isLarge and unit; it appears only after the first selection,
        // through the listener above.
        ChartMarkerView2 mv = new ChartMarkerView2(chart.getContext(), R.layout.chart_marker_view, isLarge, unit);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setCenterAxisLabels(true);
        //显示网格
        xAxis.setDrawGridLines(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return "";
            }
        });

        if(xName.get(0).length()>11){
            if(xName.size()>4){
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16f);
            }else{
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20f);
            }
            CustomXAxisRenderer renderer = new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
            chart.setXAxisRenderer(renderer);

        }else{
            xAxis.setTextSize(10f);
        }
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setValueFormatter(new LargeValueFormatter());
        yAxis.setDrawGridLines(false);

        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(false);
        yAxis.setSpaceTop(35f);
        yAxis.setAxisMinimum(0f);


        //设置右侧Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);


        // groupCount comes from the names, so the axis length below follows xName.size() rather
        // than the entry counts.
        int groupCount = xName.size();
        // 创建三个数据集合
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            // The reuse path reads sets 0 to 2, so an existing chart must hold at least three;
            // colours and the value formatter from the first build stay.
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            BarDataSet set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);
            set1.setValues(values1);
            set2.setValues(values2);
            set3.setValues(values3);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }else{

            BarDataSet set1 = new BarDataSet(values1, "");
            //颜色
            set1.setColor(color);

            BarDataSet set2 = new BarDataSet(values2, "");
            //颜色
            set2.setColor(color);

            BarDataSet set3 = new BarDataSet(values3, "");
            //颜色
            set3.setColor(color);

            BarData data = new BarData(set1,set2,set3);
            data.setValueFormatter(new LargeValueFormatter());

            chart.setData(data);
        }


        // Width and grouping are applied on both paths; (0.2 + 0.05) * 3 + 0.25 = 1.0, so the x
        // range runs from 0 to groupCount.
        chart.getBarData().setBarWidth(0.2f);
        chart.getBarData().setDrawValues(false);
        chart.getXAxis().setAxisMinimum(0f);
        chart.getXAxis().setAxisMaximum(0f + chart.getBarData().getGroupWidth(0.25f, 0.05f) * groupCount);
        chart.groupBars(0f, 0.25f, 0.05f);
        chart.invalidate();
    }


    /**
     * Grouped vertical bars for any number of series given as a list of entry lists, one colour
     * per series taken from barColors by index. Drag and zoom are off. ChartMarkerView3 receives
     * the labels, colours and the whole values list, and is drawn from the start, since no
     * listener toggles it.
     */
    public static void set5BarConfig(final BarChart chart, final List<String> xName, List<List<BarEntry>> values, List<Integer> barColors, final boolean isLarge, final List<String> labels) {

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);

        chart.setDragEnabled(false);
        chart.setDragXEnabled(false);


        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);


        //marker设置
        ChartMarkerView3 markerView5 = new ChartMarkerView3(chart.getContext(), R.layout.chart_marker_view3,isLarge,labels,barColors,values);
        markerView5.setChartView(chart);
        chart.setMarker(markerView5);

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        final int groupCount = xName.size();
        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return "";
            }
        });
        if(xName.get(0).length()>11){
            if(xName.size()>4){
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16f);
            }else{
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20f);
            }
            CustomXAxisRenderer renderer = new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
            chart.setXAxisRenderer(renderer);

        }else{
            xAxis.setTextSize(10f);
        }
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setValueFormatter(new LargeValueFormatter());
        yAxis.setDrawGridLines(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(true);
        yAxis.setSpaceTop(35f);
        yAxis.setAxisMinimum(0f);

        //设置右侧Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);



        // 创建五个数据集合
        List<IBarDataSet> dataSets = new ArrayList<>();
        // One data set per inner list; barColors needs at least as many entries as values has
        // lists, and grouping below needs at least two lists.
        for (int i = 0; i < values.size(); i++) {
            BarDataSet set1 = new BarDataSet(values.get(i), "");
            //颜色
            set1.setColor(barColors.get(i));
            dataSets.add(set1);
        }
        BarData data = new BarData(dataSets);
        data.setValueFormatter(new LargeValueFormatter());


        chart.setData(data);

        chart.getBarData().setBarWidth(0.12f); // set custom bar width

        chart.getBarData().setDrawValues(false);
        // Five series give (0.12 + 0.02) * 5 + 0.2 = 0.9 per group, so with four names the axis
        // set below spans 0 to 3.6.
        chart.groupBars(0f, 0.2f, 0.02f);
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(0f + chart.getBarData().getGroupWidth(0.2f, 0.02f) * groupCount);

        chart.invalidate();
    }

    /**
     * Grouped vertical bars for six or seven series. Six lists use (0.12 + 0.03) * 6 + 0.1 = 1.0
     * per group, and any other count uses the seven-series numbers (0.1 + 0.03) * 7 + 0.09 = 1.0.
     * Both paths read values.get(0) to values.get(5), so values must hold at least six lists, and
     * lists past the seventh are not drawn.
     */
    public static void set6or7BarConfig(final BarChart chart, final List<String> xName, List<List<BarEntry>> values, List<Integer> barColors, final boolean isLarge, List<String> labels) {

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);

        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);


        chart.setDrawMarkers(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                chart.setDrawMarkers(true);
            }
            @Override
            public void onNothingSelected() {
            }
        });

        //marker设置
        ChartMarkerView3 markerView5 = new ChartMarkerView3(chart.getContext(), R.layout.chart_marker_view3,isLarge,labels,barColors,values);
        markerView5.setChartView(chart);
        chart.setMarker(markerView5);

        //不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        //设置X轴相关属性
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Positions outside the name list show the fixed text "ga".
                if (((int)value)>=0 && ((int)value) < xName.size())
                    return xName.get((int)value);
                else
                    return "ga";
            }
        });
        if(xName.get(0).length()>11){
            if(xName.size()>4){
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16f);
            }else{
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20f);
            }
            CustomXAxisRenderer renderer = new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
            chart.setXAxisRenderer(renderer);

        }else{
            xAxis.setTextSize(10f);
        }
        //设置Y轴相关属性
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setValueFormatter(new LargeValueFormatter());
        yAxis.setDrawGridLines(false);

        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(false);
        yAxis.setSpaceTop(35f);
        yAxis.setAxisMinimum(0f);

        //设置右侧Y轴相关属性
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        float groupSpace=0.09f ;
        float barWidth=0.1f ;

        if(values.size()==6){
            groupSpace=0.1f;
            barWidth=0.12f;
        }else {//7条数据
            groupSpace=0.09f;
            barWidth=0.1f;
        }

        final int groupCount = xName.size();
        // 创建6或7个数据集合

        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            // The reuse path needs at least six existing sets and at least six lists in values.
            // The seventh set is refreshed only when the chart already holds seven, and dropped
            // when values holds six; colors from the first build are kept.
            BarDataSet set0 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(2);
            BarDataSet set3 = (BarDataSet) chart.getData().getDataSetByIndex(3);
            BarDataSet set4 = (BarDataSet) chart.getData().getDataSetByIndex(4);
            BarDataSet set5 = (BarDataSet) chart.getData().getDataSetByIndex(5);

            set0.setValues(values.get(0));
            set1.setValues(values.get(1));
            set2.setValues(values.get(2));
            set3.setValues(values.get(3));
            set4.setValues(values.get(4));
            set5.setValues(values.get(5));

            if(chart.getData().getDataSetCount()>6){
                if(values.size()>6){
                    BarDataSet set6 = (BarDataSet) chart.getData().getDataSetByIndex(6);
                    set6.setValues(values.get(6));
                }else{
                    chart.getData().removeDataSet(6);
                }
            }


            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }else {

            // First build: sets are labelled "0" to "5", or "6" for a seventh, and coloured
            // barColors.get(i) by index, so barColors needs one colour per series.
            BarDataSet set0 = new BarDataSet(values.get(0), "0");
            //颜色
            set0.setColor(barColors.get(0));

            BarDataSet set1 = new BarDataSet(values.get(1), "1");
            //颜色
            set1.setColor(barColors.get(1));

            BarDataSet set2 = new BarDataSet(values.get(2), "2");
            //颜色
            set2.setColor(barColors.get(2));

            BarDataSet set3 = new BarDataSet(values.get(3), "3");
            //颜色
            set3.setColor(barColors.get(3));

            BarDataSet set4 = new BarDataSet(values.get(4), "4");
            //颜色
            set4.setColor(barColors.get(4));

            BarDataSet set5 = new BarDataSet(values.get(5), "5");
            //颜色
            set5.setColor(barColors.get(5));

            BarData data;

            if(values.size()>6){//7条数据
                BarDataSet set6 = new BarDataSet(values.get(6), "6");
                //颜色
                set6.setColor(barColors.get(6));
                 data = new BarData(set0, set1, set2, set3, set4, set5, set6);

            }else {//6条数据

                data = new BarData(set0, set1, set2, set3, set4, set5);
            }


            data.setValueFormatter(new LargeValueFormatter());

            chart.setData(data);
        }

        // Applied on both paths, so the bar width follows the current series count even for a
        // reused chart.
        chart.getBarData().setBarWidth(barWidth); // set custom bar width

        chart.getBarData().setDrawValues(false);

        chart.getXAxis().setAxisMinimum(0f);
        // Both branches give 1.0 per group, so the x range is 0 to groupCount and centred labels
        // land at 0.5, 1.5 and so on.
        chart.getXAxis().setAxisMaximum(0f + chart.getBarData().getGroupWidth(groupSpace, 0.03f) * groupCount);

        chart.groupBars(0f,groupSpace, 0.03f);

        chart.invalidate();
    }

    /**
     * Legend grid for pie data using the shared palette. One to six items get one column each and
     * the regular item layout; an empty list or more than six items uses six columns with the
     * adapter_color_desc_start layout, so 9 items fill one row of six and one of three.
     */
    public static void setColorDesc(RecyclerView rv, List<PieContent> list){
        if(colors.size()==0){
            initColor();
        }
        int itemCount = 6;
        ColorDescAdapter adapter;
        if(list.size()>0&&list.size()<=6){
            itemCount = list.size();
            adapter = new ColorDescAdapter(list,colors,R.layout.adapter_color_desc);
        }else{
            adapter = new ColorDescAdapter(list,colors,R.layout.adapter_color_desc_start);
        }
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);

        // Rows fill top to bottom with itemCount columns; nested scrolling is off, so an enclosing
        // scroll view moves the list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(),itemCount,RecyclerView.VERTICAL,false);

        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);

    }

    /**
     * Two-column legend grid for pie data with the shared palette and the regular item layout; a
     * single item gets one column.
     */
    public static void setColorDesc2(RecyclerView rv, List<PieContent> list){
        if(colors.size()==0){
            initColor();
        }
        int itemCount = 2;
        // An empty list keeps two columns, since GridLayoutManager needs a span count of at
        // least 1. Longer lists wrap into rows of two.
        if(list.size()>0&&list.size()<=itemCount){
            itemCount = list.size();
        }
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);

        ColorDescAdapter adapter = new ColorDescAdapter(list,colors,R.layout.adapter_color_desc);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(),itemCount,RecyclerView.VERTICAL,false);

        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);

    }

    /**
     * Legend grid with caller-supplied names and colours instead of the shared palette; column
     * choice and layouts match the PieContent version, so 3 names give three columns.
     */
    public static void setColorDesc(RecyclerView rv, List<String> list, List<Integer> colors){

        int itemCount = 6;
        ColorDescAdapter2 adapter;
        if(list.size()>0&&list.size()<=6){
            itemCount = list.size();
            adapter = new ColorDescAdapter2(list,colors,R.layout.adapter_color_desc);
        }else{
            adapter = new ColorDescAdapter2(list,colors,R.layout.adapter_color_desc_start);
        }
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);

        // The two-argument GridLayoutManager constructor lays out vertically, the same as the
        // explicit form used by the other legend helpers.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(),itemCount);

        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
    }

    /**
     * Always uses the start layout and the caller's spanCount, which must be at least 1 for
     * GridLayoutManager.
     */
    public static void setColorDesc(RecyclerView rv, List<String> list, List<Integer> colors,int spanCount){

        ColorDescAdapter2 adapter;
        adapter = new ColorDescAdapter2(list,colors,R.layout.adapter_color_desc_start);
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(),spanCount);

        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
    }

    /**
     * Legend grid with ColorDescAdapter3, the shared palette and a caller-chosen column count.
     */
    public static void setColorDesc(RecyclerView rv, List<PieContent> list,int spanCount){
        if(colors.size()==0){
            initColor();
        }
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);

        ColorDescAdapter3 adapter;
        adapter = new ColorDescAdapter3(list,colors);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(),spanCount,RecyclerView.VERTICAL,false);

        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);

    }

    /**
     * Delegates with an empty unit and needUnit false.
     */
    public static void setColorDesc4(RecyclerView rv, List<PieContent> list,int spanCount){
        setColorDesc4(rv,list,"",spanCount,false);
    }

    /**
     * ColorDescAdapter4 legend with optional unit text, the shared palette and spanCount columns.
     */
    public static void setColorDesc4(RecyclerView rv, List<PieContent> list,String unit,int spanCount,boolean needUnit){
        if(colors.size()==0){
            initColor();
        }
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);

        ColorDescAdapter4 adapter;
        adapter = new ColorDescAdapter4(list,colors,unit,needUnit);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(),spanCount,RecyclerView.VERTICAL,false);

        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
    }


    /**
     * Same as the five-argument version plus needPercentValue, and returns the adapter to the
     * caller.
     */
    public static ColorDescAdapter4 setColorDesc4(RecyclerView rv, List<PieContent> list,String unit,int spanCount,boolean needUnit,boolean needPercentValue){
        if(colors.size()==0){
            initColor();
        }
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);

        ColorDescAdapter4 adapter;
        adapter = new ColorDescAdapter4(list,colors,unit,needUnit,needPercentValue);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(),spanCount,RecyclerView.VERTICAL,false);

        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
        return adapter;
    }


    /**
     * 转数字到万
     * @param value
     * @return
     */
    public static String toNumber(float value){
        // Scales to ten-thousands and rounds half up to two decimals: 123456 becomes 12.3456, then
        // 12.35, returned as "12.35万元". new BigDecimal(double) takes the exact binary value of the
        // quotient, so halfway cases round by that value. Trailing zeros vanish in the double, so
        // 50000 gives "5.0万元".
        BigDecimal bigDecimal = new BigDecimal(value/10000d);
        double doubleValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return doubleValue+"万元";
    }

    /**
     * 转数字到万
     * @param value
     * @return
     */
    public static String toNumberWithoutYuan(float value){
        // Same rounding as toNumber with only the 万 suffix, so 123456 gives "12.35万".
        BigDecimal bigDecimal = new BigDecimal(value/10000d);
        double doubleValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return doubleValue+"万";
    }

    /**
     * 转数字到w
     * @param value
     * @return
     */
    public static String toNumberWithW(float value){
        // Same rounding with a "w" suffix, so 25000 gives "2.5w".
        BigDecimal bigDecimal = new BigDecimal(value/10000d);
        double doubleValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return doubleValue+"w";
    }


    /**
     * 根据数量动态调整图表高度
     * @param chart 需要调整的图表对象
     * @param itemCount 数据项数量
     * @param itemHeight 每项的高度
     * @param extraHeight 每项额外的空间高度
     */
    public static void adjustChartHeight(HorizontalBarChart chart, int itemCount, float itemHeight, float extraHeight) {
        // Sets the chart's layout height to itemCount * (itemHeight + extraHeight) dp converted
        // with the screen density, but never below 280dp; a count of zero or less returns without
        // touching the height. Example at density 3: 10 items of 30 + 10 give 1200px, above 280dp
        // = 840px, so 1200 is used.
        if (itemCount <= 0) {
            return;
        }
        // 计算总高度
        int newHeight = (int) (itemCount * (itemHeight + extraHeight) * chart.getResources().getDisplayMetrics().density);

        // 获取图表的 LayoutParams
        ViewGroup.LayoutParams layoutParams = chart.getLayoutParams();

        // 高度取 280dp 与计算高度中的较大值
        if (newHeight < ConvertUtils.dp2px(280)) {
            // Short lists get the 280dp floor: 3 items of 30 + 10 need only 120dp, so the height
            // becomes dp2px(280).
            layoutParams.height = ConvertUtils.dp2px(280); // 280dp 转换为像素
        } else {
            layoutParams.height = newHeight;
        }

        // 设置新的高度
        chart.setLayoutParams(layoutParams);
    }

}
