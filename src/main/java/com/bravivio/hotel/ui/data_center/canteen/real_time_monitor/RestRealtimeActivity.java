/*
 * Displays a live canteen dashboard in an Android activity: revenue, table and guest charts, a
 * per-canteen table, a moon cake sales grid and private box figures. onCreate reads the scroll2Box
 * extra, sets up the title bar, then initView fills the shared colour and drawable lists and
 * builds the adapters before refreshData starts five independent requests. The three chart and
 * table requests, plus the moon cake request, run only when the user holds the matching permission
 * code; otherwise their section root is hidden. Each success callback fills only its own views and
 * swaps charts for their empty placeholders when there is no data. The statistics callback also
 * performs the one-time scroll to the box section when scroll2Box was requested.
 */
package com.bravivio.hotel.ui.data_center.canteen.real_time_monitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.RestDetailAdapter;
import com.bravivio.hotel.adapter.RestRealtimeMoonCakeAdapter;
import com.bravivio.hotel.adapter.RestaurantDetailTabAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.RestAllBoxMonitorBean;
import com.bravivio.hotel.bean.RestRealtimeMoonCakeAdapterBean;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.RestaurantComprehensiveActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.BoxLayout;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.marer_view.BarLineMarkerView4;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.RestDetail;
import com.bravivio.tt.retrofit.model.hotel.RestRealTimeMoonCakeBean;
import com.bravivio.tt.retrofit.model.hotel.RestRealtime;
import com.bravivio.tt.retrofit.model.hotel.RestStatistic;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the adapter's tab scroll listener so that a row scrolled sideways inside the table
 * can push its offset back to the header through scrollTo.
 */
public class RestRealtimeActivity extends BaseActivity implements RestDetailAdapter.OnTabScrollViewListener {

    @BindView(R.id.type_title)
    HotelTitleBar mTitle;

    /**
     * Shows the unsettled chart as bars plus a filled line, with its legend in mRvCombined and
     * empty1 as the placeholder.
     */
    @BindView(R.id.combined_chart)
    CombinedChart combinedChart;

    /**
     * Shows total revenue as bars and average cost as a line; mRvCombined2 is its legend and
     * empty3 its placeholder.
     */
    @BindView(R.id.combined_chart2)
    CombinedChart combinedChart2;

    /**
     * Shows open tables as bars and the open rate as a line; mRvCombined3 is its legend and empty5
     * its placeholder.
     */
    @BindView(R.id.combined_chart3)
    CombinedChart combinedChart3;

    /**
     * Shows the empty-table counts as a single bar series, with empty2 as the placeholder.
     */
    @BindView(R.id.emptyNum_chart)
    BarChart emptyChart;

    /**
     * Shows guest counts as labelled bars, with empty4 as the placeholder.
     */
    @BindView(R.id.peopleNum_chart)
    BarChart peopleNumChart;

    /**
     * Colour lists are cleared and refilled in initView; for the combined charts, index 0 colours
     * the bars and index 1 the line. Because they are static, every instance of this activity
     * shares them, and the latest initView call decides their contents.
     */
    public static ArrayList<Integer> colorsCombined = new ArrayList<>();
    public static ArrayList<Integer> colorsCombined2 = new ArrayList<>();
    public static ArrayList<Integer> colorsCombined3 = new ArrayList<>();
    public static ArrayList<Integer> colorsEmptyTable = new ArrayList<>();
    public static ArrayList<Integer> colorsEmptyTableDay = new ArrayList<>();

    /**
     * Fill drawables for the area under each combined chart's line; only index 0 is read. They are
     * not cleared, but each instance adds exactly one entry to each list in initView.
     */
    private List<Drawable> lineDraw1 = new ArrayList<>();
    private List<Drawable> lineDraw2 = new ArrayList<>();
    private List<Drawable> lineDraw3 = new ArrayList<>();

    @BindView(R.id.title1)
    TextView mTitle1;

    @BindView(R.id.title2)
    TextView mTitle2;

    @BindView(R.id.title3)
    TextView mTitle3;

    /**
     * Legend lists that ChartUtil.setColorDesc fills with the series names and the matching colour
     * list.
     */
    @BindView(R.id.rv_combined)
    RecyclerView mRvCombined;
    @BindView(R.id.rv_combined2)
    RecyclerView mRvCombined2;
    @BindView(R.id.rv_combined3)
    RecyclerView mRvCombined3;

    /**
     * Horizontal scroller of the header row; its x offset is copied to every visible table row in
     * initListener.
     */
    @BindView(R.id.headScrollView)
    CustomizeScrollView headHorizontalScrollView;

