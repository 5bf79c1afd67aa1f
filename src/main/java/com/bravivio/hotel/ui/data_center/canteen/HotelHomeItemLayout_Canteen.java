/*
 * Builds the canteen card of the hotel home screen from three parts: a today section fed by a live
 * monitor request, a yesterday section with a line chart and box statistics, and a banquet block.
 * refreshDatas is the entry point: it restyles for the current skin, applies permission visibility
 * and fetches the tab menu. Once the menu arrives, initRestIndicator builds the tabs, parses the
 * first tab's JSON params into paramsBean and fires the monitor, yesterday and scheduled-banquet
 * requests. Choosing another tab re-parses its params and repeats only the monitor and yesterday
 * requests. onClick reads the shared paramsBean and currentChildTabName to decide which detail
 * screen to open.
 */
package com.bravivio.hotel.ui.data_center.canteen;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.bean.CanteenChildTabMenuBean;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.hotel.ui.data_center.banquet.canteen_detail.CanteenBanquetActivity;
import com.bravivio.hotel.ui.data_center.banquet.meeting_detail.RoomScheduledActivity;
import com.bravivio.hotel.ui.data_center.canteen.real_time_monitor.EachRealtimeActivity;
import com.bravivio.hotel.ui.data_center.canteen.real_time_monitor.RestRealtimeActivity;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.RestaurantComprehensiveActivity;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.RestaurantAnalysisActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.PermissionUiControlUtils;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.magicindicator.MagicIndicatorUtils;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.CanteenScheduledRealTimeBean;
import com.bravivio.tt.retrofit.model.hotel.RestMonitor;
import com.bravivio.tt.retrofit.model.hotel.WorkBenchHotelBoxStat;
import com.bravivio.tt.retrofit.model.hotel.WorkBenchRestStatistics;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotelHomeItemLayout_Canteen extends HotelHomeItemLayout_Base implements View.OnClickListener {

    /**
     * Passed to MagicIndicatorUtils when the tabs are built, so the indicator and this helper
     * track the same selected tab.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Both are switched between the normal content and the extended view depending on whether the
     * tab menu has entries.
     */
    private StatusLinearLayout statusMonitor, statusYesterday;
    private MagicIndicator mMagicIndicator;
    private HotelHomeItemBgLayout item_today;
    private HotelHomeItemBgLayout item_yesterday;

    private TextView tv_subtitle_today_01;
    private TextView tv_subtitle_today_02;
    private TextView tv_subtitle_today_03;
    private TextView tv_subtitle_yesterday_01;
    private TextView tv_subtitle_yesterday_02;
    private TextView tv_subtitle_yesterday_03;
    private OverviewLayout overview_today_01;
    private OverviewLayout overview_today_01_2;
    private OverviewLayout overview_today_02;
    private OverviewLayout overview_today_03;
    private OverviewLayout overview_yesterday_01;
    private OverviewLayout overview_yesterday_01_2;
    private OverviewLayout overview_yesterday_02;
    private OverviewLayout overview_yesterday_03;
    private LinearLayout llYesterdayAttendance;// 昨日在职、出勤人数布局
    private TextView tvTodayOnDuty;
    private TextView tvTodayAttendanceNum;
    private LinearLayout llTodayAttendance;
    private LinearLayout llTodayOnDutyNum;//在职人数布局

    // 今日数据
    private LinearLayout ll_content_01;
    private TextView tv_today_current_income;
    private TextView tv_today_current_income_left;
    private TextView tv_today_total_income;
    private LinearLayout ll_content_02;
    private LinearLayout ll_content_03;
    private TextView tv_today_per_capita_output;
    private TextView tv_today_feast_content_03;
    private LinearLayout ll_today_feast_content_03;
    private View rl_title_today_01;
    private View rl_title_today_02;
    private View rl_title_today_03;
    private LinearLayout ll_today_current_income;

    // 昨日数据
    private LinearLayout ll_content_01_yesterday;
    private TextView tv_yesterday_total_income;
    private TextView tv_progress_yesterday;
    private TextView tv_yesterday_per_capita_output;
    private TextView tv_yesterday_on_duty;
    private ProgressBar progress_yesterday;
    private LinearLayout ll_chart_yesterday_01;
    private LineChart chart_yesterday_01;
    private LinearLayout ll_content_02_yesterday;
    private LinearLayout ll_content_03_yesterday;
    private View rl_title_yesterday_01;
    private View rl_title_yesterday_02;
    private View rl_title_yesterday_03;

    //banquet
    private TextView tv_banquet_table;
    private TextView tv_banquet_table_count;
    private TextView tv_banquet_people;
    private View rl_title_canteen_banquet;
    private LinearLayout ll_canteen_banquet;

    /**
     * Code-created instances delegate down to the three-argument constructor, so init runs through
     * a single path.
     */
    public HotelHomeItemLayout_Canteen(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Canteen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelHomeItemLayout_Canteen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout directly, so every findViewById below
        // searches this card's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_work_hotel_new_layout_page_item_canteen, this);
        statusMonitor = findViewById(R.id.status_monitor);
        statusYesterday = findViewById(R.id.status_yesterday);
        mMagicIndicator = findViewById(R.id.magicIndicator);
        // Hidden until initRestIndicator has a non-empty tab menu to show.
        mMagicIndicator.setVisibility(View.GONE);
        item_today = findViewById(R.id.item_today);
        // Only the update-time area of the today title bar reacts; a plain title tap is
        // deliberately left empty here, and the section titles below carry the navigation instead.
        item_today.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onTimeClick(View v) {
                showTimeUpdatePop(v);
            }

            @Override
            public void onClick(View v) {
            }
        });
        item_yesterday = findViewById(R.id.item_yesterday);
        tv_subtitle_today_01 = findViewById(R.id.tv_subtitle_today_01);
        tv_subtitle_today_02 = findViewById(R.id.tv_subtitle_today_02);
        tv_subtitle_today_03 = findViewById(R.id.tv_subtitle_today_03);
        tv_subtitle_yesterday_01 = findViewById(R.id.tv_subtitle_yesterday_01);
        tv_subtitle_yesterday_02 = findViewById(R.id.tv_subtitle_yesterday_02);
        tv_subtitle_yesterday_03 = findViewById(R.id.tv_subtitle_yesterday_03);
        tv_today_feast_content_03 = findViewById(R.id.tv_today_feast_content_03);
        ll_today_feast_content_03 = findViewById(R.id.ll_today_feast_content_03);
        ll_today_feast_content_03.setOnClickListener(this);
        tv_today_per_capita_output = findViewById(R.id.tv_today_per_capita_output);
        rl_title_today_01 = findViewById(R.id.rl_title_today_01);
        rl_title_today_02 = findViewById(R.id.rl_title_today_02);
        rl_title_today_03 = findViewById(R.id.rl_title_today_03);
        ll_today_current_income = findViewById(R.id.ll_today_current_income);
        tv_today_current_income_left = findViewById(R.id.tv_today_current_income_left);
        tv_today_current_income = findViewById(R.id.tv_today_current_income);
        tv_today_total_income = findViewById(R.id.tv_today_total_income);
        overview_today_01 = findViewById(R.id.overview_today_01);
        overview_today_01_2 = findViewById(R.id.overview_today_01_2);
        overview_today_02 = findViewById(R.id.overview_today_02);
        overview_today_03 = findViewById(R.id.overview_today_03);

        ll_content_01 = findViewById(R.id.ll_content_01);
        ll_content_02 = findViewById(R.id.ll_content_02);
        ll_content_03 = findViewById(R.id.ll_content_03);
        llYesterdayAttendance = findViewById(R.id.llYesterdayAttendance);
        tvTodayOnDuty = findViewById(R.id.tv_today_on_duty);
        tvTodayAttendanceNum = findViewById(R.id.tv_today_attendance_num);
        llTodayAttendance = findViewById(R.id.llTodayAttendance);
        llTodayOnDutyNum = findViewById(R.id.llTodayOnDutyNum);

        rl_title_canteen_banquet = findViewById(R.id.rl_title_canteen_banquet);
        tv_banquet_table = findViewById(R.id.tv_banquet_table);
        tv_banquet_table_count = findViewById(R.id.tv_banquet_table_count);
        tv_banquet_people = findViewById(R.id.tv_banquet_people);
        ll_canteen_banquet = findViewById(R.id.ll_canteen_banquet);

        rl_title_today_01.setOnClickListener(this);
        rl_title_today_02.setOnClickListener(this);
        rl_title_today_03.setOnClickListener(this);
        llYesterdayAttendance.setOnClickListener(this);
        llTodayAttendance.setOnClickListener(this);
        llTodayOnDutyNum.setOnClickListener(this);

        ll_content_01_yesterday = findViewById(R.id.ll_content_01_yesterday);
        rl_title_yesterday_01 = findViewById(R.id.rl_title_yesterday_01);
        tv_yesterday_total_income = findViewById(R.id.tv_yesterday_total_income);
        progress_yesterday = findViewById(R.id.progress_yesterday);
        tv_progress_yesterday = findViewById(R.id.tv_progress_yesterday);
        overview_yesterday_01 = findViewById(R.id.overview_yesterday_01);
        overview_yesterday_01_2 = findViewById(R.id.overview_yesterday_01_2);
        ll_chart_yesterday_01 = findViewById(R.id.ll_chart_yesterday_01);
        chart_yesterday_01 = findViewById(R.id.chart_yesterday_01);
        ll_content_02_yesterday = findViewById(R.id.ll_content_02_yesterday);
        rl_title_yesterday_02 = findViewById(R.id.rl_title_yesterday_02);
        overview_yesterday_02 = findViewById(R.id.overview_yesterday_02);
        ll_content_03_yesterday = findViewById(R.id.ll_content_03_yesterday);
        rl_title_yesterday_03 = findViewById(R.id.rl_title_yesterday_03);
        overview_yesterday_03 = findViewById(R.id.overview_yesterday_03);
        tv_yesterday_on_duty = findViewById(R.id.tv_yesterday_on_duty);
        tv_yesterday_per_capita_output = findViewById(R.id.tv_yesterday_per_capita_output);

        rl_title_yesterday_01.setOnClickListener(this);
        rl_title_yesterday_02.setOnClickListener(this);
        rl_title_yesterday_03.setOnClickListener(this);

        // These must come after all views are bound: the skin step touches the subtitle views, and
        // the placeholder calls write into the content views. The card therefore shows "--" before
        // any response arrives.
        refreshSkinView();
        // Indexes 0, 1 and 2 reset the restaurant, box and banquet parts of the today section. The
        // banquet part is reset only here.
        showTodayEmptyData(0);
        showTodayEmptyData(1);
        showTodayEmptyData(2);

        // The yesterday section has only two parts, restaurant and box.
        showYesterdayEmptyData(0);
        showYesterdayEmptyData(1);

        // Uses its own listener rather than onClick, so the shared onClick does not handle this
        // title.
        rl_title_canteen_banquet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CanteenBanquetActivity.open(getContext(), 1);
            }
        });

    }

    /**
     * Skin type 1 selects the blue subtitle background for all six subtitles. Any other value
     * falls back to the default drawable. The card and progress bar styling is left to the base
     * class.
     */
    private void refreshSkinView() {
        checkSkinStyle(item_today, item_yesterday, progress_yesterday);
        if (SkinManager.getInstance().getSkinType() == 1) {
            tv_subtitle_today_01.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg_blue);
            tv_subtitle_today_02.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg_blue);
            tv_subtitle_today_03.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg_blue);

            tv_subtitle_yesterday_01.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg_blue);
            tv_subtitle_yesterday_02.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg_blue);
            tv_subtitle_yesterday_03.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg_blue);

        } else {
            tv_subtitle_today_01.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg);
            tv_subtitle_today_02.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg);
            tv_subtitle_today_03.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg);

            tv_subtitle_yesterday_01.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg);
            tv_subtitle_yesterday_02.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg);
            tv_subtitle_yesterday_03.setBackgroundResource(R.drawable.hotel_ic_home_subtitle_bg);
        }
    }

    /**
     * 初始化餐厅 顶部Table
     */
    private void initRestIndicator() {
        // Precondition: childTabList must be non-empty, because the first entry is read
        // unconditionally below. requestDataCenterChildTabMenu calls this only after checking that
        // the menu has entries.
        ll_content_03.setVisibility(View.GONE);
        mMagicIndicator.setVisibility(View.VISIBLE);
        List<String> mTitles = new ArrayList<>();
        // Tab titles come from each menu entry's access name, in menu order, so index i of mTitles
        // matches index i of childTabList.
        for (CanteenChildTabMenuBean.ContentDTO bean : childTabList) {
            mTitles.add(bean.getAccessName());
        }
        MagicIndicatorUtils.initMagicIndicatorWhite(getContext(), mFragmentContainerHelper, mMagicIndicator, mTitles, new MagicIndicatorUtils.OnTabSelectedListener() {
            @Override
            public void onSelected(int index) {
                // Each tab stores its request parameters as a JSON string. They are parsed on
                // every selection, so paramsBean always reflects the most recently chosen tab
                // before the requests go out.
                String params1 = childTabList.get(index).getParams();
                paramsBean = GsonUtils.fromJson(params1, CanteenChildTabMenuBean.ContentDTO.ParamsBean.class);
                requestCanteenMonitor(paramsBean.getMonitor());
                requestCanteenYesterday(paramsBean.getYesterday());
                currentChildTabName = mTitles.get(index);
            }
        });
        // The first tab is loaded directly, without going through onSelected, to fill the card on
        // every menu refresh.
        String params = childTabList.get(0).getParams();
        currentChildTabName = mTitles.get(0);
        paramsBean = GsonUtils.fromJson(params, CanteenChildTabMenuBean.ContentDTO.ParamsBean.class);
        requestCanteenMonitor(paramsBean.getMonitor());
        requestCanteenYesterday(paramsBean.getYesterday());
        // Requested only here, once per menu load. Switching tabs does not refresh the banquet
        // numbers.
        getCanteenScheduledRealTime();
    }

    private void getCanteenScheduledRealTime() {
        // On success with content, the hall, table and attendance values are turned into strings
        // and comma-formatted. A null bean, null content or a failure shows "--" in all three
        // fields. Every outcome also ends the refresh indicator through overRefresh.
        HotelApi.getCanteenScheduledRealTime(new DefaultObserver<CanteenScheduledRealTimeBean>() {
            @Override
            public void onSuccess(CanteenScheduledRealTimeBean bean) {
                overRefresh();
                if (bean != null && bean.getContent() != null) {
                    tv_banquet_table.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(bean.getContent().getHall())));
                    tv_banquet_table_count.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(bean.getContent().getTable())));
                    tv_banquet_people.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(bean.getContent().getAttendance())));
                } else {
                    tv_banquet_table_count.setText("--");
                    tv_banquet_table.setText("--");
                    tv_banquet_people.setText("--");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                overRefresh();
                tv_banquet_table_count.setText("--");
                tv_banquet_table.setText("--");
                tv_banquet_people.setText("--");
            }
        });
    }

    // 请求实时监控
    private void requestCanteenMonitor(String params) {
        // On failure only the refresh state ends, so the today section keeps whatever it showed
        // before.
        HttpCompanyApi.requestCanteenMonitor(params, new DefaultObserver<RestMonitor>() {
            @Override
            public void onSuccess(RestMonitor bean) {
                overRefresh();
                if (bean != null && bean.getContent() != null) {
                    RestMonitor.Content content = bean.getContent();
                    // Stored in the shared field so the time popup opened from the today title bar
                    // can show when the monitor data was produced.
                    updateTime = content.getUpdateTime();
                    ll_content_01.setVisibility(View.VISIBLE);

                    // restType 1 shows the revenue field and any other type shows the total
                    // revenue field. With no paramsBean the text is left untouched, and the empty
                    // check below then turns an empty value into "--".
                    if (paramsBean != null) {
                        if (paramsBean.getRestType() == 1) {
                            tv_today_total_income.setText(DecimalFormatUtils.addCommaDots2(content.getRevenue()));
                        } else {
                            tv_today_total_income.setText(DecimalFormatUtils.addCommaDots2(content.getTotalRevenue()));
                        }
                    }
                    if (TextUtils.isEmpty(tv_today_total_income.getText())) {
                        tv_today_total_income.setText("--");
                    }
                    // A null period revenue is shown as "--" rather than being passed to the
                    // formatter.
                    if (content.getPeriodRevenue() == null) {
                        tv_today_current_income.setText("--");
                    } else {
                        tv_today_current_income.setText(DecimalFormatUtils.addCommaDots2(content.getPeriodRevenue()));
                    }
                    List<Overview> overviewList = new ArrayList<>();
                    // The first overview row holds three entries: diners, open tables and average
                    // spend. Open tables are concatenated as-is, without comma formatting.
                    Overview overview = new Overview("就餐人数", DecimalFormatUtils.addCommaDots2(content.getTotalGuest()));
                    overviewList.add(overview);
                    Overview overview1 = new Overview("未结账台数", content.getOpenTable() + "");
                    overviewList.add(overview1);
                    String avgCost = DecimalFormatUtils.addCommaDots2(content.getAvgCost());
                    Overview overview2 = new Overview("当日人均消费", "￥" + avgCost);
                    overviewList.add(overview2);
                    overview_today_01.setData(overviewList, overviewList.size());

                    tv_today_per_capita_output.setText("¥" + DecimalFormatUtils.addCommaDots2(content.getPreCapitalGdp()));
                    List<Overview> overviewList2 = new ArrayList<>();
                    // Rates are formatted to two digits and suffixed with a percent sign.
                    Overview overview_2_1 = new Overview("上座率", DecimalFormatUtils.format2Digits(content.getAttendance()) + "%");
                    overviewList2.add(overview_2_1);
                    Overview overview_2_2 = new Overview("开台率", DecimalFormatUtils.format2Digits(content.getOpenRate()) + "%");
                    overviewList2.add(overview_2_2);
                    overview_today_01_2.setData(overviewList2, 3);

                    tvTodayOnDuty.setText(content.getDutyNumber());
                    tvTodayAttendanceNum.setText(content.getAttendanceNumber());

                    // The box part of the today section comes from the same monitor response, so
                    // no separate box request is needed for today.
                    refreshTodayBoxView(content.getBoxNum(), content.getBoxGuest(), content.getBoxRevenue());
                } else {
                    // With no content, the restaurant and box parts go back to placeholders. The
                    // banquet part (index 2) is not touched.
                    showTodayEmptyData(0);
                    showTodayEmptyData(1);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                overRefresh();
            }
        });
    }

    // 请求昨日数据
    private void requestCanteenYesterday(String params) {
        // The box statistics request is chained inside the success callback. It therefore runs
        // only after the yesterday response has arrived, whether or not that response had content.
        HttpCompanyApi.requestCanteenYesterday(params, new DefaultObserver<WorkBenchRestStatistics>() {
            @Override
            public void onSuccess(WorkBenchRestStatistics bean) {
                overRefresh();
                if (bean != null && bean.getContent() != null) {
                    ll_content_01_yesterday.setVisibility(View.VISIBLE);//餐厅昨日数据
                    WorkBenchRestStatistics.Content content = bean.getContent();
                    //在职人数
                    tv_yesterday_on_duty.setText(content.getAttendanceNumber());
                    //当日人均产出
                    tv_yesterday_per_capita_output.setText("¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(content.getPreCapitalGdp())));
                    // Revenue is comma-formatted, while the finish rate is printed raw with a
                    // percent sign.
                    tv_yesterday_total_income.setText(DecimalFormatUtils.addCommaDots2(content.getRestRev()));
                    tv_progress_yesterday.setText(content.getFinishRate() + "%");
                    // The cast to int drops any fractional part, so the bar fill can be slightly
                    // lower than the label beside it.
                    progress_yesterday.setProgress((int) content.getFinishRate());
                    List<Overview> overviewList = new ArrayList<>();
                    Overview overview = new Overview("就餐人数", content.getGuest() + "");
                    overviewList.add(overview);
                    Overview overview1 = new Overview("开台数", content.getOpenTable() + "");
                    overviewList.add(overview1);
                    String avgCost = DecimalFormatUtils.addCommaDots2(content.getAvgCost());
                    Overview overview2 = new Overview("当日人均消费", "￥" + avgCost);
                    overviewList.add(overview2);
                    overview_yesterday_01.setData(overviewList, overviewList.size());
                    List<Overview> overviewList2 = new ArrayList<>();
                    Overview overview_2_1 = new Overview("上座率", DecimalFormatUtils.format2Digits(content.getAttendance()) + "%");
                    overviewList2.add(overview_2_1);
                    Overview overview_2_2 = new Overview("开台率", DecimalFormatUtils.format2Digits(content.getOpenRate()) + "%");
                    overviewList2.add(overview_2_2);
                    overview_yesterday_01_2.setData(overviewList2, 3);
                    // The chart container is shown again here because the empty-data path hides
                    // it.
                    ll_chart_yesterday_01.setVisibility(View.VISIBLE);

                    // The chart is drawn from the response's chart data through the inherited
                    // setLineData, using the chart_line3 drawable and a fixed line color.
                    setLineData(content.getChartDataVo(), chart_yesterday_01, getResources().getDrawable(R.drawable.chart_line3), ColorTemplate.rgb("#333FFF"));
                } else {
                    showYesterdayEmptyData(0);
                }

                // Without paramsBean, no box request is made and the box part keeps its previous
                // state.
                if (paramsBean != null) {
                    if (paramsBean.getRestType() == 1) {
                        // restType 1 uses the request without a restaurant id. Both branches
                        // render the same three box entries and fall back to placeholders on empty
                        // content or failure.
                        HotelApi.getWorkBenchHotelBoxStat(new DefaultObserver<WorkBenchHotelBoxStat>() {
                            @Override
                            public void onSuccess(WorkBenchHotelBoxStat bean) {
                                overRefresh();

                                if (bean != null && bean.getContent() != null) {
                                    WorkBenchHotelBoxStat.Content content = bean.getContent();
                                    ll_content_02_yesterday.setVisibility(View.VISIBLE);
                                    List<Overview> overviewList = new ArrayList<>();
                                    Overview overview_2_1 = new Overview("包厢数", content.getBoxNumTotal() + "");
                                    overviewList.add(overview_2_1);
                                    Overview overview_2_2 = new Overview("包厢人数", content.getBoxGuestTotal() + "");
                                    overviewList.add(overview_2_2);
                                    Overview overview_2_3 = new Overview("包厢收入", "￥" + DecimalFormatUtils.addCommaDots2(content.getBoxRevenueTotal()));
                                    overviewList.add(overview_2_3);

                                    overview_yesterday_02.setData(overviewList, overviewList.size());
                                } else {
                                    showYesterdayEmptyData(1);
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                overRefresh();
                                showYesterdayEmptyData(1);
                            }
                        });
                    } else {
                        // Any other restType scopes the box statistics to the selected tab's
                        // restId, converted to a string.
                        HotelApi.getWorkBenchHotelBoxStat(String.valueOf(paramsBean.getRestId()), new DefaultObserver<WorkBenchHotelBoxStat>() {
                            @Override
                            public void onSuccess(WorkBenchHotelBoxStat bean) {
                                overRefresh();

                                if (bean != null && bean.getContent() != null) {
                                    WorkBenchHotelBoxStat.Content content = bean.getContent();
                                    ll_content_02_yesterday.setVisibility(View.VISIBLE);
                                    List<Overview> overviewList = new ArrayList<>();
                                    Overview overview_2_1 = new Overview("包厢数", content.getBoxNumTotal() + "");
                                    overviewList.add(overview_2_1);
                                    Overview overview_2_2 = new Overview("包厢人数", content.getBoxGuestTotal() + "");
                                    overviewList.add(overview_2_2);
                                    Overview overview_2_3 = new Overview("包厢收入", "￥" + DecimalFormatUtils.addCommaDots2(content.getBoxRevenueTotal()));
                                    overviewList.add(overview_2_3);
                                    overview_yesterday_02.setData(overviewList, overviewList.size());
                                } else {
                                    showYesterdayEmptyData(1);
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                overRefresh();
                                showYesterdayEmptyData(1);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Public entry point, called each time the card needs fresh data. The permission checks run on
     * every call, so a permission change takes effect on the next refresh.
     */
    public void refreshDatas() {
        refreshSkinView();
        requestDataCenterChildTabMenu();

        // Each of the three sections is shown or hidden independently by its own permission code.
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TDES0301"), item_today);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TDES0302"), item_yesterday);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TDES0304"), ll_canteen_banquet);
    }

    /**
     * Parsed params of the currently selected tab. It stays null until the first menu load, and
     * onClick does nothing for the today and yesterday titles while it is null.
     */
    private CanteenChildTabMenuBean.ContentDTO.ParamsBean paramsBean;
    /**
     * Cleared and refilled on each successful non-empty menu response. Its order defines the tab
     * order.
     */
    private List<CanteenChildTabMenuBean.ContentDTO> childTabList = new ArrayList<>();
    /**
     * Title of the selected tab, passed to the per-restaurant detail screens.
     */
    private String currentChildTabName;

    //获取餐厅/宴会子页面 TabMenu
    private void requestDataCenterChildTabMenu() {
        // The argument 1 selects which child tab menu is requested. The canteen and banquet pages
        // share this endpoint.
        HttpCompanyApi.requestDataCenterChildTabMenu(1, new DefaultObserver<CanteenChildTabMenuBean>() {
            @Override
            public void onSuccess(CanteenChildTabMenuBean bean) {
                // An empty or missing menu stops here, so childTabList keeps its previous entries
                // and initRestIndicator is not called.
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    overRefresh();
                    statusMonitor.showExtendContent();
                    statusYesterday.showExtendContent();
                    // The reservations are the last company's until a menu loads them again.
                    ll_canteen_banquet.setVisibility(View.GONE);
                    return;
                }

                // After an empty menu (a company without data access) the content comes back.
                statusMonitor.showContent();
                statusYesterday.showContent();
                childTabList.clear();
                childTabList.addAll(bean.getContent());
                initRestIndicator();
            }

            @Override
            public void onFail(int code, String msg) {
                overRefresh();
            }
        });
    }

    /**
     * Only indexes 0, 1 and 2 do anything; any other value leaves the views unchanged.
     */
    private void showTodayEmptyData(int i) {
        if (i == 0) {
            //今日餐厅数据
            ll_content_01.setVisibility(View.VISIBLE);
            tv_today_current_income.setText("--");
            tv_today_total_income.setText("--");
            tvTodayOnDuty.setText("--");
            tvTodayAttendanceNum.setText("--");
            List<Overview> overviewList = new ArrayList<>();
            Overview overview = new Overview("当前就餐人数", "--");
            overviewList.add(overview);
            Overview overview1 = new Overview("未结账台数", "--");
            overviewList.add(overview1);
            Overview overview2 = new Overview("当日人均消费", "--");
            overviewList.add(overview2);
            overview_today_01.setData(overviewList, overviewList.size());
            List<Overview> overviewList2 = new ArrayList<>();
            Overview overview_2_1 = new Overview("上座率", "--");
            overviewList2.add(overview_2_1);
            overview_today_01_2.setData(overviewList2, overviewList.size());
        } else if (i == 1) {
            //今日包厢数据
            List<Overview> overviewList = new ArrayList<>();
            Overview overview = new Overview("包厢数", "--");
            overviewList.add(overview);
            Overview overview1 = new Overview("包厢人数", "--");
            overviewList.add(overview1);
            Overview overview2 = new Overview("包厢收入", "--");
            overviewList.add(overview2);
            overview_today_02.setData(overviewList, overviewList.size());
        } else if (i == 2) {
            //今日宴会数据
            List<Overview> overviewList = new ArrayList<>();
            Overview overview = new Overview("宴会数量", "--");
            overviewList.add(overview);
            Overview overview1 = new Overview("宴会人数", "--");
            overviewList.add(overview1);
            overview_today_03.setData(overviewList, overviewList.size());
            tv_today_feast_content_03.setText("--");
        }
    }

    /**
     * Any index other than 0 or 1 is ignored.
     */
    private void showYesterdayEmptyData(int i) {
        // i  0-餐厅  1-包厢
        if (i == 0) {
            //餐厅昨日数据
            ll_content_01_yesterday.setVisibility(View.VISIBLE);
            tv_yesterday_total_income.setText("--");
            tv_yesterday_on_duty.setText("--");
            tv_yesterday_per_capita_output.setText("--");
            // The progress label is cleared to empty rather than "--", and the bar is reset to
            // zero.
            tv_progress_yesterday.setText("");
            progress_yesterday.setProgress(0);
            List<Overview> overviewList = new ArrayList<>();
            Overview overview = new Overview("就餐人数", "--");
            overviewList.add(overview);
            Overview overview1 = new Overview("开台数", "--");
            overviewList.add(overview1);
            Overview overview2 = new Overview("当日人均消费", "--");
            overviewList.add(overview2);
            overview_yesterday_01.setData(overviewList, overviewList.size());
            List<Overview> overviewList2 = new ArrayList<>();
            Overview overview_2_1 = new Overview("上座率", "--");
            overviewList2.add(overview_2_1);
            overview_yesterday_01_2.setData(overviewList2, 3);
            // Hidden so an empty day shows no stale chart. The success path makes it visible
            // again.
            ll_chart_yesterday_01.setVisibility(View.GONE);
        } else if (i == 1) {
            //包厢昨日数据
            ll_content_02_yesterday.setVisibility(View.VISIBLE);
            List<Overview> overviewList = new ArrayList<>();
            Overview overview = new Overview("包厢数", "--");
            overviewList.add(overview);
            Overview overview1 = new Overview("包厢人数", "--");
            overviewList.add(overview1);
            Overview overview2 = new Overview("包厢收入", "--");
            overviewList.add(overview2);
            overview_yesterday_02.setData(overviewList, overviewList.size());
        }
    }

    //刷新 今日包厢数据
    private void refreshTodayBoxView(String boxNum, String boxGuest, String boxRevenue) {
        // Placeholders are used only when all three values are empty. If just one or two are
        // empty, all three still go through addCommaDots2.
        if (TextUtils.isEmpty(boxNum) && TextUtils.isEmpty(boxGuest) && TextUtils.isEmpty(boxRevenue)) {
            showTodayEmptyData(1);
        } else {
            List<Overview> overviewList = new ArrayList<>();
            Overview overview = new Overview("包厢数", DecimalFormatUtils.addCommaDots2(boxNum));
            overviewList.add(overview);
            Overview overview1 = new Overview("包厢人数", DecimalFormatUtils.addCommaDots2(boxGuest));
            overviewList.add(overview1);
            String formatBoxRevenue = DecimalFormatUtils.addCommaDots2(boxRevenue);
            Overview overview2 = new Overview("包厢收入", "￥" + formatBoxRevenue);
            overviewList.add(overview2);
            overview_today_02.setData(overviewList, overviewList.size());
        }
    }


    @Override
    public void onClick(View v) {
        // The two yesterday titles share one branch. The boolean passed on is true only for the
        // box title, so the detail screen can tell which part was tapped. A restType other than 1
        // or 2 opens nothing.
        if (v.getId() == R.id.rl_title_yesterday_01 || v.getId() == R.id.rl_title_yesterday_02) {
            if (paramsBean != null) {
                if (paramsBean.getRestType() == 1) {
                    RestaurantComprehensiveActivity.open(getContext(), v.getId() == R.id.rl_title_yesterday_02);
                }
                if (paramsBean.getRestType() == 2) {
                    Calendar calendar = Calendar.getInstance();
                    // Yesterday is taken as exactly 24 hours before now, in milliseconds, rather
                    // than by subtracting a calendar day.
                    calendar.setTimeInMillis(System.currentTimeMillis() - 24L * 60 * 60 * 1000);
                    // The first pattern zero-pads month and day and the second does not: month 3,
                    // day 7 becomes 03-07 in the first and 3-7 in the second. Both forms are
                    // passed to the detail screen.
                    Format f0 = new SimpleDateFormat("yyyy-MM-dd");
                    Format f1 = new SimpleDateFormat("yyyy-M-d");
                    String yesterday = f0.format(calendar.getTime());
                    String type = HotelTimePicker.TYPE_DAY;
                    String yesterday1 = f1.format(calendar.getTime());

                    // The same date is passed as both the start and the end of the range, together
                    // with the day type, so the detail screen covers a single day.
                    RestaurantAnalysisActivity.open(getContext(), String.valueOf(paramsBean.getRestId()), yesterday, yesterday, type, yesterday1, v.getId() == R.id.rl_title_yesterday_02, currentChildTabName);
                }
            }
        }
        if (v.getId() == R.id.rl_title_today_01 || v.getId() == R.id.rl_title_today_02) {
            // 餐厅数据
            if (paramsBean != null) {
                if (paramsBean.getRestType() == 1) {
                    // For restType 1, the restaurant title opens the real-time screen plainly, and
                    // the box title opens it with the flag set to true.
                    if (v.getId() == R.id.rl_title_today_01) {
                        RestRealtimeActivity.open(getContext());
                    } else {
                        RestRealtimeActivity.open(getContext(), true);
                    }
                }

                if (paramsBean.getRestType() == 2) {
                    // For restType 2, both today titles open the same per-restaurant screen with
                    // 0, whichever title was tapped.
                    EachRealtimeActivity.open(getContext(), String.valueOf(paramsBean.getRestId()), 0, currentChildTabName);
                }
            }
        }

        // The ifs are not chained with else, but the view ids differ, so each tap matches at most
        // one branch.
        if (v.getId() == R.id.rl_title_today_03) {
            RoomScheduledActivity.open(getContext(), 1);
        }

        if (v.getId() == R.id.ll_today_feast_content_03) {
            // The banquet content row opens the scheduled-room screen for tomorrow's date with
            // mode 2. The title above opens it with mode 1 and no date.
            RoomScheduledActivity.open(getContext(), HotelTimeUtil.getTomorrowDay(), 2);
        }
    }


}
