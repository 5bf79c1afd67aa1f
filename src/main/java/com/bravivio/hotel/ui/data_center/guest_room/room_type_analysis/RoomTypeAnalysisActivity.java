/*
 * Shows a room-type comparison screen for the date range given in the launching intent. It fills
 * three charts and a sideways-scrolling sales table from four separate HotelApi requests. onCreate
 * reads beginTime, endTime, dateType and showTime, sets the chart colours, builds the views and
 * listeners, and then calls refreshData to send all four requests. Choosing a new range in the
 * time picker replaces those fields and calls refreshData again. Each success callback either
 * draws its own section or, when the response or its content is null, hides that section and shows
 * the matching empty view. The table header and the row holders share one horizontal offset, which
 * the scroll listeners and scrollTo keep in step.
 */
package com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.FutureRoomAdapter;
import com.bravivio.hotel.adapter.RoomSalesAdapter;
import com.bravivio.hotel.adapter.SalesTabAdapter;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.marer_view.BarLineMarkerView2;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.IncomeType;
import com.bravivio.tt.retrofit.model.hotel.LivingNum;
import com.bravivio.tt.retrofit.model.hotel.OpenRateAndAveragePrice;
import com.bravivio.tt.retrofit.model.hotel.SaleDetail;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The single scrollTo override serves both adapter scroll-listener interfaces, so a row scrolled
 * sideways in the table moves the header to match.
 */