    @BindView(R.id.saleable_rv)
    RecyclerView mContentRecyclerView;

    @BindView(R.id.headRecyclerView)
    RecyclerView mHeadRecyclerView;

    /**
     * Shows box count, box guests and box revenue; filled only by requestAllBoxMonitor.
     */
    @BindView(R.id.overview_today_02)
    OverviewLayout overview_today_02;

    /**
     * Each empty view replaces one section when its data is missing: empty6 is for the per-canteen
     * table and empty7 for the box chart.
     */
    @BindView(R.id.empty1)
    View empty1;
    @BindView(R.id.empty2)
    View empty2;
    @BindView(R.id.empty3)
    View empty3;
    @BindView(R.id.empty4)
    View empty4;
    @BindView(R.id.empty5)
    View empty5;
    @BindView(R.id.empty6)
    View empty6;
    @BindView(R.id.empty7)
    View empty7;

    /**
     * Section roots are hidden outright when the user lacks the permission that gates their
     * request.
     */
    @BindView(R.id.canteen_monitor_root)
    View canteenMonitorRoot;
    @BindView(R.id.each_canteen_detail_root)
    View eachCanteenDetailRoot;
    @BindView(R.id.today_statistics_root)
    View todayStatisticsRoot;

    /**
     * box_layout is filled from the statistics response. boxMainLayout is the target of the
     * scroll2Box jump.
     */
    @BindView(R.id.box_layout)
    BoxLayout box_layout;
    @BindView(R.id.ll_bax)
    LinearLayout boxMainLayout;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private RestaurantDetailTabAdapter mTabAdapter;

    private RestDetailAdapter mAdapter;
    /**
     * Given to the adapter at construction, then cleared and refilled in place by getRestDetail
     * before notifyDataSetChanged. The row click handler reads it by the clicked position.
     */
    private List<RestDetail.Content> mData = new ArrayList<>();

    /**
     * Opens the page at the top, without the jump to the box section.
     */
    public static void open(Context context) {
        open(context, false);
    }

    /**
     * When scroll2Box is true, the page scrolls to the box section once the statistics response
     * arrives. The extra key must match the one read in initIntent.
     */
    public static void open(Context context, boolean scroll2Box) {
        Intent intent = new Intent(context, RestRealtimeActivity.class);
        intent.putExtra("scroll2Box", scroll2Box);
        context.startActivity(intent);
    }

    /**
     * The right-hand title link is visible only with permission code TDES0302. A left click closes
     * the page; a right click opens the comprehensive analysis screen.
     */
    private void initTitle() {
        mTitle.setTextRight("昨日经营分析")
                .setRightTextVisible(FunctionPermissionManager.getInstance().hasPermission("TDES0302"));
        mTitle.setTitleName("餐饮实时监测", false)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        //昨日经营分析
                        startActivity(new Intent(RestRealtimeActivity.this, RestaurantComprehensiveActivity.class));
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rest_realtime;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loading status 1 is shown until one of the three permission-gated requests ends; each
        // resets it to 0 on success or failure. When none of them runs, it is reset right after
        // initView. The moon cake and box requests never change it.
        super.onCreate(savedInstanceState);
        showPageStatus(1);
        // initIntent runs before initView, because initView starts the requests and the statistics
        // callback reads intentKey_scroll2Box.
        initIntent();
        initTitle();
        initView();
        if (!FunctionPermissionManager.getInstance().hasPermission("TDES030103")
                && !FunctionPermissionManager.getInstance().hasPermission("TDES030102")
                && !FunctionPermissionManager.getInstance().hasPermission("TDES030101")) {
            showPageStatus(0);
        }
    }

    /**
     * Set from the intent, and reset to false by the statistics callback the first time it
     * scrolls, so the jump happens at most once.
     */
    private boolean intentKey_scroll2Box = false;
    private void initIntent() {
        intentKey_scroll2Box = getIntent().getBooleanExtra("scroll2Box", false);
    }

