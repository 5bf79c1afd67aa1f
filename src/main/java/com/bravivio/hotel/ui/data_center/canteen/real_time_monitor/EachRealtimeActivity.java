/*
 * Shows live figures for one restaurant: a current meal-period block, a day-to-date block and a
 * ranked dish list. onCreate reads the restaurant id and name from the launching intent, sets up
 * the title bar and the list, then fires three independent requests whose callbacks each fill
 * their own views, so they may finish in any order. Each statistics block is shown only under its
 * permission code and falls back to "--" placeholders when the reply lacks content. The dish list
 * is loaded after a category request, held in mData, which the adapter shares, and re-sorted in
 * place by income or sales as two sort states change on header clicks.
 */
package com.bravivio.hotel.ui.data_center.canteen.real_time_monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.enlogy.statusview.StatusLinearLayout;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DishRankAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.DialogSingleSelectBean;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.RestaurantAnalysisActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.SingleSelectDialog;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DishTop;
import com.bravivio.tt.retrofit.model.hotel.DishesRankCategoryBean;
import com.bravivio.tt.retrofit.model.hotel.EachRealtime;
import com.bravivio.tt.retrofit.model.hotel.EachRealtimeDay;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 各个餐厅实时 页面
 */
public class EachRealtimeActivity extends BaseActivity {
    @BindView(R.id.title)
    HotelTitleBar mTitle;
    /**
     * Hidden together with the whole meal-period block when the permission checked in
     * getEachRealtime is missing; in that case no request is sent for the block. mRoot2 is gated
     * the same way in getEachRealtimeDay.
     */
    @BindView(R.id.root1)
    View mRoot1;

    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.title2)
    TextView mTitle2;

    @BindView(R.id.realtime_income)
    TextView realtime_income;
    @BindView(R.id.realtime_unsettle)
    TextView realtime_unsettle;
    @BindView(R.id.realtime_settle)
    TextView realtime_settle;

    @BindView(R.id.realtime_tabNum)
    TextView realtime_tabNum;
    @BindView(R.id.realtime_openRate)
    TextView realtime_openRate;
    @BindView(R.id.realtime_settleNum)
    TextView realtime_settleNum;
    @BindView(R.id.realtime_unsettleNum)
    TextView realtime_unsettleNum;

    @BindView(R.id.current_eat_num)
    TextView currentEatNum;

    @BindView(R.id.tv_on_duty_num)
    TextView tvOnDutyNum;

    @BindView(R.id.overview_period_guest)
    OverviewLayout overview_period_guest;
    @BindView(R.id.overview1)
    OverviewLayout overview1;

    @BindView(R.id.root2)
    View mRoot2;

    @BindView(R.id.day_total)
    TextView day_total;
    @BindView(R.id.day_unsettle)
    TextView day_unsettle;
    @BindView(R.id.day_settle)
    TextView day_settle;

    @BindView(R.id.day_avg)
    TextView day_avg;
    @BindView(R.id.day_tabNum)
    TextView day_tabNum;
    @BindView(R.id.day_openRate)
    TextView day_openRate;
    @BindView(R.id.day_settleNum)
    TextView day_settleNum;
    @BindView(R.id.day_unsettleNum)
    TextView day_unsettleNum;

    @BindView(R.id.tv_today_attendance_num)
    TextView tvTodayAttendanceNum;

    @BindView(R.id.tv_today_per_capita_output)
    TextView tvTodayPerCapitaOutput;

    @BindView(R.id.overview_day_stats_guest)
    OverviewLayout overview_day_stats_guest;

    @BindView(R.id.overview)
    OverviewLayout overview;

    @BindView(R.id.rv_rank)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_income)
    ImageView mImgIncome;
    @BindView(R.id.img_sales)
    ImageView mImgSales;
    /**
     * Switches between the ranking list and an empty view; requestEachCanteenMonitorDishRank picks
     * which one after each reply or failure.
     */
    @BindView(R.id.status_rank)
    StatusLinearLayout statusRank;

    @BindView(R.id.ll_root1_content)
    LinearLayout ll_root1_content;
    @BindView(R.id.empty_root1)
    View empty_root1;

    @BindView(R.id.empty_root2)
    View empty_root2;

    @BindView(R.id.ll_root2_content)
    LinearLayout ll_root2_content;
    /**
     * 餐厅id
     */
    private String restId;
    private String restName;
    /**
     * 菜品分类code
     */
    private String categoryCode = "";

    /**
     * Created once in initRecyclerview over mData, so later sorts and reloads only need
     * notifyDataSetChanged.
     */
    private DishRankAdapter mAdapter;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    /**
     * Sort state for the income column: 0 none, 1 ascending, 2 descending. Starting at 2 makes the
     * first load sort by income, largest first. The value also picks the column's icon in
     * sortData.
     */
    private int incomeSort = 2;
    /**
     * Same three states for the sales column; it starts at 0, so its icon begins as unsorted.
     * Clicking either column resets the other one to 0.
     */
    private int salesSort = 0;
    /**
     * The one list instance backing the adapter; it is only cleared, refilled and sorted in place,
     * never replaced, which is why the adapter keeps seeing the current rows.
     */
    private List<DishTop.Content> mData = new ArrayList<>();


    /**
     * Starts this screen with the restaurant id, a department id and the restaurant name as
     * extras; initTitle reads the id and name back under the same keys.
     */
    public static void open(Context context, String restId, int deptId, String restName) {
        Intent intent = new Intent(context, EachRealtimeActivity.class);
        intent.putExtra(Constants.BUNDLE_REST_ID, restId);
        intent.putExtra(Constants.BUNDLE_DEPT_ID, deptId);
        intent.putExtra(Constants.BUNDLE_NAME, restName);

        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_each_realtime;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    /**
     * Must run before any request, since restId is read here and every request below sends it. The
     * right-hand title text, which opens yesterday's analysis, is shown only when the user holds
     * its permission code.
     */
    private void initTitle() {
        restId = getIntent().getStringExtra(Constants.BUNDLE_REST_ID);
        restName = getIntent().getStringExtra(Constants.BUNDLE_NAME);
        mTitle.setTitleName(restName, true)
                .setTextRight("昨日经营分析")
                .setRightTextVisible(FunctionPermissionManager.getInstance().hasPermission("TDES0302"))
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        Calendar instance = Calendar.getInstance();
                        // Subtracts one day in milliseconds: 24 * 3600 * 1000 = 86,400,000, which
                        // fits in an int, so the product does not overflow before being widened
                        // for the long subtraction.
                        instance.setTimeInMillis(System.currentTimeMillis() - 24 * 3600 * 1000);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-M-d");
                        // Begin and end are the same day, so the analysis covers exactly yesterday
                        // with a day time type. The title uses the unpadded pattern, so a month of
                        // 3 prints as 3 rather than 03.
                        String beginDate = format.format(instance.getTime());
                        String endDate = format.format(instance.getTime());
                        String timeType = HotelTimePicker.TYPE_DAY;
                        String timeTitle = format2.format(instance.getTime());
                        RestaurantAnalysisActivity.open(mContext, restId, beginDate, endDate, timeType, timeTitle, restName);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initTitle sets restId, and initRecyclerview creates mAdapter, which the
        // rank callback reaches through sortData, before initView calls refreshData to send the
        // requests.
        initTitle();
        initRecyclerview();
        initView();
    }

    private void initView() {
        refreshData();
    }

    /**
     * Starts the three loads without waiting on one another; each callback writes only its own
     * views, so their order of arrival does not matter. getDishesRankCategory(false) reaches the
     * rank list only through the category reply.
     */
    private void refreshData() {
        getEachRealtime();
        getDishesRankCategory(false);
        getEachRealtimeDay();
    }

    private void initRecyclerview() {
        mAdapter = new DishRankAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 实时餐段
     */
    private void getEachRealtime() {
        // Without the permission the block is hidden and the method returns before any request, so
        // the block's views keep their layout contents.
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030104")) {
            mRoot1.setVisibility(View.VISIBLE);
        } else {
            mRoot1.setVisibility(View.GONE);
            return;
        }
        HotelApi.getEachRealtime(this, restId, new DefaultObserver<EachRealtime>() {
            // onFail is empty, so on an error the block keeps whatever it already shows.
            @Override
            public void onFail(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(EachRealtime eachRealtime) {
                EachRealtime.Content content = eachRealtime.getContent();
                // A missing content object or a null period name both count as no current meal
                // period: the content area is hidden, the empty view shown, and the figures and
                // both summary rows reset to "--" so values from an earlier reply do not stay
                // visible.
                if (content == null || content.getPeriodName() == null) {
                    ll_root1_content.setVisibility(View.GONE);
                    empty_root1.setVisibility(View.VISIBLE);

                    mTitle1.setText("当前餐段统计");

                    realtime_income.setText("--");
                    realtime_unsettle.setText("--");
                    realtime_settle.setText("--");

                    realtime_tabNum.setText("--");
                    realtime_openRate.setText("--");
                    realtime_settleNum.setText("--");
                    realtime_unsettleNum.setText("--");

                    currentEatNum.setText("--");

                    List<Overview> data = new ArrayList<>();
                    data.add(new Overview("容纳人数", "--", 0, 0, false, false));
                    data.add(new Overview("就餐人数", "--", 0, 0, false, false));
                    data.add(new Overview("上座率", "--", 0, 0, false, false));
                    overview_period_guest.setData(data, 3);
                    overview_period_guest.setVisibility(View.VISIBLE);


                    List<Overview> data2 = new ArrayList<>();
                    data2.add(new Overview("包厢数", "--", 0, 0, false, false));
                    data2.add(new Overview("包厢人数", "--", 0, 0, false, false));
                    data2.add(new Overview("包厢收入", "--", 0, 0, false, false));
                    overview1.setData(data2, 3);
                    overview1.setVisibility(View.VISIBLE);


                } else {
                    ll_root1_content.setVisibility(View.VISIBLE);
                    empty_root1.setVisibility(View.GONE);

                    mTitle1.setText("当前餐段统计 (" + content.getPeriodName() + ")");

                    // Money values go through addCommaDots2 with a "¥ " prefix; counts are turned
                    // into text by concatenating with "", and the open rate gets a "%" suffix with
                    // no further formatting.
                    realtime_income.setText("¥ " + DecimalFormatUtils.addCommaDots2(content.getRevenue()));
                    realtime_unsettle.setText("¥ " + DecimalFormatUtils.addCommaDots2(content.getUnsettledRevenue()));
                    realtime_settle.setText("¥ " + DecimalFormatUtils.addCommaDots2(content.getSettledRevenue()));

                    realtime_tabNum.setText(content.getOpenTable() + "");
                    realtime_openRate.setText(content.getOpenRate() + "%");
                    realtime_settleNum.setText(content.getSettledTable() + "");
                    realtime_unsettleNum.setText(content.getUnsettledTable() + "");

                    currentEatNum.setText(content.getDinersGuest() + "");
                    tvOnDutyNum.setText(content.getDutyNumber());

                    List<Overview> data = new ArrayList<>();
                    // Capacity and diner figures are turned into strings with String.valueOf
                    // before addCommaDots2, while the box figures below are passed as they are.
                    // The diner item here comes from getUnsettledGuest, whereas the day block uses
                    // getGuest. Attendance goes through format2Digits and gets a "%" suffix.
                    data.add(new Overview("容纳人数", com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(String.valueOf(content.getContainerGuest())), 0, 0, false, false));
                    data.add(new Overview("就餐人数", com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(String.valueOf(content.getUnsettledGuest())), 0, 0, false, false));
                    data.add(new Overview("上座率", com.bravivio.hotel.utils.DecimalFormatUtils.format2Digits(content.getAttendance()) + "%", 0, 0, false, false));
                    overview_period_guest.setData(data, 3);
                    overview_period_guest.setVisibility(View.VISIBLE);


                    List<Overview> data2 = new ArrayList<>();
                    data2.add(new Overview("包厢数", com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(content.getBoxNum()), 0, 0, false, false));
                    data2.add(new Overview("包厢人数", com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(content.getBoxGuest()), 0, 0, false, false));
                    data2.add(new Overview("包厢收入", "¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(content.getBoxRevenue()), 0, 0, false, false));
                    overview1.setData(data2, 3);
                    overview1.setVisibility(View.VISIBLE);
                }

            }

        });
    }


    /**
     * 实时-日统计
     */
    private void getEachRealtimeDay() {
        // Same permission gate as the meal-period block, with its own code; without it the day
        // block is hidden and no request is sent.
        if (FunctionPermissionManager.getInstance().hasPermission("TDES030102")) {
            mRoot2.setVisibility(View.VISIBLE);
        } else {
            mRoot2.setVisibility(View.GONE);
            return;
        }
        HotelApi.getEachRealtimeDay(this, restId, new DefaultObserver<EachRealtimeDay>() {
            // Errors are ignored, leaving the block as it was.
            @Override
            public void onFail(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(EachRealtimeDay eachRealtimeDay) {
                EachRealtimeDay.Content content = eachRealtimeDay.getContent();
                // Here the test is a null revenue rather than a period name: a reply without
                // content or without revenue shows the empty view and resets the figures to "--".
                if (content == null || content.getRevenue() == null) {
                    ll_root2_content.setVisibility(View.GONE);
                    empty_root2.setVisibility(View.VISIBLE);


                    day_total.setText("--");
                    day_unsettle.setText("--");
                    day_settle.setText("--");

                    day_avg.setText("--");
                    day_tabNum.setText("--");
                    day_openRate.setText("--");
                    day_settleNum.setText("--");
                    day_unsettleNum.setText("--");

                    tvTodayAttendanceNum.setText("--");

                    List<Overview> data = new ArrayList<>();
                    data.add(new Overview("容纳人数", "--", 0, 0, false, false));
                    data.add(new Overview("就餐人数", "--", 0, 0, false, false));
                    data.add(new Overview("上座率", "--", 0, 0, false, false));
                    overview_day_stats_guest.setData(data, 3);
                    overview_day_stats_guest.setVisibility(View.VISIBLE);


                    List<Overview> data2 = new ArrayList<>();
                    data2.add(new Overview("包厢数", "--", 0, 0, false, false));
                    data2.add(new Overview("包厢人数", "--", 0, 0, false, false));
                    data2.add(new Overview("包厢收入", "--", 0, 0, false, false));
                    overview.setData(data2, 3);
                    overview.setVisibility(View.VISIBLE);

                } else {
                    ll_root2_content.setVisibility(View.VISIBLE);
                    empty_root2.setVisibility(View.GONE);

                    // Same formatting as the meal-period block, plus the average spend and
                    // per-capita output, both through addCommaDots2 with a currency prefix.
                    day_total.setText("¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(content.getRevenue()));
                    day_unsettle.setText("¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(content.getUnsettledRevenue()));
                    day_settle.setText("¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(content.getSettledRevenue()));

                    day_avg.setText("¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(content.getAvgCost()));
                    day_tabNum.setText(content.getOpenTable() + "");
                    day_openRate.setText(content.getOpenRate() + "%");
                    day_settleNum.setText(content.getSettledTable() + "");
                    day_unsettleNum.setText(content.getUnsettledTable() + "");

                    tvTodayAttendanceNum.setText(content.getAttendanceNumber());
                    tvTodayPerCapitaOutput.setText("¥" + DecimalFormatUtils.addCommaDots2(content.getPreCapitalGdp()));

                    // The diner count here comes from getGuest, with the same three labels and
                    // formatting as the meal-period row.
                    List<Overview> data = new ArrayList<>();
                    data.add(new Overview("容纳人数", com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(String.valueOf(content.getContainerGuest())), 0, 0, false, false));
                    data.add(new Overview("就餐人数", com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(String.valueOf(content.getGuest())), 0, 0, false, false));
                    data.add(new Overview("上座率", com.bravivio.hotel.utils.DecimalFormatUtils.format2Digits(content.getAttendance()) + "%", 0, 0, false, false));
                    overview_day_stats_guest.setData(data, 3);
                    overview_day_stats_guest.setVisibility(View.VISIBLE);


                    List<Overview> data2 = new ArrayList<>();
                    data2.add(new Overview("包厢数", com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(content.getBoxNum()), 0, 0, false, false));
                    data2.add(new Overview("包厢人数", com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(content.getBoxGuest()), 0, 0, false, false));
                    data2.add(new Overview("包厢收入", "￥" + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(content.getBoxRevenue()), 0, 0, false, false));
                    overview.setData(data2, 3);
                    overview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * One handler for the analysis button, the two ranking column headers and the category picker
     * trigger.
     */
    @OnClick({R.id.sort_select,
            R.id.root_income, R.id.root_sales,
            R.id.roomMonitor_analysis})
    public void onClick(View view) {
        switch (view.getId()) {
            // Builds the same yesterday range as the title bar's right-hand action and opens the
            // same analysis screen.
            case R.id.roomMonitor_analysis:
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(System.currentTimeMillis() - 24 * 3600 * 1000);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-M-d");
                String beginDate = format.format(instance.getTime());
                String endDate = format.format(instance.getTime());
                String timeType = HotelTimePicker.TYPE_DAY;
                String timeTitle = format2.format(instance.getTime());
                RestaurantAnalysisActivity.open(this, restId, beginDate, endDate, timeType, timeTitle, restName);
                break;
            // Cycles the income column: 0 or 1 go to 2 (descending), 2 goes to 1 (ascending). From
            // the start value of 2 the first click therefore gives ascending, and each later click
            // flips it. Sales is reset to 0 so only one column shows a direction, then the list is
            // sorted by income.
            case R.id.root_income:
                if (incomeSort == 0) {
                    incomeSort = 2;
                } else if (incomeSort == 1) {
                    incomeSort = 2;
                } else {
                    incomeSort = 1;
                }
                salesSort = 0;
                sortData(2);
                break;
            // Same cycle for sales: from its start value 0 the first click gives descending, the
            // next ascending, and so on. Income is reset to 0 and the list is sorted by sales.
            case R.id.root_sales:
                if (salesSort == 0) {
                    salesSort = 2;
                } else if (salesSort == 1) {
                    salesSort = 2;
                } else {
                    salesSort = 1;
                }
                incomeSort = 0;
                sortData(1);
                break;
            case R.id.sort_select:
                // Fetches the categories again and opens the picker with the current choice
                // marked.
                getDishesRankCategory(true);
                break;

        }
    }


    /**
     * isShow chooses between two uses of the same category request: true opens a picker built from
     * the reply; false ignores the categories, resets the filter to the all entry and loads the
     * ranking. isShow is a boxed Boolean unboxed in the tests below; both callers pass a literal.
     */
    private void getDishesRankCategory(Boolean isShow) {
        HotelApi.getDishesRankCategory(new DefaultObserver<DishesRankCategoryBean>() {
            @Override
            public void onSuccess(DishesRankCategoryBean dishesRankCategoryBean) {
                // A null or empty category list ends here when the picker was asked for, and no
                // picker appears. The initial load still sends the rank request.
                if (isShow && (dishesRankCategoryBean.getContent() == null || dishesRankCategoryBean.getContent().size() == 0)){
                    return;
                }

                if (isShow){
                    // The first entry carries an empty code and is selected when categoryCode is
                    // empty; each category after it is selected when its code equals categoryCode,
                    // so the current choice appears marked when the picker opens.
                    ArrayList<DialogSingleSelectBean> list = new ArrayList<>();
                    list.add(new DialogSingleSelectBean("全部", TextUtils.equals( categoryCode,""), ""));
                    for (int i = 0; i < dishesRankCategoryBean.getContent().size(); i++) {
                    list.add(new DialogSingleSelectBean(dishesRankCategoryBean.getContent().get(i).getCategoryChsName(), TextUtils.equals( categoryCode,dishesRankCategoryBean.getContent().get(i).getCategoryCode()), dishesRankCategoryBean.getContent().get(i).getCategoryCode()));
                }
                    new XPopup.Builder(EachRealtimeActivity.this).asCustom(new SingleSelectDialog(EachRealtimeActivity.this).setSelectListener(new SingleSelectDialog.SelectListener() {
                        @Override
                        public void onSelect(String text, String code) {
                            // The chosen code and label replace the current ones, and the ranking
                            // is reloaded for that category.
                            categoryCode = code;
                            tvSort.setText(text);
                            requestEachCanteenMonitorDishRank();
                        }
                    }).setData(list)).show();
                }else{
                    // Reset to the all entry on every non-picker load, so a refresh drops any
                    // category picked earlier.
                    categoryCode = "";
                    tvSort.setText("全部");
                    requestEachCanteenMonitorDishRank();
                }

            }

            // Failures are ignored; on the initial load that means the ranking request is not
            // sent.
            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 排序规则
     *
     * @param compareType 1:按销量排序;2:按收入排序
     */
    private void sortData(int compareType) {
        // Sorts mData in place; compareType 1 orders by sell count, any other value by income.
        // Within a column, state 1 sorts ascending and any other state, including 0, descending.
        // Example: incomes 30.5, 12 and 80 with incomeSort 2 give 80, 30.5, 12; with 1 they give
        // 12, 30.5, 80. Collections.sort is stable, so rows with equal values keep their prior
        // relative order.
        Collections.sort(mData, new Comparator<DishTop.Content>() {
            @Override
            public int compare(DishTop.Content o1, DishTop.Content o2) {
                if (compareType == 1) {
                    if (salesSort == 1) {
                        return Integer.compare(o1.getSellCount(), o2.getSellCount());
                    } else {
                        return Integer.compare(o2.getSellCount(), o1.getSellCount());
                    }
                } else {
                    if (incomeSort == 1) {
                        return Double.compare(o1.getIncome(), o2.getIncome());
                    } else {
                        return Double.compare(o2.getIncome(), o1.getIncome());
                    }
                }
            }
        });
        // Both icons are refreshed from the state fields, not only the sorted column's, so the
        // column that a click reset to 0 shows the unsorted icon.
        if (salesSort == 0) {
            mImgSales.setImageResource(R.drawable.sort_none);
        } else if (salesSort == 1) {
            mImgSales.setImageResource(R.drawable.sort_positive);
        } else {
            mImgSales.setImageResource(R.drawable.sort_reverse);
        }

        if (incomeSort == 0) {
            mImgIncome.setImageResource(R.drawable.sort_none);
        } else if (incomeSort == 1) {
            mImgIncome.setImageResource(R.drawable.sort_positive);
        } else {
            mImgIncome.setImageResource(R.drawable.sort_reverse);
        }


        mAdapter.notifyDataSetChanged();
    }


    /**
     * 请求 餐厅类别维度-菜品销量排行
     */
    private void requestEachCanteenMonitorDishRank() {
        // Sends restId and categoryCode; an empty code is the value carried by the all entry.
        HotelApi.requestEachCanteenMonitorDishRank(restId, categoryCode, new DefaultObserver<DishTop>() {
            @Override
            public void onSuccess(DishTop eachCanteenMonitorDishRank) {
                // A null reply, null content or an empty list shows the empty view; mData is left
                // as it was in that case.
                if (eachCanteenMonitorDishRank == null || eachCanteenMonitorDishRank.getContent() == null || eachCanteenMonitorDishRank.getContent().size() <= 0) {
                    statusRank.showEmptyContent();
                } else {
                    statusRank.showContent();
                    // Clearing first replaces the rows instead of appending them to the previous
                    // category's list.
                    mData.clear();
                    mData.addAll(eachCanteenMonitorDishRank.getContent());
                    // Every fresh load is sorted through the income branch, using whatever
                    // incomeSort currently holds, or descending when sales was the active column.
                    if (incomeSort == 0) {
                        incomeSort = 2;
                        salesSort = 0;
                    }
                    sortData(2);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Errors also show the empty view, with mData left untouched.
                statusRank.showEmptyContent();
            }
        });
    }



}
