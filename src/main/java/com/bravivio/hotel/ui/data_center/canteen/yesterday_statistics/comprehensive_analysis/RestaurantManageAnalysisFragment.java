/*
 * Builds a restaurant analysis page for one date range held in beginTime, endTime and dateType,
 * split into sections that each show only when the user has that section's permission code.
 * bindView fills in defaults (yesterday as a one-day range when none was passed in) and sets up
 * three tables whose header and rows scroll sideways together. It then calls refreshData, which
 * runs again whenever the time picker confirms a new range and starts one HotelApi request per
 * section. The overview, history and box sections each set a finish flag, and once all three are
 * set checkScroll2Box may scroll the page down once. The tax radio buttons reload only the
 * overview, with a different excludeTax value.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.duke.dfileselector.util.SizeUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ClassGroupSummaryAdapter;
import com.bravivio.hotel.adapter.ClassGroupSummaryTabAdapter;
import com.bravivio.hotel.adapter.ItemRestRevenueSummaryAdapter;
import com.bravivio.hotel.adapter.OverviewAdapter;
import com.bravivio.hotel.adapter.RestMoonCakeAnalysisDetailAdapter;
import com.bravivio.hotel.adapter.RestMoonCakeAnalysisTabAdapter;
import com.bravivio.hotel.adapter.RestRevenueSummaryTabAdapter;
import com.bravivio.hotel.adapter.RestaurantDetailPagerAdapter;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.income_ranking.RestaurantRankingActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.BoxLayout;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.WrapContentHeightViewPager;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.hotel.weight.marer_view.DoubleLineMarkerView2;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.ClassGroupSummary;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.MoonCakeAnalysisBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.RestBox;
import com.bravivio.tt.retrofit.model.hotel.RestPie;
import com.bravivio.tt.retrofit.model.hotel.RestRevenueSummaryBean;
import com.bravivio.tt.retrofit.model.hotel.RestaurantOverview;
import com.bravivio.tt.retrofit.model.hotel.RestaurantPast;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the scroll callbacks of the three row adapters, so that when a row is dragged
 * sideways the matching header follows. The other direction, header to rows, is wired in
 * initListener and initClassGroupSummaryListener.
 */
