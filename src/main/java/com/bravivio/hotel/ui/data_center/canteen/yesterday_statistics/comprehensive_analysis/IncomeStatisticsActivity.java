/*
 * Shows a per-category revenue breakdown for the time range the screen was opened with, and lets
 * the user pick a new range. The fields beginTime, endTime and dateType are shared query state:
 * onCreate fills them from the launching Intent, and the time picker in onClick replaces them.
 * refreshData then sends seven getIncomeAnalysis requests, one for each category code taken from
 * types. Each callback fills only its own section: a formatted total, an icon whose visibility
 * depends on that text, a three-column summary grid, and a one-column pie list holding only pies
 * with at least one nonzero value.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.OverviewAdapter2;
import com.bravivio.hotel.adapter.PieAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.RestaurantIncomeType;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IncomeStatisticsActivity extends BaseActivity implements View.OnClickListener {
    //各类营业收入统计

    private String[] types = {"FOOD", "DRINK", "TEA", "RENT", "SERVICE", "OTHER", "ROAST_MEAT", "DESSERT", "SEASONAL_DESSERT"};
    /**
     * Read by every request that refreshData starts. getStringExtra returns null for an extra the
     * Intent does not carry, and such a value is passed to the API as it is.
     */
    private String beginTime, endTime, dateType;
    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @BindView(R.id.roomMonitor_title)
    HotelTitleBar mTitle;
    /**
     * The left button closes the screen with finish(). The right callback is empty, so tapping
     * there does nothing.
     */
    private void initTitle() {
        mTitle.setTitleName("各类收入统计", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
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
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and every bound view below is touched only after it returns.
        super.onCreate(savedInstanceState);
        initTitle();
        // initRv must run before initView, because initView starts the requests and their
        // callbacks call notifyDataSetChanged on the adapters that initRv creates.
        initRv();
        initView();
    }

    /**
     * Tap target for the range picker. Clicks reach onClick because initView registers this
     * activity as its listener.
     */
    @BindView(R.id.time_select)
    View mTimeSelect;

    //food
    @BindView(R.id.food_rv)
    RecyclerView mRvFood;
    /**
     * Each category has two list/adapter pairs: a summary list for the three-column grid and a pie
     * list for the chart column. initRv hands each list to its adapter once. After that the
     * callbacks only clear and refill it, then call notifyDataSetChanged, and never assign a new
     * list to the field.
     */
    private OverviewAdapter2 mAdapterFood;
    private List<RestaurantIncomeType.Content.TypeNameRevenueList> mDataFood = new ArrayList<>();

    @BindView(R.id.food_rv_chart)
    RecyclerView mRvFoodChart;
    private PieAdapter mAdapterFoodChart;
    private List<RestaurantIncomeType.Content.RestCategoryPieList> mDataFoodChart = new ArrayList<>();
    //饮品类营业收入数据
    private OverviewAdapter2 mAdapterdrink;
    private List<RestaurantIncomeType.Content.TypeNameRevenueList> mDatadrink = new ArrayList<>();

    @BindView(R.id.drink_rv)
    RecyclerView mRvdrink;
    @BindView(R.id.drink_rv_chart)
    RecyclerView mRvdrinkChart;

    private PieAdapter mAdapterdrinkChart;
    private List<RestaurantIncomeType.Content.RestCategoryPieList> mDatadrinkChart = new ArrayList<>();

    //tea
    private OverviewAdapter2 mAdaptertea;
    private List<RestaurantIncomeType.Content.TypeNameRevenueList> mDatatea = new ArrayList<>();
    @BindView(R.id.tea_rv)
    RecyclerView mRvTea;
    private PieAdapter mAdapterteaChart;
    private List<RestaurantIncomeType.Content.RestCategoryPieList> mDatateaChart = new ArrayList<>();
    @BindView(R.id.tea_rv_chart)
    RecyclerView mRvTeaChart;

    private OverviewAdapter2 mAdapterrent;
    private List<RestaurantIncomeType.Content.TypeNameRevenueList> mDatarent = new ArrayList<>();
    @BindView(R.id.rent_rv)
    RecyclerView mRvrent;
    @BindView(R.id.rent_rv_chart)
    RecyclerView mRvrentChart;
    private PieAdapter mAdapterrentChart;
    private List<RestaurantIncomeType.Content.RestCategoryPieList> mDatarentChart = new ArrayList<>();

    private OverviewAdapter2 mAdapterservice;
    private List<RestaurantIncomeType.Content.TypeNameRevenueList> mDataservice = new ArrayList<>();
    @BindView(R.id.service_rv_chart)
    RecyclerView mRvserviceChart;
    private PieAdapter mAdapterserviceChart;
    private List<RestaurantIncomeType.Content.RestCategoryPieList> mDataserviceChart = new ArrayList<>();

    @BindView(R.id.service_rv)
    RecyclerView mRvservice;

    private OverviewAdapter2 mAdapterother;
    private List<RestaurantIncomeType.Content.TypeNameRevenueList> mDataother = new ArrayList<>();
    @BindView(R.id.other_rv)
    RecyclerView mRvother;
    @BindView(R.id.other_rv_chart)
    RecyclerView mRvotherChart;
    private PieAdapter mAdapterotherChart;
    private List<RestaurantIncomeType.Content.RestCategoryPieList> mDataotherChart = new ArrayList<>();
    private OverviewAdapter2 mAdapterseason;
    private List<RestaurantIncomeType.Content.TypeNameRevenueList> mDataseason = new ArrayList<>();
    @BindView(R.id.season_rv)
    RecyclerView mRvseason;
    @BindView(R.id.season_rv_chart)
    RecyclerView mRvseasonChart;
    private PieAdapter mAdapterseasonChart;
    private List<RestaurantIncomeType.Content.RestCategoryPieList> mDataseasonChart = new ArrayList<>();
    /**
     * Sets up seven identical section pairs. The summary grids use three columns and the chart
     * lists use one column, so the pies stack vertically. Only the layout manager, the adapter and
     * setRvConfig are applied, and their order within a pair has no effect on the result.
     */
    private void initRv() {
        mAdapterFood = new OverviewAdapter2(mDataFood);
        mRvFood.setLayoutManager(new GridLayoutManager(this, 3));
        setRvConfig(mRvFood);
        mRvFood.setAdapter(mAdapterFood);

        mAdapterFoodChart = new PieAdapter(mDataFoodChart);
        mRvFoodChart.setLayoutManager(new GridLayoutManager(this, 1));
        mRvFoodChart.setAdapter(mAdapterFoodChart);
        setRvConfig(mRvFoodChart);


        //饮品数据
        mAdapterdrink = new OverviewAdapter2(mDatadrink);
        // setRvConfig comes before the adapter here and after it for food; both orders give the
        // same configuration.
        setRvConfig(mRvdrink);
        mRvdrink.setLayoutManager(new GridLayoutManager(this, 3));
        mRvdrink.setAdapter(mAdapterdrink);

        setRvConfig(mRvdrinkChart);
        mAdapterdrinkChart = new PieAdapter(mDatadrinkChart);
        mRvdrinkChart.setLayoutManager(new GridLayoutManager(this, 1));
        mRvdrinkChart.setAdapter(mAdapterdrinkChart);
        mAdaptertea = new OverviewAdapter2(mDatatea);
        setRvConfig(mRvTea);
        mRvTea.setLayoutManager(new GridLayoutManager(this, 3));
        mRvTea.setAdapter(mAdaptertea);
        mAdapterteaChart = new PieAdapter(mDatateaChart);
        setRvConfig(mRvTeaChart);
        mRvTeaChart.setLayoutManager(new GridLayoutManager(this, 1));
        mRvTeaChart.setAdapter(mAdapterteaChart);

        mAdapterrent = new OverviewAdapter2(mDatarent);
        setRvConfig(mRvrent);
        mRvrent.setLayoutManager(new GridLayoutManager(this, 3));
        mRvrent.setAdapter(mAdapterrent);

        mAdapterrentChart = new PieAdapter(mDatarentChart);
        setRvConfig(mRvrentChart);
        mRvrentChart.setLayoutManager(new GridLayoutManager(this, 1));
        mRvrentChart.setAdapter(mAdapterrentChart);


        mAdapterservice = new OverviewAdapter2(mDataservice);
        setRvConfig(mRvservice);
        mRvservice.setLayoutManager(new GridLayoutManager(this, 3));
        mRvservice.setAdapter(mAdapterservice);

        mAdapterserviceChart = new PieAdapter(mDataserviceChart);
        setRvConfig(mRvserviceChart);
        mRvserviceChart.setLayoutManager(new GridLayoutManager(this, 1));
        mRvserviceChart.setAdapter(mAdapterserviceChart);


        mAdapterother = new OverviewAdapter2(mDataother);
        setRvConfig(mRvother);
        mRvother.setLayoutManager(new GridLayoutManager(this, 3));
        mRvother.setAdapter(mAdapterother);

        mAdapterotherChart = new PieAdapter(mDataotherChart);
        setRvConfig(mRvotherChart);
        mRvotherChart.setLayoutManager(new GridLayoutManager(this, 1));
        mRvotherChart.setAdapter(mAdapterotherChart);


        mAdapterseason = new OverviewAdapter2(mDataseason);
        setRvConfig(mRvseason);
        mRvseason.setLayoutManager(new GridLayoutManager(this, 3));
        mRvseason.setAdapter(mAdapterseason);

        mAdapterseasonChart = new PieAdapter(mDataseasonChart);
        setRvConfig(mRvseasonChart);
        mRvseasonChart.setLayoutManager(new GridLayoutManager(this, 1));
        mRvseasonChart.setAdapter(mAdapterseasonChart);
    }

    /**
     * With nested scrolling disabled, the RecyclerView does not take part in nested scrolling with
     * its parent. setHasFixedSize(true) tells RecyclerView that changes to adapter content do not
     * change the view's own size.
     */
    private void setRvConfig(RecyclerView v) {
        v.setNestedScrollingEnabled(false);
        v.setHasFixedSize(true);
    }

    @BindView(R.id.time_tv)
    TextView mTvTime;
    /**
     * The visible range label comes straight from the showTime extra and is never built from
     * beginTime or endTime. The first load runs at the end of this method, after the query fields
     * have been read.
     */
    private void initView() {
        mTimeSelect.setOnClickListener(this);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType = getIntent().getStringExtra("dateType");
        mTvTime.setText(getIntent().getStringExtra("showTime"));
        refreshData();
    }


    /**
     * Starts seven independent requests in sequence without waiting between them. Each callback
     * writes only its own category's text, icon and lists, so the order in which responses arrive
     * does not affect the others. Calling this again reloads every section with the current query
     * fields.
     */
    private void refreshData() {
        getFood();
        getDrink();
        getTea();
        getRent();
        getService();
        getOther();
        getSeasonalDessert();
    }

    @BindView(R.id.food_all)
    TextView mTvFoodAll;
    @BindView(R.id.food_all_icon)
    TextView food_all_icon;
    /**
     * Loads the food section using code types[0].
     */
    private void getFood() {
        HotelApi.getIncomeAnalysis(IncomeStatisticsActivity.this, beginTime, endTime, dateType, types[0], new DefaultObserver<RestaurantIncomeType>() {
            @Override
            public void onSuccess(RestaurantIncomeType result) {
                // A null result or null content skips the whole update, so the section keeps
                // whatever it showed before.
                if (result != null && result.getContent() != null) {
                    mTvFoodAll.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getTotalRevenue()));
                    // The icon is hidden only when the formatted total is exactly "--" or "****";
                    // any other text makes it visible.
                    food_all_icon.setVisibility(mTvFoodAll.getText().equals("--") || mTvFoodAll.getText().equals("****") ? View.GONE : View.VISIBLE);
                    mDataFood.clear();
                    // The previous rows are cleared first, so a refresh replaces them instead of
                    // adding to them.
                    mDataFood.addAll(result.getContent().getTypeNameRevenueList());
                    mAdapterFood.notifyDataSetChanged();

                    mDataFoodChart.clear();
                    List<RestaurantIncomeType.Content.RestCategoryPieList> data = result.getContent().getRestCategoryPieList();
                    // Keeps a pie only if one of its data values is nonzero. isExit starts true
                    // and becomes false at the first nonzero value. For example, values [0, 0]
                    // leave it true and the pie is dropped, while [0, 12.5] set it false and the
                    // pie is kept. A pie with an empty data list also stays true and is dropped.
                    for (int i = 0; i < data.size(); i++) {
                        boolean isExit = true;
                        for (int j = 0; j < data.get(i).getPieDataVo().getData().size(); j++) {
                            if (data.get(i).getPieDataVo().getData().get(j).getValue() != 0) {
                                isExit = false;
                            }
                        }
                        if (!isExit) {
                            mDataFoodChart.add(data.get(i));
                        }
                    }
                    // Called once, after the filtered list is complete, so the chart adapter
                    // redraws from the final contents.
                    mAdapterFoodChart.notifyDataSetChanged();
                }
            }

            // Failures are ignored, and the section keeps its previous total, icon and lists.
            @Override
            public void onFail(int error, String msg) {
            }
        });
    }

    @BindView(R.id.drink_all)
    TextView mTvdrinkAll;
    @BindView(R.id.drink_all_icon)
    TextView drink_all_icon;
    /**
     * Same steps as getFood, using drink code types[1] and the drink views and lists.
     */
    private void getDrink() {
        HotelApi.getIncomeAnalysis(IncomeStatisticsActivity.this, beginTime, endTime, dateType, types[1], new DefaultObserver<RestaurantIncomeType>() {
            @Override
            public void onSuccess(RestaurantIncomeType result) {
                if (result != null && result.getContent() != null) {
                    mTvdrinkAll.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getTotalRevenue()));
                    // Same visibility rule as the food icon, applied to drink_all_icon.
                    drink_all_icon.setVisibility(mTvdrinkAll.getText().equals("--") || mTvdrinkAll.getText().equals("****") ? View.GONE : View.VISIBLE);
                    mDatadrink.clear();
                    mDatadrink.addAll(result.getContent().getTypeNameRevenueList());
                    mAdapterdrink.notifyDataSetChanged();

                    mDatadrinkChart.clear();
                    List<RestaurantIncomeType.Content.RestCategoryPieList> data = result.getContent().getRestCategoryPieList();
                    // Same zero-pie filter as the food section, writing into mDatadrinkChart.
                    for (int i = 0; i < data.size(); i++) {
                        boolean isExit = true;
                        for (int j = 0; j < data.get(i).getPieDataVo().getData().size(); j++) {
                            if (data.get(i).getPieDataVo().getData().get(j).getValue() != 0) {
                                isExit = false;
                            }
                        }
                        if (!isExit) {
                            mDatadrinkChart.add(data.get(i));
                        }
                    }
                    mAdapterdrinkChart.notifyDataSetChanged();
                }
            }

            // An empty failure handler leaves the drink section unchanged.
            @Override
            public void onFail(int error, String msg) {

            }
        });
    }

    @BindView(R.id.tea_all)
    TextView mTvteaAll;

    /**
     * Icon next to the tea total; its visibility follows the formatted tea total.
     */
    @BindView(R.id.icon3)
    View icon3;
    /**
     * Loads the tea section with code types[2]. It follows the same update order as the other
     * sections: total, icon, summary list, filtered pie list.
     */
    private void getTea() {
        HotelApi.getIncomeAnalysis(IncomeStatisticsActivity.this, beginTime, endTime, dateType, types[2], new DefaultObserver<RestaurantIncomeType>() {
            @Override
            public void onSuccess(RestaurantIncomeType result) {
                if (result != null && result.getContent() != null) {
                    mTvteaAll.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getTotalRevenue()));
                    icon3.setVisibility(mTvteaAll.getText().equals("--") || mTvteaAll.getText().equals("****") ? View.GONE : View.VISIBLE);
                    mDatatea.clear();
                    mDatatea.addAll(result.getContent().getTypeNameRevenueList());
                    mAdaptertea.notifyDataSetChanged();

                    mDatateaChart.clear();
                    List<RestaurantIncomeType.Content.RestCategoryPieList> data = result.getContent().getRestCategoryPieList();
                    // A tea pie whose values are all zero, or that has no values, is left out of
                    // mDatateaChart.
                    for (int i = 0; i < data.size(); i++) {
                        boolean isExit = true;
                        for (int j = 0; j < data.get(i).getPieDataVo().getData().size(); j++) {
                            if (data.get(i).getPieDataVo().getData().get(j).getValue() != 0) {
                                isExit = false;
                            }
                        }
                        if (!isExit) {
                            mDatateaChart.add(data.get(i));
                        }
                    }
                    mAdapterteaChart.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int error, String msg) {

            }
        });
    }

    @BindView(R.id.service_all)
    TextView mTvserviceAll;
    @BindView(R.id.icon4)
    View icon4;
    /**
     * Loads the service section with code types[4]. refreshData calls it after getRent, but each
     * method uses its own fixed index, so the call order does not change which code is sent.
     */
    private void getService() {
        HotelApi.getIncomeAnalysis(IncomeStatisticsActivity.this, beginTime, endTime, dateType, types[4], new DefaultObserver<RestaurantIncomeType>() {
            @Override
            public void onSuccess(RestaurantIncomeType result) {
                // The service section changes only when both the result and its content are
                // non-null.
                if (result != null && result.getContent() != null) {
                    mTvserviceAll.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getTotalRevenue()));
                    icon4.setVisibility(mTvserviceAll.getText().equals("--") || mTvserviceAll.getText().equals("****") ? View.GONE : View.VISIBLE);
                    mDataservice.clear();
                    mDataservice.addAll(result.getContent().getTypeNameRevenueList());
                    mAdapterservice.notifyDataSetChanged();


                    mDataserviceChart.clear();
                    List<RestaurantIncomeType.Content.RestCategoryPieList> data = result.getContent().getRestCategoryPieList();
                    // Filters service pies the same way: a pie is added only after one of its
                    // values is found to be nonzero.
                    for (int i = 0; i < data.size(); i++) {
                        boolean isExit = true;
                        for (int j = 0; j < data.get(i).getPieDataVo().getData().size(); j++) {
                            if (data.get(i).getPieDataVo().getData().get(j).getValue() != 0) {
                                isExit = false;
                            }
                        }
                        if (!isExit) {
                            mDataserviceChart.add(data.get(i));
                        }
                    }
                    mAdapterserviceChart.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int error, String msg) {

            }
        });
    }

    @BindView(R.id.rent_all)
    TextView mTvrentAll;
    @BindView(R.id.icon5)
    View icon5;

    /**
     * Loads the rent section with code types[3] into the rent views and lists.
     */
    private void getRent() {
        HotelApi.getIncomeAnalysis(IncomeStatisticsActivity.this, beginTime, endTime, dateType, types[3], new DefaultObserver<RestaurantIncomeType>() {
            @Override
            public void onSuccess(RestaurantIncomeType result) {
                if (result != null && result.getContent() != null) {
                    mTvrentAll.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getTotalRevenue()));
                    // icon5 is shown unless the formatted rent total equals "--" or "****".
                    icon5.setVisibility(mTvrentAll.getText().equals("--") || mTvrentAll.getText().equals("****") ? View.GONE : View.VISIBLE);
                    mDatarent.clear();
                    mDatarent.addAll(result.getContent().getTypeNameRevenueList());
                    mAdapterrent.notifyDataSetChanged();

                    mDatarentChart.clear();
                    List<RestaurantIncomeType.Content.RestCategoryPieList> data = result.getContent().getRestCategoryPieList();
                    // A rent pie with data [0] is dropped; one with data [0, 3] is kept.
                    for (int i = 0; i < data.size(); i++) {
                        boolean isExit = true;
                        for (int j = 0; j < data.get(i).getPieDataVo().getData().size(); j++) {
                            if (data.get(i).getPieDataVo().getData().get(j).getValue() != 0) {
                                isExit = false;
                            }
                        }
                        if (!isExit) {
                            mDatarentChart.add(data.get(i));
                        }
                    }
                    mAdapterrentChart.notifyDataSetChanged();

                }
            }

            @Override
            public void onFail(int error, String msg) {

            }
        });
    }

    @BindView(R.id.other_all)
    TextView mTvotherAll;
    @BindView(R.id.icon6)
    View icon6;
    /**
     * Loads the other-income section with code types[5].
     */
    private void getOther() {
        HotelApi.getIncomeAnalysis(IncomeStatisticsActivity.this, beginTime, endTime, dateType, types[5], new DefaultObserver<RestaurantIncomeType>() {
            @Override
            public void onSuccess(RestaurantIncomeType result) {
                if (result != null && result.getContent() != null) {
                    // The total comes from the content's total revenue, formatted by
                    // DecimalFormatUtils.addCommaDots2.
                    mTvotherAll.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getTotalRevenue()));
                    icon6.setVisibility(mTvotherAll.getText().equals("--") || mTvotherAll.getText().equals("****") ? View.GONE : View.VISIBLE);
                    mDataother.clear();
                    mDataother.addAll(result.getContent().getTypeNameRevenueList());
                    mAdapterother.notifyDataSetChanged();

                    mDataotherChart.clear();
                    List<RestaurantIncomeType.Content.RestCategoryPieList> data = result.getContent().getRestCategoryPieList();
                    // Same nonzero-value filter as the other sections, writing into
                    // mDataotherChart.
                    for (int i = 0; i < data.size(); i++) {
                        boolean isExit = true;
                        for (int j = 0; j < data.get(i).getPieDataVo().getData().size(); j++) {
                            if (data.get(i).getPieDataVo().getData().get(j).getValue() != 0) {
                                isExit = false;
                            }
                        }
                        if (!isExit) {
                            mDataotherChart.add(data.get(i));
                        }
                    }
                    mAdapterotherChart.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int error, String msg) {

            }
        });
    }

    @BindView(R.id.seasonal_all)
    TextView mTvSeasonalAll;
    @BindView(R.id.icon7)
    View icon7;
    /**
     * Loads the seasonal dessert section. It uses code types[8], skipping indexes 6 and 7, and
     * writes into the season views and lists.
     */
    private void getSeasonalDessert() {
        HotelApi.getIncomeAnalysis(IncomeStatisticsActivity.this, beginTime, endTime, dateType, types[8], new DefaultObserver<RestaurantIncomeType>() {
            @Override
            public void onSuccess(RestaurantIncomeType result) {
                if (result != null && result.getContent() != null) {
                    mTvSeasonalAll.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getTotalRevenue()));
                    // icon7 follows the same rule as the other section icons.
                    icon7.setVisibility(mTvSeasonalAll.getText().equals("--") || mTvSeasonalAll.getText().equals("****") ? View.GONE : View.VISIBLE);
                    mDataseason.clear();
                    mDataseason.addAll(result.getContent().getTypeNameRevenueList());
                    mAdapterseason.notifyDataSetChanged();


                    mDataseasonChart.clear();
                    List<RestaurantIncomeType.Content.RestCategoryPieList> data = result.getContent().getRestCategoryPieList();
                    // Seasonal pies are filtered with the same rule: a pie is kept only if at
                    // least one data value is nonzero.
                    for (int i = 0; i < data.size(); i++) {
                        boolean isExit = true;
                        for (int j = 0; j < data.get(i).getPieDataVo().getData().size(); j++) {
                            if (data.get(i).getPieDataVo().getData().get(j).getValue() != 0) {
                                isExit = false;
                            }
                        }
                        if (!isExit) {
                            mDataseasonChart.add(data.get(i));
                        }
                    }
                    mAdapterseasonChart.notifyDataSetChanged();
                }
            }

            // On failure the seasonal section keeps its earlier contents.
            @Override
            public void onFail(int error, String msg) {

            }
        });
    }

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
    @BindView(R.id.root6)
    View mRoot6;
    @BindView(R.id.root7)
    View mRoot7;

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
    @BindView(R.id.title6)
    TextView mTitle6;
    @BindView(R.id.title7)
    TextView mTitle7;

    @Override
    protected int getViewId() {
        return R.layout.activity_income_statistics;
    }

    /**
     * Only a click on time_select is handled; clicks from any other view do nothing. Each tap
     * builds a new picker. The local variable named mTimeSelect shadows the bound view field of
     * the same name inside this block.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_select) {
            HotelTimePicker mTimeSelect = new HotelTimePicker(IncomeStatisticsActivity.this).setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginT, String endT, String showT, String type) {
                    // The three shared query fields are updated before refreshData, so all seven
                    // new requests use the chosen range. The label shows the picker's display text
                    // exactly as given.
                    dateType = type;
                    beginTime = beginT;
                    endTime = endT;
                    mTvTime.setText(showT);
                    refreshData();
                }
            });
            // The picker is shown as a custom XPopup content view, and onTimeConfirm runs only
            // when the user confirms a choice.
            new XPopup.Builder(this).asCustom(mTimeSelect).show();
        }
    }
}
