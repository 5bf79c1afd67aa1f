/*
 * A custom LinearLayout that shows energy statistics for one area type: a two-item summary (fee
 * and consumption), a trend chart and, for the hotel type, air-conditioner COP and boiler figures.
 * The constructor inflates the views and wires a two-tab indicator whose selection sets tab and
 * refetches. init(type, restId) picks the category list and binds a horizontal category switcher
 * whose choice sets category and categoryIndex and refetches. refreshDatas stores the date range
 * and dispatches on type to one of seven requests. Each request's callback either fills the
 * summary and chart or shows the empty view.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.EnergyCategorySwitchAdapter;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.magicindicator.MagicIndicatorUtils;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyStatisticsBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 能耗统计
 */

public class EnergyCategoryStatisticsLayout extends LinearLayout {
    /**
     * Values compared against type in init and refreshDatas; any type other than hotel or guest
     * room gets the five-category list in init, and a type outside 0 to 6 makes refreshDatas send
     * no request.
     */
    public static int TYPE_OF_HOTEL = 0;
    public static int TYPE_OF_GUEST_ROOM = 1;
    public static int TYPE_OF_CANTEEN = 2;
    public static int TYPE_OF_EACH_CANTEEN = 3;
    public static int TYPE_OF_PUBLIC_AREA = 4;
    public static int TYPE_OF_PROPERTY = 5;
    public static int TYPE_OF_OFFICE = 6;
    private OverviewLayout mOverview;
    private MagicIndicator mMagicIndicator;
    /**
     * Titles of the top indicator: position 0 sets tab to "1" (fee), any other position sets it to
     * "2" (consumption).
     */
    private List<String> mTitles01 = Arrays.asList("能耗费","耗量");
    /**
     * Set by init to three titles for hotel and guest room and five for every other type; the
     * switcher position chosen here is what categoryIndex holds.
     */
    private List<String> mTitles02;

    private LinearLayout empty_category;
    private ShapeLinearLayout slAirConditionerEnergy;
    private TextView airConditionerDayAvg;
    private TextView airConditionerMonthAvg;
    private TextView airConditionerYearAvg;
    private TextView boilerEnergy;
    private RecyclerView mRvCategory;
    private EnergyTrendAndComparedLayout mEnergyTrendAndComparedLayout;
    /**
     * Handed to MagicIndicatorUtils together with mMagicIndicator so the helper can track the
     * selected tab.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Starts at 0, the hotel value, until init assigns it, so refreshDatas takes the hotel branch
     * before init has run.
     */
    private int type;
    /**
     * "1" or "2"; sent to the server with every request and also chooses the chart unit, "元" for
     * "1" and getUnitName() for "2".
     */
    private String tab = "1";
    /**
     * Server-side energy type; the default matches switcher position 0, so the first request asks
     * for electricity.
     */
    private String category = "ELECTRICITY";
    /**
     * Read only by getEnergyEachRestStatistics; the other requests ignore it.
     */
    private String restId;
    private EnergyCategorySwitchAdapter categorySwitchAdapter;
    /**
     * beginTime, endTime and dateType hold the last range given to refreshDatas(begin, end,
     * dateType); refreshDatas() reuses them, so they are null until that form has run once.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Position of the chosen category in mTitles02. getUnitName() reads this position, and the
     * category string only at position 1, where the category differs by type.
     */
    private int categoryIndex;

