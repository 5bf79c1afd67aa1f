/*
 * Builds a screen that compares one restaurant's figures across several user-chosen date ranges.
 * The ranges live in mTimeData, which feeds both the range list and every comparison request.
 * bindView prepares the colours, wires the three buttons and loads two default ranges. The start
 * button, or a restaurant change arriving on the bus, calls refreshData. refreshData sends up to
 * five permission-gated requests, and each reply is handed to its own handle method, which turns
 * it into chart entries for ChartUtil. checkBtnStatus runs after every edit of the ranges, so the
 * add, start and reset buttons always match the list.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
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
import com.bravivio.tt.retrofit.model.hotel.ChangeRestBean;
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

public class EachHallsComparedFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.compared_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.compared_add)
    TextView mTvAdd;
    @BindView(R.id.compared_start)
    TextView mTvStart;
    @BindView(R.id.compared_reset)
    TextView mTvReset;
    @BindView(R.id.rv_combined)
    RecyclerView mRvCombined;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;

    /**
     * Built in initRv over mTimeData, so every change to that list must be followed by a notify
     * call on this adapter.
     */
    private ComparedTimeAdapter mTimeAdapter;
    /**
     * Each TimeList holds a start date, an end date and the display text "start ~ end". A row
     * added by the add button holds three empty strings until a range is picked. checkBtnStatus
     * caps the list at six rows.
     */
    private List<TimeList> mTimeData = new ArrayList<>();

    //收入
    @BindView(R.id.income_chart)
    BarChart incomeChart;
    //开台
    @BindView(R.id.combined_chart)
    CombinedChart combinedChart;
    //人数
    @BindView(R.id.num_chart)
    BarChart numChart;
    //人均
    @BindView(R.id.avg_chart)
    BarChart avgChart;
    //品类
    @BindView(R.id.type_chart)
    BarChart typeChart;
    @BindView(R.id.empty1)
    View empty1;
    @BindView(R.id.empty_tv)
    TextView mTvEmpty;
    /**
     * Holds one fill drawable, read as index 0 by the line set in handleOpen.
     */
    private List<Drawable> lineDraw1 = new ArrayList<>();
    /**
     * Index 0 colours the bar set and index 1 the line set in handleOpen. The same list colours
     * the legend rows, so the order must stay bar first, then line.
     */
    private ArrayList<Integer> colorsCombined = new ArrayList<>();
    /**
     * Six colours handed to the category chart and its legend, matched to the series by index.
     */
    private ArrayList<Integer> colorsType = new ArrayList<>();
    @BindView(R.id.root_income)
    View mRootIncome;
    @BindView(R.id.root_open)
    View mRootOpen;
    @BindView(R.id.root_num)
    View mRootNum;
    @BindView(R.id.root_avg)
    View mRootAvg;
    @BindView(R.id.root_type)
    View mRootType;
    /**
     * Each index pairs with a permission code and a chart in refreshData: 0 with income, 1 with
     * open tables, 2 with guest count, 3 with per-person spend and 4 with category revenue.
     */
    private String[] moduleType = {"totalRevenue", "openTable", "guest", "perConsume", "categoryRevenue"};
    @BindView(R.id.empty2)
    View mEmpty2;
    @BindView(R.id.empty3)
    View mEmpty3;
    @BindView(R.id.empty4)
    View mEmpty4;
    @BindView(R.id.empty5)
    View mEmpty5;

    /**
     * Passed to every request in refreshData. It is set by the one-argument constructor and
     * replaced by OnRestChanged.
     */
    private String restId;

    public EachHallsComparedFragment() {
    }

    public EachHallsComparedFragment(String restId) {
        this.restId = restId;
        Calendar.getInstance().setTimeInMillis(System.currentTimeMillis() - 86400000L);
        new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("yyyy-M-d");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_each_halls_compared;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //餐厅切换
    @Subscribe(tags = {@Tag("changeRest")})
    public void OnRestChanged(ChangeRestBean changeRestBean) {
        // The restaurant is swapped first so that the refresh that follows queries the new one
        // with the ranges already in mTimeData.
        restId = changeRestBean.getRestId();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

        // These colour lists must be filled before any reply reaches handleOpen or handleType,
        // which read them by index.
        colorsCombined.add(getResources().getColor(R.color.FF333fff));
        colorsCombined.add(getResources().getColor(R.color.F2326E));
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line1));

        colorsType.add(getResources().getColor(R.color.FF333fff));
        colorsType.add(getResources().getColor(R.color.FEAFE2));
        colorsType.add(getResources().getColor(R.color.FF2BCCAB));
        colorsType.add(getResources().getColor(R.color.FF7A79FF));
        colorsType.add(getResources().getColor(R.color.c58CFFF));
        colorsType.add(getResources().getColor(R.color.FECA59));

        mTvAdd.setOnClickListener(this);
        mTvStart.setOnClickListener(this);
        mTvReset.setOnClickListener(this);

        // This runs after the listeners are set, so the default ranges and the button states are
        // in place before the user can tap.
        initRv();
    }

    private void initRv() {
        // The list is filled before the adapter is built on it, so the first layout already shows
        // the two default rows.
        initTimeData();
        mTimeAdapter = new ComparedTimeAdapter(mTimeData);
        mTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is fixed when the row is tapped. The picker callback later writes its
                // result back into that same slot.
                if (view.getId() == R.id.compared_time_root) {
                    HotelTimePicker hotelTimePicker = new HotelTimePicker(getActivity()).showOtherOnly()
                            .setLimitTime(false).setTimePickerListener(new TimePickerListener() {
                                @Override
                                public void onTimeConfirm(String paramStartTime, String paramEndTime, String startTime, String endTime) {
                                    // The whole TimeList is replaced rather than edited, keeping
                                    // the "start ~ end" display text in step with the two dates.
                                    // Once the text is non-empty, the row counts toward enabling
                                    // start and reset.
                                    mTimeData.set(position, new TimeList(paramStartTime, paramEndTime, paramStartTime + " ~ " + paramEndTime));
                                    mTimeAdapter.notifyItemChanged(position);
                                    checkBtnStatus();
                                }
                            });
                    new XPopup.Builder(getActivity())
                            .asCustom(hotelTimePicker)
                            .show();
                } else if (view.getId() == R.id.compared_delete) {
                    // Removing a row shifts every later row up by one position.
                    // notifyDataSetChanged rebinds all rows, so the stored positions match the
                    // list again.
                    mTimeData.remove(position);
                    mTimeAdapter.notifyDataSetChanged();
                    checkBtnStatus();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mTimeAdapter);
    }

    //初始化时间日期
    private void initTimeData() {
        // Clearing first makes reset idempotent: the list always ends with exactly the two default
        // rows, however many rows were there before.
        mTimeData.clear();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The steps must run in this order because each one moves the same calendar. It goes back
        // one day to yesterday, six more days to the week start, then a year back, then six days
        // forward. For example, if yesterday is the 14th, the last-week range is the 8th to the
        // 14th. The last-year range is the 8th to the 14th of the same month a year earlier.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String endLastWeek = format.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        String startLastWeek = format.format(calendar.getTime());
        calendar.add(Calendar.YEAR, -1);
        String startLastYear = format.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String endLastYear = format.format(calendar.getTime());

        mTimeData.add(new TimeList(startLastWeek, endLastWeek, startLastWeek + " ~ " + endLastWeek));
        mTimeData.add(new TimeList(startLastYear, endLastYear, startLastYear + " ~ " + endLastYear));
        // Two filled rows make count 2 in checkBtnStatus, so start and reset come up enabled right
        // away.
        checkBtnStatus();
    }

    //刷新数据
    private void refreshData() {
        // Each of the five sections follows the same pattern. Without the permission, the section
        // root is hidden and no request is sent. With it, the root is shown and the reply picks
        // either the chart or its empty view. The requests run independently, so they can finish
        // in any order.
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030301")) {
            mRootIncome.setVisibility(View.VISIBLE);
            HotelApi.getCompare(getActivity(), restId, moduleType[0], mTimeData, new DefaultObserver<RestCompare>() {
                @Override
                public void onSuccess(RestCompare restCompare) {
                    // A null body or null content shows the empty view instead of the chart. The
                    // failure callbacks below change nothing, so after a failed request the
                    // section keeps whatever it showed before.
                    if (restCompare != null && restCompare.getContent() != null) {
                        incomeChart.setVisibility(View.VISIBLE);
                        empty1.setVisibility(View.GONE);
                        handleIncome(restCompare.getContent());
                    } else {
                        incomeChart.setVisibility(View.GONE);
                        empty1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        } else {
            mRootIncome.setVisibility(View.GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030302")) {
            mRootOpen.setVisibility(View.VISIBLE);
            HotelApi.getCompare(getActivity(), restId, moduleType[1], mTimeData, new DefaultObserver<RestCompare>() {
                @Override
                public void onSuccess(RestCompare restCompare) {
                    if (restCompare != null && restCompare.getContent() != null) {
                        combinedChart.setVisibility(View.VISIBLE);
                        // The open-table section also hides its legend list when empty, because
                        // handleOpen is the only code that fills it.
                        mRvCombined.setVisibility(View.VISIBLE);
                        mEmpty2.setVisibility(View.GONE);
                        handleOpen(restCompare.getContent());
                    } else {
                        combinedChart.setVisibility(View.GONE);
                        mRvCombined.setVisibility(View.GONE);
                        mEmpty2.setVisibility(View.VISIBLE);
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
            HotelApi.getCompare(getActivity(), restId, moduleType[2], mTimeData, new DefaultObserver<RestCompare>() {
                @Override
                public void onSuccess(RestCompare restCompare) {
                    if (restCompare != null && restCompare.getContent() != null) {
                        numChart.setVisibility(View.VISIBLE);
                        mEmpty3.setVisibility(View.GONE);
                        handleNum(restCompare.getContent());
                    } else {
                        numChart.setVisibility(View.GONE);
                        mEmpty3.setVisibility(View.VISIBLE);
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
            HotelApi.getCompare(getActivity(), restId, moduleType[3], mTimeData, new DefaultObserver<RestCompare>() {
                @Override
                public void onSuccess(RestCompare restCompare) {
                    if (restCompare != null && restCompare.getContent() != null) {
                        avgChart.setVisibility(View.VISIBLE);
                        mEmpty4.setVisibility(View.GONE);
                        handleAvg(restCompare.getContent());
                    } else {
                        avgChart.setVisibility(View.GONE);
                        mEmpty4.setVisibility(View.VISIBLE);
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
            HotelApi.getCompare(getActivity(), restId, moduleType[4], mTimeData, new DefaultObserver<RestCompare>() {
                @Override
                public void onSuccess(RestCompare restCompare) {
                    if (restCompare != null && restCompare.getContent() != null) {
                        typeChart.setVisibility(View.VISIBLE);
                        // As with open tables, the category legend list appears only when
                        // handleType has content to describe.
                        mRvType.setVisibility(View.VISIBLE);
                        mEmpty5.setVisibility(View.GONE);
                        handleType(restCompare.getContent());
                    } else {
                        typeChart.setVisibility(View.GONE);
                        mRvType.setVisibility(View.GONE);
                        mEmpty5.setVisibility(View.VISIBLE);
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

    //收入
    private void handleIncome(CommonChart commonChart) {
        float max = 0;
        // Only the first series is read. A null value becomes 0, so every x label still gets a
        // bar. valueList and e2 hold zero-height entries at the same x positions as the real
        // values in e1.
        CommonChart.Series series = commonChart.getSeries().get(0);
        float value;
        ArrayList valueList = new ArrayList<>();
        ArrayList<BarEntry> e1 = new ArrayList<>();
        ArrayList<BarEntry> e2 = new ArrayList<>();
        for (int i = 0; i < series.getData().size(); i++) {
            value = series.getData().get(i) == null ? 0 : series.getData().get(i);
            valueList.add(new BarEntry(i, 0));
            e1.add(new BarEntry(i, value));
            e2.add(new BarEntry(i, 0));
            if (max < value) {
                max = value;
            }
        }
        // The x labels come straight from the reply, so their count should match the number of
        // values in the first series. The trailing argument is the unit shown with the values.
        ChartUtil.set3BarConfig(incomeChart, valueList, e1, e2, commonChart.getXaxis(), getResources().getColor(R.color.F17106), false, "元");
    }

    //开台
    private void handleOpen(CommonChart commonChart) {
        List<CommonChart.Series> series = commonChart.getSeries();
        ArrayList<BarEntry> oneList = new ArrayList<>();
        ArrayList<Entry> lineList = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        // Series 0 becomes the bars and every later series is added to the single line set. Each
        // value sits at x = j + 0.5, putting it in the middle of its slot next to the 0.5 bar
        // width set below. With three x labels, for example, the bars and the line points land at
        // 0.5, 1.5 and 2.5. A null value is drawn as 0.
        for (int i = 0; i < series.size(); i++) {
            for (int j = 0; j < series.get(i).getData().size(); j++) {
                if (i == 0) {
                    oneList.add(new BarEntry(j + 0.5f, series.get(i).getData().get(j) == null ? 0 : series.get(i).getData().get(j)));
                } else {
                    lineList.add(new Entry(j + 0.5f, series.get(i).getData().get(j) == null ? 0 : series.get(i).getData().get(j)));
                }
            }
            // One legend title per series, in series order, so that titles line up with
            // colorsCombined by index.
            titles.add(series.get(i).getName());
        }
        BarDataSet set1 = new BarDataSet(oneList, "");
        set1.setColor(colorsCombined.get(0));
        set1.setDrawValues(false);
        // The bars use the left axis and the line uses the right one. This lets the open-table
        // count and the rate, labelled "%" below, keep separate scales.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData barData = new BarData(set1);
        barData.setBarWidth(0.5f);

        LineDataSet set2 = new LineDataSet(lineList, "");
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

        List<String> units = new ArrayList<>();
        units.add("开台数: ");
        units.add("开台率: ");
        // The marker gets the raw series together with the colours and the two unit labels, "开台数:
        // " and "开台率: ". It is given the chart for bounds control before it is installed.
        BarLineMarkerView3 markerView3 = new BarLineMarkerView3(AndroidApplication.getContext(), colorsCombined, units, series);
        markerView3.setChartView(combinedChart); // For bounds control
        combinedChart.setMarker(markerView3); // Set the marker to the chart


        ChartUtil.setCombinedChart(combinedChart, barData, lineData, commonChart.getXaxis(), "%");
        ChartUtil.setColorDesc(mRvCombined, titles, colorsCombined);
    }

    //人数
    private void handleNum(CommonChart commonChart) {
        // Same shape as handleIncome: the first series only, with nulls drawn as 0 and the
        // zero-height lists at matching x positions. Only the colour and the unit "人" differ.
        CommonChart.Series series = commonChart.getSeries().get(0);
        float value;
        ArrayList valueList = new ArrayList<>();
        ArrayList<BarEntry> e1 = new ArrayList<>();
        ArrayList<BarEntry> e2 = new ArrayList<>();
        for (int i = 0; i < series.getData().size(); i++) {
            value = series.getData().get(i) == null ? 0 : series.getData().get(i);
            valueList.add(new BarEntry(i, 0));
            e1.add(new BarEntry(i, value));
            e2.add(new BarEntry(i, 0));
        }
        ChartUtil.set3BarConfig(numChart, valueList, e1, e2, commonChart.getXaxis(), getResources().getColor(R.color.c58CFFF), false, "人");
    }

    //人均
    private void handleAvg(CommonChart commonChart) {
        // Same shape as handleIncome: the first series only, with nulls drawn as 0. It uses the
        // per-person colour and the unit "元".
        CommonChart.Series series = commonChart.getSeries().get(0);
        float value;
        ArrayList valueList = new ArrayList<>();
        ArrayList<BarEntry> e1 = new ArrayList<>();
        ArrayList<BarEntry> e2 = new ArrayList<>();
        for (int i = 0; i < series.getData().size(); i++) {
            value = series.getData().get(i) == null ? 0 : series.getData().get(i);
            valueList.add(new BarEntry(i, 0));
            e1.add(new BarEntry(i, value));
            e2.add(new BarEntry(i, 0));
        }
        ChartUtil.set3BarConfig(avgChart, valueList, e1, e2, commonChart.getXaxis(), getResources().getColor(R.color.F2326E), false, "元");
    }

    //品类
    private void handleType(CommonChart commonChart) {
        List<CommonChart.Series> series = commonChart.getSeries();
        // Unlike the other handlers, any exception while building the category chart is swallowed.
        // The chart then keeps its previous content.
        try {
            List<String> titles = new ArrayList<>();
            List<List<BarEntry>> yVals = new ArrayList<>();
            List<BarEntry> barList;
            boolean showk = false;
            float max = 0;
            // Each series becomes its own bar list, with x equal to the value's index, and gets a
            // title. max tracks the largest value across all series.
            for (int i = 0; i < series.size(); i++) {
                barList = new ArrayList<>();
                for (int k = 0; k < series.get(i).getData().size(); k++) {
                    barList.add(new BarEntry(k, series.get(i).getData().get(k)));
                    if (max < series.get(i).getData().get(k)) {
                        max = series.get(i).getData().get(k);
                    }
                }
                yVals.add(barList);
                titles.add(series.get(i).getName());
            }

            // showk turns on above ten thousand. For example, a largest value of 12000 sets it to
            // true and 9000 leaves it false.
            showk = max > 1e4f;
            // The colours, the bar lists and the titles are all matched by index. With more series
            // than the six entries in colorsType, the later series have no colour entry of their
            // own.
            ChartUtil.set6or7BarConfig(typeChart, commonChart.getXaxis(), yVals, colorsType, showk, titles);
            //说明颜色和type一致
            ChartUtil.setColorDesc(mRvType, titles, colorsType);
        } catch (Exception e) {
        }
    }

    /**
     * 按已选时间段数量更新添加、开始、重置按钮状态
     */
    private void checkBtnStatus() {
        // Only rows whose display text is non-empty count. A freshly added blank row raises the
        // row total but not count.
        int count = 0;
        for (int i = 0; i < mTimeData.size(); i++) {
            if (!TextUtils.isEmpty(mTimeData.get(i).getShowTime())) {
                count++;
            }
        }
        // Adding stays enabled below six rows, blank rows included. For example, five rows keeps
        // it enabled and the sixth row disables it.
        if (mTimeData.size() < 6) {
            mTvAdd.setTextColor(getResources().getColor(R.color.white));
            mTvAdd.setBackgroundResource(R.drawable.shape_948047_8);
            mTvAdd.setEnabled(true);
        } else {
            mTvAdd.setTextColor(getResources().getColor(R.color.color_black_25));
            mTvAdd.setBackgroundResource(R.drawable.shape_stroke_e2e2e4_8);
            mTvAdd.setEnabled(false);
        }
        // Comparing needs at least two picked ranges. For example, three rows with one still blank
        // give count 2, so start is enabled.
        if (count >= 2) {
            mTvStart.setTextColor(getResources().getColor(R.color.FF948047));
            mTvStart.setBackgroundResource(R.drawable.shape_stroke_948047_8);
            mTvStart.setEnabled(true);
        } else {
            mTvStart.setTextColor(getResources().getColor(R.color.color_black_25));
            mTvStart.setBackgroundResource(R.drawable.shape_stroke_e2e2e4_8);
            mTvStart.setEnabled(false);
        }
        // Reset only needs one picked range.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.compared_add:
                // A blank row is appended so the user can tap it to pick a range. Because its text
                // is empty, it does not enable start on its own.
                mTimeData.add(new TimeList("", "", ""));
                mTimeAdapter.notifyDataSetChanged();
                checkBtnStatus();
                break;
            case R.id.compared_start:
                // Requests are sent with the current rows, blank ones included, since nothing here
                // filters them out.
                refreshData();
                break;
            case R.id.compared_reset:
                // initTimeData rebuilds the list in place and updates the buttons itself. Only the
                // adapter refresh is left to do here.
                initTimeData();
                mTimeAdapter.notifyDataSetChanged();
                break;
        }
    }
}