public class RestaurantManageAnalysisFragment extends BaseFragment implements View.OnClickListener, ItemRestRevenueSummaryAdapter.OnTabScrollViewListener, RestMoonCakeAnalysisDetailAdapter.OnMoonCakeTabScrollViewListener, ClassGroupSummaryAdapter.OnTabScrollViewListener {
    /**
     * Outer page scroller; checkScroll2Box scrolls it vertically to bring the box section into
     * view.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rg_income_filter)
    RadioGroup rgIncomeFilter;
    @BindView(R.id.rb_have_tax)
    RadioButton rbHaveTax;
    @BindView(R.id.rb_no_tax)
    RadioButton rbNoTax;
    @BindView(R.id.ll_income)
    LinearLayout llIncomeContent;

    @BindView(R.id.roomAnalysis_percent)
    TextView mPercent;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.tv_income_all)
    TextView mIncomeAll;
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
     * Pie chart filled by getRestaurantIncomeType from the name and value pairs of the income type
     * response.
     */
    @BindView(R.id.chart_income_analysis)
    PieChartLayout chartIncomeAnalysis;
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
    /**
     * Filled part of the completion bar; its width is set from the finish rate as a share of
     * mProgressAll's measured width.
     */
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.progress_all)
    View mProgressAll;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.rv_chart1)
    RecyclerView mRvChart1;
    @BindView(R.id.empty1)
    View mEmpty1;
    @BindView(R.id.past_chart)
    BarChart chartPast;
    @BindView(R.id.past_chart2)
    BarChart chartPast2;
    @BindView(R.id.rv_past)
    RecyclerView mRvChartPast;
    @BindView(R.id.empty_past)
    View mEmptyPast;
    @BindView(R.id.empty_type)
    View mEmptyType;
    /**
     * Opens the HotelTimePicker on click; its height is also part of the offset checkScroll2Box
     * scrolls to.
     */
    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.trend)
    View mTrend;
    @BindView(R.id.look_detail)
    View mLookDetail;
    @BindView(R.id.look_ranking)
    View mLookRanking;
    @BindView(R.id.tv_chainRatio)
    TextView mTvChainRatio;
    @BindView(R.id.tv_chainRatio_time)
    TextView mTvChainRatioTime;
    @BindView(R.id.tv_yearOnYear)
    TextView mTvYearOnYear;
    @BindView(R.id.tv_yearOnYear_time)
    TextView mTvYearOnYearTime;
    @BindView(R.id.img_chainRatio)
    ImageView mImgChainRatio;
    @BindView(R.id.img_yearOnYear)
    ImageView mImgYearOnYear;
    @BindView(R.id.past_time)
    View mPastTime;
    @BindView(R.id.empty_box)
    View empty_box;
    @BindView(R.id.box_layout)
    BoxLayout box_layout;
    @BindView(R.id.tv_yesterday_on_duty)
    TextView tvYesterdayOnDuty;
    @BindView(R.id.tv_yesterday_per_capita_output)
    TextView tvYesterdayPerCapitaOutput;
    @BindView(R.id.income_empty)
    LinearLayout incomeEmpty;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStabLayout;
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager mViewPager;
    @BindView(R.id.rv_overview)
    RecyclerView mRvOverview;
    @BindView(R.id.tv_energy_consumption)
    TextView tvEnergyConsumption;
    @BindView(R.id.tv_energy_consumption_ratio)
    TextView tvEnergyConsumptionRatio;
    @BindView(R.id.llEnergyConsumption)
    LinearLayout llEnergyConsumption;
    /**
     * Completion-rate block, hidden by getRestaurantOverview for day and custom ranges and shown
     * for the others.
     */
    @BindView(R.id.completeRate)
    View completeRate;

    @BindView(R.id.ll_rest_revenue_summary)
    LinearLayout llRestRevenueSummary;
    @BindView(R.id.rest_revenue_summary_headRecyclerView)
    RecyclerView restRevenueSummaryHeadRecyclerView;
    @BindView(R.id.rest_revenue_summary_headScrollView)
    CustomizeScrollView restRevenueSummaryHeadScrollView;
    @BindView(R.id.rest_revenue_summary_saleable_rv)
    RecyclerView restRevenueSummarySaleableRv;
    /**
     * Switches the revenue summary table between its empty view and its content; a failed request
     * and an empty list both lead to the empty view.
     */
    @BindView(R.id.revenue_summary_status_layout)
    StatusLinearLayout revenueSummaryStatusLayout;

    @BindView(R.id.tv_moon_cake_total_sale_price)
    TextView tvMoonCakeTotalSalePrice;
    @BindView(R.id.tv_moon_cake_total_sale_count)
    TextView tvMoonCakeTotalSaleCount;
    @BindView(R.id.moon_cake_root)
    LinearLayout moonCakeRoot;
    @BindView(R.id.moon_cake_headLayout)
    LinearLayout moonCakeHeadLayout;
    @BindView(R.id.moon_cake_headRecyclerView)
    RecyclerView moonCakeHeadRecyclerView;
    @BindView(R.id.moon_cake_headScrollView)
    CustomizeScrollView moonCakeHeadScrollView;
    @BindView(R.id.moon_cake_saleable_rv)
    RecyclerView moonCakeSaleableRv;

    @BindView(R.id.ll_class_group)
    LinearLayout llClassGroup;
    @BindView(R.id.class_group_summary_headLayout)
    LinearLayout classGroupSummaryHeadLayout;
    @BindView(R.id.class_group_summary_headRecyclerView)
    RecyclerView classGroupSummaryHeadRecyclerView;
    @BindView(R.id.class_group_summary_headScrollView)
    CustomizeScrollView classGroupSummaryHeadScrollView;
    @BindView(R.id.class_group_summary_saleable_rv)
    RecyclerView classGroupSummarySaleableRv;
    @BindView(R.id.class_group_status_layout)
    StatusLinearLayout classGroupStatusLayout;

    /**
     * Body adapter of the revenue summary table; it also stores the horizontal offset that rows
     * are reset to when the list scrolls.
     */
    private ItemRestRevenueSummaryAdapter restRevenueSummaryAdapter;
    private RestRevenueSummaryTabAdapter restRevenueSummaryTabAdapter;

    private RestMoonCakeAnalysisDetailAdapter moonCakeAnalysisDetailAdapter;
    private RestMoonCakeAnalysisTabAdapter moonCakeAnalysisTabAdapter;

    private ClassGroupSummaryTabAdapter classGroupSummaryTabAdapter;
    private ClassGroupSummaryAdapter mClassGroupSummaryAdapter;

    private OverviewAdapter mAdapterOverview;
    /**
     * The two RestaurantDetailFragment pages of the view pager; refreshData pushes a new range
     * only to the pages already added.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Line colors for the trend chart: index 0 colors the first series and index 1 colors every
     * later one, matching lineDraw1 by index.
     */
    private ArrayList<Integer> colors1 = new ArrayList<>();


    /**
     * Grid data for OverviewAdapter; it is refilled in place and followed by notifyDataSetChanged,
     * never replaced, because the adapter was given this list when it was created.
     */
    private ArrayList<RestaurantOverview.Content.Revenue> mRevenueData = new ArrayList<>();
    private RestaurantDetailPagerAdapter mRestaurantDetailPagerAdapter;


    /**
     * Two colors for the history bar charts and their legend. The list is static, so every
     * instance of this class shares it, and bindView clears it before adding the colors.
     */
    public static ArrayList<Integer> colorPast = new ArrayList<>();
    /**
     * Set by the launching code to ask for a one-time scroll to the box section; checkScroll2Box
     * resets it to false when it schedules that scroll.
     */
    private boolean intentKey_scroll2Box = false;
    /**
     * Text colors for a positive, a negative and a zero comparison ratio in the history section.
     */
    private int colorGrow, colorDrop, colorOrigin;
    private Drawable drawableGrow, drawableDrop;
    /**
     * Fill drawables under the two trend lines, matched by index with colors1.
     */
    private List<Drawable> lineDraw1 = new ArrayList<>();
    /**
     * Period label shown in mTvTime; when it is null, bindView shows yesterday in yyyy-M-d form
     * instead.
     */
    private String showTime;
    /**
     * One of the HotelTimePicker TYPE_ values. It decides which blocks are shown, which ratio
     * fields are read, and whether the history chart has one bar series or two.
     */
    private String dateType;
    /**
     * Department id taken from the last successful overview response.
     */
    private int deptId = 0;

    //税筛选
    private int excludeTax = 0;

    /**
     * Six column titles for the moon cake table header; the header adapter receives an
     * Arrays.asList view of this array.
     */
    private String[] moonCakeTitles = new String[]{"销售总额", "销售数量", "均价", "总额占比", "销售量完成率", "计划销售量"};
    /**
     * Start of the range in yyyy-MM-dd form; getRestaurantPast parses it with that exact pattern
     * to build its comparison labels.
     */
    private String beginTime;
    private String endTime;

    /**
     * Rows of the moon cake table, given to RestMoonCakeAnalysisDetailAdapter at creation and
     * refilled in place after each successful response.
     */
    private List<MoonCakeAnalysisBean.ContentDTO.RankVoListDTO> mMoonCakeAnalysisData = new ArrayList<>();

    /**
     * Six column titles for the class group table header.
     */
    private String[] classGroupTitles = new String[]{"收入", "占比", "出勤人数", "人均产值", "环比", "同比"};
    /**
     * Rows of the class group table, shared with ClassGroupSummaryAdapter and refilled in place.
     */
    private List<ClassGroupSummary.ContentDTO> mData = new ArrayList<>();



    /**
     * Stores the launch values. A null argument leaves its field null so that bindView can put in
     * the default, while key turns on the one-time scroll to the box section.
     */
    public RestaurantManageAnalysisFragment(boolean key, String beginTime, String endTime, String dateType,
                                            String showTime) {
        intentKey_scroll2Box = key;
        if (beginTime != null) {
            this.beginTime = beginTime;
        }
        if (endTime != null) {
            this.endTime = endTime;
        }
        if (dateType != null) {
            this.dateType = dateType;
        }
        if (showTime != null) {
            this.showTime = showTime;
        }

    }

    /**
     * With this constructor all range fields stay null and no scroll is requested, so the page
     * opens on yesterday as a single-day range.
     */
    public RestaurantManageAnalysisFragment() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_restaurant_manage_analysis;
    }

    /**
     * Runs once the views are bound. It prepares colors and drawables, works out the default
     * range, hooks up the clicks and the pager, starts the first load through refreshData, and
     * then builds the three sideways-scrolling tables. initOverview has to run before refreshData,
     * because refreshData goes through the pager fragments that initOverview creates.
     */
    @Override
    protected void bindView(Bundle savedInstanceState) {
        mTitle3.setText("各餐厅收入统计");
        // Each tax button reloads only the overview section: 0 means with tax and 1 means without
        // tax.
        rbHaveTax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                excludeTax = 0;
                getRestaurantOverview(excludeTax);
            }
        });
        rbNoTax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                excludeTax = 1;
                getRestaurantOverview(excludeTax);
            }
        });
        // Fill drawables and line colors are added in matching order, so index 0 styles the first
        // trend series and index 1 styles the second.
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line1));
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line2));
        colors1.add(ColorTemplate.rgb("#F2326E"));
        colors1.add(ColorTemplate.rgb("#F6B02E"));
        // colorPast is static, so without this clear every new instance would append two more
        // colors to the shared list.
        colorPast.clear();
        colorPast.add(ColorTemplate.rgb("#333FFF"));
        colorPast.add(ColorTemplate.rgb("#FEAFE2"));
        drawableGrow = getResources().getDrawable(R.drawable.hotel_up2);
        drawableDrop = getResources().getDrawable(R.drawable.hotel_down2);
        drawableGrow.setBounds(0, 0, drawableGrow.getMinimumWidth(), drawableGrow.getMinimumHeight());
        drawableDrop.setBounds(0, 0, drawableDrop.getMinimumWidth(), drawableDrop.getMinimumHeight());
        colorGrow = getResources().getColor(R.color.F2326E);
        colorDrop = getResources().getColor(R.color.FF06CD5F);
        colorOrigin = getResources().getColor(R.color.color_black_85);
        mTimeSelect.setOnClickListener(this);
        // Yesterday is the current time minus 24*60*60*1000 = 86,400,000 ms, which keeps the
        // current time of day on the previous calendar day.
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        // The range uses the zero-padded yyyy-MM-dd format that the server requests and date
        // parsing expect, while the label uses yyyy-M-d without padding; for the fifth day of a
        // month the range holds 05 and the label shows 5.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
        // Defaults only fill null fields, so values from the constructor win; endTime falls back
        // to beginTime, which gives a one-day range.
        if (beginTime == null) {
            beginTime = simpleDateFormat1.format(now.getTime());
        }
        if (endTime == null) {
            endTime = beginTime;
        }
        if (dateType == null) {
            dateType = HotelTimePicker.TYPE_DAY;
        }
        if (showTime != null) {
            mTvTime.setText(showTime);
        } else {
            mTvTime.setText(simpleDateFormat.format(now.getTime()));
        }
        mLookRanking.setOnClickListener(this);
        mLookDetail.setOnClickListener(this);
        llEnergyConsumption.setOnClickListener(this);
        initOverview();
        refreshData();

        // Revenue summary table: the header holds two fixed column titles, and the row adapter is
        // built with the range as it stands at binding time.
        restRevenueSummaryTabAdapter = new RestRevenueSummaryTabAdapter();
        restRevenueSummaryAdapter = new ItemRestRevenueSummaryAdapter(beginTime, endTime, dateType);
        restRevenueSummaryAdapter.setOnTabScrollViewListener(this);

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("收入");
        titleList.add("占比");

        restRevenueSummaryTabAdapter.setNewData(titleList);

        restRevenueSummarySaleableRv.setAdapter(restRevenueSummaryAdapter);
        restRevenueSummaryHeadRecyclerView.setAdapter(restRevenueSummaryTabAdapter);
        // The header scrolls horizontally. Nested scrolling is turned off for the lists inside the
        // page ScrollView so that they do not take part in nested scroll dispatch with it.
        restRevenueSummaryHeadRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        restRevenueSummaryHeadRecyclerView.setNestedScrollingEnabled(false);
        restRevenueSummarySaleableRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        restRevenueSummarySaleableRv.setHasFixedSize(true);
        restRevenueSummarySaleableRv.setNestedScrollingEnabled(false);

        // Moon cake table: its header adapter shows the six titles of moonCakeTitles, and its row
        // adapter is built on mMoonCakeAnalysisData.
        moonCakeAnalysisTabAdapter = new RestMoonCakeAnalysisTabAdapter();

        moonCakeAnalysisDetailAdapter = new RestMoonCakeAnalysisDetailAdapter(mMoonCakeAnalysisData);
        moonCakeAnalysisDetailAdapter.setOnTabScrollViewListener(this);

        moonCakeHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        moonCakeHeadRecyclerView.setNestedScrollingEnabled(false);
        moonCakeHeadRecyclerView.setAdapter(moonCakeAnalysisTabAdapter);

        moonCakeAnalysisTabAdapter.setNewData(Arrays.asList(moonCakeTitles));

        moonCakeSaleableRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        moonCakeSaleableRv.setHasFixedSize(true);
        moonCakeSaleableRv.setNestedScrollingEnabled(false);
        moonCakeSaleableRv.setAdapter(moonCakeAnalysisDetailAdapter);

        // Links the revenue summary and moon cake headers to their rows; the class group table is
        // linked separately below, after its adapter exists.
        initListener();

        // Class group table, built the same way as the other two, with classGroupTitles as its
        // header and mData as its rows.
        classGroupSummaryTabAdapter = new ClassGroupSummaryTabAdapter();

        classGroupSummaryHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        classGroupSummaryHeadRecyclerView.setNestedScrollingEnabled(false);
        classGroupSummaryHeadRecyclerView.setAdapter(classGroupSummaryTabAdapter);

        classGroupSummaryTabAdapter.setNewData(Arrays.asList(classGroupTitles));

        mClassGroupSummaryAdapter = new ClassGroupSummaryAdapter(mData);

        classGroupSummarySaleableRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        classGroupSummarySaleableRv.setHasFixedSize(true);
        classGroupSummarySaleableRv.setNestedScrollingEnabled(false);
        mClassGroupSummaryAdapter.setOnTabScrollViewListener(this);

        classGroupSummarySaleableRv.setAdapter(mClassGroupSummaryAdapter);
        initClassGroupSummaryListener();

    }

    /**
     * Keeps the class group header and rows aligned sideways. When the header scrolls, every row
     * the adapter reports is moved to the same x. When the row list scrolls vertically, rows are
     * reset to the offset the adapter stores. Row to header sync arrives through scrollTo.
     */
    private void initClassGroupSummaryListener() {
        classGroupSummaryHeadScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                for (BaseViewHolder viewHolder : mClassGroupSummaryAdapter.getRecyclerViewHolder()) {
                    View view = viewHolder.getView(R.id.stockScrollView);
                    // Only x is copied; y stays 0 because each row's inner scroller moves
                    // horizontally only.
                    view.scrollTo(l,0);
                }
            }
        });

        // Vertical scrolling binds rows that may sit at a different sideways position, so every
        // reported row is moved back to the adapter's stored offset.
        classGroupSummarySaleableRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (BaseViewHolder viewHolder : mClassGroupSummaryAdapter.getRecyclerViewHolder()) {
                    View view = viewHolder.getView(R.id.stockScrollView);
                    view.scrollTo(mClassGroupSummaryAdapter.getOffestX(),0);
                }
            }
        });

    }

    /**
     * Does the same header and row syncing as initClassGroupSummaryListener for the revenue
     * summary and moon cake tables. Moon cake rows are found by moonCakeStockScrollView instead of
     * stockScrollView.
     */
    private void initListener() {
        restRevenueSummaryHeadScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                for (BaseViewHolder viewHolder : restRevenueSummaryAdapter.getRecyclerViewHolder()) {
                    View view = viewHolder.getView(R.id.stockScrollView);
                    view.scrollTo(l,0);
                }
            }
        });

        restRevenueSummarySaleableRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (BaseViewHolder viewHolder : restRevenueSummaryAdapter.getRecyclerViewHolder()) {
                    View view = viewHolder.getView(R.id.stockScrollView);
                    view.scrollTo(restRevenueSummaryAdapter.getOffestX(),0);
                }
            }
        });

        moonCakeHeadScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                for (BaseViewHolder viewHolder : moonCakeAnalysisDetailAdapter.getRecyclerViewHolder()) {
                    View view = viewHolder.getView(R.id.moonCakeStockScrollView);
                    view.scrollTo(l,0);
                }
            }
        });

        moonCakeSaleableRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (BaseViewHolder viewHolder : moonCakeAnalysisDetailAdapter.getRecyclerViewHolder()) {
                    View view = viewHolder.getView(R.id.moonCakeStockScrollView);
                    view.scrollTo(moonCakeAnalysisDetailAdapter.getOffestX(),0);
                }
            }
        });
    }

    /**
     * Sets up the three-column overview grid and the detail pager. The pager has two
     * RestaurantDetailFragment pages, keyed "incomeDetail" and "mealDetails" and created with the
     * current range. It uses the child fragment manager because the pages are nested in this
     * fragment. The tab strip is attached after the pager has its adapter, since the tab layout
     * builds its tabs from it.
     */
    private void initOverview() {
        mAdapterOverview = new OverviewAdapter(mRevenueData);
        mRvOverview.setNestedScrollingEnabled(false);
        mRvOverview.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRvOverview.setLayoutManager(manager);
        mRvOverview.setAdapter(mAdapterOverview);
        fragments.add(RestaurantDetailFragment.newInstance("incomeDetail", beginTime, endTime, dateType));
        fragments.add(RestaurantDetailFragment.newInstance("mealDetails", beginTime, endTime, dateType));
        mRestaurantDetailPagerAdapter = new RestaurantDetailPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mRestaurantDetailPagerAdapter);
        mStabLayout.setViewPager(mViewPager);
    }

    /**
     * Reloads every section for the current range fields. Each getter checks its own permission
     * and hides its section when the permission is missing, so this method needs no checks of its
     * own apart from the tax filter.
     */
    private void refreshData() {
        // Only the visibility of the tax filter depends on this permission; excludeTax keeps its
        // value either way.
        if(FunctionPermissionManager.getInstance().hasPermission("TDES010203")){
            rgIncomeFilter.setVisibility(View.VISIBLE);
        }else {
            rgIncomeFilter.setVisibility(View.GONE);
        }
        getRestRevenueSummary();
        getRestaurantOverview(excludeTax);
        getClassGroupSummary();
        getRestaurantPast();
        getRestaurantIncome();
        getMoonCakeAnalysis();
        getRestaurantIncomeType();
        getBox();
        // Pages not yet added keep the range they were created with; the cast holds because
        // initOverview adds only RestaurantDetailFragment instances.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded()) {
                ((RestaurantDetailFragment) (fragments.get(i))).updateTime(beginTime, endTime, dateType, showTime);
            }
        }
    }


    //多个网络请求结束时,做滑动处理
    private boolean flagHttpFinish_Overview = false;
    /**
     * Each flag turns true when its request succeeds, fails, or is skipped for lack of permission,
     * so a hidden section cannot hold back the scroll. Nothing sets them back to false, so after
     * the first load they stay true.
     */
    private boolean flagHttpFinish_Past = false;
    private boolean flagHttpFinish_Box = false;


    /**
     * Called each time the overview, history or box section finishes. It acts only when all three
     * have finished and a scroll was asked for. After a 500 ms delay it scrolls to the sum of the
     * overview and history heights, the time selector height and 48dp. For example, 800 + 600 +
     * 120 px plus 48dp at a density of 3 (144 px) gives y = 1664.
     */
    private void checkScroll2Box() {
        if (flagHttpFinish_Overview && flagHttpFinish_Past && flagHttpFinish_Box) {
            if (intentKey_scroll2Box) {
                //跳转过来的
                //consume
                intentKey_scroll2Box = false;
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0,
                                mRoot1.getHeight() + mRoot2.getHeight() + mTimeSelect.getHeight() + SizeUtils.dp2px(getContext(), 48));
                    }
                }, 500);
            }
        }
    }

    /**
     * Loads the per-restaurant revenue table when permitted. A failure or an empty list shows the
     * status layout's empty view; otherwise the list goes straight to the row adapter through
     * setNewData.
     */
    private void getRestRevenueSummary() {
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030209")) {
            llRestRevenueSummary.setVisibility(View.VISIBLE);
            HotelApi.getRestRevenueSummary(getActivity(), beginTime, endTime, dateType, new DefaultObserver<RestRevenueSummaryBean>() {
                @Override
                public void onFail(int httpCode, String showMsg) {
                    revenueSummaryStatusLayout.showEmptyContent();
                }

                @Override
                public void onSuccess(RestRevenueSummaryBean res) {
                    if (res.getContent() == null || res.getContent().size() == 0) {
                        revenueSummaryStatusLayout.showEmptyContent();

                    } else {
                        revenueSummaryStatusLayout.showContent();
                        restRevenueSummaryAdapter.setNewData(res.getContent());

                    }
                }
            });
        } else {
            llRestRevenueSummary.setVisibility(View.GONE);

        }
    }

    /**
     * Loads the headline figures and the trend chart. A loading dialog is shown here and closed on
     * both success and failure. On success with content it fills the total, the completion bar,
     * attendance, per-capita output, the overview grid, the energy figures and the two-line trend
     * chart. Every path, including a missing permission, sets the finish flag and calls
     * checkScroll2Box.
     */
    private void getRestaurantOverview(int excludeTax) {
        // The completion-rate block only shows for month and year style ranges; it is hidden for
        // day and custom ranges.
        if (dateType.equals(HotelTimePicker.TYPE_DAY) || dateType.equals(HotelTimePicker.TYPE_OTHER)) {
            completeRate.setVisibility(View.GONE);
        } else {
            completeRate.setVisibility(View.VISIBLE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030201")) {
            mRoot1.setVisibility(View.VISIBLE);
            showLoadingDialog();
            HotelApi.getRestaurantOverview(getActivity(), beginTime, endTime, dateType, excludeTax, new DefaultObserver<RestaurantOverview>() {
                @Override
                public void onFail(int httpCode, String showMsg) {
                    flagHttpFinish_Overview = true;
                    llIncomeContent.setVisibility(View.GONE);
                    incomeEmpty.setVisibility(View.VISIBLE);
                    checkScroll2Box();
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(RestaurantOverview res) {
                    dismissLoadingDialog();
                    if (res == null || res.getContent() == null) {
                        llIncomeContent.setVisibility(View.GONE);
                        incomeEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llIncomeContent.setVisibility(View.VISIBLE);
                        incomeEmpty.setVisibility(View.GONE);
                        deptId = res.getContent().getDeptId();
                        mIncomeAll.setText(DecimalFormatUtils.addCommaDots2(res.getContent().getRevenue()));
                        mPercent.setText(res.getContent().getFinishRate() + "%");
                        // The bar width depends on mProgressAll's measured width, which is only
                        // known after layout, so the code waits for a global layout pass and then
                        // removes the listener. For example, a width of 600 at 75 gives 450, and
                        // at 130 the result of 780 is capped at 600.
                        mProgressAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                ViewGroup.LayoutParams params = mProgress.getLayoutParams();
                                int width = (int) (mProgressAll.getWidth() * res.getContent().getFinishRate() / 100.0f);
                                params.width = Math.min(width, mProgressAll.getWidth());
                                mProgress.setLayoutParams(params);
                                mProgressAll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                        // Attendance and per-capita output are labelled as yesterday's figures,
                        // and per-capita output gets a ¥ prefix after comma formatting.
                        tvYesterdayOnDuty.setText(res.getContent().getAttendanceNumber());
                        tvYesterdayPerCapitaOutput.setText("¥" + DecimalFormatUtils.addCommaDots2(res.getContent().getPreCapitalGdp() + ""));
                        // The grid list is cleared and refilled rather than swapped, so the
                        // adapter holding this list sees the new rows after notifyDataSetChanged.
                        mRevenueData.clear();
                        mRevenueData.addAll(res.getContent().getTypeNameRevenueList());
                        mAdapterOverview.notifyDataSetChanged();
                        tvEnergyConsumption.setText("¥" + DecimalFormatUtils.addCommaDots2(res.getContent().getTotalFee()));
                        tvEnergyConsumptionRatio.setText(res.getContent().getTotalRate() + "%");

                        //趋势

                        RestaurantOverview.Content.ChartData chartData = res.getContent().getChartData();
                        // The first series becomes entries1 and every later series adds to
                        // entries2, with x set to the point index. max tracks the largest value
                        // across all series, and one legend name is collected per series.
                        List<RestaurantOverview.Content.ChartData.Series> series = chartData.getSeries();
                        float max = 0;
                        if (series != null && series.size() > 0) {
                            mLineChart.setVisibility(View.VISIBLE);
                            mRvChart1.setVisibility(View.VISIBLE);
                            mEmpty1.setVisibility(View.GONE);

                            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                            //描述说明
                            ArrayList<String> descriptionArray = new ArrayList<>();

                            ArrayList<Entry> entries1 = new ArrayList<>();
                            ArrayList<Entry> entries2 = new ArrayList<>();

                            for (int i = 0; i < series.size(); i++) {
                                for (int j = 0; j < series.get(i).getData().size(); j++) {
                                    if (i == 0) {
                                        float val = series.get(i).getData().get(j);
                                        entries1.add(new Entry(j, val));
                                    } else {
                                        float val = series.get(i).getData().get(j);
                                        entries2.add(new Entry(j, val));
                                    }
                                    if (max < series.get(i).getData().get(j)) {
                                        max = series.get(i).getData().get(j);
                                    }
                                }
                                descriptionArray.add(series.get(i).getName());
                            }
                            // Both line sets share one style (thin smooth line, no circles or
                            // value labels, gradient fill) and differ only in the fill drawable
                            // and color at index 0 or 1.
                            LineDataSet set1 = new LineDataSet(entries1, "");
                            set1.setLineWidth(1.5f);
                            set1.setDrawCircles(false);
                            set1.setDrawValues(false);
                            set1.setDrawFilled(true);
                            set1.setFillDrawable(lineDraw1.get(0));
                            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            set1.setColor(colors1.get(0));

                            // set2 is built even when only one series arrives, in which case it
                            // has no entries.
                            LineDataSet set2 = new LineDataSet(entries2, "");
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
                            DoubleLineMarkerView2 mv2;
                            // The marker gets the colors, series names, data sets and x-axis
                            // labels, plus a flag that is true when any value goes above 10000;
                            // the same flag goes to ChartUtil.setLineConfig.
                            mv2 = new DoubleLineMarkerView2(AndroidApplication.getContext(), colors1, descriptionArray, dataSets, max > 10000, "", chartData.getXaxis());
                            mv2.setChartView(mLineChart);
                            mLineChart.setMarker(mv2);

                            ChartUtil.setLineConfig(mLineChart, dataSets, chartData.getXaxis(), max > 10000);

                            // Builds the colored legend list in mRvChart1, pairing
                            // descriptionArray names with colors1 by index.
                            ChartUtil.setColorDesc(mRvChart1, descriptionArray, colors1);
                        } else {
                            mLineChart.setVisibility(View.GONE);
                            mRvChart1.setVisibility(View.GONE);
                            mEmpty1.setVisibility(View.VISIBLE);
                        }
                        // The trend block is hidden for a single day and shown for every other
                        // range type.
                        if(dateType.equals(HotelTimePicker.TYPE_DAY)){
                            mTrend.setVisibility(View.GONE);
                        }else {
                            mTrend.setVisibility(View.VISIBLE);
                        }
                    }
                    flagHttpFinish_Overview = true;
                    checkScroll2Box();
                }
            });
        } else {
            mRoot1.setVisibility(View.GONE);
            flagHttpFinish_Overview = true;
            checkScroll2Box();
        }

    }

    /**
     * Loads the class group table when permitted. A failure or an empty list shows the empty view;
     * otherwise the list is made visible and mData is refilled in place for the adapter.
     */
    private void getClassGroupSummary() {
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030211")) {
            llClassGroup.setVisibility(View.VISIBLE);
            HotelApi.getClassGroupSummary(getActivity(), beginTime, endTime, dateType, new DefaultObserver<ClassGroupSummary>() {
                @Override
                public void onFail(int httpCode, String showMsg) {
                    classGroupStatusLayout.showEmptyContent();
                }

                @Override
                public void onSuccess(ClassGroupSummary res) {
                    if (res.getContent() == null || res.getContent().isEmpty()) {
                        classGroupStatusLayout.showEmptyContent();

                    } else {
                        classGroupStatusLayout.showContent();

                        classGroupSummarySaleableRv.setVisibility(View.VISIBLE);
                        mData.clear();
                        mData.addAll(res.getContent());
                        mClassGroupSummaryAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            llClassGroup.setVisibility(View.GONE);

        }
    }

    /**
     * Loads the comparison ratios and history bars. Labels depend on dateType: day and month get
     * fixed day or month comparison text, while year and custom ranges get text built from
     * beginTime's year and the two years before it, so year Y reads "Y年的收入比(Y-1)年" and "，比(Y-2)年".
     * Every path sets the Past finish flag and calls checkScroll2Box.
     */
    private void getRestaurantPast() {
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030203")) {
            mRoot2.setVisibility(View.VISIBLE);
            HotelApi.getRestaurantPast(getActivity(), beginTime, endTime, dateType, new DefaultObserver<RestaurantPast>() {
                @Override
                public void onFail(int httpCode, String showMsg) {
                    flagHttpFinish_Past = true;
                    checkScroll2Box();
                }

                @Override
                public void onSuccess(RestaurantPast res) {
                    if (res == null || res.getContent() == null) {
                    } else {
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                        // If beginTime does not parse as yyyy-MM-dd, the labels and mPastTime keep
                        // their previous state, and the ratio and chart code below still runs.
                        try {
                            if (dateType.equals(HotelTimePicker.TYPE_DAY)) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                        "M月d日");

                                simpleDateFormat.format(simpleDateFormat2.parse(beginTime));

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(simpleDateFormat2.parse(beginTime).getTime() - 24 * 60 * 60 * 1000);
                                Date date = calendar.getTime();
                                simpleDateFormat.format(date);

                                mTvChainRatioTime.setText(
                                        "日环比");
                                mTvYearOnYearTime.setText(
                                        "，日同比");
                            } else if (dateType.equals(HotelTimePicker.TYPE_MONTH)) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                        "M月");

                                simpleDateFormat.format(simpleDateFormat2.parse(beginTime));

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(simpleDateFormat2.parse(beginTime));
                                calendar.add(Calendar.MONTH, -1);
                                Date date = calendar.getTime();
                                simpleDateFormat.format(date);

                                mTvChainRatioTime.setText(
                                        "月环比");
                                mTvYearOnYearTime.setText(
                                        "，月同比");
                            } else {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                        "yyyy年");
                                String year = simpleDateFormat.format(simpleDateFormat2.parse(beginTime));
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(simpleDateFormat2.parse(beginTime));
                                calendar.add(Calendar.YEAR, -1);
                                Date date = calendar.getTime();
                                String lastYear = simpleDateFormat.format(date);
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.setTime(simpleDateFormat2.parse(beginTime));
                                calendar2.add(Calendar.YEAR, -2);
                                Date date2 = calendar2.getTime();
                                String lastLastYear = simpleDateFormat.format(date2);

                                mTvChainRatioTime.setText(
                                        year + "的收入比" + lastYear);
                                mTvYearOnYearTime.setText(
                                        "，比" + lastLastYear);
                            }
                            // The period caption is hidden for custom ranges and shown for day,
                            // month and year.
                            mPastTime.setVisibility(dateType.equals(HotelTimePicker.TYPE_OTHER) ? View.GONE : View.VISIBLE);

                        } catch (Exception e) {

                        }
                        // Year ranges show the ratios against last year and the year before it;
                        // other ranges show the period-over-period and year-over-year ratios. A
                        // positive ratio gets the growth color and an up arrow, a negative one the
                        // drop color and a down arrow, and zero the neutral color with the arrow
                        // made INVISIBLE so it keeps its space. The minus sign is removed because
                        // the arrow shows the direction, so -12.5 is shown as "12.5%".
                        RestaurantPast.Content data = res.getContent();
                        float max = 0;
                        if (dateType.equals(HotelTimePicker.TYPE_YEAR)) {
                            if (data.getLastYearChainRatio() > 0) {
                                mTvChainRatio.setTextColor(colorGrow);
                                mImgChainRatio.setVisibility(View.VISIBLE);
                                mImgChainRatio.setImageResource(R.drawable.hotel_up1);
                            } else if (data.getLastYearChainRatio() < 0) {
                                mTvChainRatio.setTextColor(colorDrop);
                                mImgChainRatio.setVisibility(View.VISIBLE);
                                mImgChainRatio.setImageResource(R.drawable.hotel_down1);
                            } else {
                                mImgChainRatio.setVisibility(View.INVISIBLE);
                                mTvChainRatio.setTextColor(colorOrigin);
                            }
                            mTvChainRatio.setText((data.getLastYearChainRatio() + "%").replace("-", ""));
                            if (data.getTheYearBeforeLastYearChainRatio() > 0) {
                                mTvYearOnYear.setTextColor(colorGrow);
                                mImgYearOnYear.setVisibility(View.VISIBLE);
                                mImgYearOnYear.setImageResource(R.drawable.hotel_up1);
                            } else if (data.getTheYearBeforeLastYearChainRatio() < 0) {
                                mTvYearOnYear.setTextColor(colorDrop);
                                mImgYearOnYear.setVisibility(View.VISIBLE);
                                mImgYearOnYear.setImageResource(R.drawable.hotel_down1);

                            } else {
                                mImgYearOnYear.setVisibility(View.INVISIBLE);
                                mTvYearOnYear.setTextColor(colorOrigin);
                            }
                            mTvYearOnYear.setText((data.getTheYearBeforeLastYearChainRatio() + "%").replace("-", ""));
                        } else {
                            if (data.getChainRatio() > 0) {
                                mTvChainRatio.setTextColor(colorGrow);
                                mImgChainRatio.setVisibility(View.VISIBLE);
                                mImgChainRatio.setImageResource(R.drawable.hotel_up1);
                            } else if (data.getChainRatio() < 0) {
                                mTvChainRatio.setTextColor(colorDrop);
                                mImgChainRatio.setVisibility(View.VISIBLE);
                                mImgChainRatio.setImageResource(R.drawable.hotel_down1);
                            } else {
                                mImgChainRatio.setVisibility(View.INVISIBLE);
                                mTvChainRatio.setTextColor(colorOrigin);
                            }
                            mTvChainRatio.setText((data.getChainRatio() + "%").replace("-", ""));
                            if (data.getYearOnYear() > 0) {
                                mTvYearOnYear.setTextColor(colorGrow);
                                mImgYearOnYear.setVisibility(View.VISIBLE);
                                mImgYearOnYear.setImageResource(R.drawable.hotel_up1);
                            } else if (data.getYearOnYear() < 0) {
                                mTvYearOnYear.setTextColor(colorDrop);
                                mImgYearOnYear.setVisibility(View.VISIBLE);
                                mImgYearOnYear.setImageResource(R.drawable.hotel_down1);

                            } else {
                                mImgYearOnYear.setVisibility(View.INVISIBLE);
                                mTvYearOnYear.setTextColor(colorOrigin);
                            }
                            mTvYearOnYear.setText((data.getYearOnYear() + "%").replace("-", ""));
                        }
                        // The first series becomes series1 and later series become series2, except
                        // in year mode, where later series are left out and only one bar series is
                        // drawn; max still counts every series. When max reaches 10000, "(万元)"
                        // (ten thousand yuan) is appended to every legend name.
                        CommonChart chartData = data.getChartData();
                        if (chartData.getSeries().size() > 0) {
                            mEmptyPast.setVisibility(View.GONE);
                            ArrayList<BarEntry> series1 = new ArrayList<BarEntry>();
                            ArrayList<BarEntry> series2 = new ArrayList<BarEntry>();

                            ArrayList<String> descriptionArray = new ArrayList<>();
                            for (int i = 0; i < chartData.getSeries().size(); i++) {
                                for (int j = 0; j < chartData.getSeries().get(i).getData().size(); j++) {
                                    if (i == 0) {
                                        float val = chartData.getSeries().get(i).getData().get(j);
                                        series1.add(new BarEntry(j, val));
                                    } else {
                                        if (!dateType.equals(HotelTimePicker.TYPE_YEAR)) {
                                            float val = chartData.getSeries().get(i).getData().get(j);
                                            series2.add(new BarEntry(j, val));
                                        }
                                    }
                                    if (max < chartData.getSeries().get(i).getData().get(j)) {
                                        max = chartData.getSeries().get(i).getData().get(j);
                                    }
                                }
                                descriptionArray.add(chartData.getSeries().get(i).getName());
                            }

                            if (max >= 10000) {
                                for (int i = 0; i < descriptionArray.size(); i++) {
                                    descriptionArray.set(i, descriptionArray.get(i) + "(万元)");
                                }
                            }
                            // Year mode draws the single-bar chart with no legend; the other modes
                            // draw the two-bar chart with a legend built from colorPast.
                            if (dateType.equals(HotelTimePicker.TYPE_YEAR)) {
                                chartPast.setVisibility(View.VISIBLE);
                                chartPast2.setVisibility(View.GONE);
                                ChartUtil.setSingleBar(chartPast, series1, chartData.getXaxis(), colorPast, max >= 10000, "");
                                mRvChartPast.setVisibility(View.GONE);
                            } else {
                                chartPast.setVisibility(View.GONE);
                                chartPast2.setVisibility(View.VISIBLE);
                                ChartUtil.set2BarConfig(chartPast2, series1, series2, chartData.getXaxis(), colorPast, max >= 10000);
                                mRvChartPast.setVisibility(View.VISIBLE);
                                ChartUtil.setColorDesc(mRvChartPast, descriptionArray, colorPast);
                            }

                        } else {
                            chartPast.setVisibility(View.GONE);
                            chartPast2.setVisibility(View.GONE);
                            mRvChartPast.setVisibility(View.GONE);
                            mEmptyPast.setVisibility(View.VISIBLE);
                        }
                    }
                    flagHttpFinish_Past = true;
                    checkScroll2Box();
                }
            });
        } else {
            mRoot2.setVisibility(View.GONE);
            flagHttpFinish_Past = true;
            checkScroll2Box();
        }

    }

    /**
     * Loads the private room box summary when permitted. It shows the empty view when the
     * response, its content, the box chart or the chart's x-axis is missing or empty. Every path
     * sets the Box finish flag and calls checkScroll2Box.
     */
    private void getBox() {
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030204")) {
            mRoot5.setVisibility(View.VISIBLE);
            HotelApi.getRestBox(getActivity(), beginTime, endTime, dateType, new DefaultObserver<RestBox>() {
                @Override
                public void onFail(int httpCode, String showMsg) {
                    flagHttpFinish_Box = true;
                    checkScroll2Box();
                }

                @Override
                public void onSuccess(RestBox res) {
                    if (res == null || res.getContent() == null || res.getContent().getBoxChart() == null || res.getContent().getBoxChart().getXaxis().size() <= 0) {
                        empty_box.setVisibility(View.VISIBLE);
                        box_layout.setVisibility(View.GONE);
                    } else {
                        empty_box.setVisibility(View.GONE);
                        box_layout.setVisibility(View.VISIBLE);
                        box_layout.setData(res.getContent().getBoxChart());
                        // The total revenue text is rounded to a whole number, HALF_UP, before
                        // formatting: "1234.5" becomes 1235 and "1234.49" becomes 1234. An empty
                        // or null total stays 0.
                        BigDecimal totalRevenue = new BigDecimal(0);
                        if (!TextUtils.isEmpty(res.getContent().getBoxRevenueTotal())) {
                            totalRevenue = new BigDecimal(res.getContent().getBoxRevenueTotal())
                                    .setScale(0, RoundingMode.HALF_UP);
                        }
                        box_layout.setOverview(res.getContent().getBoxNumTotal(), "￥" + DecimalFormatUtils.addCommaDots2(totalRevenue + ""), res.getContent().getBoxGuestTotal() + "");
                    }
                    flagHttpFinish_Box = true;
                    checkScroll2Box();
                }
            });
        } else {
            mRoot5.setVisibility(View.GONE);
            flagHttpFinish_Box = true;
            checkScroll2Box();
        }
    }

    /**
     * Only shows or hides the third section by permission; no request is made here.
     */
    private void getRestaurantIncome() {
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030202")) {
            mRoot3.setVisibility(View.VISIBLE);
        } else {
            mRoot3.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the moon cake totals and table when permitted. A failure, or a response without
     * content, leaves whatever the section showed before.
     */
    private void getMoonCakeAnalysis() {
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030210")) {
            moonCakeRoot.setVisibility(View.VISIBLE);
            HotelApi.getMoonCakeAnalysis(getActivity(), beginTime, endTime, dateType, new DefaultObserver<MoonCakeAnalysisBean>() {
                @Override
                public void onSuccess(MoonCakeAnalysisBean res) {
                    if (res != null && res.getContent() != null) {
                        tvMoonCakeTotalSalePrice.setText("￥" + DecimalFormatUtils.addCommaDots2(res.getContent().getRevenue() + ""));
                        tvMoonCakeTotalSaleCount.setText(res.getContent().getSellCount());
                        mMoonCakeAnalysisData.clear();
                        mMoonCakeAnalysisData.addAll(res.getContent().getRankVoList());
                        moonCakeAnalysisDetailAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onFail(int httpCode, String showMsg) {

                }
            });
        } else {
            moonCakeRoot.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the income-by-type pie when permitted. Each name and value pair becomes a PieContent
     * of type NORMAL with a null first argument. An empty list shows the empty view, and a failure
     * leaves the previous state.
     */
    private void getRestaurantIncomeType() {
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030205")) {
            mRoot4.setVisibility(View.VISIBLE);
            HotelApi.getRestaurantIncomeType(getActivity(), beginTime, endTime, dateType, new DefaultObserver<RestPie>() {
                @Override
                public void onSuccess(RestPie res) {
                    if (res == null || res.getContent() == null || res.getContent().getData().size() <= 0) {
                        mEmptyType.setVisibility(View.VISIBLE);
                        chartIncomeAnalysis.setVisibility(View.GONE);
                    } else {
                        mEmptyType.setVisibility(View.GONE);
                        chartIncomeAnalysis.setVisibility(View.VISIBLE);
                        ArrayList<PieContent> pieContents = new ArrayList<>();
                        for (int i = 0; i < res.getContent().getData().size(); i++) {
                            pieContents.add(new PieContent(null, res.getContent().getData().get(i).getValue(), res.getContent().getData().get(i).getName(), DataValueType.NORMAL));
                        }
                        chartIncomeAnalysis.setData(pieContents);
                    }
                }

                @Override
                public void onFail(int httpCode, String showMsg) {

                }
            });
        } else {
            mRoot4.setVisibility(View.GONE);
        }
    }

    /**
     * The time selector opens HotelTimePicker in an XPopup; confirming replaces the range, type
     * and label and reloads through refreshData. The ranking and detail links start activities
     * with the current range and the label text as extras.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (v.getId() == R.id.time_select) {
            HotelTimePicker fragment = new HotelTimePicker(getActivity()).setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginTime, String endTime, String showTime, String type) {
                    dateType = type;
                    RestaurantManageAnalysisFragment.this.beginTime = beginTime;
                    RestaurantManageAnalysisFragment.this.endTime = endTime;
                    mTvTime.setText(showTime);
                    RestaurantManageAnalysisFragment.this.showTime = showTime;
                    refreshData();
                }
            });
            new XPopup.Builder(getActivity())
                    .asCustom(fragment)
                    .show();
        } else if (i == R.id.look_ranking) {
            startActivity(
                    new Intent(getActivity(), RestaurantRankingActivity.class)
                            .putExtra("beginTime", beginTime)
                            .putExtra("endTime", endTime)
                            .putExtra("dateType", dateType)
                            .putExtra("showTime", mTvTime.getText()));

        } else if (i == R.id.look_detail) {
            startActivity(
                    new Intent(getActivity(), IncomeStatisticsActivity.class)
                            .putExtra("beginTime", beginTime)
                            .putExtra("endTime", endTime)
                            .putExtra("dateType", dateType)
                            .putExtra("showTime", mTvTime.getText()));

        } else {
            v.getId();
        }
    }

    /**
     * Called by the revenue summary row adapter when a row is dragged sideways; the header is
     * moved to the same x, and y stays 0.
     */
    @Override
    public void onScrollTo(int x, int scrollX) {
        if (restRevenueSummaryHeadScrollView != null) {
            restRevenueSummaryHeadScrollView.scrollTo(x, 0);
        }
    }

    /**
     * Called by the moon cake row adapter so that its header scroller follows a row's sideways
     * position.
     */
    @Override
    public void moonCakeScrollTo(int x, int scrollX) {
        if (moonCakeHeadScrollView != null) {
            moonCakeHeadScrollView.scrollTo(x, 0);
        }
    }

    /**
     * Called by the class group row adapter to move that table's header to the row's x offset.
     */
    @Override
    public void scrollTo(int x, int scrollX) {
        if (classGroupSummaryHeadScrollView != null) {
            classGroupSummaryHeadScrollView.scrollTo(x, 0);
        }
    }
}