    /**
     * Runs once per onCreate. It must fill the colours and drawables before refreshData, because
     * every chart callback reads index 0 or 1 of those lists.
     */
    private void initView() {
        // The static lists are cleared first, so that a new instance does not append a second pair
        // of colours after the first.
        colorsEmptyTable.clear();
        colorsEmptyTableDay.clear();
        colorsCombined.clear();
        colorsCombined2.clear();
        colorsCombined3.clear();
        colorsEmptyTable.add(getResources().getColor(R.color.FF333fff));
        colorsEmptyTableDay.add(getResources().getColor(R.color.FF58cfff));

        colorsCombined.add(getResources().getColor(R.color.FFF17106));
        colorsCombined.add(getResources().getColor(R.color.FF8640FF));
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line5));

        colorsCombined2.add(getResources().getColor(R.color.FF8640FF));
        colorsCombined2.add(getResources().getColor(R.color.F2326E));
        lineDraw2.add(getResources().getDrawable(R.drawable.chart_line1));

        colorsCombined3.add(getResources().getColor(R.color.F6B02E));
        colorsCombined3.add(getResources().getColor(R.color.F2326E));
        lineDraw3.add(getResources().getDrawable(R.drawable.chart_line1));

        //标题（横向）
        mTabAdapter = new RestaurantDetailTabAdapter();
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);
        // The eight titles form the fixed header row; the content rows scroll sideways in step
        // with it.
        mTabAdapter.setNewData(Arrays.asList(mealTitles));

        //内容（纵向）
        mAdapter = new RestDetailAdapter(mData);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both lists turn off nested scrolling, so the outer ScrollView alone handles vertical
        // scrolling.
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnTabScrollViewListener(this);
        mContentRecyclerView.setAdapter(mAdapter);

        moonCakeAdapter = new RestRealtimeMoonCakeAdapter();
        // Two columns, so the eight moon cake cells form four rows, each pairing an amount with a
        // count.
        ryMoonCake.setLayoutManager(new GridLayoutManager(this, 2));
        ryMoonCake.setAdapter(moonCakeAdapter);

        // Called after all adapters exist, because the callbacks write into mAdapter,
        // moonCakeAdapter and the charts.
        refreshData();
        initListener();
    }

    /**
     * Keeps the header and the rows aligned horizontally; the reverse direction runs through
     * scrollTo, which the adapter calls.
     */
    private void initListener() {
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Applies the header's x to every row holder the adapter keeps; y is forced to 0,
                // so only the horizontal offset is shared.
                for (BaseViewHolder baseViewHolder : mAdapter.getRecyclerViewHolder()) {
                    //内容.scrollTo(标题.l, 标题.t)
                    baseViewHolder.getView(R.id.stockScrollView).scrollTo(l, 0);
                }
            }
        });

        // Rows bound during a vertical scroll would start at x 0, so each scroll step reapplies
        // the adapter's stored offset to every held row.
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (BaseViewHolder baseViewHolder : mAdapter.getRecyclerViewHolder()) {
                    baseViewHolder.getView(R.id.stockScrollView).scrollTo(mAdapter.getOffestX(), 0);
                }
            }
        });

        mAdapter.setOnItemDataClickListener(new RestDetailAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(String name, int position) {
                // The restaurant and department ids come from mData and the name from the
                // adapter's data at the same position, so both lists must stay in the same order.
                EachRealtimeActivity.open(RestRealtimeActivity.this,
                        mData.get(position).getRestId(),
                        mData.get(position).getDeptId(),
                        mAdapter.getData().get(position).getRestName());
            }
        });
    }

    /**
     * The five requests are started together, and their callbacks may arrive in any order; each
     * one updates only its own section.
     */
    private void refreshData() {
        getRealTimeData();
        getStatistic();
        getRestDetail();
        getMoonCakeSaleStatistics();
        requestAllBoxMonitor();
    }
    /**
     * Although declared after initView, this is an instance initializer, so it is set before
     * onCreate runs and is never null when read there.
     */
    private String[] mealTitles = new String[]{"当日收入", "当日人数", "人均消费", "上座率",
            "开台率", "在岗人数", "出勤人数", "人均产值",
    };

    /**
     * Gated by TDES030103, one of the three codes checked in onCreate. Both callbacks end the
     * loading status before anything else happens.
     */
    private void getRealTimeData() {
        if(FunctionPermissionManager.getInstance().hasPermission("TDES030103")){
            canteenMonitorRoot.setVisibility(View.VISIBLE);
            HotelApi.getRestRealtime(this, new DefaultObserver<RestRealtime>() {
                @Override
                public void onFail(int code, String msg) {
                    showPageStatus(0);
                }

                @Override
                public void onSuccess(RestRealtime data) {
                    showPageStatus(0);
                    if (data != null && data.getContent() != null) {
                        CommonChart unsettledChart = data.getContent().getUnsettledChart();
                        CommonChart emptyTableChart = data.getContent().getEmptyTableChart();

                        // The chart is shown only when the response has at least one series;
                        // otherwise its placeholder replaces it.
                        if (unsettledChart != null && unsettledChart.getSeries().size() > 0) {
                            combinedChart.setVisibility(View.VISIBLE);
                            mRvCombined.setVisibility(View.VISIBLE);
                            empty1.setVisibility(View.GONE);
                            List<CommonChart.Series> series = unsettledChart.getSeries();
                            List<String> names = new ArrayList<>();
                            ArrayList<BarEntry> barValues = new ArrayList<>();
                            ArrayList<Entry> goalValues = new ArrayList<>();

                            // max tracks only the first series. It becomes the first boolean
                            // argument of setCombinedChart2 once it exceeds 10000; for example, a
                            // peak of 12000 passes true.
                            float max = 0;
                            for (int i = 0; i < series.size(); i++) {
                                for (int j = 0; j < series.get(i).getData().size(); j++) {
                                    float value = series.get(i).getData().get(j);
                                    // Series 0 becomes bars, and every later series is appended to
                                    // one line list. Both use x = j + 0.5, so data [3, 5] gives
                                    // points at 0.5 and 1.5, and bars and line points share the
                                    // same positions.
                                    if (i == 0) {
                                        if (max < value) {
                                            max = value;
                                        }
                                        barValues.add(new BarEntry(j + 0.5f, value));
                                    } else {
                                        goalValues.add(new Entry(j + 0.5f, value));
                                    }
                                }
                                // names keeps the series order, which lines up with colorsCombined
                                // for the legend and the marker.
                                names.add(series.get(i).getName());
                            }
                            BarDataSet dataSet1 = new BarDataSet(barValues, "");
                            dataSet1.setColor(colorsCombined.get(0));
                            dataSet1.setDrawValues(false);
                            dataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);

                            BarData barData = new BarData(dataSet1);
                            // Points are spaced 1 apart on x, so a width of 0.5 fills half of each
                            // slot.
                            barData.setBarWidth(0.5f);

                            LineDataSet dataSet2 = new LineDataSet(goalValues, "");
                            dataSet2.setColor(colorsCombined.get(1));
                            dataSet2.setLineWidth(1.5f);
                            dataSet2.setDrawCircles(false);
                            dataSet2.setDrawFilled(true);
                            dataSet2.setFillDrawable(lineDraw1.get(0));
                            // The line is drawn as a filled bezier curve without circles or
                            // values, and is tied to the right axis while the bars use the left
                            // one.
                            dataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            dataSet2.setDrawValues(false);
                            LineData lineData = new LineData();

                            dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
                            lineData.addDataSet(dataSet2);

                            // The marker gets the raw series together with the names and colours,
                            // plus two unit suffixes in the order it applies them.
                            BarLineMarkerView4 barLineMarkerView = new BarLineMarkerView4(AndroidApplication.getContext(), colorsCombined, names, series, "元", "台");
                            barLineMarkerView.setChartView(combinedChart);

                            barLineMarkerView.showXName(true, unsettledChart.getXaxis());

                            combinedChart.setMarker(barLineMarkerView);
                            // Labels are rotated by -60 degrees so long x-axis names do not
                            // overlap.
                            combinedChart.getXAxis().setLabelRotationAngle(-60f);
                            ChartUtil.setCombinedChart2(combinedChart, barData, lineData, unsettledChart.getXaxis(), "", max > 10000f, false);

                            ChartUtil.setColorDesc(mRvCombined, names, colorsCombined);
                        } else {
                            combinedChart.setVisibility(View.GONE);
                            mRvCombined.setVisibility(View.GONE);
                            empty1.setVisibility(View.VISIBLE);
                        }

                        if (emptyTableChart != null && emptyTableChart.getSeries().size() > 0) {
                            emptyChart.setVisibility(View.VISIBLE);
                            empty2.setVisibility(View.GONE);
                            List<CommonChart.Series> series = emptyTableChart.getSeries();
                            ArrayList<BarEntry> barValues = new ArrayList<>();
                            List<String> xAxis = emptyTableChart.getXaxis();
                            // Every series is flattened into one bar list at x = j, without the
                            // 0.5 offset used by the combined charts.
                            for (int i = 0; i < series.size(); i++) {
                                for (int j = 0; j < series.get(i).getData().size(); j++) {
                                    float value = series.get(i).getData().get(j);
                                    barValues.add(new BarEntry(j, value));
                                }
                            }

                            emptyChart.getXAxis().setLabelRotationAngle(-60f);
                            ChartUtil.setSingleBar(emptyChart, barValues, xAxis, colorsEmptyTable, false, "台", true);
                        } else {
                            emptyChart.setVisibility(View.GONE);
                            empty2.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }else{
            // No request is made here, so the loading status is not touched; onCreate resets it
            // when none of the three gated requests runs.
            canteenMonitorRoot.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.rv_moon_cake)
    RecyclerView ryMoonCake;
    private RestRealtimeMoonCakeAdapter moonCakeAdapter;

    @BindView(R.id.today_moon_cake_root)
    View todayMoonCakeRoot;


    /**
     * Gated by TDES030102. Four sections are filled from one response: the revenue chart, the
     * guest bars, the open-table chart and the box layout, followed by the optional scroll.
     */
    private void getStatistic() {
        if(FunctionPermissionManager.getInstance().hasPermission("TDES030102")){
            todayStatisticsRoot.setVisibility(View.VISIBLE);
            HotelApi.getRestStatistic(this, new DefaultObserver<RestStatistic>() {
                @Override
                public void onFail(int code, String msg) {
                    showPageStatus(0);
                }

                @Override
                public void onSuccess(RestStatistic data) {
                    showPageStatus(0);
                    if (data != null && data.getContent() != null) {
                        CommonChart totalRevenueAndAvgCostChart = data.getContent().getTotalRevenueAndAvgCostChart();
                        CommonChart guestChart = data.getContent().getGuestChart();
                        CommonChart openTableAndRateChart = data.getContent().getOpenTableAndRateChart();


                        if (totalRevenueAndAvgCostChart != null && totalRevenueAndAvgCostChart.getSeries().size() > 0) {
                            combinedChart2.setVisibility(View.VISIBLE);
                            mRvCombined2.setVisibility(View.VISIBLE);
                            empty3.setVisibility(View.GONE);
                            List<CommonChart.Series> series = totalRevenueAndAvgCostChart.getSeries();
                            List<String> names = new ArrayList<>();
                            ArrayList<BarEntry> barValues = new ArrayList<>();
                            ArrayList<Entry> goalValues = new ArrayList<>();

                            // max covers the bar series and max2 the line series. Each becomes one
                            // of setCombinedChart2's two boolean arguments when it exceeds 10000.
                            float max = 0;
                            float max2 = 0;
                            for (int i = 0; i < series.size(); i++) {
                                for (int j = 0; j < series.get(i).getData().size(); j++) {
                                    float value = series.get(i).getData().get(j);
                                    if (i == 0) {
                                        if (max < value) {
                                            max = value;
                                        }
                                        barValues.add(new BarEntry(j + 0.5f, value));
                                    } else {
                                        goalValues.add(new Entry(j + 0.5f, value));
                                        if (max2 < value) {
                                            max2 = value;
                                        }
                                    }
                                }
                                names.add(series.get(i).getName());
                            }
                            BarDataSet dataSet1 = new BarDataSet(barValues, "");
                            dataSet1.setColor(colorsCombined2.get(0));
                            dataSet1.setDrawValues(false);
                            dataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);

                            BarData barData = new BarData(dataSet1);
                            barData.setBarWidth(0.5f);

                            LineDataSet dataSet2 = new LineDataSet(goalValues, "");
                            dataSet2.setColor(colorsCombined2.get(1));
                            dataSet2.setLineWidth(1.5f);
                            dataSet2.setDrawCircles(false);
                            dataSet2.setDrawFilled(true);
                            dataSet2.setFillDrawable(lineDraw2.get(0));
                            dataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            dataSet2.setDrawValues(false);
                            LineData lineData = new LineData();

                            dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
                            lineData.addDataSet(dataSet2);

                            BarLineMarkerView4 barLineMarkerView = new BarLineMarkerView4(AndroidApplication.getContext(), colorsCombined2, names, series, "元", "元");
                            barLineMarkerView.setChartView(combinedChart2);

                            barLineMarkerView.showXName(true, totalRevenueAndAvgCostChart.getXaxis());

                            combinedChart2.setMarker(barLineMarkerView);
                            combinedChart2.getXAxis().setLabelRotationAngle(-60f);
                            ChartUtil.setCombinedChart2(combinedChart2, barData, lineData, totalRevenueAndAvgCostChart.getXaxis(), "", max > 10000f, max2 > 10000f);

                            ChartUtil.setColorDesc(mRvCombined2, names, colorsCombined2);
                        } else {
                            combinedChart2.setVisibility(View.GONE);
                            mRvCombined2.setVisibility(View.GONE);
                            empty3.setVisibility(View.VISIBLE);
                        }

                        // Unlike the first two chart checks in this method, this one also guards
                        // against a null series list.
                        if (guestChart != null && guestChart.getSeries() != null && guestChart.getSeries().size() > 0) {
                            peopleNumChart.setVisibility(View.VISIBLE);
                            empty4.setVisibility(View.GONE);
                            List<CommonChart.Series> series = guestChart.getSeries();
                            ArrayList<BarEntry> barValues = new ArrayList<>();
                            List<String> xAxis = guestChart.getXaxis();
                            for (int i = 0; i < series.size(); i++) {
                                for (int j = 0; j < series.get(i).getData().size(); j++) {
                                    float value = series.get(i).getData().get(j);
                                    barValues.add(new BarEntry(j, value));
                                }
                            }

                            peopleNumChart.getXAxis().setLabelRotationAngle(-60f);

                            // Uses the day colour and the unit 人, drawing a value on each bar.
                            ChartUtil.setSingleBarWithValue(peopleNumChart, barValues, xAxis, colorsEmptyTableDay, "人", true, false);
                        } else {
                            peopleNumChart.setVisibility(View.GONE);
                            empty4.setVisibility(View.VISIBLE);
                        }

                        if (openTableAndRateChart != null && openTableAndRateChart.getSeries() != null && openTableAndRateChart.getSeries().size() > 0) {
                            combinedChart3.setVisibility(View.VISIBLE);
                            mRvCombined3.setVisibility(View.VISIBLE);
                            empty5.setVisibility(View.GONE);

                            List<CommonChart.Series> series = openTableAndRateChart.getSeries();
                            List<String> names = new ArrayList<>();
                            ArrayList<BarEntry> barValues = new ArrayList<>();
                            ArrayList<Entry> goalValues = new ArrayList<>();

                            // No maximum is tracked here, and setCombinedChart is called without
                            // the two flags.
                            for (int i = 0; i < series.size(); i++) {
                                for (int j = 0; j < series.get(i).getData().size(); j++) {
                                    float value = series.get(i).getData().get(j);
                                    if (i == 0) {
                                        barValues.add(new BarEntry(j + 0.5f, value));
                                    } else {
                                        goalValues.add(new Entry(j + 0.5f, value));
                                    }
                                }
                                names.add(series.get(i).getName());
                            }
                            BarDataSet dataSet1 = new BarDataSet(barValues, "");
                            dataSet1.setColor(colorsCombined3.get(0));
                            dataSet1.setDrawValues(false);
                            dataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);

                            BarData barData = new BarData(dataSet1);
                            barData.setBarWidth(0.5f);

                            LineDataSet dataSet2 = new LineDataSet(goalValues, "");
                            dataSet2.setColor(colorsCombined3.get(1));
                            dataSet2.setLineWidth(1.5f);
                            dataSet2.setDrawCircles(false);
                            dataSet2.setDrawFilled(true);
                            dataSet2.setFillDrawable(lineDraw3.get(0));
                            dataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            dataSet2.setDrawValues(false);
                            LineData lineData = new LineData();

                            dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
                            lineData.addDataSet(dataSet2);

                            // The unit suffixes are 台 for the bar series and % for the rate line.
                            BarLineMarkerView4 barLineMarkerView = new BarLineMarkerView4(AndroidApplication.getContext(), colorsCombined3, names, series, "台", "%");
                            barLineMarkerView.setChartView(combinedChart3);

                            barLineMarkerView.showXName(true, openTableAndRateChart.getXaxis());

                            combinedChart3.setMarker(barLineMarkerView);
                            combinedChart3.getXAxis().setLabelRotationAngle(-60f);
                            ChartUtil.setCombinedChart(combinedChart3, barData, lineData, openTableAndRateChart.getXaxis(), "");

                            ChartUtil.setColorDesc(mRvCombined3, names, colorsCombined3);
                        } else {
                            combinedChart3.setVisibility(View.GONE);
                            mRvCombined3.setVisibility(View.GONE);
                            empty5.setVisibility(View.VISIBLE);
                        }


                        RestStatistic.Content.RestBox restBox = data.getContent().getRestBoxStatWrapVo();
                        // The box layout needs a series list whose first series holds at least one
                        // value; otherwise empty7 is shown instead.
                        if (restBox != null && restBox.getBoxChart() != null && restBox.getBoxChart().getSeries() != null && restBox.getBoxChart().getSeries().size() > 0 && restBox.getBoxChart().getSeries().get(0).getData().size() > 0) {
                            box_layout.setVisibility(View.VISIBLE);
                            empty7.setVisibility(View.GONE);
                            box_layout.setData(restBox.getBoxChart());
                            // A null or empty revenue total leaves 0. Otherwise the text is
                            // rounded to whole units, so "1234.5" becomes 1235 before comma
                            // formatting. Text that is not a decimal number makes the BigDecimal
                            // constructor throw.
                            BigDecimal bigDecimal = new BigDecimal(0);
                            if (!TextUtils.isEmpty(restBox.getBoxRevenueTotal()))
                                bigDecimal = new BigDecimal(restBox.getBoxRevenueTotal()).setScale(0, RoundingMode.HALF_UP);
                            box_layout.setOverview(restBox.getBoxNumTotal(), "￥" + DecimalFormatUtils.addCommaDots2(String.valueOf(bigDecimal)), restBox.getBoxGuestTotal() + "");
                        } else {
                            box_layout.setVisibility(View.GONE);
                            empty7.setVisibility(View.VISIBLE);
                        }

                        if (intentKey_scroll2Box) {
                            intentKey_scroll2Box = false;
                            // The scroll runs 500 ms later, after the visibility changes above
                            // have had a chance to lay out. The offset is measured then.
                            scrollView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int scrollTo = 0;
                                    int[] location = new int[2];
                                    int[] scrollLocation = new int[2];
                                    // This is the box layout's y within the scroll view's
                                    // content. A negative y leaves the target at 0, the top of
                                    // the scroll view.
                                    boxMainLayout.getLocationInWindow(location);
                                    scrollView.getLocationInWindow(scrollLocation);
                                    // Window y of the box, minus the window y of the scroll view,
                                    // plus the current scroll gives its content offset. For
                                    // example, 900 − 200 + 300 = 1000.
                                    int y = location[1] - scrollLocation[1] + scrollView.getScrollY();
                                    if (y >= 0) {
                                        scrollTo = y;
                                    }
                                    scrollView.scrollTo(0, scrollTo);
                                }
                            }, 500);
                        }
                    }
                }
            });
        }else{
            todayStatisticsRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Gated by TDES030101. A non-empty list replaces mData entirely; an empty or missing list
     * hides the table and shows empty6 instead.
     */
    private void getRestDetail() {
        if(FunctionPermissionManager.getInstance().hasPermission("TDES030101")){
            eachCanteenDetailRoot.setVisibility(View.VISIBLE);
            HotelApi.getRestDetail(this, new DefaultObserver<RestDetail>() {
                @Override
                public void onFail(int code, String msg) {
                    showPageStatus(0);
                }

                @Override
                public void onSuccess(RestDetail data) {
                    showPageStatus(0);
                    if (data != null && data.getContent() != null && data.getContent().size() > 0) {
                        mContentRecyclerView.setVisibility(View.VISIBLE);
                        empty6.setVisibility(View.GONE);
                        // The list is refilled in place rather than replaced, so the adapter and
                        // the click handler keep referring to the same object.
                        mData.clear();
                        mData.addAll(data.getContent());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mContentRecyclerView.setVisibility(View.GONE);
                        empty6.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else{
            eachCanteenDetailRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Gated by TDES030105, which onCreate does not check, and neither callback touches the loading
     * status. On failure the grid keeps whatever it showed before.
     */
    private void getMoonCakeSaleStatistics() {
        if(FunctionPermissionManager.getInstance().hasPermission("TDES030105")){
            todayMoonCakeRoot.setVisibility(View.VISIBLE);
            HotelApi.getMoonCakeSaleStatistics(this, new DefaultObserver<RestRealTimeMoonCakeBean>() {
                @Override
                public void onSuccess(RestRealTimeMoonCakeBean restRealTimeMoonCakeBean) {
                    // Any exception while building the cells, such as a null content, is caught
                    // and printed, and the grid is left unchanged.
                    try {
                        RestRealTimeMoonCakeBean.ContentDTO content = restRealTimeMoonCakeBean.getContent();

                        ArrayList<RestRealtimeMoonCakeAdapterBean> arrayList = new ArrayList<>();

                        // Amounts are converted with String.valueOf, comma-formatted and prefixed
                        // with ￥; counts are passed as they are.
                        arrayList.add(new RestRealtimeMoonCakeAdapterBean("￥" + DecimalFormatUtils.addCommaDots2(String.valueOf(content.getDayRevenue())), "当日销售总额"));
                        arrayList.add(new RestRealtimeMoonCakeAdapterBean(content.getDaySellCount(), "当日销售量"));

                        arrayList.add(new RestRealtimeMoonCakeAdapterBean("￥" + DecimalFormatUtils.addCommaDots2(String.valueOf(content.getYearRevenue())), "本年销售总额"));
                        arrayList.add(new RestRealtimeMoonCakeAdapterBean(content.getYearSellCount(), "本年销售量"));

                        arrayList.add(new RestRealtimeMoonCakeAdapterBean("￥" + DecimalFormatUtils.addCommaDots2(String.valueOf(content.getPlanRevenue())), "目标销售总额"));
                        // A rate of 85 becomes "85%"; a null rate shows "--" instead of "null%".
                        String finishRateRevenue = content.getFinishRateRevenue() + "%";
                        if (content.getFinishRateRevenue() == null) {
                            finishRateRevenue = "--";
                        }
                        arrayList.add(new RestRealtimeMoonCakeAdapterBean(finishRateRevenue, "总额完成率"));

                        arrayList.add(new RestRealtimeMoonCakeAdapterBean(content.getPlanSellCount(), "目标销售数量"));
                        String finishRateSellCount = content.getFinishRateSellCount() + "%";
                        if (content.getFinishRateSellCount() == null) {
                            finishRateSellCount = "--";
                        }
                        arrayList.add(new RestRealtimeMoonCakeAdapterBean(finishRateSellCount, "销量完成率"));

                        // The order of the eight cells fixes the layout: each grid row puts an
                        // amount on the left and its count on the right.
                        moonCakeAdapter.setNewData(arrayList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int i, String s) {

                }
            });
        }else{
            todayMoonCakeRoot.setVisibility(View.GONE);
        }


    }

    /**
     * Divides v1 by v2, rounding half up to scale places. Each float is widened and passed through
     * Double.toString, so div(1f, 3f, 2) gives 0.33. Dividing by 1 reapplies the same scale to
     * that double. A v2 of 0 makes BigDecimal.divide throw ArithmeticException.
     */
    public double div(float v1, float v2, int scale){

        // 如果精确范围小于0，抛异常信息
        if (scale < 0) {

            throw new IllegalArgumentException(

                    "The scale must be a positive integer or zero");

        }

        BigDecimal b1 = new BigDecimal(Double.toString(v1));

        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        double result = b1.divide(b2,scale, BigDecimal.ROUND_HALF_UP).doubleValue();;


        BigDecimal b3 = new BigDecimal(Double.toString(result));

        BigDecimal b4 = new BigDecimal("1");

        return b3.divide(b4, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Called by the adapter when a row is scrolled sideways. Only the x offset reaches the header,
     * which initListener then copies to the other rows; the null check skips this while the view
     * is not bound.
     */
    @Override
    public void scrollTo(int l, int t) {
        if (headHorizontalScrollView != null) {
            headHorizontalScrollView.scrollTo(l, 0);
        }
    }


    /**
     * Runs without any permission check and never changes the loading status. A response without
     * content shows "--" in all three fields; a failure leaves the overview as it was.
     */
    private void requestAllBoxMonitor(){
        HttpCompanyApi.getRestAllBoxMonitor(new DefaultObserver<RestAllBoxMonitorBean>() {
            @Override
            public void onSuccess(RestAllBoxMonitorBean data) {
                if(data != null && data.getContent() != null){
                    RestAllBoxMonitorBean.ContentDTO bean = data.getContent();
                    refreshTodayBoxView(bean.getBoxNum(), bean.getBoxGuest(), bean.getBoxRevenue());
                }else{
                    ArrayList<Overview> overviews = new ArrayList<>();
                    overviews.add(new Overview("包厢数", "--"));
                    overviews.add(new Overview("包厢人数", "--"));
                    overviews.add(new Overview("包厢收入", "--"));
                    overview_today_02.setData(overviews, overviews.size());
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * If any of the three values is non-empty, all three go through addCommaDots2, including the
     * empty ones. Only when all three are empty does every field show "--".
     */
    private void refreshTodayBoxView(String num, String person, String consumption){
        if (!TextUtils.isEmpty(num)
                || !TextUtils.isEmpty(person)
                || !TextUtils.isEmpty(consumption)) {
            ArrayList<Overview> overviews = new ArrayList<>();
            overviews.add(new Overview("包厢数", DecimalFormatUtils.addCommaDots2(num)));
            overviews.add(new Overview("包厢人数", DecimalFormatUtils.addCommaDots2(person)));
            overviews.add(new Overview("包厢收入", "￥" + DecimalFormatUtils.addCommaDots2(consumption)));

            overview_today_02.setData(overviews, overviews.size());

        } else {
            ArrayList<Overview> overviews = new ArrayList<>();
            overviews.add(new Overview("包厢数", "--"));
            overviews.add(new Overview("包厢人数", "--"));
            overviews.add(new Overview("包厢收入", "--"));

            overview_today_02.setData(overviews, overviews.size());

        }

    }
}
