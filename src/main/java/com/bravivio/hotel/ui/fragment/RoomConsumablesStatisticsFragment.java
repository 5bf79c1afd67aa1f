/*
 * Shows room consumables cost statistics for one month, taken from two server requests. bindView
 * sets the default range to the whole previous calendar month and then calls refreshData.
 * refreshData sends getExpend, which fills the first overview and two combined bar and line
 * charts, and getFreeTop, which fills the second overview and two horizontal double bar charts.
 * beginTime, endTime and dateType are shared state that both requests read; the time picker
 * replaces all three before it fetches again. Every chart has an empty placeholder that is shown
 * in place of the chart and its legend when the chart has no series.
 */
package com.bravivio.hotel.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.ColorUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.marer_view.BarLineMarkerView5;
import com.bravivio.hotel.weight.marer_view.BarLineMarkerView6;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.FreeTop;
import com.bravivio.tt.retrofit.model.hotel.RoomExpend;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RoomConsumablesStatisticsFragment extends BaseFragment {
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.overview2)
    OverviewLayout overview2;
    @BindView(R.id.root2)
    View root2;
    @BindView(R.id.overview)
    OverviewLayout overview1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.root1)
    View root1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.chart1)
    CombinedChart combinedChart1;
    @BindView(R.id.rv_chart1)
    RecyclerView mRvChart1;
    @BindView(R.id.chart2)
    CombinedChart combinedChart2;
    @BindView(R.id.rv_chart2)
    RecyclerView mRvChart2;
    @BindView(R.id.empty1)
    View mEmpty1;
    @BindView(R.id.empty2)
    View mEmpty2;
    @BindView(R.id.chart3)
    HorizontalBarChart horizontalBarChart3;
    @BindView(R.id.rv_chart3)
    RecyclerView mRvChart3;
    @BindView(R.id.chart4)
    HorizontalBarChart horizontalBarChart4;
    @BindView(R.id.rv_chart4)
    RecyclerView mRvChart4;
    @BindView(R.id.empty3)
    View mEmpty3;
    @BindView(R.id.empty4)
    View mEmpty4;
    @BindView(R.id.empty)
    View mEmpty;
    /**
     * This list is reused across refreshes and cleared on each successful expend response, while
     * getFreeTop builds a new list every time.
     */
    private List<Overview> overviewList1 = new ArrayList<>();
    /**
     * beginTime and endTime are sent to both requests exactly as stored: yyyy-MM-dd strings from
     * bindView, or whatever the picker returns.
     */
    private String beginTime;
    private String endTime;
    private String dateType;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_room_consumables_statistics;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // sdf makes the request dates; sdf2 makes the on-screen label as year and month, with no
        // leading zero on the month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-M");

        GregorianCalendar beginTime = (GregorianCalendar) Calendar.getInstance();
        GregorianCalendar endTime = (GregorianCalendar) Calendar.getInstance();

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Moving back one month and then setting day 1 gives the first day of the previous month
        // as the range start.
        c.add(Calendar.MONTH, -1);
        beginTime.setTime(c.getTime());
        beginTime.set(Calendar.DAY_OF_MONTH, 1);

        endTime.setTime(new Date());
        // A lenient calendar reads day 0 as the day before day 1, so this gives the last day of
        // the previous month, and the default range covers exactly that month.
        endTime.set(Calendar.DAY_OF_MONTH, 0);

        this.beginTime = sdf.format(beginTime.getTime());
        this.endTime = sdf.format(endTime.getTime());
        this.dateType = HotelTimePicker.TYPE_MONTH;
        // The label comes from the begin date, so it names the month being shown.
        mTvTime.setText(sdf2.format(beginTime.getTime()));
        refreshData();
    }

    /**
     * The two requests run independently with no set order, and each one updates only its own half
     * of the screen.
     */
    private void refreshData() {
        getExpend();
        getFreeTop();
    }


    private void getExpend() {
        HotelApi.getExpend(getActivity(), beginTime, endTime, dateType, new DefaultObserver<RoomExpend>() {
            @Override
            public void onSuccess(RoomExpend roomExpend) {
                overviewList1.clear();
                if (roomExpend != null && roomExpend.getContent() != null) {
                    List<RoomExpend.Content.ConsumeVos> list = roomExpend.getContent().getConsumeVos();
                    for (int i = 0; i < list.size(); i++) {
                        // Each consume entry becomes one tile that shows a yen-prefixed amount
                        // with thousands separators, plus its year-on-year figure.
                        overviewList1.add(new Overview(list.get(i).getTitle(), "¥ " + DecimalFormatUtils.addCommaDots2(list.get(i).getMoney()), list.get(i).getYearOnYear(), 0, true, false));
                    }
                    overview1.setData(overviewList1, 2);

                    CommonChart combinedChart1DataModel = roomExpend.getContent().getConsumeCompareChartVo();
                    // A chart is drawn only when its model is present and has at least one series;
                    // otherwise the placeholder replaces both the chart and its legend list.
                    if (combinedChart1DataModel != null && combinedChart1DataModel.getSeries().size() > 0) {
                        mEmpty1.setVisibility(View.GONE);
                        mRvChart1.setVisibility(View.VISIBLE);
                        combinedChart1.setVisibility(View.VISIBLE);
                        handleConsume(combinedChart1DataModel);
                    } else {
                        mEmpty1.setVisibility(View.VISIBLE);
                        mRvChart1.setVisibility(View.GONE);
                        combinedChart1.setVisibility(View.GONE);
                    }

                    CommonChart combinedChart2DataModel = roomExpend.getContent().getSingleRoomCompareChartVo();
                    if (combinedChart2DataModel != null && combinedChart2DataModel.getSeries().size() > 0) {
                        mEmpty2.setVisibility(View.GONE);
                        mRvChart2.setVisibility(View.VISIBLE);
                        combinedChart2.setVisibility(View.VISIBLE);
                        handleSingleRoom(combinedChart2DataModel);
                    } else {
                        mEmpty2.setVisibility(View.VISIBLE);
                        mRvChart2.setVisibility(View.GONE);
                        combinedChart2.setVisibility(View.GONE);
                    }
                }


            }

            // A failed request leaves the charts and tiles showing the previous range's data.
            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * Expects at least three series: series 0 and series 1 are stacked into one bar per x
     * position, and series 2 becomes a line. Series 1 needs at least as many points as series 0,
     * or the paired get fails. For example, series 0 [5, 7] and series 1 [2, 3] give stacked bars
     * at x 0.5 (5 under 2) and x 1.5 (7 under 3).
     */
    private void handleConsume(CommonChart data) {
        ArrayList<BarEntry> table = new ArrayList<>();
        ArrayList<Entry> tableLine = new ArrayList<>();
        ArrayList<String> desc = new ArrayList<>();
        for (int i = 0; i < data.getSeries().size(); i++) {
            for (int j = 0; j < data.getSeries().get(i).getData().size(); j++) {
                if (i == 0) {
                    // Point j is placed at j + 0.5, so the third point sits at 2.5, and the bars
                    // and the line share the same x positions.
                    table.add(new BarEntry(j + 0.5f, new float[]{data.getSeries().get(i).getData().get(j), data.getSeries().get(1).getData().get(j)}));
                }
                if (i == 2) {
                    tableLine.add(new Entry(j + 0.5f, data.getSeries().get(i).getData().get(j)));
                }

            }
            // A name is added for every series in order, so legend entry k lines up with palette
            // color k: the two stack segments, then the line.
            desc.add(data.getSeries().get(i).getName());
        }

        BarDataSet set = new BarDataSet(table, "");
        // The two stack segments take palette colors 0 and 1, and the line takes color 2, in the
        // same order as desc.
        set.setColors(new int[]{ColorUtil.getBarColor3().get(0), ColorUtil.getBarColor3().get(1)});
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData mBarData = new BarData(set);
        // A width of 0.5 fills half of each one-unit slot around the bar's center.
        mBarData.setBarWidth(0.5f);

        LineDataSet mLineDataSet = new LineDataSet(tableLine, "");
        mLineDataSet.setColor(ColorUtil.getBarColor3().get(2));
        mLineDataSet.setLineWidth(1.5f);//线宽
        mLineDataSet.setDrawCircles(false);//不设置圆点
        mLineDataSet.setDrawFilled(false);//不设置覆盖区域填充颜色
        mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线
        mLineDataSet.setDrawValues(false);
        LineData mLineData = new LineData();
        // The line is drawn against the right axis, so its scale is independent of the bar values
        // on the left.
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        mLineData.addDataSet(mLineDataSet);
        BarLineMarkerView5 mMyMarkerView = new BarLineMarkerView5(AndroidApplication.getContext(), ColorUtil.getBarColor3(), data);
        mMyMarkerView.setChartView(combinedChart1);
        combinedChart1.setMarker(mMyMarkerView);
        // Rotating the x labels by -60 degrees and adding 12 of bottom offset gives long category
        // names room below the chart.
        combinedChart1.getXAxis().setLabelRotationAngle(-60);
        combinedChart1.setExtraBottomOffset(12);
        ChartUtil.setCombinedChart(combinedChart1, mBarData, mLineData, data.getXaxis(), "");

        ChartUtil.setColorDesc(mRvChart1, desc, ColorUtil.getBarColor3());
    }

    /**
     * Series roles are the reverse of handleConsume: series 1 becomes the bars, series 0 becomes
     * the line, and any further series only add legend names. The bars and line are drawn with
     * getBarColor4 colors 0 and 1, while the marker and legend receive getBarColor4Reverse, so
     * those two palettes must stay in step.
     */
    private void handleSingleRoom(CommonChart data) {
        ArrayList<BarEntry> table = new ArrayList<>();
        ArrayList<Entry> lineTable = new ArrayList<>();
        ArrayList<String> desc = new ArrayList<>();
        for (int i = 0; i < data.getSeries().size(); i++) {
            for (int j = 0; j < data.getSeries().get(i).getData().size(); j++) {
                if (i == 1) {
                    table.add(new BarEntry(j + 0.5f, data.getSeries().get(i).getData().get(j)));
                }
                if (i == 0) {
                    lineTable.add(new Entry(j + 0.5f, data.getSeries().get(i).getData().get(j)));
                }

            }
            desc.add(data.getSeries().get(i).getName());
        }

        BarDataSet mBarDataSet = new BarDataSet(table, "");
        mBarDataSet.setColors(new int[]{ColorUtil.getBarColor4().get(0)});
        mBarDataSet.setDrawValues(false);
        mBarDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData mBarData = new BarData(mBarDataSet);
        mBarData.setBarWidth(0.5f);

        LineDataSet mLineDataSet = new LineDataSet(lineTable, "");
        mLineDataSet.setColor(ColorUtil.getBarColor4().get(1));
        mLineDataSet.setLineWidth(1.5f);//线宽
        mLineDataSet.setDrawCircles(false);//不设置圆点
        mLineDataSet.setDrawFilled(false);//不设置覆盖区域填充颜色
        mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线
        mLineDataSet.setDrawValues(false);
        LineData mLineData = new LineData();
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        mLineData.addDataSet(mLineDataSet);
        BarLineMarkerView6 mMyMarkerView = new BarLineMarkerView6(AndroidApplication.getContext(), ColorUtil.getBarColor4Reverse(), data, "%", "元");
        mMyMarkerView.setChartView(combinedChart2);
        combinedChart2.setMarker(mMyMarkerView);
        combinedChart2.setExtraBottomOffset(12);
        combinedChart2.getXAxis().setLabelRotationAngle(-60);
        ChartUtil.setCombinedChart(combinedChart2, mBarData, mLineData, data.getXaxis(), "");

        ChartUtil.setColorDesc(mRvChart2, desc, ColorUtil.getBarColor4Reverse());
    }

    private void getFreeTop() {
        HotelApi.getFreeTop(getActivity(), beginTime, endTime, dateType, new DefaultObserver<FreeTop>() {
            @Override
            public void onSuccess(FreeTop freeTop) {
                // A null response or null content leaves the whole lower half as it was; the two
                // tiles are rebuilt only when content is present.
                if (freeTop != null && freeTop.getContent() != null) {
                    List<Overview> overviewList = new ArrayList<>();
                    // Both tiles are fixed labels with yen-prefixed amounts and pass 0 where the
                    // expend tiles pass a year-on-year value.
                    overviewList.add(new Overview("客用品每间房成本", "¥ " + DecimalFormatUtils.addCommaDots2(freeTop.getContent().getGuestSuppliesCost()), 0, 0, false, false));
                    overviewList.add(new Overview("免费赠品每间房成本", "¥ " + DecimalFormatUtils.addCommaDots2(freeTop.getContent().getFreeSuppliesCost()), 0, 0, false, false));
                    overview2.setData(overviewList, 2);

                    CommonChart model1 = freeTop.getContent().getGuestConsumes();
                    if (model1 != null && model1.getSeries().size() > 0) {
                        mEmpty3.setVisibility(View.GONE);
                        mRvChart3.setVisibility(View.VISIBLE);
                        horizontalBarChart3.setVisibility(View.VISIBLE);
                        handleGuestConsumes(model1);
                    } else {
                        mEmpty3.setVisibility(View.VISIBLE);
                        mRvChart3.setVisibility(View.GONE);
                        horizontalBarChart3.setVisibility(View.GONE);
                    }

                    CommonChart model2 = freeTop.getContent().getFreeConsumes();
                    if (model2 != null && model2.getSeries().size() > 0) {
                        mEmpty4.setVisibility(View.GONE);
                        mRvChart4.setVisibility(View.VISIBLE);
                        horizontalBarChart4.setVisibility(View.VISIBLE);
                        handleFreeConsumes(model2);
                    } else {
                        mEmpty4.setVisibility(View.VISIBLE);
                        mRvChart4.setVisibility(View.GONE);
                        horizontalBarChart4.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * Series 0 goes into table, and every later series is added to table2, so with three or more
     * series their points all end up in the one list. For example, series 0 [4] and series 1 [6]
     * give table [(0.5, 4)] and table2 [(0.5, 6)]. table2 is passed before table, and desc keeps
     * every series name in order.
     */
    private void handleGuestConsumes(CommonChart data) {
        ArrayList<BarEntry> table = new ArrayList<>();
        ArrayList<BarEntry> table2 = new ArrayList<>();
        ArrayList<String> desc = new ArrayList<>();

        for (int i = 0; i < data.getSeries().size(); i++) {
            for (int j = 0; j < data.getSeries().get(i).getData().size(); j++) {
                if (i == 0) {
                    table.add(new BarEntry(j + 0.5f, data.getSeries().get(i).getData().get(j)));
                } else {
                    table2.add(new BarEntry(j + 0.5f, data.getSeries().get(i).getData().get(j)));
                }
            }
            desc.add(data.getSeries().get(i).getName());
        }

        ChartUtil.setDoubleBarHorizontal(horizontalBarChart3, table2, table, data.getXaxis(), ColorUtil.getBarColor6());
        ChartUtil.setColorDesc(mRvChart3, desc, ColorUtil.getBarColor6());
    }

    /**
     * Fills the same way as handleGuestConsumes, but for the free supplies chart and its legend
     * list.
     */
    private void handleFreeConsumes(CommonChart data) {
        ArrayList<BarEntry> table = new ArrayList<>();
        ArrayList<BarEntry> table2 = new ArrayList<>();
        ArrayList<String> desc = new ArrayList<>();

        for (int i = 0; i < data.getSeries().size(); i++) {
            for (int j = 0; j < data.getSeries().get(i).getData().size(); j++) {
                if (i == 0) {
                    table.add(new BarEntry(j + 0.5f, data.getSeries().get(i).getData().get(j)));
                } else {
                    table2.add(new BarEntry(j + 0.5f, data.getSeries().get(i).getData().get(j)));
                }
            }
            desc.add(data.getSeries().get(i).getName());
        }

        ChartUtil.setDoubleBarHorizontal(horizontalBarChart4, table2, table, data.getXaxis(), ColorUtil.getBarColor6());
        ChartUtil.setColorDesc(mRvChart4, desc, ColorUtil.getBarColor6());
    }

    /**
     * Only time_select is handled here. The picker offers year and month only, and its latest
     * choice is last month.
     */
    @OnClick(R.id.time_select)
    public void onClick(View view) {
        if (view.getId() == R.id.time_select) {
            HotelTimePicker timePicker = new HotelTimePicker(getActivity()).showYearMonthOnly().setMaxDateIsLastMonth().setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginTime, String endTime, String label, String dateType) {
                    // All three fields are replaced before refreshData, so both requests use the
                    // newly chosen range, and the picker's label is shown exactly as given.
                    RoomConsumablesStatisticsFragment.this.dateType = dateType;
                    RoomConsumablesStatisticsFragment.this.beginTime = beginTime;
                    RoomConsumablesStatisticsFragment.this.endTime = endTime;
                    mTvTime.setText(label);
                    refreshData();
                }
            });
            // The picker appears as a custom XPopup dialog, and nothing changes until the user
            // confirms.
            new XPopup.Builder(getActivity()).asCustom(timePicker).show();
        }
    }

}
