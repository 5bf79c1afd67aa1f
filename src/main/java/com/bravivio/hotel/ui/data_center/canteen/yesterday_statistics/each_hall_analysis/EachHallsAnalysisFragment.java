/*
 * Shows one restaurant's hall operating figures for a chosen period in seven permission-gated
 * sections: an overview with a trend line, recent-period bars with chain and year-on-year ratios,
 * indicator cards with four switchable trend lines, an income-type pie, meal-segment bars, a dish
 * sales ranking and private-room figures. bindView fills period defaults and the shared colour
 * lists, then calls refreshData. refreshData starts one HotelApi request per permitted section,
 * and each callback fills only its own views. Every request reads the same beginTime, endTime,
 * dateType and restId. The time picker and the rest-change event overwrite those fields and then
 * call refreshData again.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.hotel.weight.marer_view.DoubleLineMarkerView;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.ChangeRestBean;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.DishTop;
import com.bravivio.tt.retrofit.model.hotel.HallsBox;
import com.bravivio.tt.retrofit.model.hotel.HallsIncomeType;
import com.bravivio.tt.retrofit.model.hotel.HallsOperation;
import com.bravivio.tt.retrofit.model.hotel.IncomeSegment;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.RestOverview;
import com.bravivio.tt.retrofit.model.hotel.RestaurantPast;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Description: 食阁数据-昨日统计-分食阁经营分析
 */
