/*
 * Configures MPAndroidChart bar, horizontal bar, line, pie, bubble and combined charts with one
 * static call each, and fills RecyclerView grids that act as colour legends. A typical chart
 * method turns off the description and zoom gestures, installs an x-axis formatter that maps whole
 * positions to the caller's label list, styles the y axes, wraps the entries in data sets, sets
 * the data and calls invalidate. Many methods keep the marker hidden until the first value is
 * selected and then leave it on. The pie and legend methods share the static colors palette and
 * fill it on first use, so slice i and legend row i get the same colour. The toNumber family
 * rewrites raw amounts in units of ten thousand for axis labels.
 */
package com.bravivio.clouderwork.utils;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.widget.PieMarkerView;
import com.bravivio.hotel.CustomXAxisRenderer;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ColorDescAdapter;
import com.bravivio.hotel.adapter.ColorDescAdapter2;
import com.bravivio.hotel.adapter.ColorDescAdapter3;
import com.bravivio.hotel.adapter.ColorDescAdapter4;
import com.bravivio.hotel.utils.MoneyUtil;
import com.bravivio.hotel.weight.CustomXAxisRenderer2;
import com.bravivio.tt.retrofit.model.hotel.PieContent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 统计图 工具类 用于设置统计图属性
 *
 */
public class  ChartUtil {

    /**
     * Shared palette for pie slices, the pie marker and the legend adapters, matched by index. It
     * stays empty until initColor runs. As a public static list it lives as long as the class and
     * is shared by every chart and legend that reads it.
     */
    public static ArrayList<Integer> colors = new ArrayList<>();

    /*
     * 初始化 配置颜色
     */
    public static void initColor(){
        // Appends five custom colours and then five library palettes, without clearing the list
        // first, so each call adds a full copy. Every caller in this class calls it only while the
        // list is empty, so the palette is filled once.
        colors.add(ColorTemplate.rgb("#333fff"));
        colors.add(ColorTemplate.rgb("#F2326E"));
        colors.add(ColorTemplate.rgb("#FECA59"));
        colors.add(ColorTemplate.rgb("#58CFFF"));
        colors.add(ColorTemplate.rgb("#2BCCAB"));
        // The library palettes come after the custom colours, so indices 0 to 4 always get the
        // custom colours and higher indices fall through to these.
        for(int c: ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for(int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for(int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for(int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for(int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
    }

    /*************************************************单一柱形图**********************************************/
    /**
     *
     * 设置 单一 柱形图
     * @param chart
     * @param barData
     * @param xName x轴上各点名
     * @param colors  各点 对应的颜色
     * @param isLarge y轴显示的数值是否要 使用万进制
     */
    public static void setSingleBar1Width(final BarChart chart, List<BarEntry> barData, final List<String> xName, List<Integer> colors, final boolean isLarge){
        // Sets up a single-series vertical bar chart from scratch; a new BarDataSet is built every
        // time, so any data already on the chart is replaced. This method does not turn markers
        // off, so the marker chosen below shows on every highlight, and colors is applied per bar
        // by index.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        // isLarge picks NumMarkerView; otherwise ChartMarkerView gets false as its flag. Both get
        // an empty unit string here.
        if(isLarge){
            NumMarkerView mv = new NumMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view,"");
            mv.setChartView(chart);
            chart.setMarker(mv);
        }else {
            ChartMarkerView mv = new ChartMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view, false,"");
            mv.setChartView(chart);
            chart.setMarker(mv);
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Asks for one label per name, and granularity 1 keeps ticks at least one unit apart, so
        // labels fall on whole positions that index straight into xName.
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float position is truncated to an index, and positions outside 0 to size-1
                // show the raw number. The cast truncates toward zero, so -0.5 still passes the
                // check and shows xName.get(0).
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        xAxis.setTextSize(10f);
        // Adds 12 dp below the plot so the axis labels have room.
        chart.setExtraBottomOffset(12);

        // 设置y轴 下限 为0
        YAxis axisLeft = chart.getAxisLeft();
        // A fixed minimum of 0 keeps every bar starting at the baseline, whatever the data range.
        // Granularity 1 stops ticks at fractional values such as 0.5.
        axisLeft.setAxisMinimum(0);
        axisLeft.setGranularity(1f);

        axisLeft.setDrawGridLines(true);

      /*
        y轴上显示的 金额 为了界面美观，使用 万元 显示   1 = 万元  5= 50,000
      */
        axisLeft.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // With isLarge an axis value of 50000 shows as toNumber(50000) = "5.0万元".
                // Otherwise the default text goes through addCommaDots2.
                if(isLarge){
                    return toNumber(value);
                }else {
                   return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }
            }
        });
        chart.getAxisRight().setEnabled(false);

        // 配置图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // The data set label is never seen because the legend is disabled above.
        BarDataSet set1 = new BarDataSet(barData, "Data Set");
        set1.setColors(colors);
        set1.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);

        chart.setData(data);
        // setFitBars widens the x range by half a bar width at each end, so the first and last
        // bars are drawn whole.
        chart.setFitBars(true);
        chart.invalidate();
    }


    /**
     * Delegates with bar width 0.5, value labels off, no unit on the y labels and no x name in the
     * marker. The unit still reaches the marker.
     */
    public static void setSingleBar(final BarChart chart, List<BarEntry> barData, final List<String> xName, List<Integer> colors, final boolean isLarge,String unit){
        Boolean showDrawValue= false;
        Boolean showYAxisUnit= false;
        setSingleBar(chart,barData,xName,colors,isLarge,unit,false,0.5f,showDrawValue,showYAxisUnit);
    }

    /**
     * Same defaults as the overload above, but the caller chooses markerShowXName. The full form
     * reads that flag only on the ChartMarkerView path, so it has no effect when isLarge is true.
     */
    public static void setSingleBar(final BarChart chart, List<BarEntry> barData, final List<String> xName, List<Integer> colors, final boolean isLarge,final String unit,boolean markerShowXName){
        Boolean showDrawValue= false;
        Boolean showYAxisUnit= false;
        setSingleBar(chart,barData,xName,colors,isLarge,unit,markerShowXName,0.5f,showDrawValue,showYAxisUnit);
    }

    /**
     *
     * 设置 单一 柱形图
     * @param chart
     * @param barData
     * @param xName x轴上各点名
     * @param colors  各点 对应的颜色
     * @param isLarge y轴显示的数值是否要 使用万进制
     */