public class RoomTypeAnalysisActivity extends BaseActivity implements View.OnClickListener, FutureRoomAdapter.OnTabScrollViewListener, RoomSalesAdapter.OnTabScrollViewListener {
    @BindView(R.id.type_title)
    HotelTitleBar mTitle;
    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.headScrollView)
    CustomizeScrollView headHorizontalScrollView;
    @BindView(R.id.headRecyclerView)
    RecyclerView mHeadRecyclerView;
    @BindView(R.id.saleable_rv)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.empty1)
    View empty1;
    @BindView(R.id.empty2)
    View empty2;
    @BindView(R.id.empty3)
    View empty3;
    @BindView(R.id.empty4)
    View empty4;
    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }
    /**
     * Start of the query range; together with endTime and dateType it is sent with every request.
     * It is set from the intent in onCreate and replaced in onTimeConfirm.
     */
    private String beginTime;
    private String endTime;
    @BindView(R.id.saleable_chart)
    BarChart chart;
    private String dateType;
    @BindView(R.id.rv_chart)
    RecyclerView mRvChart;
    /**
     * Intent value used only for the first time label. onTimeConfirm writes its own showTime
     * straight to mTvTime, so this field keeps the intent value.
     */
    private String showTime;
    @BindView(R.id.num_chart)
    BarChart numChart;
    @BindView(R.id.rv_num)
    RecyclerView mRvNum;
    @BindView(R.id.combined_chart)
    CombinedChart combinedChart;
    @BindView(R.id.rv_combined)
    RecyclerView mRvCombined;
    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.title3)
    TextView mTitle3;
    @BindView(R.id.title4)
    TextView mTitle4;
    @BindView(R.id.root1)
    View mRoot1;
    @BindView(R.id.root2)
    View mRoot2;
    @BindView(R.id.root3)
    View mRoot3;
    @BindView(R.id.root4)
    View mRoot4;

    private void initTitle() {
        // The left title button closes the screen; the right-click callback does nothing.
        mTitle.setTitleName("房型对比分析", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_room_type_analysis;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType = getIntent().getStringExtra("dateType");
        showTime = getIntent().getStringExtra("showTime");
        mTvTime.setText(showTime);
        // These colour lists are static and shared by every instance. They are cleared before
        // refilling so that a second onCreate does not append duplicates, because the charts read
        // colours by index.
        colors.clear();
        colorNum.clear();
        colorsCombined.clear();
        colors.add(Integer.valueOf(ColorTemplate.rgb("#8640FF")));
        colorNum.add(Integer.valueOf(ColorTemplate.rgb("#F2326E")));
        // colorsCombined index 0 is the bar (average rent) colour and index 1 is the line (open
        // rate) colour. This order must match the legend and marker prefix order in
        // getOpenRateWithAveragePrice.
        colorsCombined.add(Integer.valueOf(getResources().getColor(R.color.C_2BCCAB)));
        colorsCombined.add(Integer.valueOf(getResources().getColor(R.color.F6B02E)));
        // The combined chart's line fill reads lineDraw1.get(0), so this drawable must be added
        // before that response is handled.
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line2));
        initTitle();
        initView();
        initRv();
        initListener();
        // refreshData runs last so the adapters, mFutureData and the listeners already exist when
        // any response is handled.
        refreshData();
    }


    private void initRv() {
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new SalesTabAdapter(this);
        // The header is its own horizontal list of six column titles. It is kept apart from the
        // rows, which scroll sideways by themselves.
        List<String> headTitle = Arrays.asList("开房数", "实际房数", "入住人数", "房租收入", "开房率", "平均房价");
        mTabAdapter.setTabData(headTitle);
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);

        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);
        // The adapter keeps this same mFutureData list. getSaleDetail changes it in place and
        // notifies the adapter, so the field must not be reassigned.
        mFutureAdapter = new RoomSalesAdapter(mFutureData);
        mContentRecyclerView.setAdapter(mFutureAdapter);
        // Registers this activity so that a row scrolled sideways calls scrollTo and moves the
        // header.
        mFutureAdapter.setOnTabScrollViewListener(this);
    }

    private SalesTabAdapter mTabAdapter;
    private RoomSalesAdapter mFutureAdapter;
    private List<SaleDetail.Content> mFutureData = new ArrayList<>();

    private void initListener() {
        // When the header scrolls sideways, its left offset is pushed to the stockScrollView of
        // every holder the adapter reports, which lines the rows up with the header. The vertical
        // values are ignored.
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int left, int top, int oldLeft, int oldTop) {
                int currentX = left;
                for (BaseViewHolder itemHolder : mFutureAdapter.getRecyclerViewHolder()) {
                    View scrollView = itemHolder.getView(R.id.stockScrollView);
                    scrollView.scrollTo(currentX, 0);
                }
            }
        });
        // After each vertical scroll of the table, the adapter's stored offset is applied again to
        // every holder, so rows brought into view line up with the rest.
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (BaseViewHolder itemHolder : mFutureAdapter.getRecyclerViewHolder()) {
                    View scrollView = itemHolder.getView(R.id.stockScrollView);
                    scrollView.scrollTo(mFutureAdapter.getOffestX(), 0);
                }
            }
        });

    }

    private void initView() {
        mTimeSelect.setOnClickListener(this);
    }

    /**
     * The four requests are independent and each one updates only its own chart or table, so their
     * order here does not matter.
     */
    private void refreshData() {
        getEachTypeIncome();
        getOpenRateWithAveragePrice();
        getLivingNum();
        getSaleDetail();
    }

    private List<Drawable> lineDraw1 = new ArrayList<>();
    /**
     * Being static, these lists belong to the class, not to one screen; onCreate empties and
     * refills them.
     */
    public static ArrayList<Integer> colors = new ArrayList<>();
    public static ArrayList<Integer> colorNum = new ArrayList<>();
    public static ArrayList<Integer> colorsCombined = new ArrayList<>(); // 混合直线颜色

    /**
     * Draws one bar per room type at x = 0, 1, 2 and so on, with the room-type name as the x
     * label.
     */
    private void getEachTypeIncome() {
        HotelApi.getEachTypeIncome(this, beginTime, endTime, dateType, new DefaultObserver<IncomeType>() {
            @Override
            public void onSuccess(IncomeType incomeType) {
                // Only a null response or null content shows the empty view. An empty content list
                // still takes this branch and draws a chart with no bars.
                if (incomeType != null && incomeType.getContent() != null) {
                    mRvChart.setVisibility(View.VISIBLE);
                    chart.setVisibility(View.VISIBLE);
                    empty1.setVisibility(View.GONE);
                    List<IncomeType.Content> content = incomeType.getContent();
                    ArrayList<BarEntry> typeEntries = new ArrayList<>();
                    ArrayList<String> typeXlist = new ArrayList<>();
                    // The largest income decides both the flag passed to setSingleBar and the
                    // legend unit. For example, incomes 8000 and 12500 give 12500, which is at
                    // least 10000, so the flag is true and the legend reads "(万元)". Incomes 8000
                    // and 9999 keep the plain label. An empty list leaves the value at 0.
                    float maxIncome = 0f;
                    for (int i = 0; i < content.size(); i++) {
                        float income = content.get(i).getIncome();
                        // The float[] form makes a stacked entry with a single segment.
                        BarEntry barEntry = new BarEntry(i, new float[]{income});
                        typeEntries.add(barEntry);
                        typeXlist.add(content.get(i).getRoomType());
                        if (maxIncome < income) {
                            maxIncome = income;
                        }
                    }
                    // Tilts the labels by -60 degrees so that long room-type names do not overlap.
                    chart.getXAxis().setLabelRotationAngle(-60);
                    ChartUtil.setSingleBar(chart, typeEntries, typeXlist, RoomTypeAnalysisActivity.colors, maxIncome >= 10000, "");
                    List<String> desc = new ArrayList<>();
                    if (maxIncome < 10000){
                        desc.add("房租收入");
                    }else {
                        desc.add("房租收入 (万元)");
                    }
                    // Pairs each legend text with the colour at the same index.
                    ChartUtil.setColorDesc(mRvChart, desc, colors);
                } else {
                    chart.setVisibility(View.GONE);
                    mRvChart.setVisibility(View.GONE);
                    empty1.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void getOpenRateWithAveragePrice() {
        HotelApi.getOpenRateWithAveragePrice(this, beginTime, endTime, dateType, new DefaultObserver<OpenRateAndAveragePrice>() {
            @Override
            public void onSuccess(OpenRateAndAveragePrice openRateAndAveragePrice) {
                if (openRateAndAveragePrice != null && openRateAndAveragePrice.getContent() != null) {
                    empty2.setVisibility(View.GONE);
                    mRvCombined.setVisibility(View.VISIBLE);
                    combinedChart.setVisibility(View.VISIBLE);
                    List<OpenRateAndAveragePrice.Content> content = openRateAndAveragePrice.getContent();
                    ArrayList<BarEntry> comEntries = new ArrayList<>();
                    ArrayList<Entry> lineEntries = new ArrayList<>(); // 直线
                    ArrayList<String> comXlist = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        // 柱状图和折线共用同一 x 坐标，偏移 0.5
                        float x = i + 0.5f;
                        BarEntry barEntry = new BarEntry(x, content.get(i).getRentAvg());
                        comEntries.add(barEntry);
                        Entry lineEntry = new Entry(x, content.get(i).getPercentage());
                        lineEntries.add(lineEntry);
                        comXlist.add(content.get(i).getRoomType());
                    }
                    BarDataSet barDataSet = new BarDataSet(comEntries, "");
                    // The bars (average rent) use the left axis and the line (percentage) uses the
                    // right axis, so the two values keep separate scales.
                    barDataSet.setColor(colorsCombined.get(0));
                    barDataSet.setDrawValues(false);
                    barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                    BarData barData = new BarData(barDataSet);
                    // Bar width is in x units; with centres 1 apart, each bar fills half of its
                    // slot.
                    barData.setBarWidth(0.5f);
                    LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
                    lineDataSet.setColor(colorsCombined.get(1));
                    lineDataSet.setLineWidth(1.5f);
                    lineDataSet.setDrawCircles(false);
                    lineDataSet.setDrawFilled(true);
                    lineDataSet.setFillDrawable(lineDraw1.get(0));
                    // Draws a smooth horizontal Bezier line with a drawable fill under it and no
                    // point circles.
                    lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    lineDataSet.setDrawValues(false);
                    LineData lineData = new LineData();
                    lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

                    lineData.addDataSet(lineDataSet);
                    List<String> valueSuffix = new ArrayList<>();
                    valueSuffix.add("平均房租: ");
                    valueSuffix.add("开房率: ");
                    // The marker gets the same two colours, the value prefixes in the same index
                    // order (rent first, then open rate) and the raw content list. It is built
                    // with the application context.
                    BarLineMarkerView2 mv = new BarLineMarkerView2(AndroidApplication.getContext(), colorsCombined, valueSuffix,content);

                    mv.setChartView(combinedChart);
                    combinedChart.setMarker(mv); // 设置自定义marker view

                    combinedChart.getXAxis().setLabelRotationAngle(-60);
                    // The room-type labels are passed in comXlist, whose order matches the x order
                    // of the entries.
                    ChartUtil.setCombinedChart(combinedChart, barData, lineData, comXlist, "%");
                    List<String> desc = new ArrayList<>();
                    desc.add("平均房租");
                    desc.add("开房率");
                    ChartUtil.setColorDesc(mRvCombined, desc, RoomTypeAnalysisActivity.colorsCombined);
                } else {
                    combinedChart.setVisibility(View.GONE);
                    empty2.setVisibility(View.VISIBLE);
                    mRvCombined.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Draws a plain bar per room type at x = i for the number of guests. No large-value flag is
     * set, and "人" is passed to setSingleBar.
     */
    private void getLivingNum() {
        HotelApi.getLivingNum(this, beginTime, endTime, dateType, new DefaultObserver<LivingNum>() {
            @Override
            public void onSuccess(LivingNum livingNum) {
                if (livingNum != null && livingNum.getContent() != null) {
                    numChart.setVisibility(View.VISIBLE);
                    mRvNum.setVisibility(View.VISIBLE);
                    empty3.setVisibility(View.GONE);
                    List<LivingNum.Content> content = livingNum.getContent();
                    ArrayList<BarEntry> numEntries = new ArrayList<>();
                    ArrayList<String> numXlist = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        float num = content.get(i).getNum();
                        BarEntry barEntry = new BarEntry(i, num);
                        numEntries.add(barEntry);
                        numXlist.add(content.get(i).getRoomType());
                    }

                    numChart.getXAxis().setLabelRotationAngle(-60);
                    // Passes false, so this chart never takes the large-value path the income
                    // chart can switch on.
                    ChartUtil.setSingleBar(numChart, numEntries, numXlist, RoomTypeAnalysisActivity.colorNum, false, "人");

                    List<String> desc = new ArrayList<>();
                    desc.add("入住人数");
                    ChartUtil.setColorDesc(mRvNum, desc, RoomTypeAnalysisActivity.colorNum);
                } else {
                    numChart.setVisibility(View.GONE);
                    mRvNum.setVisibility(View.GONE);
                    empty3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Fills the sideways-scrolling table with one row per SaleDetail.Content.
     */
    private void getSaleDetail() {
        HotelApi.getSaleDetail(this, beginTime, endTime, dateType, new DefaultObserver<SaleDetail>() {
            @Override
            public void onSuccess(SaleDetail futureRoom) {
                if (futureRoom != null && futureRoom.getContent() != null) {
                    mContentRecyclerView.setVisibility(View.VISIBLE);
                    empty4.setVisibility(View.GONE);
                    // clear followed by addAll replaces the rows in the same list object the
                    // adapter holds, so notifyDataSetChanged redraws from the new data.
                    mFutureData.clear();
                    mFutureData.addAll(futureRoom.getContent());
                    mFutureAdapter.notifyDataSetChanged();
                } else {
                    mContentRecyclerView.setVisibility(View.GONE);
                    empty4.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // initView only registers time_select, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.time_select:
                HotelTimePicker hotelTimePicker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String startTime, String endTime, String showTime, String dateType) {
                        // The listener's endTime and dateType parameters hide the fields of the
                        // same name, so the activity has to be named explicitly to write to the
                        // fields.
                        RoomTypeAnalysisActivity.this.dateType = dateType;
                        RoomTypeAnalysisActivity.this.beginTime = startTime;
                        RoomTypeAnalysisActivity.this.endTime = endTime;
                        mTvTime.setText(showTime);
                        // Reloads all four sections for the newly chosen range.
                        refreshData();
                    }
                });
                // Shows the picker as a custom XPopup dialog; onTimeConfirm runs only when the
                // user confirms.
                new XPopup.Builder(this)
                        .asCustom(hotelTimePicker)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Called when a row in the table is scrolled sideways; it moves only the header. unbind sets
     * headHorizontalScrollView to null, so the check guards calls that arrive after unbinding.
     */
    @Override
    public void scrollTo(int currentX, int top) {
        if (headHorizontalScrollView != null) {
            headHorizontalScrollView.scrollTo(currentX, 0);
        }
    }
}