    /**
     * Inflates the statistics layout into this view and looks up every child view before the
     * indicator is set up, since the listeners below use those fields.
     */
    public EnergyCategoryStatisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_energy_statistics_layout, this);
        slAirConditionerEnergy = findViewById(R.id.sl_air_conditioner_energy);
        mMagicIndicator = findViewById(R.id.magicIndicator);
        mOverview = findViewById(R.id.overview2);
        mRvCategory = findViewById(R.id.rv_category);
        mEnergyTrendAndComparedLayout = findViewById(R.id.energy_trendandcompared_layout);
        empty_category = findViewById(R.id.empty_category);
        airConditionerDayAvg = findViewById(R.id.air_conditioner_day_avg);
        airConditionerMonthAvg = findViewById(R.id.air_conditioner_month_avg);
        airConditionerYearAvg = findViewById(R.id.air_conditioner_year_avg);
        boilerEnergy = findViewById(R.id.boiler_energy);

        // Each tab change triggers refreshDatas(), which refetches with the stored range, type and
        // category.
        MagicIndicatorUtils.initMagicIndicator(getContext(), mFragmentContainerHelper, mMagicIndicator, mTitles01, new MagicIndicatorUtils.OnTabSelectedListener() {
            @Override
            public void onSelected(int position) {
                if (position == 0) {
                    tab = "1";
                } else {
                    tab = "2";
                }
                refreshDatas();
            }
        });
    }

    /**
     * Keeps the current restId, which is null unless init(type, restId) was called earlier.
     */
    public void init(int type){
       init(type,restId);
    }

    /**
     * Stores type and restId, picks the category titles, shows or hides the COP panel and binds a
     * new switcher adapter; call it before refreshDatas so the type and the titles agree.
     */
    public void init(final int type, String restId) {
        this.type = type;
        this.restId = restId;
        // Only the hotel type starts with the COP panel visible; the hotel response may still hide
        // it later.
        if (type == TYPE_OF_HOTEL) {
            mTitles02 = Arrays.asList("电", "天然气", "水");
            slAirConditionerEnergy.setVisibility(VISIBLE);
        } else if(type == TYPE_OF_GUEST_ROOM){
            mTitles02 = Arrays.asList("电", "冷量", "水");
            slAirConditionerEnergy.setVisibility(GONE);
        }else {
            mTitles02 = Arrays.asList("电", "天然气", "水","冷量","蒸汽");
            slAirConditionerEnergy.setVisibility(GONE);
        }
        categorySwitchAdapter = new EnergyCategorySwitchAdapter(mTitles02);
        // Turns the chosen switcher position into the category string sent to the server, then
        // refetches.
        categorySwitchAdapter.setOnItemChooseListener(new EnergyCategorySwitchAdapter.OnItemChooseListener() {
            @Override
            public void onChoose(int position, String content) {
                categoryIndex = position;
                if (position == 0) {
                    category = "ELECTRICITY";
                } else if (position == 1) {
                    // Position 1 is the only one whose meaning depends on type: the guest-room
                    // list has 冷量 there, so it maps to COLD_CAPACITY, while the other lists have
                    // 天然气 there and map to NATURAL_GAS. Example: guest room, position 1 gives
                    // COLD_CAPACITY, and getUnitName then returns "KWh".
                    if(type == TYPE_OF_GUEST_ROOM){
                        category = "COLD_CAPACITY";
                    }else {
                        category = "NATURAL_GAS";
                    }
                } else if (position == 2) {
                    category = "WATER";
                } else if (position == 3) {
                    category = "COLD_CAPACITY";
                } else if (position == 4) {
                    category = "STEAM";
                }
                refreshDatas();
            }
        });
        // Lays the category chips out in one horizontal row.
        mRvCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRvCategory.setAdapter(categorySwitchAdapter);
    }

    public void refreshDatas() {
        refreshDatas(beginTime, endTime, dateType);
    }

    /**
     * Saves the range so that later tab or category changes can refetch with it, then starts the
     * request for the current type.
     */
    public void refreshDatas(String beginTime, String endTime, String dateType) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        // A DAY range hides the trend view; any other dateType, including null, shows it.
        if("DAY".equals(dateType)){
            mEnergyTrendAndComparedLayout.setTrendViewVisibility(GONE);
        }else {
            mEnergyTrendAndComparedLayout.setTrendViewVisibility(VISIBLE);
        }
        if (type == TYPE_OF_HOTEL) {
            getEnergyHotelStatistics();
        } else if (type == TYPE_OF_GUEST_ROOM) {
            getEnergyRoomStatistics();
        } else if (type == TYPE_OF_CANTEEN){
            getEnergyRestStatistics();
        } else if(type == TYPE_OF_EACH_CANTEEN){
            getEnergyEachRestStatistics();
        }else if(type == TYPE_OF_PUBLIC_AREA){
            requestPublicAreaEnergyCostStatistics();
        }else if(type == TYPE_OF_PROPERTY){
            requestPropertyEnergyCostStatistics();
        }else if(type == TYPE_OF_OFFICE){
            requestOfficeEnergyCostStatistics();
        }
    }

    /**
     * Sends the range in the map and passes tab and category as separate arguments, unlike the
     * guest-room request, which puts them in the map.
     */
    private void getEnergyHotelStatistics() {
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        HotelApi.getEnergyHotelStatistics(map, tab, category, new DefaultObserver<EnergyHotelOverviewBean>() {
            @Override
            public void onFail(int code, String massage) {
                showEmptyView();//空自定义
            }

            @Override
            public void onSuccess(EnergyHotelOverviewBean o) {
                // A null response or null content shows the empty view, just as onFail does.
                if (o != null && o.getContent() != null) {
                    hideEmptyView();
                    EnergyHotelOverviewBean.ContentBean bean = o.getContent();
                    String totalFee = bean.getTotalFee();
                    String totalAmount = bean.getTotalAmount();
                    ArrayList<Overview> list = new ArrayList<>();
                    // The summary always has two entries: the fee prefixed with "¥" and the amount
                    // under a title that carries the unit of the current category.
                    list.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(totalFee))));
                    list.add(new Overview(getTotalConsumptionTitle(), DecimalFormatUtils.addCommaDots2(totalAmount)));
                    mOverview.setData(list, list.size());

                    if (bean.getTrendChart() != null) {
                        CommonChart trendChart = bean.getTrendChart();
                        // The chart unit follows the tab: fee gets "元", consumption gets the
                        // category unit. Example: tab "2" with categoryIndex 2 sets "t".
                        if("1".equals(tab)){
                            trendChart.setUnit("元");
                        }else {
                            trendChart.setUnit(getUnitName());
                        }
                        // The chart view is refreshed only when both the x-axis and the series are
                        // present; otherwise it is not updated at all.
                        if (trendChart.getXaxis() != null && trendChart.getSeries() != null) {
                            mEnergyTrendAndComparedLayout.refreshDatas(trendChart, null);
                        }
                    }

                    // Each missing COP value prints "--"; the boiler line adds the "m³天然气/吨蒸汽"
                    // unit only when a value is present.
                    if (bean.getConditionerCopVo() != null) {
                        slAirConditionerEnergy.setVisibility(VISIBLE);
                        airConditionerDayAvg.setText("日平均COP: " + (bean.getConditionerCopVo().getDailyAverage() == null?"--":bean.getConditionerCopVo().getDailyAverage() )+ ";");
                        airConditionerMonthAvg.setText("月平均COP: " + (bean.getConditionerCopVo().getMonthlyAverage() == null?"--":bean.getConditionerCopVo().getMonthlyAverage()) + ";");
                        airConditionerYearAvg.setText("年平均COP: " + (bean.getConditionerCopVo().getAnnuallyAverage() == null ? "--" : bean.getConditionerCopVo().getAnnuallyAverage()) + ";");
                        boilerEnergy.setText("锅炉生产蒸汽单位能耗：" + (bean.getConditionerCopVo().getBoilerEnergy() == null ? "--" : bean.getConditionerCopVo().getBoilerEnergy()+"m³天然气/吨蒸汽"));
                    } else {
                        // Hidden here until a later response carries COP data. hideEmptyView does
                        // not touch it.
                        slAirConditionerEnergy.setVisibility(GONE);
                    }
                } else {
                    showEmptyView();//空自定义
                }
            }
        });
    }

    /**
     * Example: categoryIndex 0 yields "耗量（kWh）".
     */
    private String getTotalConsumptionTitle() {
        return  "耗量（" + getUnitName() + "）";
    }

    /**
     * Maps categoryIndex to a display unit. Index 1 also checks category, because that position
     * means cold capacity for guest rooms and natural gas for other types. Example: a hotel at
     * index 1 has NATURAL_GAS and gets "Nm³". Any index outside 0 to 4 yields "".
     */
    private String getUnitName() {
        if(categoryIndex == 0){
            return "kWh";
        }else if(categoryIndex == 1){
            return "COLD_CAPACITY".equals(category) ? "KWh" : "Nm³";
        }else if(categoryIndex == 2){
            return "t";
        }else if(categoryIndex == 3){
            return "KWh";
        }else if(categoryIndex == 4){
            return "t";
        }else {
            return "";
        }
    }

    /**
     * Guest-room request: tab and category go into the map under "tab" and "energyType" instead of
     * being passed as arguments.
     */
    private void getEnergyRoomStatistics() {
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        map.put("tab", tab);
        map.put("energyType", category);
        HotelApi.getEnergyRoomStatistics(map, new DefaultObserver<EnergyStatisticsBean>() {
            @Override
            public void onFail(int code, String massage) {
                showEmptyView();//空自定义
            }

            @Override
            public void onSuccess(EnergyStatisticsBean o) {
                if (o != null && o.getContent() != null) {
                    hideEmptyView();
                    EnergyStatisticsBean.Content bean = o.getContent();
                    String totalFee = bean.getCost();
                    String totalAmount = bean.getEnergy();
                    ArrayList<Overview> list = new ArrayList<>();
                    list.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(totalFee))));
                    list.add(new Overview(getTotalConsumptionTitle(), DecimalFormatUtils.addCommaDots2(totalAmount)));
                    mOverview.setData(list, list.size());
                    // This response type keeps its chart in getSurveyChartVo rather than
                    // getTrendChart.
                    if (bean.getSurveyChartVo() != null) {
                        CommonChart trendChart = bean.getSurveyChartVo();
                        if("1".equals(tab)){
                            trendChart.setUnit("元");
                        }else {
                            trendChart.setUnit(getUnitName());
                        }
                        // As in the hotel handler, the chart is passed on only when the x-axis and
                        // the series are both present.
                        if (trendChart.getXaxis() != null && trendChart.getSeries() != null) {
                            mEnergyTrendAndComparedLayout.refreshDatas(trendChart, null);
                        }
                    }
                } else {
                    showEmptyView();//空自定义
                }
            }
        });
    }

    /**
     * Canteen request: same call shape and summary as the hotel request, but without COP handling,
     * so the COP panel keeps whatever visibility it had.
     */
    private void getEnergyRestStatistics() {
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        HotelApi.getEnergyRestStatistics(map, tab, category,new DefaultObserver<EnergyHotelOverviewBean>() {
            @Override
            public void onFail(int code, String massage) {
                showEmptyView();//空自定义
            }

            @Override
            public void onSuccess(EnergyHotelOverviewBean o) {
                if (o != null && o.getContent() != null) {
                    hideEmptyView();
                    EnergyHotelOverviewBean.ContentBean bean = o.getContent();
                    String totalFee = bean.getTotalFee();
                    String totalAmount = bean.getTotalAmount();
                    ArrayList<Overview> list = new ArrayList<>();
                    list.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(totalFee))));
                    list.add(new Overview(getTotalConsumptionTitle(), DecimalFormatUtils.addCommaDots2(totalAmount)));
                    mOverview.setData(list, list.size());

                    if (bean.getTrendChart() != null) {
                        CommonChart trendChart = bean.getTrendChart();
                        if("1".equals(tab)){
                            trendChart.setUnit("元");
                        }else {
                            trendChart.setUnit(getUnitName());
                        }
                        // The chart is refreshed only when the series and the x-axis are both
                        // present.
                        if (trendChart.getSeries() != null && trendChart.getXaxis() != null) {
                            mEnergyTrendAndComparedLayout.refreshDatas(trendChart, null);
                        }
                    }
                } else {
                    showEmptyView();//空自定义
                }
            }
        });
    }

    /**
     * Shows the summary and chart and hides the empty placeholder.
     */
    private void hideEmptyView() {
        empty_category.setVisibility(GONE);
        mOverview.setVisibility(VISIBLE);
        mEnergyTrendAndComparedLayout.setVisibility(VISIBLE);
    }

    /**
     * Hides the summary and chart behind the empty placeholder; used for failures and for empty
     * responses alike.
     */
    private void showEmptyView() {
        empty_category.setVisibility(VISIBLE);
        mOverview.setVisibility(GONE);
        mEnergyTrendAndComparedLayout.setVisibility(GONE);
    }

    /**
     * Single-canteen request: the same as the canteen request plus restId, so init(type, restId)
     * must have supplied an id for this type.
     */
    private void getEnergyEachRestStatistics() {
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        HotelApi.getEnergyEachRestStatistics(map, tab, category, restId,new DefaultObserver<EnergyHotelOverviewBean>() {
            @Override
            public void onFail(int code, String massage) {
                showEmptyView();//空自定义
            }

            @Override
            public void onSuccess(EnergyHotelOverviewBean o) {
                // Same null handling as the other handlers: missing content shows the empty view.
                if (o != null && o.getContent() != null) {
                    hideEmptyView();
                    EnergyHotelOverviewBean.ContentBean bean = o.getContent();
                    String totalFee = bean.getTotalFee();
                    String totalAmount = bean.getTotalAmount();
                    ArrayList<Overview> list = new ArrayList<>();
                    list.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(totalFee))));
                    list.add(new Overview(getTotalConsumptionTitle(), DecimalFormatUtils.addCommaDots2(totalAmount)));
                    mOverview.setData(list, list.size());

                    if (bean.getTrendChart() != null) {
                        CommonChart trendChart = bean.getTrendChart();
                        if("1".equals(tab)){
                            trendChart.setUnit("元");
                        }else {
                            trendChart.setUnit(getUnitName());
                        }
                        if (trendChart.getSeries() != null && trendChart.getXaxis() != null) {
                            mEnergyTrendAndComparedLayout.refreshDatas(trendChart, null);
                        }
                    }
                } else {
                    showEmptyView();//空自定义
                }
            }
        });
    }

    /**
     * 公共区域分项 能耗统计
     */
    private void requestPublicAreaEnergyCostStatistics() {
        // The map carries the range plus tab and energyType, matching the guest-room request
        // format.
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        map.put("tab", tab);
        map.put("energyType", category);
        HotelApi.requestPublicAreaEnergyCostStatistics(map, new DefaultObserver<EnergyStatisticsBean>() {
            @Override
            public void onFail(int code, String massage) {
                showEmptyView();//空自定义
            }

            @Override
            public void onSuccess(EnergyStatisticsBean o) {
                // A null response or null content swaps in the empty view.
                if (o != null && o.getContent() != null) {
                    hideEmptyView();
                    EnergyStatisticsBean.Content bean = o.getContent();
                    String totalFee = bean.getCost();
                    String totalAmount = bean.getEnergy();
                    ArrayList<Overview> list = new ArrayList<>();
                    list.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(totalFee))));
                    list.add(new Overview(getTotalConsumptionTitle(), DecimalFormatUtils.addCommaDots2(totalAmount)));
                    mOverview.setData(list, list.size());
                    // The chart unit follows the same tab rule as the other handlers.
                    if (bean.getSurveyChartVo() != null) {
                        CommonChart trendChart = bean.getSurveyChartVo();
                        if("1".equals(tab)){
                            trendChart.setUnit("元");
                        }else {
                            trendChart.setUnit(getUnitName());
                        }
                        // Unlike the hotel, canteen and guest-room handlers, this passes the chart
                        // without checking its x-axis or series.
                        mEnergyTrendAndComparedLayout.refreshDatas(trendChart, null);
                    }
                } else {
                    showEmptyView();//空自定义
                }
            }
        });
    }
 /**
     * 物业分项 能耗统计
     */
    private void requestPropertyEnergyCostStatistics() {
        // Property request: the same map keys and response type as the public-area request, sent
        // to a different endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        map.put("tab", tab);
        map.put("energyType", category);
        HotelApi.requestPropertyEnergyCostStatistics(map, new DefaultObserver<EnergyStatisticsBean>() {
            @Override
            public void onFail(int code, String massage) {
                showEmptyView();//空自定义
            }

            @Override
            public void onSuccess(EnergyStatisticsBean o) {
                // Null content falls back to the empty view, as onFail does.
                if (o != null && o.getContent() != null) {
                    hideEmptyView();
                    EnergyStatisticsBean.Content bean = o.getContent();
                    String totalFee = bean.getCost();
                    String totalAmount = bean.getEnergy();
                    ArrayList<Overview> list = new ArrayList<>();
                    list.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(totalFee))));
                    list.add(new Overview(getTotalConsumptionTitle(), DecimalFormatUtils.addCommaDots2(totalAmount)));
                    mOverview.setData(list, list.size());
                    // Only a present survey chart is passed on, with its unit set by the current
                    // tab.
                    if (bean.getSurveyChartVo() != null) {
                        CommonChart trendChart = bean.getSurveyChartVo();
                        if("1".equals(tab)){
                            trendChart.setUnit("元");
                        }else {
                            trendChart.setUnit(getUnitName());
                        }
                        // The chart goes to the trend layout without checking its x-axis or
                        // series.
                        mEnergyTrendAndComparedLayout.refreshDatas(trendChart, null);
                    }
                } else {
                    showEmptyView();//空自定义
                }
            }
        });
    }
     /**
     * 办公区域分项 能耗统计
     */
    private void requestOfficeEnergyCostStatistics() {
        // Office request: the same map keys and response handling as the property request.
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        map.put("tab", tab);
        map.put("energyType", category);
        HotelApi.requestOfficeEnergyCostStatistics(map, new DefaultObserver<EnergyStatisticsBean>() {
            @Override
            public void onFail(int code, String massage) {
                showEmptyView();//空自定义
            }

            @Override
            public void onSuccess(EnergyStatisticsBean o) {
                // Content is required; without it the empty view replaces the summary and chart.
                if (o != null && o.getContent() != null) {
                    hideEmptyView();
                    EnergyStatisticsBean.Content bean = o.getContent();
                    String totalFee = bean.getCost();
                    String totalAmount = bean.getEnergy();
                    ArrayList<Overview> list = new ArrayList<>();
                    list.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(totalFee))));
                    list.add(new Overview(getTotalConsumptionTitle(), DecimalFormatUtils.addCommaDots2(totalAmount)));
                    mOverview.setData(list, list.size());
                    // The chart unit is "元" on tab "1" and the category unit otherwise.
                    if (bean.getSurveyChartVo() != null) {
                        CommonChart trendChart = bean.getSurveyChartVo();
                        if("1".equals(tab)){
                            trendChart.setUnit("元");
                        }else {
                            trendChart.setUnit(getUnitName());
                        }
                        // The chart goes to the trend layout without checking its x-axis or
                        // series.
                        mEnergyTrendAndComparedLayout.refreshDatas(trendChart, null);
                    }
                } else {
                    showEmptyView();//空自定义
                }
            }
        });
    }
}