    public static void setSingleBar(final BarChart chart, List<BarEntry> barData, final List<String> xName, List<Integer> colors, final boolean isLarge,final String unit,boolean markerShowXName,float barWidth, Boolean showDrawValue, final Boolean showYAxisUnit){
        // Full single-series vertical bar setup. barWidth is the part of each one-unit slot a bar
        // fills, showDrawValue controls the number drawn above each bar, and showYAxisUnit appends
        // unit to the y labels. The chart data is replaced on every call.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        // The marker starts hidden. The first selection turns it on, and onNothingSelected leaves
        // it on, so after one tap every later highlight shows it too.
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
            NumMarkerView mv = new NumMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view,unit);
            mv.setChartView(chart);
            chart.setMarker(mv);
        }else {
            ChartMarkerView mv = new ChartMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view, false,unit);
            mv.setChartView(chart);
            // The marker gets the flag and the whole label list only on this non-large path;
            // NumMarkerView above is not given xName.
            mv.showXName(markerShowXName,xName);
            chart.setMarker(mv);
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        xAxis.setTextSize(10f);
        chart.setExtraBottomOffset(12);

        // 设置y轴 下限 为0
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(0);
        axisLeft.setGranularity(1f);

        axisLeft.setDrawGridLines(true);

      /*
        y轴上显示的 金额 为了界面美观，使用 万元 显示   1 = 万元  5= 50,000
      */
        axisLeft.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Two flags choose among four formats: showYAxisUnit decides whether unit is
                // appended, and isLarge chooses toNumber over addCommaDots2. With both true, 20000
                // becomes "2.0万元" followed by unit.
                if (showYAxisUnit){
                    if(isLarge){
                        return toNumber(value)+unit;
                    }else {
                        return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value))+unit;
                    }
                } else {
                    if(isLarge){
                        return toNumber(value);
                    }else {
                        return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                    }
                }
            }
        });
        chart.getAxisRight().setEnabled(false);

        // 配置图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet set1 = new BarDataSet(barData, "Data Set");
        set1.setColors(colors);
        set1.setDrawValues(showDrawValue);
        set1.setValueTextSize(10F);
        // Value labels are the default text plus unit, for example 12.5 with unit "%" gives
        // "12.5%". The formatter is installed in every case, but it draws only when showDrawValue
        // is true.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value)+unit;
            }
        });
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // Width is in x units: at 0.5 a bar at position 2 spans 1.75 to 2.25, leaving 0.25 of gap
        // on each side.
        data.setBarWidth(barWidth);
        chart.setData(data);
        chart.setFitBars(true);
        chart.invalidate();
    }

    /**
     *
     * 设置 水平 单一 柱形图
     * @param chart
     * @param barData
     * @param xName x轴上各点名
     * @param colors  各点 对应的颜色
     * @param isLarge y轴显示的数值是否要 使用万进制
     * 权重 都是 0.5f
     */
    public static void setSingleBarHorizontal(final HorizontalBarChart chart, List<BarEntry> barData, final List<String> xName, List<Integer> colors, final boolean isLarge,String unit) {
       // Delegates with bar width 0.5 and value labels off. The percent value formatter the full
       // overload installs is therefore never drawn from this form.
       setSingleBarHorizontal(chart,barData,xName,colors,isLarge,0.5f,false,unit);
    }

    public static void setSingleBarHorizontal(final HorizontalBarChart chart, List<BarEntry> barData, final List<String> xName, List<Integer> colors, final boolean isLarge,float barWidth,Boolean showDrawValues,final String unit) {
        // Single-series horizontal bar chart. If the chart already holds data, the first data set
        // is reused and only its entries are replaced, so colors and barWidth take effect only the
        // first time a chart is configured.
        chart.getDescription().setEnabled(false);
        // The library skips value labels once the entry count reaches this limit times the current
        // x zoom, so with no zoom, ten or more bars hide the labels even when showDrawValues is
        // true.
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
        // isLarge selects NumMarkerView2. Otherwise ChartMarkerView4 is built with isLarge, which
        // is always false on that branch.
        if (isLarge) {
            NumMarkerView2 mv = new NumMarkerView2(AndroidApplication.getContext(), R.layout.chart_marker_view,unit);
            mv.setChartView(chart);
            chart.setMarker(mv);
        } else {
            ChartMarkerView4 mv = new ChartMarkerView4(AndroidApplication.getContext(), R.layout.chart_marker_view,isLarge,unit);
            mv.setChartView(chart);
            chart.setMarker(mv);
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(), false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        // In a horizontal chart the value axes run across the chart. The left one keeps only its
        // grid lines, the right one carries the value labels, and both start at 0 so bars grow
        // from the edge.
        YAxis yl = chart.getAxisLeft();
        yl.setDrawAxisLine(false);
        yl.setDrawGridLines(true);
        yl.setDrawLabels(false);
        yl.setAxisMinimum(0.0F);

        YAxis yr = chart.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        // The later false call wins, so the right axis draws no axis line.
        yr.setDrawAxisLine(false);
        yr.setAxisMinimum(0f);
        yr.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Large values go through MoneyUtil.toTenThousandNoPoint rather than toNumber, so
                // this axis's large-number text differs from the vertical charts'.
                if (isLarge) {
                    return MoneyUtil.toTenThousandNoPoint(value);
                } else {
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }
            }
        });

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet set1;
        // On reuse, index 0 is cast to BarDataSet, so existing data must come from a bar setup.
        // notifyDataChanged recomputes the data bounds first, and notifyDataSetChanged then
        // recomputes the axes from them; the reverse order would give axes built from stale
        // bounds.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet)chart.getData().getDataSetByIndex(0);
            set1.setValues(barData);
            set1.setHighLightAlpha(0);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(barData, "Data Set");
            set1.setColors(colors);
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            set1.setHighLightAlpha(0);
            chart.setData(data);
            data.setBarWidth(barWidth);
            chart.setFitBars(true);
        }
        // These run after either branch, so text size, value formatter and showDrawValues also
        // apply on updates. Values always end in "%" (42 gives "42.0%"), and unit reaches only the
        // marker.
        set1.setValueTextSize(10f);
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value)+"%";
            }
        });
        set1.setDrawValues(showDrawValues);
        chart.invalidate();
    }

    /*
       单一水平柱形图 数值轴显示百分比
    */
    public static void setSingleBar3DataHorizontal(final HorizontalBarChart chart, List<BarEntry> barData, final List<String> xName, List<Integer> colors) {
        // Horizontal single-series chart whose value-axis labels end in "%". No marker is attached
        // here, so the selection listener only flips the draw flag, and the data is rebuilt with
        // bar width 0.5 on every call.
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

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(), false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        YAxis yl = chart.getAxisLeft();
        yl.setDrawAxisLine(false);
        yl.setDrawGridLines(true);
        yl.setDrawLabels(false);
        yl.setAxisMinimum(0.0F);

        YAxis yr = chart.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setDrawAxisLine(false);
        yr.setAxisMinimum(0f);
        yr.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
               // The default text is sent through addCommaDots2 and "%" is appended, so 25 is
               // labelled from "25.0" plus "%".
               return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value))+"%";
            }
        });

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet set1;

        set1 = new BarDataSet(barData, "Data Set");
        set1.setColors(colors);
        set1.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.5f);
        // A zero highlight alpha makes a tapped bar show no highlight overlay, while the listener
        // above still fires.
        set1.setHighLightAlpha(0);
        chart.setData(data);
        chart.setFitBars(true);
        chart.invalidate();
    }

    /**
     * 设置 水平方向双柱形图
     * @param chart
     * @param barData  对应 colors index == 1
     * @param barData2  对应 colors index == 0
     * @param xName
     * @param colors
     */
    public static void setDoubleBarHorizontal(final HorizontalBarChart chart, List<BarEntry> barData,List<BarEntry> barData2, final List<String> xName, List<Integer> colors) {
        // Horizontal chart with two bars per label. barData is coloured with colors.get(1) and
        // barData2 with colors.get(0), so colors needs at least two entries. The data is rebuilt
        // on every call.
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

        // ChartMarkerView gets false and an empty unit, and stays hidden until the first selection
        // because of the flag set above.
        ChartMarkerView mv = new ChartMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view, false,"");
        mv.setChartView(chart);
        chart.setMarker(mv);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Centred labels sit halfway between whole positions, in the middle of each one-unit group
        // laid out by groupBars below.
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(xName.size(), false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        YAxis yl = chart.getAxisLeft();
        yl.setDrawAxisLine(false);
        yl.setDrawGridLines(true);
        yl.setDrawLabels(false);
        yl.setAxisMinimum(0.0F);

        YAxis yr = chart.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setDrawAxisLine(false);
        yr.setAxisMinimum(0f);

        yr.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only values strictly above 10000 switch to toNumberWithW: 25000 gives 2.5 and
                // then "2.5w". 10000 itself takes the comma branch.
                if (value > 10000) {
                    return toNumberWithW(value);
                } else {
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }
            }
        });

        Legend legend = chart.getLegend();
        legend.setEnabled(false);


        // Group width is (0.25 + 0.05) × 2 + 0.4 = 1.0, so each pair of bars fills exactly one x
        // unit and the axis runs from 0 to xName.size().
        float groupSpace = 0.4F;
        float barSpace = 0.05f;
        float barWidth = 0.25f;
        BarDataSet set1 = new BarDataSet(barData, "Data Set");
        set1.setColors(new int[]{colors.get(1)});
        set1.setDrawValues(false);
        // set2 keeps its default value drawing here. The BarData-wide setDrawValues(false) below
        // turns values off for both sets.
        BarDataSet set2 = new BarDataSet(barData2, "");// add a second data set
        set2.setColor(colors.get(0));


        BarData data = new BarData(set1,set2);

        // Only set1 gets a transparent highlight; set2 keeps the library's default highlight
        // colour.
        set1.setHighLightAlpha(0);
        chart.setData(data);
        chart.setFitBars(true);

        // The bar width must be set before groupBars, because grouping spaces the bars by the
        // current width. The axis range is then set to whole groups.
        chart.getBarData().setBarWidth(barWidth);
        chart.getBarData().setDrawValues(false);
        chart.getXAxis().setAxisMinimum(0f);
        // 设置x轴 最大值
        chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(groupSpace, barSpace) * xName.size() + 0f);
        // Groups start at 0, so group i covers i to i+1 and its centre matches the centred label
        // for xName.get(i).
        chart.groupBars(0f, groupSpace, barSpace);

        chart.invalidate();
    }


    /**
     * 设置单一柱形图 数值 带单位
     * @param chart
     * @param barData
     * @param xName
     * @param colors
     * @param unit
     */

    public static void setSingleBarWithValue(final BarChart chart, ArrayList<BarEntry> barData, List<String> xName, List<Integer> colors, String unit) {
        setSingleBarWithValue(chart, barData, xName, colors, unit,false);
    }

    public static void setSingleBarWithValue(final BarChart chart, ArrayList<BarEntry> barData, final List<String> xName, List<Integer> colors, final String unit,boolean markerShowXName) {
        // Vertical single-series chart that draws a value above every bar. No marker is attached
        // here, so the listener only flips the draw flag. The data is rebuilt on every call.
        chart.getDescription().setEnabled(false);
        // With this limit, value labels disappear once ten or more bars are on screen at the
        // current zoom, even though drawing is on.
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

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(), false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        xAxis.setTextSize(10f);

        chart.setExtraBottomOffset(12);

        // 设置y轴 下限 为0
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(0);

        axisLeft.setDrawGridLines(true);

        chart.getAxisRight().setEnabled(false);

        // 配置图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet set1 = new BarDataSet(barData, "Data Set");
        set1.setColors(colors);
        set1.setDrawValues(true);

        set1.setValueTextSize(12f);

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The unit picks the label format. "元" and "人" get addCommaDots2 plus the unit,
                // "台" gets addCommaDots2 with no unit, and any other unit is appended to the raw
                // text, so 12.5 with "%" gives "12.5%". unit must not be null because equals is
                // called on it.
                if (unit.equals("元") || unit.equals("人")) {
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value)) + unit;
                } else if(unit.equals("台")) {
                    return DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }else{
                    return super.getFormattedValue(value) + unit;
                }

            }
        });
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // Half a unit per bar. Value drawing is on for the set above, so the limit of 10 is the
        // only thing that hides the labels.
        data.setBarWidth(0.5f);
        set1.setHighLightAlpha(0);
        chart.setData(data);

        chart.invalidate();
    }

    /**
     * 设置单一柱形图 数值 带单位 不显示y轴标签
     * @param chart
     * @param barData
     * @param xName
     * @param colors
     */

    public static void setSingleBarWithValueNoY(final BarChart chart, ArrayList<BarEntry> barData, final List<String> xName, List<Integer> colors) {
        // Bar chart with a value in 元 above each bar, no y labels and no y axis line. A grey zero
        // line marks the baseline, and scaling is turned off entirely, unlike setSingleBar.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(xName.size(), false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        xAxis.setTextSize(8f);

        chart.setExtraBottomOffset(12);

        // No axis minimum is set here, so negative values extend below the zero line instead of
        // being cut off at 0.
        YAxis axisLeft = chart.getAxisLeft();
        // 绘制零线
        axisLeft.setDrawZeroLine(true);
        axisLeft.setZeroLineColor(Color.GRAY);
        axisLeft.setZeroLineWidth(0.7f);
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawAxisLine(false);

        chart.getAxisRight().setEnabled(false);

        // 配置图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BarDataSet set1 = new BarDataSet(barData, "");
        set1.setColors(colors);
        set1.setDrawValues(true);

        set1.setValueTextSize(10f);

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Formats from String.valueOf rather than the default formatter, so 1200 becomes
                // addCommaDots2("1200.0") followed by "元".
                return DecimalFormatUtils.addCommaDots2(String.valueOf(value)) + "元";

            }
        });

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.5f);
        // Value drawing is switched on for the whole BarData as well as for the set, so every set
        // in this data shows its labels.
        data.setDrawValues(true);
        set1.setHighLightAlpha(0);
        chart.setData(data);
        chart.setFitBars(true);

        chart.invalidate();
    }


   /*

      2bar
      设置 两个 柱形图
    */

    public static void set2BarConfig(BarChart chart, ArrayList<BarEntry> values1, ArrayList<BarEntry> values2, List<String> xName, List<Integer> colors, final boolean  isLarge) {

        // Grouped vertical chart with two bars per label, coloured from colors indices 0 and 1.
        // Scaling is off, the data is rebuilt on every call, and the marker gets isLarge and an
        // empty unit.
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
        ChartMarkerView mv = new ChartMarkerView(chart.getContext(), R.layout.chart_marker_view, isLarge,"");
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

        Legend l = chart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(xName.size(), false);
        xAxis.setCenterAxisLabels(true);

        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    // Unlike the single-bar formatters, positions outside the label range give an
                    // empty label, so centred positions past the last group stay blank.
                    return "";
                }
            }
        });

       // Only the first label is checked. If it is longer than 11 characters, CustomXAxisRenderer
       // is installed with text size 8 for more than four labels (10 otherwise) and a larger
       // bottom offset. A first label containing "~" gets CustomXAxisRenderer2 instead. xName must
       // not be empty, or get(0) throws.
       if (xName.get(0).length() > 11) {
            if (xName.size() > 4) {
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16);

            } else {
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20);

            }


            // The renderer is built from this chart's viewport, x axis and left transformer, and
            // stays on the chart. The else branch below does not restore the default renderer, so
            // a chart reconfigured later with short labels keeps it.
            chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        } else if (xName.get(0).contains("~")) {

            xAxis.setTextSize(10f);
            chart.setExtraBottomOffset(20);

            chart.setXAxisRenderer(new CustomXAxisRenderer2(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        } else {

            xAxis.setTextSize(10f);
        }

        // The formatter set a few lines below replaces this one, so the later formatter is the one
        // used for labels.
        YAxis leftAxis = chart.getAxisLeft();
        //Y轴上的数值 存在过大的数的情况下 用到
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);

        // this replaces setStartAtZero(true)
        leftAxis.setSpaceTop(35f);
        // setSpaceTop(35) leaves 35 % of the value range free above the tallest bar. With a
        // minimum of 0 and a top bar of 100, the axis reaches 135 before tick rounding.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                if(isLarge){
                    return toNumber(value);
                }else {
                    // With isLarge, 150000 shows as "15.0万元". Otherwise the default text goes
                    // through addCommaDots with false.
                    return DecimalFormatUtils.addCommaDots(super.getFormattedValue(value), false);
                }
            }
        });

        chart.getAxisRight().setEnabled(false);

        // (0.25 + 0.05) × 2 + 0.4 = 1.0 per group, so with fromX 0 the axis maximum equals the
        // label count: five labels give 0 to 5.
        float groupSpace = 0.4f;
        float barSpace = 0.05f;
        float barWidth = 0.25f;
        int groupCount = xName.size();
        int fromX = 0;

        BarDataSet set1 = new BarDataSet(values1, "");
        set1.setColor(colors.get(0));
        BarDataSet set2 = new BarDataSet(values2, "");
        set2.setColor(colors.get(1));


        BarData data = new BarData(set1, set2);
        data.setValueFormatter(new LargeValueFormatter());
        chart.setData(data);

        chart.getBarData().setBarWidth(barWidth);
        chart.getBarData().setDrawValues(false);
        chart.getXAxis().setAxisMinimum(fromX);
        chart.getXAxis().setAxisMaximum(fromX + chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        chart.groupBars(fromX, groupSpace, barSpace);
        chart.invalidate();
    }


    /**
     *
     * 设置折线图
     * @param chart
     * @param chartData
     * @param xName
     * @param isLarge
     */
    public static void setLineConfig(final LineChart chart, List<ILineDataSet> chartData, final List<String> xName, final boolean isLarge) {
        // Line chart built from the caller's data sets, each keeping its own styling. No marker is
        // attached here, so turning the draw flag on matters only if the chart already carries a
        // marker.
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
        YAxis yLeft = chart.getAxisLeft();
        yLeft.setEnabled(true);
        // A fixed minimum of 0 puts negative points below the visible range. setIncomeLineConfig
        // leaves the minimum free instead.
        yLeft.setAxisMinimum(0f);
        yLeft.setXOffset(10f);

        // y轴 显示分割线
        yLeft.setDrawGridLines(true);
        yLeft.setDrawAxisLine(false);

        yLeft.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                if (isLarge){
                   return toNumber(value);
                }else{
                    // The pattern keeps up to two decimals and drops trailing zeros: 1234.567
                    // gives "1234.57" and 1000 gives "1000", before addCommaDots2.
                    DecimalFormat df = new DecimalFormat("###################.##");
                    String result = df.format(value);
                    return DecimalFormatUtils.addCommaDots2(result);
                }
            }
        });


        chart.getAxisRight().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Minimum 0 with granularity 1 lines ticks up with list indices. setAvoidFirstLastClipping
        // moves the first and last labels inward so they are not cut at the chart edge.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });
        Legend l = chart.getLegend();
        l.setEnabled(false);

        LineData data = new LineData(chartData);

        chart.setData(data);
        chart.invalidate();
    }


    //框出警告值 和数值 加单位的折线图
    public static void setIncomeLineConfig(final LineChart chart, List<ILineDataSet> chartData, final List<String> xName, final boolean isLarge, int warningLine, final int warningThresholdUnit) {
        // Line chart with a dashed warning line at warningLine, plus a mirrored one at
        // -warningLine when the axis goes below zero. warningThresholdUnit 1 gives money labels;
        // any other value gives percent labels.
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
        YAxis yLeft = chart.getAxisLeft();
        yLeft.setEnabled(true);
        // No minimum is fixed here, unlike setLineConfig, so the axis follows the data and can go
        // negative. The limit-line check after setData depends on that.
        yLeft.setXOffset(10f);

        // y轴 显示分割线
        yLeft.setDrawGridLines(true);
        yLeft.setDrawAxisLine(false);

        if (warningThresholdUnit == 1) {
            yLeft.setValueFormatter(new ValueFormatter() {

                @Override
                public String getFormattedValue(float value) {
                    if(isLarge){
                        return toNumber(value);
                    }else{
                        DecimalFormat df = new DecimalFormat("###################.##");
                        String result = df.format(value);
                        // Money labels start with the ￥ sign, so 1500.5 becomes "￥" plus
                        // addCommaDots2("1500.5"). With isLarge the sign is dropped and toNumber
                        // gives the 万元 form.
                        return "￥"+DecimalFormatUtils.addCommaDots2(result);
                    }
                }
            });

        } else {
            yLeft.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Plain float concatenation with no rounding: 12.5 gives "12.5%" and 10 gives
                    // "10.0%".
                    return value + "%";
                }
            });
        }


        chart.getAxisRight().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);

        // Positions past the last name show as the raw number, since this formatter does not blank
        // them.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });
        Legend l = chart.getLegend();
        l.setEnabled(false);

        LineData data = new LineData(chartData);

        chart.setData(data);
        // The axis keeps its limit lines between calls, so they are cleared first. Without this,
        // each new setup would add another warning line on top of the old ones.
        yLeft.removeAllLimitLines();
        // warningLine is an int, so the line sits on a whole value. The empty label means only the
        // dashed line is drawn, with dashes of 10 and gaps of 10.
        LimitLine llTop = new LimitLine(warningLine, "");
        llTop.setLineWidth(1f);
        llTop.enableDashedLine(10f, 10f, 0f);
        llTop.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        llTop.setTextSize(10f);
        yLeft.addLimitLine(llTop);
        // Read after setData, which has already worked out the axis range from the data, so this
        // reflects the plotted values. With data from -30 to 80 and warningLine 50, lines appear
        // at 50 and -50; all-positive data gets only the top line.
        if (yLeft.getAxisMinimum() < 0f) {
            LimitLine llBottom = new LimitLine(-warningLine, "");
            llBottom.setLineWidth(1f);
            llBottom.enableDashedLine(10f, 10f, 0f);
            llBottom.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            llBottom.setTextSize(10f);
            yLeft.addLimitLine(llBottom);
        }
        chart.invalidate();
    }


   /*折线图-无轴线*/
    public static void setLineConfigNoAxis(LineChart chart, List<ILineDataSet> chartData) {
        // Compact line chart with both axes, the legend and the description hidden. Tap
        // highlighting is off, so the marker flag below is rarely flipped.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(false);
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

        YAxis yLeft = chart.getAxisLeft();
        // The axis is hidden but still sets the value range, so this gives 15 % headroom above the
        // highest point and keeps the top of the line off the edge.
        yLeft.setSpaceTop(15f);
        yLeft.setEnabled(false);

        chart.getAxisRight().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(false);
        Legend l = chart.getLegend();
        l.setEnabled(false);

        // The data is rebuilt from the caller's list on every call, so earlier lines on the chart
        // are replaced.
        LineData data = new LineData(chartData);
        chart.setData(data);
        chart.invalidate();
    }

    /************************************    饼状图************************************************/


    /**
     *
     * 设置饼状图
     * @param chart
     * @param entries  数据 value 对应显示百分比 key 对应显示名称
     */
    public static void setPieConfig(final PieChart chart, final  List<PieContent> entries) {
        // The palette is filled before PieMarkerView receives it, so the marker and the slices
        // read the same colours by index.
        if (colors.size()==0)
        initColor();
        // In percent mode a drawn slice value is its share of the total, so values 30 and 90 would
        // show as 25 % and 75 %. setDrawValues(false) below keeps those numbers off the slices.
        chart.setUsePercentValues(true);
        // 禁止 右下角 描述

        chart.getDescription().setEnabled(false);

        chart.setDrawHoleEnabled(true);
        //扇形中心半径背景色

        chart.setHoleColor(Color.WHITE);

        // 禁止旋转 饼图扇形
       chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        // 设置圆盘中心  空
         chart.setDrawHoleEnabled(true);
        // 设置 圆盘中心圈 半径
         chart.setHoleRadius(58f);

        // 选中项 markview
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

        // The marker is built from the shared palette and the caller's entries, not from the
        // PieEntry list made below.
        PieMarkerView mv = new PieMarkerView(AndroidApplication.getContext(),colors,entries);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
        chart.setDrawMarkers(false);

        //不显示 扇形上的文字
        chart.setDrawEntryLabels(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        ArrayList<PieEntry> pieEntries= new ArrayList<>();
        for (int i=0;i<entries.size();i++){
            // Each PieContent becomes one slice with its value. The label is its key, or its name
            // when the key is null or empty, since TextUtils.isEmpty treats both the same.
            pieEntries.add(new PieEntry(entries.get(i).getValue(),TextUtils.isEmpty(entries.get(i).getKey())?entries.get(i).getName(): entries.get(i).getKey()));
        }

        PieDataSet dataSet = new PieDataSet(pieEntries,"");
        dataSet.setDrawIcons(false);
        // Zero slice space keeps neighbouring slices touching, and zero selection shift stops a
        // tapped slice from moving outward.
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);

       // Slice i takes colors.get(i). Past the end of the palette the data set wraps back to the
       // first colour.
       dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // The percent formatter applies only if value drawing is turned on later, because drawing
        // is off here.
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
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
     * 设置饼状图  带自定义 markview
     * @param chart
     * @param entries  数据 value 对应显示百分比 key 对应显示名称
     */
    public static void setPieConfig(final PieChart chart, final  List<PieContent> entries,PieMarkerView pieMarkerView) {
        // Same pie setup as above, but the caller supplies the marker. entries feed only the
        // slices here, and the marker keeps whatever data it was built with.
        if (colors.size()==0)
            initColor();
        chart.setUsePercentValues(true);
        // 禁止 右下角 描述

        chart.getDescription().setEnabled(false);

        chart.setDrawHoleEnabled(true);
        //扇形中心半径背景色

        chart.setHoleColor(Color.WHITE);

        // 禁止旋转 饼图扇形
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        // 设置圆盘中心  空
        chart.setDrawHoleEnabled(true);
        // 设置 圆盘中心圈 半径
        chart.setHoleRadius(58f);

        // 选中项 markview
         // For bounds control
        pieMarkerView.setChartView(chart);
        chart.setMarker(pieMarkerView); // Set the marker to the chart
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



        //不显示 扇形上的文字
        chart.setDrawEntryLabels(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        ArrayList<PieEntry> pieEntries= new ArrayList<>();
        for (int i=0;i<entries.size();i++){
            pieEntries.add(new PieEntry(entries.get(i).getValue(),TextUtils.isEmpty(entries.get(i).getKey())?entries.get(i).getName(): entries.get(i).getKey()));
        }

        PieDataSet dataSet = new PieDataSet(pieEntries,"");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);

        // The shared palette colours the slices by index, as in the first pie overload.
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);


        chart.invalidate();
    }
    /*****************************气泡图功能*****************************************************/

    /**
     *
     * 设置气泡图
     * @param chart
     * @param barData  数据源
     * @param xName 点名称 tag
     * @param colors 数据对应颜色
     */
    public static void setBubbleChart(final BubbleChart chart, List<BubbleEntry> barData, final List<String> xName, List<Integer> colors) {
        // Bubble chart that reuses the first existing data set when there is one. On reuse only
        // the entries and the highlight ring width change, keeping the first call's colours and
        // text size. Both y axes are hidden and start at 0.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        // This is the Android view's vertical scale factor, not chart zoom; 1.0 keeps the view at
        // normal height.
        chart.setScaleY(1.0F);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);

        // Markers are not turned off here, so ChartMarkerView shows on every highlight.
        ChartMarkerView mv = new ChartMarkerView(chart.getContext(), R.layout.chart_marker_view, false,"");
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        YAxis yl = chart.getAxisLeft();
        yl.setDrawAxisLine(false);
        yl.setDrawGridLines(false);
        yl.setDrawLabels(false);
        yl.setAxisMinimum(0f);

        YAxis yr = chart.getAxisRight();
        yr.setDrawAxisLine(false);
        yr.setDrawGridLines(false);
        yr.setDrawLabels(false);
        yr.setAxisMinimum(0f);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BubbleDataSet set1;
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (BubbleDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(barData);
            set1.setDrawValues(true);
            // Updates set the highlight ring to width 0 while a new set uses 1, so the ring goes
            // away after the first reconfiguration of a chart.
            set1.setHighlightCircleWidth(0f);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new BubbleDataSet(barData,"");
            set1.setColors(colors);
            set1.setDrawValues(true);
            set1.setValues(barData);
            set1.setValueTextSize(12f);
            set1.setColors(colors);
            // Value text takes the bubble colours, so each label matches its bubble by index.
            set1.setValueTextColors(colors);
            ArrayList<IBubbleDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BubbleData data = new BubbleData(dataSets);
            set1.setHighlightCircleWidth(1f);
            chart.setData(data);
        }
        // Adds 50 data units above the largest y: a top bubble at y 120 puts the left maximum at
        // 170. Only the left axis gets this; the right axis keeps its automatic maximum.
        yl.setAxisMaximum(chart.getData().getYMax()+50);

        chart.invalidate();
    }

    /**
     *
     * 设置气泡图 目标责任状看出
     * @param chart
     * @param barData  数据源
     * @param xName 点名称 tag
     * @param colors 数据对应颜色
     */
    public static void setBubbleChart2(final BubbleChart chart, List<BubbleEntry> barData, final List<String> xName, List<Integer> colors) {
        // Bubble variant with vertical grid lines, scaling off, the marker hidden until the first
        // selection, and padding from spaceTop 30 % and spaceBottom 20 % instead of a fixed
        // maximum. No marker is attached in this method.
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

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Grid lines along x draw one vertical line per whole position, so each bubble lines up
        // under its name.
        xAxis.setDrawGridLines(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelCount(xName.size(), false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        YAxis yl = chart.getAxisLeft();
        yl.setDrawAxisLine(false);
        yl.setDrawGridLines(false);
        yl.setSpaceTop(30f);
        yl.setSpaceBottom(20f);
        yl.setDrawLabels(false);
        yl.setAxisMinimum(0f);

        YAxis yr = chart.getAxisRight();
        yr.setDrawAxisLine(false);
        yr.setDrawGridLines(false);
        yr.setDrawLabels(false);
        yr.setAxisMinimum(0f);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        BubbleDataSet set1;
        // On reuse only entries, value drawing and ring width change. The formatter and colours
        // come from the call that first built the set.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (BubbleDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(barData);
            set1.setDrawValues(true);

            set1.setHighlightCircleWidth(0f);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new BubbleDataSet(barData,"");
            set1.setColors(colors);
            set1.setDrawValues(true);
            set1.setValues(barData);
            set1.setValueTextSize(12f);
            set1.setColors(colors);
            set1.setValueTextColors(colors);
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // String.valueOf shows the raw float, so 7 gives "7.0".
                    return String.valueOf(value);
                }
            });
            ArrayList<IBubbleDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BubbleData data = new BubbleData(dataSets);
            set1.setHighlightCircleWidth(1f);
            chart.setData(data);
        }

        chart.invalidate();
    }

    /**********************************组合图********************************************************/

  public static void setCombinedChart(CombinedChart chart, BarData barData, LineData lineData, final List<String> xName,
                                      final String yunit){
    // The caller's list gets an empty label appended on every call. It must therefore be mutable
    // (Arrays.asList or an unmodifiable list throws), and a list reused across calls keeps
    // growing. The extra name covers the slot past the last entry, since the range ends at XMax +
    // 1.
    xName.add("");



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

    CombinedData data = new CombinedData();

    // Bars are drawn first and lines over them.
    chart.setDrawOrder(new CombinedChart.DrawOrder[]{
            CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
    });

    XAxis xAxis = chart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawGridLines(false);
    // Starting at -0.5 leaves half a slot before the bar at 0. With the maximum at XMax + 1 below,
    // entries at 0 to 4 give an axis from -0.5 to 5.
    xAxis.setAxisMinimum(-0.5f);
        xAxis.setTextSize(10f);

    xAxis.setCenterAxisLabels(true);
     xAxis.setLabelCount(xName.size(),false);
     xAxis.setGranularity(1f);
        // Same first-label length rule as the bar charts, without the "~" case; the renderer also
        // stays on the chart once set.
        if (xName.get(0).length() > 11) {
            if (xName.size() > 4) {
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16);

            } else {
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20);

            }


            chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        } else {

            xAxis.setTextSize(10f);
        }
   xAxis.setValueFormatter(new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            // The check runs on the float before the cast, so -0.5 gives an empty label instead of
            // index 0, while 2.7 still truncates to index 2.
            if (value < 0 || value >= xName.size()) {
                return "";
            } else {
                return xName.get((int) value);
            }
        }
    });

    YAxis axisLeft = chart.getAxisLeft();
    axisLeft.setAxisMinimum(0f);
    axisLeft.setDrawAxisLine(false);
    axisLeft.setDrawGridLines(true);

    YAxis axisRight = chart.getAxisRight();
    axisRight.setAxisMinimum(0f);
    axisRight.setDrawAxisLine(false);
    // Right-axis labels append yunit to the default text, so 12 with "%" gives "12.0%". The left
    // axis keeps the library's default formatting.
    axisRight.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                return super.getFormattedValue(value)+yunit;
            }
        });

    axisRight.setDrawGridLines(false);

    Legend legend = chart.getLegend();
    legend.setEnabled(false);

    // CombinedData stores bar and line data side by side. Both must be set before getXMax is read,
    // because it spans them together.
    data.setData(barData);
    data.setData(lineData);

    xAxis.setAxisMaximum(data.getXMax() + 1);

    chart.setData(data);
    chart.invalidate();
}

    /**
     * @param chart
     * @param barData
     * @param lineData
     * @param xName
     * @param yunit
     * @param islarge1 左侧Y轴数值是否使用 万 显示
     * @param islarge2 右侧Y轴数值是否使用 万 显示
     */
    public static void setCombinedChart2(final CombinedChart chart, BarData barData, LineData lineData, final List<String> xName,
                                      final String yunit,final boolean islarge1,final boolean islarge2){
        // As in setCombinedChart, an empty label is appended, so the list must be mutable and
        // grows by one with each call.
        xName.add("");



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

        CombinedData data = new CombinedData();

        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Same -0.5 to XMax + 1 range as setCombinedChart, giving half a slot of margin before the
        // first bar.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setTextSize(10f);

        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setGranularity(1f);


        if (xName.get(0).length() > 11) {
            if (xName.size() > 4) {
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16);

            } else {
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20);

            }


            chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        } else {

            xAxis.setTextSize(10f);
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Negative positions are rejected before the cast, so the -0.5 start of the range
                // gets no label.
                if (value < 0 || value >= xName.size()) {
                    return "";
                } else {
                    return xName.get((int) value);
                }

            }

        });
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        // islarge1 uses toNumberWithW, so 35000 gives "3.5w"; otherwise the default text goes
        // through addCommaDots2. The right axis below follows the same rule under islarge2.
        axisLeft.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                if (islarge1) {
                    return toNumberWithW(value);
                }else {
                 return  DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }

            }
        });


        YAxis axisRight = chart.getAxisRight();
        axisRight.setAxisMinimum(0f);
        // Only the right axis gets granularity 1, so its ticks are at least one unit apart while
        // the left axis may show fractional ticks.
        axisRight.setGranularity(1f);
        axisRight.setDrawAxisLine(false);
        axisRight.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                if (islarge2) {
                    return toNumberWithW(value);
                }else {
                    return  DecimalFormatUtils.addCommaDots2(super.getFormattedValue(value));
                }
            }
        });

        axisRight.setDrawGridLines(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        data.setData(barData);
        data.setData(lineData);

        // XMax covers both bar and line entries, so a line reaching further right than the bars
        // also widens the axis.
        xAxis.setAxisMaximum(data.getXMax() + 1);

        chart.setData(data);
        chart.invalidate();
    }

    /*************************************************Barchat********************************************************/


    /**
     * BarChart分组柱形图
     * @param chart
     * @param barData
     * @param xName
     * @param isLarge
     * @param unit
     */
    public static void setBarChartConfig(final BarChart chart, BarData barData, final List<String> xName,final boolean  isLarge,String unit){

        // Grouped bars from a BarData the caller already built, so colours and entries come from
        // the caller's data sets. The ChartMarkerView2 gets isLarge and unit, and this method does
        // not hide it before selection.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        ChartMarkerView2 mv = new ChartMarkerView2(chart.getContext(), R.layout.chart_marker_view, isLarge,unit);
        mv.setChartView(chart);
        chart.setMarker(mv);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return "";
                }
            }
        });



        if (xName.get(0).length() > 11) {
            if (xName.size() > 4) {
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16);
            } else {
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20);
            }


            chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));

        } else if (xName.get(0).contains("~")) {

            xAxis.setTextSize(10f);
            chart.setExtraBottomOffset(20);

            chart.setXAxisRenderer(new CustomXAxisRenderer2(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        } else {

            xAxis.setTextSize(10f);
        }


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);

        // this replaces setStartAtZero(true)
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Every y label goes through addCommaDots with false; isLarge and unit affect only
                // the marker.
                return  DecimalFormatUtils.addCommaDots(super.getFormattedValue(value), false);
            }
        });

        chart.getAxisRight().setEnabled(false);

        // The data must be set before the width and grouping below, because those read it back
        // with getBarData.
        chart.setData(barData);

        // restrict the x-axis range
        float groupSpace = 0.4f;
        float barSpace = 0.05f;
        float barWidth = 0.25f;
        int groupCount = xName.size();
        int fromX = 0;

        // Three sets give (0.2 + 0.05) × 3 + 0.25 = 1.0, and the defaults give (0.25 + 0.05) × 2 +
        // 0.4 = 1.0 for two sets. Any other count keeps the two-set numbers, so four sets give 1.6
        // per group and the axis stretches to 1.6 × labels.
        if (barData.getDataSetCount() == 3) {
             groupSpace = 0.25f;
             barSpace = 0.05f;
             barWidth = 0.2f;
        }

        // specify the width each bar should have
        chart.getBarData().setBarWidth(barWidth);
        chart.getBarData().setDrawValues(false);
        chart.getXAxis().setAxisMinimum(fromX);
        chart.getXAxis().setAxisMaximum(fromX + chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        chart.groupBars(fromX, groupSpace, barSpace);


        chart.invalidate();
    }
    /*******************************************3bar**********************************************************************************/
    //3个数据柱形


    /**
     *
     * @param chart 图表实例
     * @param values1 数据1
     * @param values2 数据2
     * @param values3 数据3
     * @param xName x轴 label
     * @param color  颜色 三个数据 使用同一颜色 显示
     * @param islarge  y轴数值是否使用 万元显示
     */
    public static void set3BarConfig(BarChart chart, List<BarEntry> values1, List<BarEntry> values2,List<BarEntry> values3, final List<String> xName, int color, final boolean  islarge,final String unit) {

        // Three bars per label in one colour, with y labels hidden. If the chart already has data,
        // the first three sets are updated in place, which needs at least three existing bar sets;
        // color then has no effect.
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

        // ChartMarkerView2 is the only way to read values here, since the y labels are hidden
        // below.
        ChartMarkerView2 mv = new ChartMarkerView2(chart.getContext(), R.layout.chart_marker_view, islarge,unit);
        mv.setChartView(chart);
        chart.setMarker(mv);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setLabelCount(xName.size(),false);
        xAxis.setCenterAxisLabels(true);
        // Vertical grid lines are on, and with centred labels each name sits between two grid
        // lines.
        xAxis.setDrawGridLines(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return "";
                }
            }
        });



        if (xName.get(0).length() > 11) {
            if (xName.size() > 4) {
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16);
            } else {
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20);
            }

           chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        }  else {
            xAxis.setTextSize(10f);
        }


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        // this replaces setStartAtZero(true)
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);

        // (0.2 + 0.05) × 3 + 0.25 = 1.0 per group, so four labels give an axis from 0 to 4.
        float groupSpace = 0.25f;
        float barSpace = 0.05f;
        float barWidth = 0.2f;
        int groupCount = xName.size();
        int fromX = 0;


        if(chart.getData() != null &&
                chart.getData().getDataSetCount() > 0){

            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);


            BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            BarDataSet set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);

            set1.setValues(values1);
            set2.setValues(values2);
            set3.setValues(values3);

            // Data bounds are recomputed before the chart recomputes its axes. The width, range
            // and grouping below are then applied again to the new values.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        }else {
            // create 3 DataSets
            BarDataSet set1 = new BarDataSet(values1, "");
            set1.setColor(color);
            BarDataSet set2 = new BarDataSet(values2,"" );
            set2.setColor(color);
            BarDataSet set3 = new BarDataSet(values3, "");
            set3.setColor(color);

            BarData data = new BarData(set1, set2,set3);
            data.setValueFormatter(new LargeValueFormatter());
            chart.setData(data);
        }

        // specify the width each bar should have
        chart.getBarData().setBarWidth(barWidth);

        // restrict the x-axis range
         chart.getBarData().setDrawValues(false);
        chart.getXAxis().setAxisMinimum(fromX);
        chart.getXAxis().setAxisMaximum(fromX + chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        chart.groupBars(fromX, groupSpace, barSpace);

        chart.invalidate();
    }


    /*************************************************5柱体图********************************************************/
    public static void set5BarConfig(BarChart chart, final List<String> xName, List<List<BarEntry>> list,List<Integer> colorData, final boolean  islarge,List<String> colorDesc) {

        // Grouped bars with one data set per inner list, coloured from colorData by index, so
        // colorData needs at least as many entries as list. Dragging and scaling are off, no
        // hide-until-select flag is set, and the data is rebuilt on every call.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDragEnabled(false);
        chart.setDragXEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        // The marker gets the descriptions, the colours and every series, not only the tapped
        // entry.
        ChartMarkerView3 mv = new ChartMarkerView3(chart.getContext(), R.layout.chart_marker_view3, islarge,colorDesc, colorData, list);
        mv.setChartView(chart);
        chart.setMarker(mv);


        chart.getLegend().setEnabled(false);

        // With five series, (0.12 + 0.02) × 5 + 0.2 = 0.9, so each group spans 0.9 units and the
        // axis maximum is 0.9 × label count. Another series count changes that width.
        float groupSpace = 0.2f;
        float barSpace = 0.02f;
        float barWidth = 0.12f;
        int groupCount = xName.size();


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
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return "";
                }
            }
        });



        if (xName.get(0).length() > 11) {
            if (xName.size() > 4) {
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16);
            } else {
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20);
            }


            chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        } else {
            xAxis.setTextSize(10f);
        }

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(true);

        // this replaces setStartAtZero(true)
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);


        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        // One BarDataSet per inner list, in order, so series i is drawn at position i inside every
        // group.
        for (int i = 0; i < list.size(); i++) {
            BarDataSet set1 = new BarDataSet(list.get(i), "");
            set1.setColor(colorData.get(i));
            dataSets.add(set1);
        }

       BarData data = new BarData(dataSets);

        data.setValueFormatter(new LargeValueFormatter());
        chart.setData(data);

        // specify the width each bar should have
        chart.getBarData().setBarWidth(barWidth);

        // restrict the x-axis range
        chart.getBarData().setDrawValues(false);
        chart.groupBars(0, groupSpace, barSpace);
        chart.getXAxis().setAxisMinimum(0f);
        // 设置x轴 最大值
        chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount) ;

        chart.invalidate();
    }

    /*6或7柱体*/
    public static void set6or7BarConfig(final BarChart chart, List<String> xName, List<List<BarEntry>> list,List<Integer> colorData, boolean  islarge,List<String> colorDesc) {
        // Six or seven series per label, chosen by list.size(), with colorData needing the same
        // count. On first setup the sets are labelled "0" to "6", which stays unseen because the
        // legend is off.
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


        ChartMarkerView3 mv = new ChartMarkerView3(chart.getContext(), R.layout.chart_marker_view3, islarge,colorDesc, colorData, list);
        mv.setChartView(chart);
        chart.setMarker(mv);


        chart.getLegend().setEnabled(false);

        // Seven series give (0.1 + 0.03) × 7 + 0.09 = 1.0, and six series, set below, give (0.12 +
        // 0.03) × 6 + 0.1 = 1.0. Either way each group is one unit and the axis ends at the label
        // count.
        float groupSpace = 0.09f;
        float barSpace = 0.03f;
        float barWidth = 0.1f;
        int groupCount = xName.size();
        int fromX = 0;


        if (list.size() == 6) {
            groupSpace = 0.1f;
            barSpace = 0.03f;
            barWidth = 0.12f;
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(xName.size(),false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (((int) value >= 0 && (int) value < xName.size())) {
                    return xName.get((int) value);
                } else {
                    return "ga";
                }
            }
        });


        if (xName.get(0).length() > 11) {
            if (xName.size() > 4) {
                xAxis.setTextSize(8f);
                chart.setExtraBottomOffset(16);
            } else {
                xAxis.setTextSize(10f);
                chart.setExtraBottomOffset(20);
            }


            chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        }  else {
            xAxis.setTextSize(10f);
        }



        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        // this replaces setStartAtZero(true)
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);

        // The reuse branch expects the chart to already hold at least six sets, and list to have
        // as many entries. A seventh set is updated only when the chart already holds one, and
        // dropped when list has six; colors stay as first set.
        if(chart.getData() != null &&
                chart.getData().getDataSetCount() > 0){
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            BarDataSet set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);
            BarDataSet set4 = (BarDataSet) chart.getData().getDataSetByIndex(3);
            BarDataSet set5 = (BarDataSet) chart.getData().getDataSetByIndex(4);
            BarDataSet set6 = (BarDataSet) chart.getData().getDataSetByIndex(5);
            set1.setValues(list.get(0));
            set2.setValues(list.get(1));
            set3.setValues(list.get(2));
            set4.setValues(list.get(3));
            set5.setValues(list.get(4));
            set6.setValues(list.get(5));
            if (chart.getData().getDataSetCount() > 6) {
                if (list.size() > 6) {
                    BarDataSet set7 = (BarDataSet) chart.getData().getDataSetByIndex(6);
                    set7.setValues(list.get(6));
                } else {
                    // Dropping index 6 leaves six sets, which matches the six-series spacing
                    // picked above from list.size().
                    chart.getData().removeDataSet(6);
                }
            }
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        }else{
            BarDataSet set1 = new BarDataSet(list.get(0), "0");
            set1.setColor(colorData.get(0));
            BarDataSet set2 = new BarDataSet(list.get(1), "1");
            set2.setColor(colorData.get(1));
            BarDataSet set3 = new BarDataSet(list.get(2), "2");
            set3.setColor(colorData.get(2));
            BarDataSet set4 = new BarDataSet(list.get(3), "3");
            set4.setColor(colorData.get(3));
            BarDataSet set5 = new BarDataSet(list.get(4), "4");
            set5.setColor(colorData.get(4));
            BarDataSet set6 = new BarDataSet(list.get(5),"5");
            set6.setColor(colorData.get(5));

            BarData data;

            // A seventh set is built only when list holds more than six lists; lists after the
            // seventh are ignored.
            if (list.size() > 6) {
                BarDataSet set7 = new BarDataSet(list.get(6),"6");
                set7.setColor(colorData.get(6));
                data = new BarData(set1, set2, set3, set4, set5, set6,set7);

            } else {
                data = new BarData(set1, set2, set3, set4, set5, set6);

            }

            data.setValueFormatter(new LargeValueFormatter());
            chart.setData(data);
        }
        // specify the width each bar should have
        chart.getBarData().setBarWidth(barWidth);

        // restrict the x-axis range
        chart.getBarData().setDrawValues(false);
        // The range is fixed before grouping, and groups start at fromX 0 so each centred label
        // falls on its group.
        chart.getXAxis().setAxisMinimum(fromX);
        chart.getXAxis().setAxisMaximum(fromX + chart.getBarData().getGroupWidth(groupSpace, barSpace) * groupCount);
        chart.groupBars(fromX, groupSpace, barSpace);
        chart.invalidate();
    }



    /*************************************************数值转化万元********************************************************/


    public static String toNumber(float number) {
        // Divides by 10000, rounds half up to two decimals with BigDecimal and appends 万元: 123456
        // gives 12.3456, then "12.35万元". Adding a double to a string keeps at least one decimal,
        // so 50000 gives "5.0万元", and a negative input rounds away from zero, so -123456 gives
        // "-12.35万元".
        double num = number / 10000.0;
        BigDecimal b = new BigDecimal(num);
        double rounded = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return rounded + "万元";
    }
    public static String toNumberWithoutYuan(float number) {
        // Same rounding with the suffix 万 only: 8000 gives 0.8, then "0.8万".
        double num = number / 10000.0;
        BigDecimal b = new BigDecimal(num);
        double rounded = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return rounded + "万";
    }

    public static String toNumberWithW(float number) {
        // Same rounding with the suffix w: 25000 gives "2.5w", and 1234 gives 0.1234, then
        // "0.12w".
        double num = number / 10000.0;
        BigDecimal b = new BigDecimal(num);
        double rounded = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return rounded + "w";
    }

    /***********************************************颜色标释功能****************************************************/

    public static void setColorDesc(RecyclerView rv, List<PieContent> contentList) {
        // Legend grid for pie content. One to six items get one column per item and the regular
        // row layout; zero or more than six keep six columns and the _start layout. For example, 4
        // items give one row of 4, and 9 items give 6 columns over two rows.
        if (colors.size()==0)
            initColor();
        int gridCount = 6;
        ColorDescAdapter adapter;

        if (contentList.size() <= 0 || contentList.size() > 6) {
            adapter = new ColorDescAdapter(contentList,colors, R.layout.adapter_color_desc_start);
        } else {
            gridCount = contentList.size();
            adapter = new ColorDescAdapter(contentList,colors, R.layout.adapter_color_desc);
        }
        // Nested scrolling is off so the grid moves with the surrounding scroll container. Fixed
        // size tells RecyclerView that adapter changes do not change its own size.
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(), gridCount, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
    }
    /*设置标释颜色*/
    public static void setColorDesc2(RecyclerView rv, List<PieContent> contentList) {
        // At most two columns: one item gives 1 column, two or more give 2, and an empty list also
        // keeps 2, which avoids a span count of 0 that GridLayoutManager rejects.
        if (colors.size()==0)
            initColor();
        //最大列数2
        int gridCount = 2;

        if(contentList.size() > 0 && contentList.size()<=2){
            gridCount = contentList.size();
        }
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        ColorDescAdapter adapter = new ColorDescAdapter(contentList,colors, R.layout.adapter_color_desc);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(), gridCount, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
    }

    /*设置标释颜色*/
    public static void setColorDesc(RecyclerView rv, List<String> colorDesc, List<Integer> colorlist) {
        // Same column rule as the PieContent version, but the colours come from colorlist instead
        // of the shared palette, so initColor is not called. The two-argument GridLayoutManager
        // constructor also gives a vertical grid.
        int gridCount = 6;
        ColorDescAdapter2 adapter;

        if (colorDesc.size() <=0 || colorDesc.size() > 6) {
            adapter = new ColorDescAdapter2(colorDesc,colorlist, R.layout.adapter_color_desc_start);
        } else {
            gridCount = colorDesc.size();
            adapter = new ColorDescAdapter2(colorDesc,colorlist, R.layout.adapter_color_desc);
        }
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(), gridCount);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
    }
    /*指定列数*/
    public static void setColorDesc(RecyclerView rv, List<PieContent> contentList, int count) {
        // count is the fixed column number and must be at least 1, since GridLayoutManager rejects
        // smaller span counts.
        if (colors.size()==0)
            initColor();
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        ColorDescAdapter3 adapter = new ColorDescAdapter3(contentList,colors);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(), count, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
    }
    //左侧色块 右侧 完成率
    public static void setColorDesc4(RecyclerView rv, List<PieContent> contentList, int count) {
        // Delegates with an empty total and the percentage off.
        setColorDesc4(rv,contentList,"",count,false);
    }
    //左侧色块 右侧 金额 百分比
    public static void setColorDesc4(RecyclerView rv, List<PieContent> contentList,String totalIncome, int count,boolean needPer) {
        // The shared palette, totalIncome and needPer go straight to ColorDescAdapter4, laid out
        // in count columns as in the overload above.
        if (colors.size()==0)
            initColor();
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        ColorDescAdapter4 adapter = new ColorDescAdapter4(contentList,colors,totalIncome,needPer);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(), count, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
    }

    /**
     * Same as the five-argument form plus needMoneySymbol. It returns the adapter now attached to
     * rv so the caller keeps a handle on that instance.
     */
    public static ColorDescAdapter4 setColorDesc4(RecyclerView rv, List<PieContent> contentList, String totalIncome, int count, boolean needPer, boolean needMoneySymbol){
        if (colors.size()==0)
            initColor();
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        ColorDescAdapter4 adapter = new ColorDescAdapter4(contentList,colors,totalIncome,needPer,needMoneySymbol);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AndroidApplication.getContext(), count, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
        return adapter;
    }
}
