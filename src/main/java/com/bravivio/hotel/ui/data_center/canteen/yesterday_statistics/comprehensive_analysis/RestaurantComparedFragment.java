/*
 * Lets the user build a list of date ranges, starting with two defaults and editable through a
 * time picker, then requests up to five restaurant comparison modules for those ranges and draws
 * each one as a chart. bindView loads the colour palettes and click listeners, then builds the
 * range list. checkBtnStatus runs after every change to the list and enables or disables the add,
 * start and reset buttons. Pressing start calls getData, which sends one request per module the
 * user has permission for. Each callback shows either the chart or an empty view and passes the
 * content to a handle method, which turns the series into chart entries for ChartUtil. mTimeData
 * is shared by the adapter, the picker callbacks and every request.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ComparedTimeAdapter;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.marer_view.BarLineMarkerView3;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.RestCompare;
import com.bravivio.tt.retrofit.model.hotel.TimeList;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 分时段对比
 */
public class RestaurantComparedFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.root_income)
    View mRootIncome;
    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.income_chart)
    BarChart incomeChart;
    @BindView(R.id.empty1)
    View mEmpty1;
    @BindView(R.id.root_open)
    View mRootOpen;
    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.combined_chart)
    CombinedChart combinedChart;
    @BindView(R.id.rv_combined)
    RecyclerView mRvCombined;
    @BindView(R.id.empty2)
    View mEmpty2;
    @BindView(R.id.root_num)
    View mRootNum;
    @BindView(R.id.title3)
    TextView mTitle3;
    @BindView(R.id.num_chart)
    BarChart numChart;
    @BindView(R.id.empty3)
    View mEmpty3;
    @BindView(R.id.root_avg)
    View mRootAvg;
    @BindView(R.id.title4)
    TextView mTitle4;
    @BindView(R.id.avg_chart)
    BarChart avgChart;
    @BindView(R.id.empty4)
    View mEmpty4;
    @BindView(R.id.root_type)
    View mRootType;
    @BindView(R.id.title5)
    TextView mTitle5;
    @BindView(R.id.type_chart)
    BarChart typeChart;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.empty5)
    View mEmpty5;
    @BindView(R.id.empty_tv)
    TextView mTvEmpty;
    @BindView(R.id.root_sv)
    View mRootSv;
    @BindView(R.id.empty)
    View mEmpty;
    @BindView(R.id.compared_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.compared_add)
    TextView mTvAdd;
    @BindView(R.id.compared_start)
    TextView mTvStart;
    @BindView(R.id.compared_reset)
    TextView mTvReset;

    /**
     * The request identifier for each module, in the same order as the five permission blocks in
     * getData: index 0 for income, 1 for open tables, 2 for guests, 3 for average spend and 4 for
     * categories.
     */
    private final String[] moduleType = {"totalRevenue", "openTable", "guest", "perConsume", "categoryRevenue"};

    /**
     * Backs mTimeAdapter and is sent as-is in every getComplexCompare call, so each change to it
     * must be followed by an adapter notify and by checkBtnStatus.
     */
    private List<TimeList> mTimeData = new ArrayList<>();
    private ComparedTimeAdapter mTimeAdapter;
    /**
     * Holds the single fill drawable used under the line series in handleOpen.
     */
    private List<Drawable> lineDraw1 = new ArrayList<>();
    /**
     * Index 0 colours the bar series and index 1 colours the line series in handleOpen; the same
     * list is passed to the marker and to the legend so their colours match.
     */
    private ArrayList<Integer> colorsCombined = new ArrayList<>();
    /**
     * Seven colours that handleType hands, in order, to the category bar chart and its legend.
     */
    private ArrayList<Integer> colorsType = new ArrayList<>();

    /**
     * Listeners are attached before initRv because initRv reaches checkBtnStatus, which restyles
     * these same bound buttons.
     */
    @Override
    protected void bindView(Bundle view) {
        // The palettes are only read later, when response callbacks reach handleOpen and
        // handleType.
        colorsCombined.add(getResources().getColor(R.color.FF333fff));
        colorsCombined.add(getResources().getColor(R.color.F2326E));
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line1));

        colorsType.add(getResources().getColor(R.color.FF333fff));
        colorsType.add(getResources().getColor(R.color.FEAFE2));
        colorsType.add(getResources().getColor(R.color.FF2BCCAB));
        colorsType.add(getResources().getColor(R.color.FF7A79FF));
        colorsType.add(getResources().getColor(R.color.c58CFFF));
        colorsType.add(getResources().getColor(R.color.FECA59));
        colorsType.add(getResources().getColor(R.color.F2326E));

        mTvAdd.setOnClickListener(this);
        mTvStart.setOnClickListener(this);
        mTvReset.setOnClickListener(this);
        initRv();
    }

    /**
     * The default ranges are built before the adapter is created, so the list first appears with
     * its two rows.
     */
    private void initRv() {
        initTimeData();
        mTimeAdapter = new ComparedTimeAdapter(mTimeData);
        mTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's time area opens a picker for that row, and tapping its delete
                // control removes the row.
                if (view.getId() == R.id.compared_time_root) {
                    HotelTimePicker hotelTimePicker = new HotelTimePicker(getActivity()).showOtherOnly()
                            .setLimitTime(false)
                            .setTimePickerListener(new TimePickerListener() {
                                @Override
                                public void onTimeConfirm(String showTime, String data, String frequency, String tag) {
                                    // The row is replaced by a new TimeList holding the start, the
                                    // end and the label "start ~ end"; filling a blank row raises
                                    // the count that checkBtnStatus uses.
                                    mTimeData.set(position, new TimeList(showTime, data, showTime + " ~ " + data));
                                    mTimeAdapter.notifyItemChanged(position);
                                    checkBtnStatus();
                                }
                            });
                    new XPopup.Builder(getActivity())
                            .asCustom(hotelTimePicker).show();
                } else if (view.getId() == R.id.compared_delete) {
                    // notifyDataSetChanged rebinds every row, so later rows get their shifted
                    // positions after the removal. Deleting can drop the filled count below two,
                    // which disables start.
                    mTimeData.remove(position);
                    mTimeAdapter.notifyDataSetChanged();
                    checkBtnStatus();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mTimeAdapter);
    }

    /**
     * Worked example: if today is the 10th, end1 is the 9th and start1 is the 3rd, a seven-day
     * window ending yesterday. The calendar then steps back one year, giving start2 as the 3rd of
     * that month a year earlier, and adding six days gives end2 as the 9th.
     */
    private void initTimeData() {
        // Reset also calls this method, so clearing drops any rows the user added or edited and
        // restores the two defaults.
        mTimeData.clear();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String end1 = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        String start1 = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.YEAR, -1);
        String start2 = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String end2 = dateFormat.format(calendar.getTime());
        mTimeData.add(new TimeList(start1, end1, start1 + " ~ " + end1));
        mTimeData.add(new TimeList(start2, end2, start2 + " ~ " + end2));
        checkBtnStatus();
    }

    /**
     * count is the number of rows with a non-empty display label; rows added with the add button
     * stay blank until a time is picked. Example: the two defaults plus one blank row give a size
     * of 3 and a count of 2, so add, start and reset are all enabled.
     */
    private void checkBtnStatus() {
        int count = 0;
        for (int i = 0; i < mTimeData.size(); i++) {
            if (!TextUtils.isEmpty(mTimeData.get(i).getShowTime())) {
                count++;
            }
        }
        // The list is capped at six rows; at six, add is greyed out and disabled.
        if (mTimeData.size() < 6) {
            mTvAdd.setTextColor(getResources().getColor(R.color.white));
            mTvAdd.setBackgroundResource(R.drawable.shape_948047_8);
            mTvAdd.setEnabled(true);
        } else {
            mTvAdd.setTextColor(getResources().getColor(R.color.color_black_25));
            mTvAdd.setBackgroundResource(R.drawable.shape_stroke_e2e2e4_8);
            mTvAdd.setEnabled(false);
        }
        // Start needs at least two filled rows. The whole list, including any blank rows, is what
        // getData sends.
        if (count >= 2) {
            mTvStart.setTextColor(getResources().getColor(R.color.FF948047));
            mTvStart.setBackgroundResource(R.drawable.shape_stroke_948047_8);
            mTvStart.setEnabled(true);
        } else {
            mTvStart.setTextColor(getResources().getColor(R.color.color_black_25));
            mTvStart.setBackgroundResource(R.drawable.shape_stroke_e2e2e4_8);
            mTvStart.setEnabled(false);
        }
        // Reset is enabled as soon as one row has a label.
        if (count >= 1) {
            mTvReset.setTextColor(getResources().getColor(R.color.FF948047));
            mTvReset.setBackgroundResource(R.drawable.shape_stroke_948047_8);
            mTvReset.setEnabled(true);
        } else {
            mTvReset.setTextColor(getResources().getColor(R.color.color_black_25));
            mTvReset.setBackgroundResource(R.drawable.shape_stroke_e2e2e4_8);
            mTvReset.setEnabled(false);
        }
    }

    /**
     * Sends five separate asynchronous requests, each gated by its own permission code. The
     * callbacks can finish in any order, and each one touches only its own module's views. Without
     * the permission, the module's root view is hidden and no request is made.
     */
    private void getData() {
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030301")) {
            mRootIncome.setVisibility(View.VISIBLE);
            HotelApi.getComplexCompare(getActivity(), moduleType[0], mTimeData, new DefaultObserver<RestCompare>() {
                @Override
                public void onSuccess(RestCompare commonChart) {
                    // A null response or null content shows the empty placeholder instead of the
                    // chart.
                    if (commonChart == null || commonChart.getContent() == null) {
                        incomeChart.setVisibility(View.GONE);
                        mEmpty1.setVisibility(View.VISIBLE);
                    } else {
                        incomeChart.setVisibility(View.VISIBLE);
                        mEmpty1.setVisibility(View.GONE);
                        handleIncome(commonChart.getContent());
                    }
                }

                // On failure nothing is changed, so whatever chart or empty state was shown before
                // stays visible.
                @Override
                public void onFail(int code, String msg) {

                }
            });
        } else {
            mRootIncome.setVisibility(View.GONE);
        }

        if (FunctionPermissionManager.getInstance().hasPermission("TDES030302")) {
            mRootOpen.setVisibility(View.VISIBLE);
            HotelApi.getComplexCompare(getActivity(), moduleType[1], mTimeData, new DefaultObserver<RestCompare>() {
                @Override
                public void onSuccess(RestCompare commonChart) {
                    // This module has both a chart and a legend list, and both are hidden together
                    // with the empty view as the alternative.
                    if (commonChart == null || commonChart.getContent() == null) {
                        combinedChart.setVisibility(View.GONE);
                        mRvCombined.setVisibility(View.GONE);
                        mEmpty2.setVisibility(View.VISIBLE);
                    } else {
                        combinedChart.setVisibility(View.VISIBLE);
                        mRvCombined.setVisibility(View.VISIBLE);
                        mEmpty2.setVisibility(View.GONE);
                        handleOpen(commonChart.getContent());
                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        } else {
            mRootOpen.setVisibility(View.GONE);
        }

        if (FunctionPermissionManager.getInstance().hasPermission("TDES030303")) {
            mRootNum.setVisibility(View.VISIBLE);
            HotelApi.getComplexCompare(getActivity(), moduleType[2], mTimeData, new DefaultObserver<RestCompare>() {
                @Override
                public void onSuccess(RestCompare commonChart) {
                    if (commonChart == null || commonChart.getContent() == null) {
                        numChart.setVisibility(View.GONE);
                        mEmpty3.setVisibility(View.VISIBLE);
                    } else {
                        numChart.setVisibility(View.VISIBLE);
                        mEmpty3.setVisibility(View.GONE);
                        handleNum(commonChart.getContent());
                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        } else {
            mRootNum.setVisibility(View.GONE);
        }

        if (FunctionPermissionManager.getInstance().hasPermission("TDES030304")) {
            mRootAvg.setVisibility(View.VISIBLE);
            HotelApi.getComplexCompare(getActivity(), moduleType[3], mTimeData, new DefaultObserver<RestCompare>() {
                @Override
                public void onSuccess(RestCompare commonChart) {
                    if (commonChart == null || commonChart.getContent() == null) {
                        avgChart.setVisibility(View.GONE);
                        mEmpty4.setVisibility(View.VISIBLE);
                    } else {
                        avgChart.setVisibility(View.VISIBLE);
                        mEmpty4.setVisibility(View.GONE);
                        handleAvg(commonChart.getContent());
                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        } else {
            mRootAvg.setVisibility(View.GONE);
        }

        if (FunctionPermissionManager.getInstance().hasPermission("TDES030305")) {
            mRootType.setVisibility(View.VISIBLE);
            //分品类对比
            HotelApi.getComplexCompare(getActivity(), moduleType[4], mTimeData, new DefaultObserver<RestCompare>() {
                @Override
                public void onSuccess(RestCompare commonChart) {
                    // As with the open-table module, the legend list is shown or hidden together
                    // with the chart.
                    if (commonChart == null || commonChart.getContent() == null) {
                        typeChart.setVisibility(View.GONE);
                        mRvType.setVisibility(View.GONE);
                        mEmpty5.setVisibility(View.VISIBLE);
                    } else {
                        typeChart.setVisibility(View.VISIBLE);
                        mRvType.setVisibility(View.VISIBLE);
                        mEmpty5.setVisibility(View.GONE);
                        handleType(commonChart.getContent());
                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        } else {
            mRootType.setVisibility(View.GONE);
        }
    }

    /**
     * 收入情况对比
     */
    private void handleIncome(CommonChart commonChart) {
        // Only the first series is read. For each x index it builds three bars, where the outer
        // two are always zero and the middle one holds the value. Example: data [120, 80] gives
        // middle entries (0,120) and (1,80) and zero entries at x 0 and 1 in the other two lists.
        CommonChart.Series series = commonChart.getSeries().get(0);
        ArrayList<BarEntry> yVaules1 = new ArrayList<>();
        ArrayList<BarEntry> yVaules2 = new ArrayList<>();
        ArrayList<BarEntry> yVaules3 = new ArrayList<>();
        float max = 0;
        for (int j = 0; j < series.getData().size(); j++) {
            float value = series.getData().get(j);
            yVaules1.add(new BarEntry(j, 0));
            yVaules2.add(new BarEntry(j, value));
            yVaules3.add(new BarEntry(j, 0));
            if (max < value) max = value;
        }

        // The x-axis labels come from the response, and "元" is passed as the unit for value
        // display.
        ChartUtil.set3BarConfig(incomeChart, yVaules1, yVaules2, yVaules3, commonChart.getXaxis(), getResources().getColor(R.color.F17106), false, "元");
    }

    /**
     * 开台情况对比
     */
    private void handleOpen(CommonChart commonChart) {
        // Series 0 becomes the bar data on the left axis. The entries of every later series all go
        // into one line data set on the right axis. Series names are gathered in order for the
        // legend.
        List<CommonChart.Series> seriesList = commonChart.getSeries();

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        for (int i = 0; i < seriesList.size(); i++) {
            for (int j = 0; j < seriesList.get(i).getData().size(); j++) {
                if (i == 0) {
                    // Each x value is offset by 0.5, so bars and line points sit in the middle of
                    // their category slot; for example, index 2 is drawn at x 2.5.
                    yVals1.add(new BarEntry(j + .5f, seriesList.get(i).getData().get(j)));
                } else {
                    yVals2.add(new Entry(j + .5f, commonChart.getSeries().get(i).getData().get(j)));
                }
            }
            names.add(seriesList.get(i).getName());
        }

        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setColor(colorsCombined.get(0));
        set1.setDrawValues(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData data = new BarData(set1);
        // With one unit between categories, a width of 0.5 makes each bar fill half of its slot.
        data.setBarWidth(0.5f);

        LineDataSet set2 = new LineDataSet(yVals2, "");
        set2.setColor(colorsCombined.get(1));
        set2.setLineWidth(1.5f);
        set2.setDrawCircles(false);
        set2.setDrawFilled(true);
        set2.setFillDrawable(lineDraw1.get(0));
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set2.setDrawValues(false);
        LineData lineData = new LineData();
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineData.addDataSet(set2);

        // The two labels are passed with the palette and the raw series to the marker; the first
        // matches the bar series and the second the line series.
        List<String> unit = new ArrayList<>();
        unit.add("开台数: ");
        unit.add("开台率: ");
        BarLineMarkerView3 markerView = new BarLineMarkerView3(AndroidApplication.getContext(), colorsCombined, unit, seriesList);
        markerView.setChartView(combinedChart);
        combinedChart.setMarker(markerView);
        // "%" is given as the unit for the combined chart, which goes with the open-rate line on
        // the right axis.
        ChartUtil.setCombinedChart(combinedChart, data, lineData, commonChart.getXaxis(), "%");
        ChartUtil.setColorDesc(mRvCombined, names, colorsCombined);
    }

    /**
     * 用餐人次对比
     */
    private void handleNum(CommonChart commonChart) {
        // Builds the same three-bar layout as handleIncome, with zeros in the outer lists, and
        // uses "人" as the unit.
        CommonChart.Series series = commonChart.getSeries().get(0);
        ArrayList<BarEntry> yVaules1 = new ArrayList<>();
        ArrayList<BarEntry> yVaules2 = new ArrayList<>();
        ArrayList<BarEntry> yVaules3 = new ArrayList<>();
        for (int j = 0; j < series.getData().size(); j++) {
            float value = series.getData().get(j);
            yVaules1.add(new BarEntry(j, 0));
            yVaules2.add(new BarEntry(j, value));
            yVaules3.add(new BarEntry(j, 0));
        }

        ChartUtil.set3BarConfig(numChart, yVaules1, yVaules2, yVaules3, commonChart.getXaxis(), getResources().getColor(R.color.c58CFFF), false, "人");
    }

    /**
     * 人均消费对比
     */
    private void handleAvg(CommonChart commonChart) {
        // Builds the same three-bar layout as handleIncome with a different colour, and uses "元"
        // as the unit.
        CommonChart.Series series = commonChart.getSeries().get(0);
        ArrayList<BarEntry> yVaules1 = new ArrayList<>();
        ArrayList<BarEntry> yVaules2 = new ArrayList<>();
        ArrayList<BarEntry> yVaules3 = new ArrayList<>();
        for (int j = 0; j < series.getData().size(); j++) {
            float value = series.getData().get(j);
            yVaules1.add(new BarEntry(j, 0));
            yVaules2.add(new BarEntry(j, value));
            yVaules3.add(new BarEntry(j, 0));
        }

        ChartUtil.set3BarConfig(avgChart, yVaules1, yVaules2, yVaules3, commonChart.getXaxis(), getResources().getColor(R.color.F2326E), false, "元");
    }

    /**
     * 分品类对比
     */
    private void handleType(CommonChart commonChart) {
        // Builds one bar list per series, with x equal to the data index, and tracks the largest
        // value across all series.
        List<CommonChart.Series> series = commonChart.getSeries();
        try {
            List<String> names = new ArrayList<>();
            List<List<BarEntry>> lists = new ArrayList<>();
            float maxData = 0;
            for (int i = 0; i < series.size(); i++) {
                List<BarEntry> list = new ArrayList<>();
                for (int j = 0; j < series.get(i).getData().size(); j++) {
                    list.add(new BarEntry(j, commonChart.getSeries().get(i).getData().get(j)));
                    if (maxData < series.get(i).getData().get(j)) {
                        maxData = series.get(i).getData().get(j);
                    }
                }
                lists.add(list);
                names.add(series.get(i).getName());
            }

            // The flag passed is whether any value is above 10000; for example, a peak of 12000
            // gives true and a peak of 8000 gives false.
            ChartUtil.set6or7BarConfig(typeChart, commonChart.getXaxis(), lists, colorsType, maxData > 10000, names);
            ChartUtil.setColorDesc(mRvType, names, colorsType);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.compared_add) {
            // The new row is blank, so it adds to the list size but not to the filled count until
            // a time is picked for it.
            mTimeData.add(new TimeList("", "", ""));
            mTimeAdapter.notifyDataSetChanged();
            checkBtnStatus();
        } else if (view.getId() == R.id.compared_start) {
            getData();
        } else if (view.getId() == R.id.compared_reset) {
            // initTimeData already updates the buttons, so only the adapter still needs to be
            // refreshed here.
            initTimeData();
            mTimeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_restaurant_compared;
    }
}
