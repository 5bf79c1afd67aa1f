/*
 * Shows five charts of per-period figures for one restaurant over a chosen time range, each backed
 * by its own HotelApi request. onCreate reads the restaurant and range from the launching Intent,
 * and refreshData sends all five requests with the shared range fields. Each observer either fills
 * its own chart or hides it behind its empty view when the result is null, empty or failed.
 * Confirming the time picker overwrites beginTime, endTime and dateType and calls refreshData
 * again. initView fills the static colour lists, which the callbacks and the combined-chart marker
 * read later.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.marer_view.BarLineMarkerView;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.AvgAndTime;
import com.bravivio.tt.retrofit.model.hotel.Segment;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe : 食堂-分餐段数据
 */
public class MealSegmentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are assigned from the layout ids below by MealSegmentActivity_ViewBinding
     * and set back to null by its unbind.
     */
    @BindView(R.id.segment_title)
    HotelTitleBar mTitle;
    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.saleable_chart)
    BarChart chart;
    @BindView(R.id.num_chart)
    BarChart chartNum;
    @BindView(R.id.income_chart)
    BarChart chartIncome;
    @BindView(R.id.over_chart)
    BubbleChart chartOver;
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
    @BindView(R.id.title5)
    TextView mTitle5;
    @BindView(R.id.root1)
    View mRoot1;
    @BindView(R.id.root2)
    View mRoot2;
    @BindView(R.id.root3)
    View mRoot3;
    @BindView(R.id.root4)
    View mRoot4;
    @BindView(R.id.root5)
    View mRoot5;
    /**
     * Each empty view replaces one chart when there is nothing to show: empty1 with chart, empty2
     * with chartOver, empty3 with chartNum, empty4 with combinedChart plus mRvCombined, and empty5
     * with chartIncome.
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
    /**
     * Request parameters shared by all five loaders. initView first takes them from Intent extras,
     * and the time picker's confirm callback replaces them later.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Read once in initTitle and passed unchanged to every request, including reloads after a new
     * time range.
     */
    private String restId;
    private String restName;
    /**
     * Holds the fill drawable for the line in the combined chart. getSegmentAvg reads index 0, and
     * initView adds it before refreshData sends any request.
     */
    private List<Drawable> lineDraw1 = new ArrayList<>();
    /**
     * These colour lists are static, so every instance of this screen shares them. initView
     * refills them, and readers take colorsCombined index 0 as the bar colour and index 1 as
     * the line colour.
     */
    public static ArrayList<Integer> colorOpen = new ArrayList<>();
    public static ArrayList<Integer> colorNum = new ArrayList<>();
    public static ArrayList<Integer> colorsCombined = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_meal_segment;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitle must come first because it sets restId, and initView ends by calling
        // refreshData, which sends restId with every request.
        initTitle();
        initView();
    }

    private void initTitle() {
        // getStringExtra returns null for a missing extra, and that null is passed as is to the
        // title and to every request.
        restId = getIntent().getStringExtra("restId");
        restName = getIntent().getStringExtra(Constants.BUNDLE_NAME);
        mTitle.setTitleName(restName, true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                // The back button on the title bar closes the screen.
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    private void initView() {
        // The lists are static, so they outlive this instance. Without clearing, a second opening
        // of the screen would append again, and colorOpen would then hold two entries instead of
        // one.
        colorsCombined.clear();
        colorOpen.clear();
        colorNum.clear();
        colorsCombined.add(getResources().getColor(R.color.C_2BCCAB));
        colorsCombined.add(getResources().getColor(R.color.F6B02E));
        // Used as the area fill under the line in the combined chart, not as a colour.
        Drawable drawable1 = getResources().getDrawable(R.drawable.chart_line2);
        lineDraw1.add(drawable1);
        colorOpen.add(ColorTemplate.rgb("#333FFF"));
        colorNum.add(ColorTemplate.rgb("#F17106"));
        mTimeSelect.setOnClickListener(this);
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType = getIntent().getStringExtra("dateType");
        mTvTime.setText(getIntent().getStringExtra("showTime"));
        // First load, run once the colours, drawable and time range are all in place.
        refreshData();
    }

    private void refreshData() {
        // Each request's callbacks touch only their own chart and empty view, and none reads
        // another request's result, so the five do not depend on each other's order.
        getSegmentOpenRate();
        getSegmentTurnover();
        getSegmentGuest();
        getSegmentAvg();
        getSegmentTable();
    }

    /**
     * @describe: 餐段开餐率
     */
    private void getSegmentOpenRate() {
        HotelApi.getSegmentOpenRate(this, beginTime, endTime, dateType, restId, new DefaultObserver<Segment>() {
            @Override
            public void onSuccess(Segment segment) {
                // A null response, null content or empty list hides the chart and shows its empty
                // view. onFail does the same.
                if (segment != null && segment.getContent() != null && segment.getContent().size() > 0) {
                    chart.setVisibility(View.VISIBLE);
                    empty1.setVisibility(View.GONE);
                    List<Segment.Content> content = segment.getContent();
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    ArrayList<String> xVals = new ArrayList<>();
                    // The x value is the list index, so bar i lines up with label xVals[i]; three
                    // periods give x values 0, 1 and 2.
                    for (int i = 0; i < content.size(); i++) {
                        float data = content.get(i).getData();
                        entries.add(new BarEntry(i, data));
                        xVals.add(content.get(i).getXaxisFormat());
                    }
                    // Hides the left axis line and its labels, and passes "%" to ChartUtil as the
                    // unit string for the bar values.
                    chart.getAxisLeft().setDrawAxisLine(false);
                    chart.getAxisLeft().setDrawLabels(false);
                    ChartUtil.setSingleBarWithValue(chart, entries, xVals, colorOpen, "%");
                } else {
                    chart.setVisibility(View.GONE);
                    empty1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                chart.setVisibility(View.GONE);
                empty1.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * @describe: 餐段翻台率
     */
    private void getSegmentTurnover() {
        HotelApi.getSegmentTurnover(this, beginTime, endTime, dateType, restId, new DefaultObserver<Segment>() {
            @Override
            public void onSuccess(Segment segment) {
                if (segment != null && segment.getContent() != null && segment.getContent().size() > 0) {
                    chartOver.setVisibility(View.VISIBLE);
                    empty2.setVisibility(View.GONE);
                    // Built on each call from colour resources rather than taken from the static
                    // lists.
                    ArrayList<Integer> colors = new ArrayList<>();
                    colors.add(getResources().getColor(R.color.F17106));
                    colors.add(getResources().getColor(R.color.color0696FF));
                    List<Segment.Content> content = segment.getContent();
                    ArrayList<BubbleEntry> entries = new ArrayList<BubbleEntry>();
                    ArrayList<String> xVals = new ArrayList<>();
                    // A padding bubble at x 0 with y and size of -10 and an empty label, so the
                    // first real period sits at x 1 rather than at the chart edge.
                    entries.add(new BubbleEntry(0, -10, -10));
                    xVals.add("");
                    for (int i = 0; i < content.size(); i++) {
                        float data = content.get(i).getData();
                        // The value is used both as the y position and as the bubble size, so a
                        // larger value draws both higher and bigger.
                        entries.add(new BubbleEntry(i + 1, data, data));
                        xVals.add(content.get(i).getXaxisFormat());
                    }
                    // At this point entries.size() is n + 1, so the trailing pad lands at x n + 1.
                    // For example, three periods give x values 0 to 4 and five labels: "", a, b,
                    // c, "".
                    entries.add(new BubbleEntry(entries.size(), -10, -10));
                    xVals.add("");
                    ChartUtil.setBubbleChart2(chartOver, entries, xVals, colors);
                } else {
                    chartOver.setVisibility(View.GONE);
                    empty2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                chartOver.setVisibility(View.GONE);
                empty2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * @describe: 餐段客人数
     */
    private void getSegmentGuest() {
        HotelApi.getSegmentGuest(this, beginTime, endTime, dateType, restId, new DefaultObserver<Segment>() {
            @Override
            public void onSuccess(Segment segment) {
                if (segment != null && segment.getContent() != null && segment.getContent().size() > 0) {
                    empty3.setVisibility(View.GONE);
                    chartNum.setVisibility(View.VISIBLE);
                    List<Segment.Content> content = segment.getContent();
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    ArrayList<String> xVals = new ArrayList<>();
                    // The maximum starts at 0, so if every value is zero or negative, dataMax
                    // stays 0.
                    float dataMax = 0f;
                    for (int i = 0; i < content.size(); i++) {
                        float data = content.get(i).getData();
                        entries.add(new BarEntry(i, data));
                        xVals.add(content.get(i).getXaxisFormat());
                        if (dataMax < data) {
                            dataMax = data;
                        }
                    }
                    chartNum.getAxisLeft().setDrawAxisLine(false);
                    // The flag is true when the largest guest count is at least 10000, so a
                    // maximum of 12000 gives true and 9500 gives false. "人" is passed as the unit.
                    ChartUtil.setSingleBar(chartNum, entries, xVals, colorNum, dataMax >= 10000, "人");
                } else {
                    chartNum.setVisibility(View.GONE);
                    empty3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                chartNum.setVisibility(View.GONE);
                empty3.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * @describe: 餐段消费和占用时间
     */
    private void getSegmentAvg() {
        HotelApi.getSegmentAvg(this, beginTime, endTime, dateType, restId, new DefaultObserver<AvgAndTime>() {
            @Override
            public void onSuccess(AvgAndTime segment) {
                if (segment != null && segment.getContent() != null && segment.getContent().size() > 0) {
                    combinedChart.setVisibility(View.VISIBLE);
                    mRvCombined.setVisibility(View.VISIBLE);
                    empty4.setVisibility(View.GONE);
                    List<AvgAndTime.Content> content = segment.getContent();
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    ArrayList<Entry> xVals = new ArrayList<>();
                    ArrayList<String> xVal = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        // Each period is placed at a half step, so i 0 gives 0.5 and i 2 gives
                        // 2.5. Bars and line points share the same x.
                        float x = i + 0.5f;
                        entries.add(new BarEntry(x, content.get(i).getCost()));
                        // Despite its name, xVals holds the line points (one avg per period),
                        // while xVal holds the period labels.
                        xVals.add(new Entry(x, content.get(i).getAvg()));
                        xVal.add(content.get(i).getPeriodNum());
                    }
                    // The cost values form the bar series and are tied to the left y axis. The
                    // line series uses the right axis, so the two scales are independent.
                    BarDataSet set1 = new BarDataSet(entries, "");
                    set1.setColor(colorsCombined.get(0));
                    set1.setDrawValues(false);
                    set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                    //设置bar对象的数据
                    BarData barData = new BarData(set1);
                    // A width of 0.5 x units means the bar centred at 0.5 spans 0.25 to 0.75.
                    barData.setBarWidth(0.5f);

                    LineDataSet set2 = new LineDataSet(xVals, "");
                    set2.setColor(colorsCombined.get(1));
                    set2.setLineWidth(1.5f);
                    set2.setDrawCircles(false);
                    set2.setDrawFilled(true);
                    set2.setFillDrawable(lineDraw1.get(0));
                    // The line is drawn without point circles or values, smoothed with horizontal
                    // Bezier curves and filled with lineDraw1's drawable.
                    set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    set2.setDrawValues(false);

                    LineData lineData = new LineData();
                    set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
                    lineData.addDataSet(set2);

                    List<String> descStr = new ArrayList<>();
                    descStr.add("人均消费: ");
                    descStr.add("餐台平均占用时间: ");
                    // The marker receives the raw content list together with colorsCombined and
                    // two labels, one per series.
                    BarLineMarkerView markerView = new BarLineMarkerView(AndroidApplication.getContext(), colorsCombined, descStr, content);
                    markerView.setChartView(combinedChart);
                    combinedChart.setMarker(markerView);

                    // Bar and line data are rendered together on the one chart, with xVal as the
                    // axis labels.
                    ChartUtil.setCombinedChart(combinedChart, barData, lineData, xVal, "");

                    List<String> descStr2 = new ArrayList<>();
                    descStr2.add("人均消费");
                    descStr2.add("餐台平均占用时间 (分钟)");
                    // The RecyclerView shows the legend, with the same two colours and longer
                    // labels; its visibility follows the chart's.
                    ChartUtil.setColorDesc(mRvCombined, descStr2, colorsCombined);
                } else {
                    combinedChart.setVisibility(View.GONE);
                    mRvCombined.setVisibility(View.GONE);
                    empty4.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                combinedChart.setVisibility(View.GONE);
                mRvCombined.setVisibility(View.GONE);
                empty4.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * @describe: 餐段收入
     */
    private void getSegmentTable() {
        HotelApi.getSegmentTable(this, beginTime, endTime, dateType, restId, new DefaultObserver<Segment>() {
            @Override
            public void onSuccess(Segment segment) {
                if (segment != null && segment.getContent() != null && segment.getContent().size() > 0) {
                    chartIncome.setVisibility(View.VISIBLE);
                    empty5.setVisibility(View.GONE);
                    List<Segment.Content> content = segment.getContent();
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    ArrayList<String> xVals = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        float data = content.get(i).getData();
                        entries.add(new BarEntry(i, data));
                        xVals.add(content.get(i).getXaxisFormat());
                    }
                    chartIncome.getAxisLeft().setDrawAxisLine(false);
                    // The income bars reuse colorNum, the same list as the guest chart, and pass
                    // "元" as the unit.
                    ChartUtil.setSingleBarWithValue(chartIncome, entries, xVals, colorNum, "元");
                } else {
                    chartIncome.setVisibility(View.GONE);
                    empty5.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                chartIncome.setVisibility(View.GONE);
                empty5.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_select:
                // The listener's parameters endTime and dateType shadow the fields, so the
                // qualified MealSegmentActivity.this is needed. A plain "endTime = endTime" would
                // only assign the parameter to itself.
                HotelTimePicker mHotelTimePicker = new HotelTimePicker(MealSegmentActivity.this).setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String startTime, String endTime, String showTime, String dateType) {
                        MealSegmentActivity.this.dateType = dateType;
                        MealSegmentActivity.this.beginTime = startTime;
                        MealSegmentActivity.this.endTime = endTime;
                        MealSegmentActivity.this.mTvTime.setText(showTime);
                        // Reloads all five charts with the new range. restId stays the same.
                        refreshData();
                    }
                });
                // Shows the picker as an XPopup custom dialog. Nothing changes until the confirm
                // callback runs.
                new XPopup.Builder(MealSegmentActivity.this).asCustom(mHotelTimePicker).show();
                break;
        }
    }
}