public class EachHallsAnalysisFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The no-argument form leaves restId, the period strings and restName null. bindView then
     * falls back to yesterday as a single day, but restId stays null and is passed as null to
     * every request. The platform uses this constructor when it recreates a fragment, so values
     * given to the other constructor are not restored in that case.
     */
    public EachHallsAnalysisFragment() {
    }

    /**
     * Stores the restaurant and period the host screen has already chosen. bindView still replaces
     * an empty beginTime, endTime, dateType or showTime, so a caller may pass only restId and
     * restName and get yesterday as a single day.
     */
    public EachHallsAnalysisFragment(String restId, String beginTime, String endTime, String dateType, String showTime, int deptId, String restName) {
        this.restId = restId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
        this.restName = restName;
        this.deptId = deptId;
    }

    @BindView(R.id.title1)
    TextView mTitle1;
    /**
     * Each numbered card pairs indicator_titleN, which holds the value, with indicator_tvN_1 for
     * its chain ratio and indicator_tvN_2 for its year-on-year ratio. getHallsOperation fills
     * cards 1 to 6 and 8 this way. Card 7 gets only a value.
     */
    @BindView(R.id.indicator_title1)
    TextView mStatisticTitle1;
    @BindView(R.id.indicator_tv1_1)
    TextView mStatisticTv1_1;
    @BindView(R.id.indicator_tv1_2)
    TextView mStatisticTv1_2;

    /**
     * root1 to root7 wrap the seven sections: overview, recent periods, indicators, income type,
     * meal segment, dish ranking and private rooms. Each loader hides its own root when its
     * permission code is absent. getBoxData also hides root7 when the response has no box guest
     * figure.
     */
    @BindView(R.id.root3)
    View mRoot3;
    @BindView(R.id.root2)
    View mRoot2;
    @BindView(R.id.root1)
    View mRoot1;
    @BindView(R.id.root4)
    View mRoot4;
    @BindView(R.id.root5)
    View mRoot5;
    @BindView(R.id.root6)
    View mRoot6;
    @BindView(R.id.root7)
    View mRoot7;
    @BindView(R.id.title3)
    TextView mTitle3;
    @BindView(R.id.indicator_title3)
    TextView mStatisticTitle3;
    @BindView(R.id.indicator_tv3_1)
    TextView mStatisticTv3_1;
    @BindView(R.id.indicator_tv3_2)
    TextView mStatisticTv3_2;

    @BindView(R.id.title4)
    TextView mTitle4;
    @BindView(R.id.indicator_title4)
    TextView mStatisticTitle4;
    @BindView(R.id.indicator_tv4_1)
    TextView mStatisticTv4_1;
    @BindView(R.id.indicator_tv4_2)
    TextView mStatisticTv4_2;

    @BindView(R.id.title5)
    TextView mTitle5;
    @BindView(R.id.indicator_title5)
    TextView mStatisticTitle5;
    @BindView(R.id.indicator_tv5_1)
    TextView mStatisticTv5_1;
    @BindView(R.id.indicator_tv5_2)
    TextView mStatisticTv5_2;

    @BindView(R.id.title6)
    TextView mTitle6;
    @BindView(R.id.indicator_title6)
    TextView mStatisticTitle6;
    @BindView(R.id.indicator_tv6_1)
    TextView mStatisticTv6_1;
    @BindView(R.id.indicator_tv6_2)
    TextView mStatisticTv6_2;

    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.indicator_title2)
    TextView mStatisticTitle2;
    @BindView(R.id.indicator_tv2_1)
    TextView mStatisticTv2_1;
    @BindView(R.id.indicator_tv2_2)
    TextView mStatisticTv2_2;

    @BindView(R.id.indicator_title7)
    TextView mStatisticTitle7;
    @BindView(R.id.indicator_title8)
    TextView mStatisticTitle8;
    @BindView(R.id.indicator_tv8_1)
    TextView indicator_tv8_1;
    @BindView(R.id.indicator_tv8_2)
    TextView indicator_tv8_2;
    /**
     * Opens the period picker. mTvTime keeps the label the picker returned, and the detail screens
     * receive that label text as showTime.
     */
    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    /**
     * Shows the finish rate from the overview response with "%" appended. The same rate sizes the
     * progress fill.
     */
    @BindView(R.id.roomAnalysis_percent)
    TextView mPercent;
    /**
     * The four tab views choose which indicator trend mLineChart2 shows. Judged by the data each
     * click case loads, occ_rate shows open rate, average_price shows turnover rate, revPar shows
     * per-person spend and attendance_tab shows attendance rate.
     */
    @BindView(R.id.revPar)
    TextView mRevPar;
    @BindView(R.id.average_price)
    TextView mAveragePrice;
    @BindView(R.id.attendance_tab)
    TextView mAttendanceTab;
    @BindView(R.id.occ_rate)
    TextView mOccRate;
    /**
     * One chart is shared by all four indicator tabs. Each tab click replaces its data, marker and
     * legend.
     */
    @BindView(R.id.lineChart2)
    LineChart mLineChart2;
    @BindView(R.id.rv_chart2)
    RecyclerView mRvChart2;
    /**
     * Legend names for the four indicator charts, one list per tab in the same order as dataSets1
     * to dataSets4. They are fields because onClick reads them again long after getHallsOperation
     * filled them.
     */
    List<String> colorDesc1 = new ArrayList<>();
    List<String> colorDesc2 = new ArrayList<>();
    List<String> colorDesc3 = new ArrayList<>();
    List<String> colorDesc4 = new ArrayList<>();

    /**
     * X-axis labels for the four indicator charts. They are declared as List but created as
     * ArrayList, which is what allows the casts to ArrayList when they are handed to
     * DoubleLineMarkerView.
     */
    List<String> xName1 = new ArrayList<>();
    List<String> xName2 = new ArrayList<>();
    List<String> xName3 = new ArrayList<>();
    List<String> xName4 = new ArrayList<>();

    // 收入占比
    @BindView(R.id.detail_income)
    View mDetailIncome;
    /**
     * Pie chart for the income-type section. It is hidden and mEmpty_income is shown when the
     * response holds no data items.
     */
    @BindView(R.id.chart_income)
    PieChartLayout mChartIncome;
    @BindView(R.id.empty_income)
    View mEmpty_income;
    /**
     * The total, hall and private-room revenue texts are filled by the overview response, not by
     * the income-type request that draws the pie beside them.
     */
    @BindView(R.id.tv_income_all)
    TextView mIncomeAll;
    @BindView(R.id.rent)
    TextView mRentIncome;
    @BindView(R.id.add_income)
    TextView mAddIncome;

    // 餐段收入占比
    @BindView(R.id.detail_meal_segment)
    View mDetailSection;
    /**
     * Bar chart for the meal-segment section. It always shows a single series with colorSegment's
     * one colour.
     */
    @BindView(R.id.saleable_chart)
    BarChart chart;
    @BindView(R.id.rv_chart)
    RecyclerView mRvChart;
    @BindView(R.id.empty_saleable)
    View mEmptySaleable;

    // 菜品销量top
    @BindView(R.id.detail_top)
    View mDetailTop;
    /**
     * Horizontal bar chart for the dish ranking. Bars are indexed in ascending order of sell
     * count, and the dish names are the axis labels.
     */
    @BindView(R.id.top_chart)
    HorizontalBarChart chartTop;
    @BindView(R.id.rv_top)
    RecyclerView mRvChartTop;
    @BindView(R.id.empty_top)
    View mEmptyTop;

    /**
     * The caption texts of mTvChainRatioTime and mTvYearOnYearTime depend on dateType and are set
     * in getHallsPast. The ratio views next to them show the unsigned number, a colour and an
     * arrow.
     */
    @BindView(R.id.tv_chainRatio_time)
    TextView mTvChainRatioTime;
    @BindView(R.id.tv_chainRatio)
    TextView mTvChainRatio;
    @BindView(R.id.img_chainRatio)
    ImageView mImgChainRatio;

    @BindView(R.id.tv_yearOnYear_time)
    TextView mTvYearOnYearTime;
    @BindView(R.id.tv_yearOnYear)
    TextView mTvYearOnYear;
    @BindView(R.id.img_yearOnYear)
    ImageView mImgYearOnYear;
    /**
     * Caption row above the recent-period ratios. It is hidden for TYPE_OTHER and shown for every
     * other dateType.
     */
    @BindView(R.id.past_time)
    View mPastTime;
    /**
     * chartPast2 draws two bar sets for non-year periods. chartPast draws one bar set for year
     * periods. getHallsPast makes exactly one of the two visible on each success.
     */
    @BindView(R.id.past_chart2)
    BarChart chartPast2;
    @BindView(R.id.rv_past)
    RecyclerView mRvChartPast;

    @BindView(R.id.past_chart)
    BarChart chartPast;

    @BindView(R.id.icon1)
    TextView icon1;
    @BindView(R.id.empty_tv)
    TextView mTvEmpty;

    /**
     * Copied from the overview content on each successful overview response. It stays 0 until the
     * first success.
     */
    private int energyDeptId;

    /**
     * When bindView supplies them, beginTime and endTime are zero-padded year-month-day strings.
     * getHallsPast parses beginTime with that same pattern. dateType is compared against
     * HotelTimePicker's TYPE_ constants in several places, and all three fields go with every
     * request.
     */
    private String beginTime, endTime, dateType, showTime, restName;

    @Override
    protected int getContentLayout() {
        // Layout that holds every view bound above. Each BindView id is expected in it.
        return R.layout.fragment_each_halls_analysis;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        Calendar instance = Calendar.getInstance();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. Subtracting it from the
        // current time gives the same clock time one day earlier. That calendar feeds both the
        // default period and the default label.
        instance.setTimeInMillis(System.currentTimeMillis() - 24 * 60 * 60 * 1000);// 默认昨天
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
        // Two patterns for the same day. sp gives the zero-padded form that getHallsPast later
        // parses. sp2 gives an unpadded form for the label, so month 3 and day 7 read as 03-07 in
        // beginTime but as 3-7 on screen.
        SimpleDateFormat sp2 = new SimpleDateFormat("yyyy-M-d");
        // Defaults apply only to empty values. Anything given to the constructor or set by the
        // picker before bindView runs is kept.
        beginTime = TextUtils.isEmpty(beginTime) ?
                sp.format(instance.getTime()) : beginTime;
        // An empty endTime collapses the period to the single day beginTime.
        endTime = TextUtils.isEmpty(endTime) ? beginTime : endTime;
        dateType = TextUtils.isEmpty(dateType) ?
                HotelTimePicker.TYPE_DAY : dateType;
        // A showTime given by the host screen is shown as is. Otherwise the label uses the
        // unpadded form of yesterday, so label and period agree only when the period was defaulted
        // too.
        if (TextUtils.isEmpty(showTime)) {
            mTvTime.setText(sp2.format(instance.getTime()));
        } else {
            mTvTime.setText(showTime);
        }

        // All these listeners go to onClick, which chooses its action by view id.
        mDetailIncome.setOnClickListener(this);
        mDetailSection.setOnClickListener(this);
        mDetailTop.setOnClickListener(this);
        mTimeSelect.setOnClickListener(this);
        mRevPar.setOnClickListener(this);
        mAveragePrice.setOnClickListener(this);
        mAttendanceTab.setOnClickListener(this);
        mOccRate.setOnClickListener(this);
        llEnergyConsumption.setOnClickListener(this);
        // occ_rate starts as the selected tab, matching the dataSets1 chart that getHallsOperation
        // draws first.
        mOccRate.setSelected(true);
        mOccRate.setTextColor(getResources().getColor(R.color.white));

        // Fill drawables for the two-line charts in the overview and box sections. Only indexes 0
        // and 1 are read, pairing with colors1.
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line1));
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line2));
        // The colour lists are static, so every instance of this fragment shares them. Clearing
        // them before adding keeps each at a fixed size however often bindView runs: two, two,
        // one, one and two entries. Code that reads them by index 0 or 1 depends on those sizes.
        colors1.clear();
        colors2.clear();
        colorSegment.clear();
        colorTop.clear();
        colorPast.clear();
        colors1.add(ColorTemplate.rgb("#F2326E"));
        colors1.add(ColorTemplate.rgb("#F6B02E"));

        lineDraw2.add(getResources().getDrawable(R.drawable.chart_line3));
        lineDraw2.add(getResources().getDrawable(R.drawable.chart_line4));
        colors2.add(ColorTemplate.rgb("#333FFF"));
        colors2.add(ColorTemplate.rgb("#11D3BD"));
        colorSegment.add(ColorTemplate.rgb("#F17106"));
        colorTop.add(ColorTemplate.rgb("#2BCCAB"));
        colorPast.add(ColorTemplate.rgb("#333FFF"));
        colorPast.add(ColorTemplate.rgb("#FEAFE2"));

        // setCompoundDrawables draws a drawable at the bounds already set on it, so these bounds
        // must be set before getDrawable's results reach the indicator views. Without them the
        // arrows would have zero size.
        drawableGrow = getResources().getDrawable(R.drawable.hotel_up2);
        drawableDrop = getResources().getDrawable(R.drawable.hotel_down2);
        drawableGrow.setBounds(0, 0, drawableGrow.getMinimumWidth(), drawableGrow.getMinimumHeight());
        drawableDrop.setBounds(0, 0, drawableDrop.getMinimumWidth(), drawableDrop.getMinimumHeight());
        // Grow, drop and neutral colours used by getColor and by the recent-period ratio views.
        colorGrow = getResources().getColor(R.color.F2326E);
        colorDrop = getResources().getColor(R.color.FF06CD5F);
        colorOrigin = getResources().getColor(R.color.color_black_85);
        // Requests start only after the colours, drawables and fill lists exist, because every
        // success callback reads them.
        refreshData();
    }

    /**
     * Starts the section requests for the current period and restId. Each of the six loaders in
     * the try block checks its own permission and hides its section when the permission is absent.
     * An exception thrown while one of them starts is logged, and the loaders after it in the
     * block are skipped. The box section below is outside the try, and its permission is checked
     * here rather than inside getBoxData.
     */
    private void refreshData() {
        try {
            getHallsOverview();
            getHallsPast();
            getHallsOperation();
            getHallsIncomeType();

            getHallsIncomeSegment();
            getDishTop10();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("myLog 数据异常： " + e.getMessage());
        }
        // When permission is present, root7 is shown here before the box request returns.
        // getBoxData may hide it again if the response has no guest figure.
        boolean hasPermission = FunctionPermissionManager.getInstance().hasPermission("TDES030204");
        if (hasPermission) {
            mRoot7.setVisibility(View.VISIBLE);
            getBoxData();
        } else {
            mRoot7.setVisibility(View.GONE);
        }

    }

    /**
     * Filled once in bindView. Until then they are 0 and the drawables are null.
     */
    private int colorGrow;
    private int colorDrop;
    private int colorOrigin;
    private Drawable drawableGrow;
    private Drawable drawableDrop;

    /**
     * Energy fee and rate texts, filled from the overview response with "¥" and "%" added.
     */
    @BindView(R.id.tv_energy_consumption_ratio)
    TextView tvEnergyConsumptionRatio;

    @BindView(R.id.tv_energy_consumption)
    TextView tvEnergyConsumption;

    /**
     * Completion-rate row. getHallsOverview hides it for day and TYPE_OTHER periods and shows it
     * for the rest.
     */
    @BindView(R.id.completeRate)
    View completeRate;
    @BindView(R.id.empty1)
    View mEmpty1;
    /**
     * mProgressAll is the full track and mProgress the fill. The fill's width is set as a share of
     * the track's width from the finish rate.
     */
    @BindView(R.id.progress_all)
    View mProgressAll;
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.rv_chart1)
    RecyclerView mRvChart1;
    /**
     * Per-instance fill drawables. lineDraw1 pairs with colors1 and lineDraw2 with colors2, with
     * index 0 for the first line and index 1 for the second.
     */
    private List<Drawable> lineDraw1 = new ArrayList<>();
    private List<Drawable> lineDraw2 = new ArrayList<>();
    /**
     * Line data sets for the four indicator tabs. getHallsOperation rebuilds them and onClick
     * redraws from them. They are empty until the first response that carries indicator chart
     * data.
     */
    ArrayList<ILineDataSet> dataSets1 = new ArrayList<>();
    ArrayList<ILineDataSet> dataSets2 = new ArrayList<>();
    ArrayList<ILineDataSet> dataSets3 = new ArrayList<>();
    ArrayList<ILineDataSet> dataSets4 = new ArrayList<>();
    /**
     * colors1 serves the overview and box lines, colors2 the indicator lines, colorPast the
     * recent-period bars, colorSegment the meal-segment bars and colorTop the dish ranking.
     */
    public static ArrayList<Integer> colors1 = new ArrayList<>();
    public static ArrayList<Integer> colors2 = new ArrayList<>();
    public static ArrayList<Integer> colorPast = new ArrayList<>();
    public static ArrayList<Integer> colorSegment = new ArrayList<>();
    public static ArrayList<Integer> colorTop = new ArrayList<>();
    /**
     * Replaced by OnRestChanged. Sent with every section request.
     */
    private String restId;
    private int deptId;

    /**
     * Box revenue trend chart and its legend. Both are hidden when the box response has no revenue
     * series.
     */
    @BindView(R.id.lineChart7)
    LineChart mLineChart7;
    @BindView(R.id.rv_chart7)
    RecyclerView mRvChart7;
    @BindView(R.id.llEnergyConsumption)
    LinearLayout llEnergyConsumption;
    @BindView(R.id.empty_box)
    View empty_box;
    /**
     * Summary cards for box count, box guests and box revenue, filled by getBoxData.
     */
    @BindView(R.id.box_overview)
    OverviewLayout boxOverview;

    /**
     * Loads the overview section. completeRate's visibility is set before the permission check,
     * from dateType alone. On success it fills the fee, revenue, finish-rate and staffing texts
     * and the two-line trend, then shows the trend area except for day periods. A null response or
     * content returns early and leaves the previous values on screen. onFail does nothing.
     */
    private void getHallsOverview() { // 板块1 餐饮服务概览
        if (dateType.equals(HotelTimePicker.TYPE_DAY) || dateType.equals(HotelTimePicker.TYPE_OTHER)) {
            completeRate.setVisibility(View.GONE);
        } else {
            completeRate.setVisibility(View.VISIBLE);
        }
        boolean hasPermission = FunctionPermissionManager.getInstance().hasPermission("TDES030201");
        if (hasPermission) {
            mRoot1.setVisibility(View.VISIBLE);
        } else {
            mRoot1.setVisibility(View.GONE);
            return;
        }
        HotelApi.getHallsOverview(getActivity(), beginTime, endTime, dateType, restId,
                new DefaultObserver<RestOverview>() {
                    @Override
                    public void onSuccess(RestOverview restOverview) {
                        if (restOverview == null || restOverview.getContent() == null) {
                            return;
                        }
                        energyDeptId = restOverview.getContent().getEnergyDeptId();
                        tvEnergyConsumption.setText("¥" + DecimalFormatUtils.addCommaDots2(restOverview.getContent().getTotalFee()));
                        tvEnergyConsumptionRatio.setText(restOverview.getContent().getTotalRate() + "%");
                        mIncomeAll.setText(DecimalFormatUtils.addCommaDots2(restOverview.getContent().getRevenue()));
                        mRentIncome.setText("¥ " + DecimalFormatUtils.addCommaDots2(restOverview.getContent().getHallRevenue()));
                        mAddIncome.setText("¥ " + DecimalFormatUtils.addCommaDots2(restOverview.getContent().getPrivateRoomRevenue()));
                        mPercent.setText(restOverview.getContent().getFinishRate() + "%");

                        // mProgressAll reports a width of 0 until it has been laid out, so the
                        // fill width is computed in a global-layout callback. Example: a 400 px
                        // track and a finish rate of 37.5 give (int)(400 * 37.5 / 100) = 150 px. A
                        // rate of 120 gives 480, which Math.min caps at 400.
                        mProgressAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                ViewGroup.LayoutParams layoutParams = mProgress.getLayoutParams();
                                layoutParams.width = Math.min((int) (mProgressAll.getWidth() *
                                        restOverview.getContent().getFinishRate() / 100f), mProgressAll.getWidth());
                                mProgress.setLayoutParams(layoutParams);
                                // Removing the listener makes it run once. Each successful
                                // response registers a fresh one.
                                mProgressAll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                        tvOnDuty.setText(restOverview.getContent().getAttendanceNumber());
                        tvPerCapitaOutput.setText("¥ " + DecimalFormatUtils.addCommaDots2(restOverview.getContent().getPreCapitalGdp()));
                        // 线形图表
                        RestOverview.Content.ChartData chartData = restOverview.getContent().getChartData();
                        List<RestOverview.Content.ChartData.Series> series = chartData.getSeries();
                        // Only a non-empty series list draws the line. Otherwise the chart and
                        // legend are hidden and mEmpty1 is shown.
                        if (series != null && series.size() > 0) {
                            mLineChart.setVisibility(View.VISIBLE);
                            mRvChart1.setVisibility(View.VISIBLE);
                            mEmpty1.setVisibility(View.GONE);
                            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                            ArrayList<String> colorDesc = new ArrayList<>();
                            ArrayList<Entry> yValues1 = new ArrayList<>();
                            ArrayList<Entry> yValues2 = new ArrayList<>();
                            float maxIncome = 0;
                            // Series 0 becomes the first line, and every later series is appended
                            // to the second. Each series restarts x at 0, so three series of 7
                            // points would leave yValues2 with two entries at each x from 0 to 6.
                            // maxIncome is the largest value over all series.
                            for (int i = 0; i < series.size(); i++) {
                                for (int j = 0; j < series.get(i).getData().size(); j++) {
                                    if (i == 0) {
                                        yValues1.add(new Entry(j, (float) series.get(i).getData().get(j)));
                                    } else {
                                        yValues2.add(new Entry(j, (float) series.get(i).getData().get(j)));
                                    }
                                    if (maxIncome < series.get(i).getData().get(j)) {
                                        maxIncome = series.get(i).getData().get(j);
                                    }
                                }
                                colorDesc.add(series.get(i).getName());
                            }
                            // The first line takes colour and fill at index 0 of colors1 and
                            // lineDraw1. The second uses index 1. Both get the same width, no
                            // circles or values, and horizontal Bezier curves.
                            LineDataSet set1 = new LineDataSet(yValues1, "");
                            set1.setLineWidth(1.5f);
                            set1.setDrawCircles(false);
                            set1.setDrawValues(false);
                            set1.setDrawFilled(true);
                            set1.setFillDrawable(lineDraw1.get(0));
                            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            set1.setColor(colors1.get(0));

                            LineDataSet set2 = new LineDataSet(yValues2, "");
                            set2.setLineWidth(1.5f);
                            set2.setDrawCircles(false);
                            set2.setDrawValues(false);
                            set2.setDrawFilled(true);
                            set2.setFillDrawable(lineDraw1.get(1));
                            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            set2.setColor(colors1.get(1));

                            dataSets.add(set1);
                            mRvChart1.setVisibility(View.VISIBLE);
                            dataSets.add(set2);

                            // The marker gets the same colours, names, data sets and x labels as
                            // the chart, so its popup rows follow the legend order. The large flag
                            // here uses a strict maxIncome > 10000, so a peak of exactly 10000
                            // gives false. The recent-period and segment sections use >= 10000
                            // instead.
                            DoubleLineMarkerView mv1 = new DoubleLineMarkerView(AndroidApplication.getContext(),
                                    colors1, colorDesc, dataSets, maxIncome > 10000, "", (ArrayList<String>) chartData.getXaxis());
                            mv1.setChartView(mLineChart);
                            mLineChart.setMarker(mv1);

                            ChartUtil.setLineConfig(mLineChart, dataSets, chartData.getXaxis(), maxIncome > 10000);
                            // colorDesc holds one name per series, while colors1 holds two
                            // colours.
                            ChartUtil.setColorDesc(mRvChart1, colorDesc, EachHallsAnalysisFragment.colors1);
                        } else {
                            mLineChart.setVisibility(View.GONE);
                            mRvChart1.setVisibility(View.GONE);
                            mEmpty1.setVisibility(View.VISIBLE);
                        }
                        // Day periods hide the trend area. Every other dateType shows it on each
                        // success.
                        if (dateType.equals(HotelTimePicker.TYPE_DAY)) {
                            trend.setVisibility(View.GONE);// 日时无趋势图
                        } else {
                            trend.setVisibility(View.VISIBLE);
                        }
                    }

                    // A failed request leaves whatever the section showed before.
                    @Override
                    public void onFail(int status, String msg) {

                    }
                });
    }

    @BindView(R.id.tv_on_duty)
    TextView tvOnDuty;
    @BindView(R.id.tv_per_capita_output)
    TextView tvPerCapitaOutput;
    @BindView(R.id.trend)
    View trend;

    /**
     * Loads the recent-period section. It sets the ratio captions for the dateType, then the
     * colour, arrow and unsigned text of the two ratios, then the bar chart. A null response or
     * content returns before anything changes. onFail does nothing.
     */
    private void getHallsPast() { // 近几期
        boolean hasPermission = FunctionPermissionManager.getInstance().hasPermission("TDES030203");
        if (hasPermission) {
            mRoot2.setVisibility(View.VISIBLE);
        } else {
            mRoot2.setVisibility(View.GONE);
            return;
        }
        HotelApi.getHallsPast(getActivity(), beginTime, endTime, dateType, restId,
                new DefaultObserver<RestaurantPast>() {
                    @Override
                    public void onSuccess(RestaurantPast restaurantPast) {
                        if (restaurantPast == null || restaurantPast.getContent() == null) {
                            return;
                        }
                        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");

                        try {
                            // Day and month captions are fixed words. The year branch builds
                            // captions from beginTime's year: for a beginTime in year N, the first
                            // caption compares year N with year N-1 and the second names year N-2.
                            if (dateType.equals(HotelTimePicker.TYPE_DAY)) {// 日
                                SimpleDateFormat sp1 = new SimpleDateFormat("M月d日");
                                sp1.format(sp.parse(beginTime));
                                sp1.format(sp.parse(beginTime).getTime() - 24 * 60 * 60 * 1000);
                                mTvChainRatioTime.setText("日环比");
                                mTvYearOnYearTime.setText("，日同比");
                            } else if (dateType.equals(HotelTimePicker.TYPE_MONTH)) {  // 月
                                SimpleDateFormat sp1 = new SimpleDateFormat("M月");
                                sp1.format(sp.parse(beginTime));
                                Calendar d10 = Calendar.getInstance();
                                d10.setTime(sp.parse(beginTime));
                                // 上一个月
                                d10.add(Calendar.MONTH, -1);
                                sp1.format(d10.getTime());
                                mTvChainRatioTime.setText("月环比");
                                mTvYearOnYearTime.setText("，月同比");
                            } else {  // 年
                                SimpleDateFormat sp1 = new SimpleDateFormat("yyyy年");
                                String year = sp1.format(sp.parse(beginTime));
                                Calendar d11 = Calendar.getInstance();
                                d11.setTime(sp.parse(beginTime));
                                // 上一年
                                d11.add(Calendar.YEAR, -1);
                                String lastYear = sp1.format(d11.getTime()).toString();
                                Calendar d12 = Calendar.getInstance();
                                d12.setTime(sp.parse(beginTime));
                                // 前年
                                d12.add(Calendar.YEAR, -2);
                                String lastLastYear = sp1.format(d12.getTime()).toString();
                                mTvChainRatioTime.setText(year + "的收入比" + lastYear);
                                mTvYearOnYearTime.setText(", 比" + lastLastYear);
                            }
                            // A beginTime that does not parse as yyyy-MM-dd throws ParseException.
                            // The empty catch leaves the captions and this row's visibility as
                            // they were, and the code goes on to the ratios.
                            mPastTime.setVisibility(dateType.equals(HotelTimePicker.TYPE_OTHER) ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {
                        }

                        RestaurantPast.Content content = restaurantPast.getContent();
                        // Year periods show the ratios against last year and the year before last.
                        // Other types show the chain and year-on-year ratios. All four follow one
                        // sign rule. Positive gives colorGrow and the up arrow, and negative gives
                        // colorDrop and the down arrow. Zero gives colorOrigin and an INVISIBLE
                        // arrow that still keeps its space.
                        if (dateType.equals(HotelTimePicker.TYPE_YEAR)) {// 年度展示同环比
                            if (content.getLastYearChainRatio() > 0) {
                                mTvChainRatio.setTextColor(colorGrow);
                                mImgChainRatio.setVisibility(View.VISIBLE);
                                mImgChainRatio.setImageResource(R.drawable.hotel_up1);
                            } else if (content.getLastYearChainRatio() < 0) {
                                mTvChainRatio.setTextColor(colorDrop);
                                mImgChainRatio.setVisibility(View.VISIBLE);
                                mImgChainRatio.setImageResource(R.drawable.hotel_down1);
                            } else {
                                mImgChainRatio.setVisibility(View.INVISIBLE);
                                mTvChainRatio.setTextColor(colorOrigin);
                            }
                            // The minus sign is stripped, so direction is carried only by colour
                            // and arrow. A ratio of -3.5 becomes "-3.5%" and then "3.5%".
                            mTvChainRatio.setText((content.getLastYearChainRatio() + "%").replace("-", ""));

                            if (content.getTheYearBeforeLastYearChainRatio() > 0) {
                                mTvYearOnYear.setTextColor(colorGrow);
                                mImgYearOnYear.setVisibility(View.VISIBLE);
                                mImgYearOnYear.setImageResource(R.drawable.hotel_up1);
                            } else if (content.getTheYearBeforeLastYearChainRatio() < 0) {
                                mTvYearOnYear.setTextColor(colorDrop);
                                mImgYearOnYear.setVisibility(View.VISIBLE);
                                mImgYearOnYear.setImageResource(R.drawable.hotel_down1);
                            } else {
                                mImgYearOnYear.setVisibility(View.INVISIBLE);
                                mTvYearOnYear.setTextColor(colorOrigin);
                            }
                            mTvYearOnYear.setText((content.getTheYearBeforeLastYearChainRatio() + "%").replace("-", ""));
                        } else {
                            if (content.getChainRatio() > 0) {
                                mTvChainRatio.setTextColor(colorGrow);
                                mImgChainRatio.setVisibility(View.VISIBLE);
                                mImgChainRatio.setImageResource(R.drawable.hotel_up1);
                            } else if (content.getChainRatio() < 0) {
                                mTvChainRatio.setTextColor(colorDrop);
                                mImgChainRatio.setVisibility(View.VISIBLE);
                                mImgChainRatio.setImageResource(R.drawable.hotel_down1);
                            } else {
                                mImgChainRatio.setVisibility(View.INVISIBLE);
                                mTvChainRatio.setTextColor(colorOrigin);
                            }
                            mTvChainRatio.setText((content.getChainRatio() + "%").replace("-", ""));

                            if (content.getYearOnYear() > 0) {
                                mTvYearOnYear.setTextColor(colorGrow);
                                mImgYearOnYear.setVisibility(View.VISIBLE);
                                mImgYearOnYear.setImageResource(R.drawable.hotel_up1);
                            } else if (content.getYearOnYear() < 0) {
                                mTvYearOnYear.setTextColor(colorDrop);
                                mImgYearOnYear.setVisibility(View.VISIBLE);
                                mImgYearOnYear.setImageResource(R.drawable.hotel_down1);
                            } else {
                                mImgYearOnYear.setVisibility(View.INVISIBLE);
                                mTvYearOnYear.setTextColor(colorOrigin);
                            }
                            mTvYearOnYear.setText((content.getYearOnYear() + "%").replace("-", ""));

                        }
                        // Series 0 becomes the first bar set. Later series fill yValues2 only
                        // outside year mode. maxValue1 still scans every series in year mode, and
                        // colorDesc still takes every name.
                        CommonChart chartData = content.getChartData();
                        ArrayList<BarEntry> yValues1 = new ArrayList<>();
                        ArrayList<BarEntry> yValues2 = new ArrayList<>();
                        ArrayList<String> colorDesc = new ArrayList<>();
                        float maxValue1 = 0f;
                        for (int i = 0; i < chartData.getSeries().size(); i++) {
                            for (int j = 0; j < chartData.getSeries().get(i).getData().size(); j++) {
                                if (i == 0) {
                                    yValues1.add(new BarEntry(j, (float) chartData.getSeries().get(i).getData().get(j)));
                                } else {
                                    if (!dateType.equals(HotelTimePicker.TYPE_YEAR)) {
                                        yValues2.add(new BarEntry(j, (float) chartData.getSeries().get(i).getData().get(j)));
                                    }
                                }
                                if (maxValue1 < (float) chartData.getSeries().get(i).getData().get(j)) {
                                    maxValue1 = (float) chartData.getSeries().get(i).getData().get(j);
                                }
                            }
                            colorDesc.add(chartData.getSeries().get(i).getName());
                        }

                        // Example: a peak of 12,500 gives isLarge true, and every legend name gets
                        // the " (万元)" suffix. A peak of 9,999 leaves the names unchanged.
                        boolean isLarge = maxValue1 >= 10000;

                        if (isLarge) {
                            for (int i = 0; i < colorDesc.size(); i++) {
                                colorDesc.set(i, colorDesc.get(i) + " (万元)");
                            }
                        }
                        // Year mode draws only the first series as single bars and hides the
                        // legend. Other modes draw two bar sets with a legend in colorPast order.
                        if (dateType.equals(HotelTimePicker.TYPE_YEAR)) {
                            chartPast.setVisibility(View.VISIBLE);
                            chartPast2.setVisibility(View.GONE);
                            ChartUtil.setSingleBar(chartPast, yValues1, chartData.getXaxis(),
                                    EachHallsAnalysisFragment.colorPast, isLarge, "");
                            mRvChartPast.setVisibility(View.GONE);
                        } else {
                            chartPast.setVisibility(View.GONE);
                            chartPast2.setVisibility(View.VISIBLE);
                            ChartUtil.set2BarConfig(chartPast2, yValues1, yValues2, chartData.getXaxis(),
                                    EachHallsAnalysisFragment.colorPast, isLarge);
                            mRvChartPast.setVisibility(View.VISIBLE);
                            ChartUtil.setColorDesc(mRvChartPast, colorDesc, EachHallsAnalysisFragment.colorPast);
                        }

                    }

                    @Override
                    public void onFail(int status, String msg) {

                    }
                });
    }

    /**
     * Loads the indicator section. It fills seven cards from the content, then builds four
     * two-line trend sets into the shared fields and draws the open-rate set, resetting the tabs
     * to match. A null response or content returns early. onFail does nothing.
     */
    private void getHallsOperation() { // 板块3  餐饮经营数据 指标
        boolean hasPermission = FunctionPermissionManager.getInstance().hasPermission("TDES030206");
        if (hasPermission) {
            mRoot3.setVisibility(View.VISIBLE);
        } else {
            mRoot3.setVisibility(View.GONE);
            return;
        }
        HotelApi.getHallsOperation(getActivity(), beginTime, endTime, dateType, restId,
                new DefaultObserver<HallsOperation>() {
                    @Override
                    public void onSuccess(HallsOperation restaurantIndicator) {
                        if (restaurantIndicator == null || restaurantIndicator.getContent() == null) {
                            return;
                        }
                        // Counts are shown through string concatenation, rates with "%" appended,
                        // and spend and table revenue as comma-formatted amounts prefixed with
                        // "¥". Each ratio view takes its colour from getColor and its arrow from
                        // getDrawable, and its text drops the minus sign.
                        HallsOperation.Content content = restaurantIndicator.getContent();
                        mStatisticTitle1.setText(content.getOpenTable() + "");
                        mStatisticTv1_1.setTextColor(getColor(content.getOpenTableChainRatio()));
                        mStatisticTv1_1.setText((content.getOpenTableChainRatio() + "%").replace("-", ""));
                        mStatisticTv1_1.setCompoundDrawables(getDrawable(content.getOpenTableChainRatio()), null, null, null);
                        mStatisticTv1_2.setTextColor(getColor(content.getOpenTableYearOnYear()));
                        mStatisticTv1_2.setText((content.getOpenTableYearOnYear() + "%").replace("-", ""));
                        mStatisticTv1_2.setCompoundDrawables(getDrawable(content.getOpenTableYearOnYear()), null, null, null);

                        mStatisticTitle2.setText(content.getOpenRate() + "%");
                        mStatisticTv2_1.setTextColor(getColor(content.getOpenRateChainRatio()));
                        mStatisticTv2_1.setText((content.getOpenRateChainRatio() + "%").replace("-", ""));
                        mStatisticTv2_1.setCompoundDrawables(getDrawable(content.getOpenRateChainRatio()), null, null, null);
                        mStatisticTv2_2.setTextColor(getColor(content.getOpenRateYearOnYear()));
                        mStatisticTv2_2.setText((content.getOpenRateYearOnYear() + "%").replace("-", ""));
                        mStatisticTv2_2.setCompoundDrawables(getDrawable(content.getOpenRateYearOnYear()), null, null, null);

                        mStatisticTitle3.setText(content.getTurnoverRate() + "%");
                        mStatisticTv3_1.setTextColor(getColor(content.getTurnoverRateChainRatio()));
                        mStatisticTv3_1.setText((content.getTurnoverRateChainRatio() + "%").replace("-", ""));
                        mStatisticTv3_1.setCompoundDrawables(getDrawable(content.getTurnoverRateChainRatio()), null, null, null);
                        mStatisticTv3_2.setTextColor(getColor(content.getTurnoverRateYearOnYear()));
                        mStatisticTv3_2.setText((content.getTurnoverRateYearOnYear() + "%").replace("-", ""));
                        mStatisticTv3_2.setCompoundDrawables(getDrawable(content.getTurnoverRateYearOnYear()), null, null, null);

                        mStatisticTitle4.setText(content.getGuest() + "");
                        mStatisticTv4_1.setTextColor(getColor(content.getGuestChainRatio()));
                        mStatisticTv4_1.setText((content.getGuestChainRatio() + "%").replace("-", ""));
                        mStatisticTv4_1.setCompoundDrawables(getDrawable(content.getGuestChainRatio()), null, null, null);
                        mStatisticTv4_2.setTextColor(getColor(content.getGuestYearOnYear()));
                        mStatisticTv4_2.setText((content.getGuestYearOnYear() + "%").replace("-", ""));
                        mStatisticTv4_2.setCompoundDrawables(getDrawable(content.getGuestYearOnYear()), null, null, null);

                        mStatisticTitle5.setText("¥" + DecimalFormatUtils.addCommaDots2(
                                String.valueOf(content.getPerConsume())));
                        mStatisticTv5_1.setTextColor(getColor(content.getPerConsumeChainRatio()));
                        mStatisticTv5_1.setText((content.getPerConsumeChainRatio() + "%").replace("-", ""));
                        mStatisticTv5_1.setCompoundDrawables(getDrawable(content.getPerConsumeChainRatio()), null, null, null);
                        mStatisticTv5_2.setTextColor(getColor(content.getPerConsumeYearOnYear()));
                        mStatisticTv5_2.setText((content.getPerConsumeYearOnYear() + "%").replace("-", ""));
                        mStatisticTv5_2.setCompoundDrawables(getDrawable(content.getPerConsumeYearOnYear()), null, null, null);

                        mStatisticTitle6.setText("¥" + DecimalFormatUtils.addCommaDots2(
                                String.valueOf(content.getPerTableRevenue())));
                        mStatisticTv6_1.setTextColor(getColor(content.getPerTableRevenueChainRatio()));
                        mStatisticTv6_1.setText((content.getPerTableRevenueChainRatio() + "%").replace("-", ""));
                        mStatisticTv6_1.setCompoundDrawables(getDrawable(content.getPerTableRevenueChainRatio()), null, null, null);
                        mStatisticTv6_2.setTextColor(getColor(content.getPerTableRevenueYearOnYear()));
                        mStatisticTv6_2.setText((content.getPerTableRevenueYearOnYear() + "%").replace("-", ""));
                        mStatisticTv6_2.setCompoundDrawables(getDrawable(content.getPerTableRevenueYearOnYear()), null, null, null);

                        mStatisticTitle7.setText(content.getContainerGuest() + "");
                        // 利用 title8 及其指标位显示出勤率
                        mStatisticTitle8.setText(DecimalFormatUtils.format2Digits(content.getAttendance()) + "%");
                        indicator_tv8_1.setTextColor(getColor(content.getAttendanceChainRatio()));
                        indicator_tv8_1.setText((content.getAttendanceChainRatio() + "%").replace("-", ""));
                        indicator_tv8_1.setCompoundDrawables(getDrawable(content.getAttendanceChainRatio()), null, null, null);
                        indicator_tv8_2.setTextColor(getColor(content.getAttendanceYearOnYear()));
                        indicator_tv8_2.setText((content.getAttendanceYearOnYear() + "%").replace("-", ""));
                        indicator_tv8_2.setCompoundDrawables(getDrawable(content.getAttendanceYearOnYear()), null, null, null);

                        // 线形图表
                        CommonChart openRateChart = restaurantIndicator.getContent().getOpenRateChart();
                        CommonChart turnoverRateChart = restaurantIndicator.getContent().getTurnoverRateChart();
                        CommonChart perConsumeChart = restaurantIndicator.getContent().getPerConsumeChart();
                        CommonChart attendanceRateChart = restaurantIndicator.getContent().getAttendanceRateChart();   //  出勤率

                        // Only openRateChart is tested. When it is empty, the trend area root3_2
                        // is hidden and the method returns before the shared lists are cleared, so
                        // onClick still redraws whatever the previous response built.
                        if (openRateChart == null ||
                                openRateChart.getSeries() == null ||
                                openRateChart.getSeries().size() <= 0) {
                            root3_2.setVisibility(View.GONE);
                            return;
                        }
                        root3_2.setVisibility(View.VISIBLE);
                        // Clearing first keeps repeated refreshes from stacking old data sets,
                        // names and labels into the lists that onClick redraws from.
                        dataSets1.clear();
                        dataSets2.clear();
                        dataSets3.clear();
                        dataSets4.clear();

                        xName1.clear();
                        xName2.clear();
                        xName3.clear();
                        xName4.clear();

                        colorDesc1.clear();
                        colorDesc2.clear();
                        colorDesc3.clear();
                        colorDesc4.clear();
                        List<ArrayList<Entry>> chartValue1 = new ArrayList<>();
                        List<ArrayList<Entry>> chartValue2 = new ArrayList<>();
                        List<ArrayList<Entry>> chartValue3 = new ArrayList<>();
                        List<ArrayList<Entry>> chartValue4 = new ArrayList<>();
                        // 开台率
                        for (int i = 0; i < openRateChart.getSeries().size(); i++) {
                            ArrayList<Entry> yValues1 = new ArrayList<>();
                            for (int j = 0; j < openRateChart.getSeries().get(i).getData().size(); j++) {
                                yValues1.add(new Entry(j, (float) openRateChart.getSeries().get(i).getData().get(j)));
                            }
                            colorDesc1.add(openRateChart.getSeries().get(i).getName());
                            chartValue1.add(yValues1);
                        }
                        for (int i = 0; i < turnoverRateChart.getSeries().size(); i++) {
                            ArrayList<Entry> yValues1 = new ArrayList<>();
                            for (int j = 0; j < turnoverRateChart.getSeries().get(i).getData().size(); j++) {
                                yValues1.add(new Entry(j, (float) turnoverRateChart.getSeries().get(i).getData().get(j)));
                            }
                            colorDesc2.add(turnoverRateChart.getSeries().get(i).getName());
                            chartValue2.add(yValues1);
                        }
                        for (int i = 0; i < perConsumeChart.getSeries().size(); i++) {
                            ArrayList<Entry> yValues1 = new ArrayList<>();
                            for (int j = 0; j < perConsumeChart.getSeries().get(i).getData().size(); j++) {
                                yValues1.add(new Entry(j, (float) perConsumeChart.getSeries().get(i).getData().get(j)));
                            }
                            colorDesc3.add(perConsumeChart.getSeries().get(i).getName());
                            chartValue3.add(yValues1);
                        }
                        for (int i = 0; i < attendanceRateChart.getSeries().size(); i++) {
                            ArrayList<Entry> yValues1 = new ArrayList<>();
                            for (int j = 0; j < attendanceRateChart.getSeries().get(i).getData().size(); j++) {
                                yValues1.add(new Entry(j, (float) attendanceRateChart.getSeries().get(i).getData().get(j)));
                            }
                            colorDesc4.add(attendanceRateChart.getSeries().get(i).getName());
                            chartValue4.add(yValues1);
                        }
                        // Only the first two series of each chart become lines, through setConfig
                        // indexes 0 and 1, so each of the four charts must carry at least two
                        // series. Further series keep their names in the legend list but get no
                        // line.
                        dataSets1.add(setConfig(chartValue1.get(0), 0));
                        dataSets1.add(setConfig(chartValue1.get(1), 1));
                        dataSets2.add(setConfig(chartValue2.get(0), 0));
                        dataSets2.add(setConfig(chartValue2.get(1), 1));
                        dataSets3.add(setConfig(chartValue3.get(0), 0));
                        dataSets3.add(setConfig(chartValue3.get(1), 1));
                        dataSets4.add(setConfig(chartValue4.get(0), 0));
                        dataSets4.add(setConfig(chartValue4.get(1), 1));
                        xName1.addAll(openRateChart.getXaxis());
                        xName2.addAll(turnoverRateChart.getXaxis());
                        xName3.addAll(perConsumeChart.getXaxis());
                        xName4.addAll(attendanceRateChart.getXaxis());

                        // 设置默认
                        mOccRate.setSelected(true);
                        mOccRate.setTextColor(getResources().getColor(R.color.white));
                        mAveragePrice.setSelected(false);
                        mAveragePrice.setTextColor(getResources().getColor(R.color.hui122));
                        mRevPar.setSelected(false);
                        mRevPar.setTextColor(getResources().getColor(R.color.hui122));
                        mAttendanceTab.setSelected(false);
                        mAttendanceTab.setTextColor(getResources().getColor(R.color.hui122));

                        // The marker shows values with a "%" unit, and the large flag is always
                        // false here.
                        DoubleLineMarkerView mv1 = new DoubleLineMarkerView(AndroidApplication.getContext(),
                                colors2, colorDesc1, dataSets1, false, "%", (ArrayList<String>) xName1);
                        mv1.setChartView(mLineChart2);
                        mLineChart2.setMarker(mv1);
                        ChartUtil.setLineConfig(mLineChart2, dataSets1, xName1, false);
                        ChartUtil.setColorDesc(mRvChart2, colorDesc1, EachHallsAnalysisFragment.colors2);
                    }

                    @Override
                    public void onFail(int status, String msg) {

                    }
                });
    }

    /**
     * Builds one indicator line. index picks the fill and line colour from lineDraw2 and colors2,
     * which hold two entries each, so only 0 and 1 are valid. The styling matches the overview
     * lines: width 1.5, no circles or values, filled, horizontal Bezier.
     */
    private LineDataSet setConfig(ArrayList<Entry> yValues1, int index) {
        LineDataSet set1 = new LineDataSet(yValues1, "");
        set1.setLineWidth(1.5f);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setDrawFilled(true);
        set1.setFillDrawable(lineDraw2.get(index));
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColor(colors2.get(index));
        return set1;
    }

    /**
     * Maps a ratio's sign to a colour. For example, 2.1 gives colorGrow, -0.4 gives colorDrop and
     * 0 gives colorOrigin.
     */
    private int getColor(double chainRatio) {
        return chainRatio > 0 ? colorGrow : (chainRatio < 0 ? colorDrop : colorOrigin);
    }

    /**
     * Maps a ratio's sign to an arrow. Zero returns null, so the view shows no arrow. The
     * drawables depend on the bounds set in bindView, because callers pass them to
     * setCompoundDrawables.
     */
    private Drawable getDrawable(double chainRatio) {
        return chainRatio == 0 ? null : (chainRatio < 0 ? drawableDrop : drawableGrow);
    }

    /**
     * Loads the box section. The caller checks its permission before calling. An empty boxGuest
     * string counts as no data for the whole response and hides root7. Otherwise it fills three
     * summary cards and, when a revenue series exists, a two-line trend. onFail does nothing.
     */
    private void getBoxData() { // 包厢概述
        HotelApi.getHallsBox(getActivity(), beginTime, endTime, dateType, restId,
                new DefaultObserver<HallsBox>() {
                    @Override
                    public void onSuccess(HallsBox hallsBox) {
                        if (hallsBox == null || hallsBox.getContent() == null
                                || TextUtils.isEmpty(hallsBox.getContent().getBoxGuest())) {
                            mRoot7.setVisibility(View.GONE);
                            return;
                        }
                        mRoot7.setVisibility(View.VISIBLE);
                        List<Overview> oList = new ArrayList<>();
                        // The box count card gets zero ratios with both flags false. The guest and
                        // revenue cards carry chain and year-on-year ratios with both flags true.
                        // setData receives the card count, 3.
                        oList.add(new Overview("包厢数", hallsBox.getContent().getBoxNum(), 0, 0, false, false));
                        oList.add(new Overview("包厢人数", DecimalFormatUtils.addCommaDots2(
                                hallsBox.getContent().getBoxGuest()),
                                hallsBox.getContent().getBoxGuestChainRatio(),
                                hallsBox.getContent().getBoxGuestYearOnYear(), true, true));
                        oList.add(new Overview("包厢收入", "¥ " + DecimalFormatUtils.addCommaDots2(
                                hallsBox.getContent().getBoxRevenue()),
                                hallsBox.getContent().getBoxRevenueChainRatio(),
                                hallsBox.getContent().getBoxRevenueYearOnYear(), true, true));
                        boxOverview.setData(oList, oList.size());
                        // 包厢收入
                        if (hallsBox.getContent().getBoxRevenueChart() == null ||
                                hallsBox.getContent().getBoxRevenueChart().getSeries() == null ||
                                hallsBox.getContent().getBoxRevenueChart().getSeries().size() <= 0) {
                            mLineChart7.setVisibility(View.GONE);
                            mRvChart7.setVisibility(View.GONE);
                            return;
                        }
                        mLineChart7.setVisibility(View.VISIBLE);
                        mRvChart7.setVisibility(View.VISIBLE);
                        empty_box.setVisibility(View.GONE);
                        ArrayList<String> colorDesc = new ArrayList<>();
                        ArrayList<Entry> yValues1 = new ArrayList<>();
                        ArrayList<Entry> yValues2 = new ArrayList<>();
                        List<CommonChart.Series> series = hallsBox.getContent().getBoxRevenueChart().getSeries();
                        // Uses the same merge rule as the overview: series 0 becomes the first
                        // line and all later series are appended to the second.
                        for (int i = 0; i < series.size(); i++) {
                            for (int j = 0; j < series.get(i).getData().size(); j++) {
                                if (i == 0) {
                                    yValues1.add(new Entry(j, (float) series.get(i).getData().get(j)));
                                } else {
                                    yValues2.add(new Entry(j, (float) series.get(i).getData().get(j)));
                                }
                            }
                            colorDesc.add(series.get(i).getName());
                        }
                        LineDataSet set1 = new LineDataSet(yValues1, "");
                        set1.setLineWidth(1.5f);
                        set1.setDrawCircles(false);
                        set1.setDrawValues(false);
                        set1.setDrawFilled(true);
                        set1.setFillDrawable(lineDraw1.get(0));
                        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                        set1.setColor(colors1.get(0));

                        LineDataSet set2 = new LineDataSet(yValues2, "");
                        set2.setLineWidth(1.5f);
                        set2.setDrawCircles(false);
                        set2.setDrawValues(false);
                        set2.setDrawFilled(true);
                        set2.setFillDrawable(lineDraw1.get(1));
                        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                        set2.setColor(colors1.get(1));

                        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                        dataSets.add(set1);
                        dataSets.add(set2);

                        // The marker's unit is "元", and the large flag is always false for box
                        // revenue.
                        DoubleLineMarkerView mv1 = new DoubleLineMarkerView(AndroidApplication.getContext(),
                                colors1, colorDesc, dataSets, false, "元",
                                (ArrayList<String>) hallsBox.getContent().getBoxRevenueChart().getXaxis());
                        mv1.setChartView(mLineChart7);
                        mLineChart7.setMarker(mv1);
                        ChartUtil.setLineConfig(mLineChart7, dataSets, hallsBox.getContent().getBoxRevenueChart().getXaxis(), false);
                        ChartUtil.setColorDesc(mRvChart7, colorDesc, EachHallsAnalysisFragment.colors1);
                    }

                    @Override
                    public void onFail(int status, String msg) {

                    }
                });
    }

    // 收入占比
    private void getHallsIncomeType() {
        // Loads the income-type pie. The request starts only with permission. Null content or an
        // empty or missing data list hides the pie and shows the empty view. onFail does nothing.
        boolean hasPermission = FunctionPermissionManager.getInstance().hasPermission("TDES030205");
        if (hasPermission) {
            mRoot4.setVisibility(View.VISIBLE);
        } else {
            mRoot4.setVisibility(View.GONE);
            return;
        }
        HotelApi.getHallsIncomeType(getActivity(), beginTime, endTime, dateType, restId,
                new DefaultObserver<HallsIncomeType>() {
                    @Override
                    public void onSuccess(HallsIncomeType incomeType) {
                        if (incomeType == null || incomeType.getContent() == null ||
                                incomeType.getContent().getData() == null || incomeType.getContent().getData().size() <= 0) {
                            mChartIncome.setVisibility(View.GONE);
                            mEmpty_income.setVisibility(View.VISIBLE);
                            return;
                        }
                        mChartIncome.setVisibility(View.VISIBLE);
                        mEmpty_income.setVisibility(View.GONE);
                        // Each data item becomes one slice, in response order, with a null first
                        // argument and DataValueType.NORMAL.
                        ArrayList<PieContent> list = new ArrayList<>();
                        for (int i = 0; i < incomeType.getContent().getData().size(); i++) {
                            list.add(new PieContent(null, incomeType.getContent().getData().get(i).getValue(),
                                    incomeType.getContent().getData().get(i).getName(), DataValueType.NORMAL));
                        }
                        mChartIncome.setData(list);
                    }

                    @Override
                    public void onFail(int status, String msg) {

                    }
                });
    }

    // 餐段收入占比
    private void getHallsIncomeSegment() {
        // Loads the meal-segment bars. The emptiness test calls size on getXaxis without a null
        // check, so any response with content must include that list. An empty x-axis hides the
        // chart and legend and shows mEmptySaleable.
        boolean hasPermission = FunctionPermissionManager.getInstance().hasPermission("TDES030207");
        if (hasPermission) {
            mRoot5.setVisibility(View.VISIBLE);
        } else {
            mRoot5.setVisibility(View.GONE);
            return;
        }
        HotelApi.getHallsIncomeSegment(getActivity(), beginTime, endTime, dateType, restId, new DefaultObserver<IncomeSegment>() {
            @Override
            public void onSuccess(IncomeSegment segment) {
                if (segment == null || segment.getContent() == null ||
                        segment.getContent().getXaxis().size() <= 0) {
                    chart.setVisibility(View.GONE);
                    mRvChart.setVisibility(View.GONE);
                    mEmptySaleable.setVisibility(View.VISIBLE);
                    return;
                }
                chart.setVisibility(View.VISIBLE);
                mRvChart.setVisibility(View.VISIBLE);
                mEmptySaleable.setVisibility(View.GONE);
                // Only series 0 is drawn and named. The legend therefore has one entry in
                // colorSegment's single colour.
                CommonChart.Series seriesData = segment.getContent().getSeries().get(0);
                ArrayList<BarEntry> yValues1 = new ArrayList<>();
                List<String> colorDesc = new ArrayList<>();
                float maxValue1 = 0;
                for (int i = 0; i < seriesData.getData().size(); i++) {
                    float value = (float) seriesData.getData().get(i);
                    yValues1.add(new BarEntry(i, value));
                    if (maxValue1 < value) maxValue1 = value;
                }
                colorDesc.add(seriesData.getName());
                // 处理万元
                if (maxValue1 >= 10000) {
                    for (int i = 0; i < colorDesc.size(); i++) {
                        colorDesc.set(i, colorDesc.get(i) + " (万元)");
                    }
                }
                // 图表设置
                chart.getAxisLeft().setDrawAxisLine(false);
                ChartUtil.setSingleBar(chart, yValues1, segment.getContent().getXaxis(),
                        colorSegment, maxValue1 >= 10000, "");
                ChartUtil.setColorDesc(mRvChart, colorDesc, colorSegment);

            }

            @Override
            public void onFail(int status, String msg) {

            }
        });
    }

    /**
     * Loads the dish ranking. A null or empty content list hides the chart and legend and shows
     * mEmptyTop. onFail does nothing.
     */
    private void getDishTop10() { // 菜品销量top
        boolean hasPermission = FunctionPermissionManager.getInstance().hasPermission("TDES030208");
        if (hasPermission) {
            mRoot6.setVisibility(View.VISIBLE);
        } else {
            mRoot6.setVisibility(View.GONE);
            return;
        }
        HotelApi.getDishTop10(getActivity(), beginTime, endTime, dateType, restId, new DefaultObserver<DishTop>() {
            @Override
            public void onSuccess(DishTop userInfo) {
                if (userInfo == null || userInfo.getContent() == null ||
                        userInfo.getContent().size() <= 0) {
                    chartTop.setVisibility(View.GONE);
                    mRvChartTop.setVisibility(View.GONE);
                    mEmptyTop.setVisibility(View.VISIBLE);
                    return;
                }
                chartTop.setVisibility(View.VISIBLE);
                mRvChartTop.setVisibility(View.VISIBLE);
                mEmptyTop.setVisibility(View.GONE);
                List<DishTop.Content> list = userInfo.getContent();
                // Sorts the response list itself in ascending order of sell count. Counts 30, 5
                // and 12 become 5, 12 and 30 at x 0, 1 and 2. Dish names are collected in the same
                // loop, so each label stays with its bar.
                Collections.sort(list, new Comparator<DishTop.Content>() {
                    @Override
                    public int compare(DishTop.Content c1, DishTop.Content c2) {
                        return Integer.compare(c1.getSellCount(), c2.getSellCount());
                    }
                });
                ArrayList<BarEntry> yValues1 = new ArrayList<>();
                float maxValue1 = 0;
                ArrayList<String> yStringValues = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    float value = (float) list.get(i).getSellCount();
                    yValues1.add(new BarEntry(i, value));
                    yStringValues.add(list.get(i).getDishName());
                    if (maxValue1 < value) maxValue1 = value;
                }
                // 图表设置
                chartTop.getAxisLeft().setDrawAxisLine(false);
                // Bars carry the "道" unit. The single legend entry gains " (万道)" when the top
                // count reaches 10,000.
                ChartUtil.setSingleBarHorizontal(chartTop, yValues1, yStringValues,
                        colorTop, maxValue1 >= 10000, "道");
                List<String> colorDesc = new ArrayList<>();
                colorDesc.add("销量" + (maxValue1 >= 10000 ? " (万道)" : ""));
                ChartUtil.setColorDesc(mRvChartTop, colorDesc, colorTop);

            }

            @Override
            public void onFail(int status, String msg) {

            }
        });
    }

    @BindView(R.id.llYesterdayAttendance)
    LinearLayout llYesterdayAttendance;

    /**
     * Trend area of the indicator section. getHallsOperation hides it when the open-rate chart has
     * no series.
     */
    @BindView(R.id.root3_2)
    View root3_2;

    /**
     * Detail rows open their screens. time_select opens the period picker. The four tab cases
     * redraw mLineChart2 from the lists the last indicator response left. Any other id does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_income:
                // Each detail screen gets the current period, the label text, restName and restId,
                // so it opens on what this fragment shows. showTime is passed as the label's
                // CharSequence.
                startActivity(new Intent(getActivity(), RestIncomeActivity.class)
                        .putExtra("beginTime", beginTime)
                        .putExtra("endTime", endTime)
                        .putExtra("dateType", dateType)
                        .putExtra("showTime", mTvTime.getText())
                        .putExtra(Constants.BUNDLE_NAME, restName)
                        .putExtra("restId", restId)
                );
                break;
            case R.id.detail_meal_segment:
                startActivity(new Intent(getActivity(), MealSegmentActivity.class)
                        .putExtra("beginTime", beginTime)
                        .putExtra("endTime", endTime)
                        .putExtra("dateType", dateType)
                        .putExtra(Constants.BUNDLE_NAME, restName)
                        .putExtra("showTime", mTvTime.getText())
                        .putExtra("restId", restId)
                );
                break;
            case R.id.detail_top:
                startActivity(new Intent(getActivity(), DishesRankingActivity.class)
                        .putExtra("beginTime", beginTime)
                        .putExtra("endTime", endTime)
                        .putExtra("dateType", dateType)
                        .putExtra("showTime", mTvTime.getText())
                        .putExtra(Constants.BUNDLE_NAME, restName)
                        .putExtra("restId", restId)
                );
                break;

            case R.id.time_select:
                // onTimeConfirm replaces the period and the label, then refreshData reloads every
                // section with them. restId is kept.
                HotelTimePicker hotelTimePicker = new HotelTimePicker(getActivity());
                hotelTimePicker.setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String beginTimes, String endTimes, String showTime, String dataType) {
                        dateType = dataType;
                        beginTime = beginTimes;
                        endTime = endTimes;
                        mTvTime.setText(showTime);
                        refreshData();
                    }
                });
                new XPopup.Builder(getActivity())
                        .asCustom(hotelTimePicker)
                        .show();
                break;
            // Selection and white text mark the active tab, and hui122 marks the other three. The
            // marker and chart are rebuilt from dataSets1, colorDesc1 and xName1. Before any
            // indicator response these lists are empty.
            case R.id.occ_rate:
                mOccRate.setSelected(true);
                mOccRate.setTextColor(getResources().getColor(R.color.white));
                mAveragePrice.setSelected(false);
                mAveragePrice.setTextColor(getResources().getColor(R.color.hui122));
                mRevPar.setSelected(false);
                mRevPar.setTextColor(getResources().getColor(R.color.hui122));
                mAttendanceTab.setSelected(false);
                mAttendanceTab.setTextColor(getResources().getColor(R.color.hui122));
                DoubleLineMarkerView mv1 = new DoubleLineMarkerView(AndroidApplication.getContext(),
                        colors2, colorDesc1, dataSets1, false, "%", (ArrayList<String>) xName1);
                mv1.setChartView(mLineChart2);
                mLineChart2.setMarker(mv1);
                ChartUtil.setLineConfig(mLineChart2, dataSets1, xName1, false);
                ChartUtil.setColorDesc(mRvChart2, colorDesc1, EachHallsAnalysisFragment.colors2);
                break;

            // Shows the second indicator set, filled from the turnover-rate chart, with a "%"
            // unit.
            case R.id.average_price:
                mAveragePrice.setSelected(true);
                mAveragePrice.setTextColor(getResources().getColor(R.color.white));
                mOccRate.setSelected(false);
                mOccRate.setTextColor(getResources().getColor(R.color.hui122));
                mRevPar.setSelected(false);
                mRevPar.setTextColor(getResources().getColor(R.color.hui122));
                mAttendanceTab.setSelected(false);
                mAttendanceTab.setTextColor(getResources().getColor(R.color.hui122));

                DoubleLineMarkerView mv2 = new DoubleLineMarkerView(AndroidApplication.getContext(),
                        colors2, colorDesc2, dataSets2, false, "%", (ArrayList<String>) xName2);
                mv2.setChartView(mLineChart2);
                mLineChart2.setMarker(mv2);
                ChartUtil.setLineConfig(mLineChart2, dataSets2, xName2, false);
                ChartUtil.setColorDesc(mRvChart2, colorDesc2, EachHallsAnalysisFragment.colors2);
                break;

            // Shows the fourth set, filled from the attendance-rate chart, with a "%" unit.
            case R.id.attendance_tab:  //  出勤率
                mAttendanceTab.setSelected(true);
                mAttendanceTab.setTextColor(getResources().getColor(R.color.white));
                mOccRate.setSelected(false);
                mOccRate.setTextColor(getResources().getColor(R.color.hui122));
                mRevPar.setSelected(false);
                mRevPar.setTextColor(getResources().getColor(R.color.hui122));
                mAveragePrice.setSelected(false);
                mAveragePrice.setTextColor(getResources().getColor(R.color.hui122));

                DoubleLineMarkerView mv4 = new DoubleLineMarkerView(AndroidApplication.getContext(),
                        colors2, colorDesc4, dataSets4, false, "%", (ArrayList<String>) xName4);
                mv4.setChartView(mLineChart2);
                mLineChart2.setMarker(mv4);
                ChartUtil.setLineConfig(mLineChart2, dataSets4, xName4, false);
                ChartUtil.setColorDesc(mRvChart2, colorDesc4, EachHallsAnalysisFragment.colors2);
                break;

            // Shows the third set, filled from the per-person spend chart. Its marker unit is "元"
            // rather than "%".
            case R.id.revPar:
                mRevPar.setSelected(true);
                mRevPar.setTextColor(getResources().getColor(R.color.white));
                mOccRate.setSelected(false);
                mOccRate.setTextColor(getResources().getColor(R.color.hui122));
                mAveragePrice.setSelected(false);
                mAveragePrice.setTextColor(getResources().getColor(R.color.hui122));
                mAttendanceTab.setSelected(false);
                mAttendanceTab.setTextColor(getResources().getColor(R.color.hui122));
                DoubleLineMarkerView mv3 = new DoubleLineMarkerView(AndroidApplication.getContext(),
                        colors2, colorDesc3, dataSets3, false, "元", (ArrayList<String>) xName3);
                mv3.setChartView(mLineChart2);
                mLineChart2.setMarker(mv3);
                ChartUtil.setLineConfig(mLineChart2, dataSets3, xName3, false);
                ChartUtil.setColorDesc(mRvChart2, colorDesc3, EachHallsAnalysisFragment.colors2);
                break;
            default:
                break;
        }
    }


    /**
     * Receives events posted under the "changeRest" tag. Only restId changes, the period stays,
     * and every section reloads for the new restaurant.
     */
    @Subscribe(tags = {
            @Tag("changeRest")
    })
    public void OnRestChanged(ChangeRestBean event) {
        this.restId = event.getRestId();
        refreshData();
    }

    /**
     * Only delegates to BaseFragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Only delegates to BaseFragment. Nothing here clears the shared lists or the static colours.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
