/*
 * Shows energy cost for one of seven scopes as a header of totals, a pie chart with a legend list,
 * and a trend and comparison panel. init stores the scope and an optional restaurant id, and
 * refreshDatas stores the date range and date type, shows or hides the trend view, then starts the
 * single HotelApi request that matches the scope. Each request's observer either switches to the
 * empty state through showEmptyView, or calls hideEmptyView and fills the header, pie, legend and
 * trend from the response. The request methods read the shared fields type, restId, beginTime,
 * endTime and dateType, so init should run before refreshDatas.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyCostBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyRoomOverviewBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 能耗概览-能耗费用-历史曲线 + 结构分析 + 能耗分析
 */
public class EnergyCostOverviewLayout extends LinearLayout {

    //类型：酒店、客房、所有餐厅、单个餐厅、公区、物业、办公
    public static int TYPE_OF_HOTEL = 0;
    /**
     * refreshDatas compares these int values with == against type. Because an int field starts at
     * 0, an instance whose init was never called is handled as TYPE_OF_HOTEL.
     */
    public static int TYPE_OF_GUEST_ROOM = 1;
    public static int TYPE_OF_CANTEEN = 2;
    public static int TYPE_OF_EACH_CANTEEN = 3;
    public static int TYPE_OF_PUBLIC_AREA = 4;
    public static int TYPE_OF_PROPERTY = 5;
    public static int TYPE_OF_OFFICE = 6;

    /**
     * empty_survey replaces the whole ll_survey_content area when a request fails or returns no
     * content. empty_survey02 replaces only the pie chart and its legend list when a successful
     * response has no pie data.
     */
    private LinearLayout llRoot, ll_survey_content, empty_survey, empty_survey02;
    private OverviewLayout mOverview;//概览
    private PieChart mPieChart;
    private RecyclerView mRvPieChart;
    private EnergyTrendAndComparedLayout mEnergyTrendAndComparedLayout;//能耗费用 历史曲线和能耗分析
    /**
     * Set only by init. It picks which request refreshDatas starts, and a value outside 0 to 6
     * matches no branch, so no request is made.
     */
    private int type;
    /**
     * init(int) stores "" here. Only getEnergyEachRestOverview reads it, as the first argument of
     * its API call.
     */
    private String restId;//餐厅id，type=3时需要

    /**
     * Overwritten by every refreshDatas call. It is sent as the dateType of each request and
     * decides whether the trend view is shown.
     */
    private String dateType = "DAY";
    /**
     * These are null until the first refreshDatas call, and every request passes them on unchanged
     * as the range bounds.
     */
    private String beginTime, endTime;

    /**
     * Inflates the layout into this view and looks up its children once. Each cast needs the
     * inflated layout to hold a view of that class under that id, or the cast throws
     * ClassCastException here. This two-argument form is the one used when the view is inflated
     * from XML.
     */
    public EnergyCostOverviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_energy_cost_overview_layout, this);
        llRoot = (LinearLayout) this.findViewById(R.id.ll_root);
        ll_survey_content = (LinearLayout) this.findViewById(R.id.ll_survey_content);
        empty_survey = (LinearLayout) this.findViewById(R.id.empty_survey);
        empty_survey02 = (LinearLayout) this.findViewById(R.id.empty_survey02);
        mOverview = (OverviewLayout) this.findViewById(R.id.overview);
        mPieChart = (PieChart) this.findViewById(R.id.chart01);
        mRvPieChart = (RecyclerView) this.findViewById(R.id.rv_chart01);
        mEnergyTrendAndComparedLayout = (EnergyTrendAndComparedLayout) this.findViewById(R.id.energy_trendandcompared_layout);
    }

    /**
     * Used for every scope except a single restaurant. The restaurant id becomes "" rather than
     * null.
     */
    public void init(int type) {
        init(type, "");
    }

    /**
     * Only stores the values and starts no request. The new scope takes effect at the next
     * refreshDatas call.
     */
    public void init(int type, String restId) {
        this.type = type;
        this.restId = restId;
    }

    /**
     * The parameter dataType is stored in the field dateType. Every call starts one new request,
     * and the view changes only when that request's callback runs.
     */
    public void refreshDatas(String beginTime, String endTime, String dataType) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dataType;
        // Calling equals on the literal means a null dateType does not throw. It falls to the else
        // branch, so the trend view is shown.
        if ("DAY".equals(dateType)) {//概览-》能耗分析：日统计不需要显示历史曲线，其他统计需要显示历史曲线
            mEnergyTrendAndComparedLayout.setTrendViewVisibility(GONE);
        } else {
            mEnergyTrendAndComparedLayout.setTrendViewVisibility(VISIBLE);
        }
        //刷新内容
        if (type == TYPE_OF_HOTEL) {
            getHotelOverviewData();
        } else if (type == TYPE_OF_GUEST_ROOM) {
            getRoomOverview();
        } else if (type == TYPE_OF_CANTEEN) {
            getEnergyRestOverview();
        } else if (type == TYPE_OF_EACH_CANTEEN) {
            getEnergyEachRestOverview();
        } else if (type == TYPE_OF_PUBLIC_AREA) {
            requestPublicAreaEnergyCost();
        } else if (type == TYPE_OF_PROPERTY) {
            requestPropertyEnergyCost();
        } else if (type == TYPE_OF_OFFICE) {
            requestOfficeEnergyCost();
        }
    }


    /**
     * 能耗费用：酒店
     */
    private void getHotelOverviewData() {
        // The map keys "begin", "end" and "dateType" are the request's parameter names. A HashMap
        // also accepts null values, so a range that was never set is passed as null.
        Map<String, Object> params = new HashMap<>();
        params.put("begin", beginTime);
        params.put("end", endTime);
        params.put("dateType", dateType);

        // A failed call and a successful call with no content both end in showEmptyView, so the
        // user sees the same empty state in either case.
        HotelApi.getEnergyHotelOverview(params, new DefaultObserver<EnergyHotelOverviewBean>() {
            @Override
            public void onFail(int code, String msg) {
                showEmptyView();
            }

            @Override
            public void onSuccess(EnergyHotelOverviewBean result) {
                //概览数据
                if (result == null || result.getContent() == null) {
                    showEmptyView();
                    return;
                }
                // Content is made visible again before it is filled, which undoes an empty state
                // left by an earlier refresh.
                hideEmptyView();

                EnergyHotelOverviewBean.ContentBean content = result.getContent();

                // The same fee string feeds the header and is also passed as the total to
                // setColorDesc4 for the legend.
                String finalTotalFee = content.getTotalFee();
                float totalRate = content.getTotalRate();
                List<Overview> dataList = new ArrayList<>();
                dataList.add(new Overview("总能耗费", "¥" + DecimalFormatUtils.addCommaDots2(finalTotalFee)));
                // The float is joined as text, so 12.5f shows as "12.5%" and a whole value such as
                // 3f shows as "3.0%".
                dataList.add(new Overview("能耗比", totalRate + "%"));
                // The second argument equals the number of entries just added, which is two here.
                // The cost-only scopes further down pass 1.
                mOverview.setData(dataList, 2);

                //圆环图
                EnergyHotelOverviewBean.PieData pieData = content.getPieDataVo();
                if (pieData == null) {//pieData==null，圆环图和类型隐藏
                    empty_survey02.setVisibility(VISIBLE);
                    mPieChart.setVisibility(GONE);
                    mRvPieChart.setVisibility(GONE);
                } else {
                    empty_survey02.setVisibility(GONE);
                    mPieChart.setVisibility(VISIBLE);
                    mRvPieChart.setVisibility(VISIBLE);
                    List<PieContent> pieDataList = pieData.getData();
                    // The chart slices come from pieDataVo, while the legend values come from the
                    // separate fee list paired below.
                    ChartUtil.setPieConfig(mPieChart, pieDataList);

                    //对应百分比的值
                    List<EnergyHotelOverviewBean.FeeListBean> list = content.getFeeList();
                    List<PieContent> listData = new ArrayList<>();
                    // The loop runs over the shorter of the fee list and pieDataList, indexing
                    // both with the same i; extra entries in the longer list are ignored. The
                    // name comes from the pie entry and the value from the fee entry at
                    // the same position, so both lists must share one order. A fee string that is
                    // not a number makes Float.parseFloat throw, and a null one throws
                    // NullPointerException.
                    for (int i = 0; list != null && i < Math.min(list.size(), pieDataList.size()); i++) {
                        PieContent pieContent = pieDataList.get(i);
                        EnergyHotelOverviewBean.FeeListBean rateBean = list.get(i);
                        listData.add(new PieContent(pieContent.getName(), Float.parseFloat(rateBean.getFee())));
                    }
                    // The legend gets the name and fee pairs together with the total string, not
                    // the pie slice values.
                    ChartUtil.setColorDesc4(mRvPieChart, listData, finalTotalFee, 1, true);
                }
                //历史曲线 + 能耗分析
                if (content.getTrendChart() != null) {
                    CommonChart chart = content.getTrendChart();
                    // The unit is set on the response's own chart object before the trend panel
                    // receives it.
                    chart.setUnit("元");
                    if (chart.getSeries() != null && chart.getXaxis() != null) {
                        mEnergyTrendAndComparedLayout.refreshDatas(chart, null);
                    }
                }
            }
        });
    }

    /**
     * The same empty state serves failures and empty responses. Passing null to
     * refreshTrendChartView also resets the trend chart, which hideEmptyView does not do in
     * reverse.
     */
    private void showEmptyView() {
        //查询无数据
        empty_survey.setVisibility(VISIBLE);
        ll_survey_content.setVisibility(GONE);
        mEnergyTrendAndComparedLayout.refreshTrendChartView(null);
    }

    /**
     * 能耗费用：客房
     */
    private void getRoomOverview() {
        // Unlike the hotel and restaurant calls, this API takes the range and date type as
        // separate arguments instead of a map.
        HotelApi.getEnergyRoomOverview(beginTime, endTime, dateType, new DefaultObserver<EnergyRoomOverviewBean>() {
            @Override
            public void onFail(int code, String msg) {
                showEmptyView();
            }

            @Override
            public void onSuccess(EnergyRoomOverviewBean result) {
                if (result == null || result.getContent() == null) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();

                EnergyRoomOverviewBean.ContentBean content = result.getContent();

                // String.valueOf on a String argument resolves to valueOf(Object), so a null cost
                // reaches addCommaDots2 as the text "null". A non-null cost passes through
                // unchanged.
                String finalTotal = content.getCost();
                List<Overview> dataList = new ArrayList<>();

                // The room header keeps two entries, cost and rate, the same as the hotel one.
                float totalRate = content.getTotalRate();
                dataList.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(finalTotal))));
                dataList.add(new Overview("能耗比", totalRate + "%"));
                mOverview.setData(dataList, 2);
                //圆环图
                EnergyRoomOverviewBean.PieData pieData = content.getPieDataVo();
                if (pieData == null) {//pieData==null，圆环图和类型隐藏
                    empty_survey02.setVisibility(VISIBLE);
                    mPieChart.setVisibility(GONE);
                    mRvPieChart.setVisibility(GONE);
                } else {
                    empty_survey02.setVisibility(GONE);
                    mPieChart.setVisibility(VISIBLE);
                    mRvPieChart.setVisibility(VISIBLE);

                    List<PieContent> pieDataList = pieData.getData();
                    ChartUtil.setPieConfig(mPieChart, pieDataList);

                    //百分比数值
                    List<String> list = content.getList();
                    List<PieContent> listData = new ArrayList<>();
                    // The loop runs over the shorter of the pie list and content.getList(), in the
                    // same order; extra entries are ignored and a missing list adds none. Each
                    // string must parse as a float, for example "1234.5" becomes 1234.5f.
                    for (int i = 0; list != null && i < pieDataList.size() && i < list.size(); i++) {//使用圆环图的数据长度，进行遍历
                        PieContent pieContent = pieDataList.get(i);
                        listData.add(new PieContent(pieContent.getName(), Float.parseFloat(list.get(i))));
                    }
                    // The room cost string serves as the legend's total, the same way the fee
                    // string does for the hotel.
                    ChartUtil.setColorDesc4(mRvPieChart, listData, finalTotal, 1, true);
                }

                //历史曲线 + 能耗分析
                if (content.getChartDataVo() != null) {
                    CommonChart chart = content.getChartDataVo();
                    chart.setUnit("元");
                    if (chart.getSeries() != null && chart.getXaxis() != null) {
                        mEnergyTrendAndComparedLayout.refreshDatas(chart, null);
                    }
                }
            }
        });
    }

    /**
     * This shows the content area again but does not refill the trend chart. That happens later,
     * only when the response has a usable chart.
     */
    private void hideEmptyView() {
        empty_survey.setVisibility(GONE);
        ll_survey_content.setVisibility(VISIBLE);
    }

    /**
     * 能耗费用：所有餐厅
     */
    private void getEnergyRestOverview() {
        // These parameters are the same as for the hotel request, and only the API method differs.
        Map<String, Object> params = new HashMap<>();
        params.put("begin", beginTime);
        params.put("end", endTime);
        params.put("dateType", dateType);
        // This request shares EnergyHotelOverviewBean with the hotel scope, so the same getters
        // are read from it.
        HotelApi.getEnergyRestOverview(params, new DefaultObserver<EnergyHotelOverviewBean>() {
            @Override
            public void onFail(int code, String msg) {
                showEmptyView();
            }

            @Override
            public void onSuccess(EnergyHotelOverviewBean result) {
                if (result == null || result.getContent() == null) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();

                EnergyHotelOverviewBean.ContentBean content = result.getContent();
                if (content == null) {//避免空指针进行判断
                    return;
                }
                // The restaurant header uses the same fields as the hotel header, a fee plus a
                // rate.
                String totalFee = content.getTotalFee();
                float totalRate = content.getTotalRate();
                List<Overview> dataList = new ArrayList<>();
                dataList.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(totalFee)));
                dataList.add(new Overview("能耗比", totalRate + "%"));
                mOverview.setData(dataList, 2);

                //圆环图
                EnergyHotelOverviewBean.PieData pieData = content.getPieDataVo();
                if (pieData == null) {//pieData==null，圆环图和类型隐藏
                    empty_survey02.setVisibility(VISIBLE);
                    mPieChart.setVisibility(GONE);
                    mRvPieChart.setVisibility(GONE);
                } else {
                    empty_survey02.setVisibility(GONE);
                    mPieChart.setVisibility(VISIBLE);
                    mRvPieChart.setVisibility(VISIBLE);

                    List<PieContent> pieDataList = pieData.getData();
                    ChartUtil.setPieConfig(mPieChart, pieDataList);

                    //百分比数值
                    List<EnergyHotelOverviewBean.FeeListBean> list = content.getFeeList();
                    List<PieContent> listData = new ArrayList<>();
                    // Names come from pieDataList and fees from the fee list by the same index, up
                    // to the shorter of the two. Float.valueOf fails the same way as parseFloat on
                    // null or non-numeric text.
                    for (int i = 0; list != null && i < pieDataList.size() && i < list.size(); i++) {//使用圆环图的数据长度，进行遍历
                        PieContent pieContent = pieDataList.get(i);
                        EnergyHotelOverviewBean.FeeListBean dataBean = list.get(i);
                        listData.add(new PieContent(pieContent.getName(), Float.valueOf(dataBean.getFee())));
                    }
                    // The total passed to the legend is the raw fee string, not the formatted
                    // header text.
                    ChartUtil.setColorDesc4(mRvPieChart, listData, totalFee, 1, true);
                }

                //历史曲线 + 能耗分析
                if (content.getTrendChart() != null) {
                    // The chart is handled exactly as in the hotel scope, including the "元" unit
                    // and the check for series and x-axis.
                    CommonChart chart = content.getTrendChart();
                    chart.setUnit("元");
                    if (chart.getSeries() != null && chart.getXaxis() != null) {
                        mEnergyTrendAndComparedLayout.refreshDatas(chart, null);
                    }
                }
            }
        });
    }

    /**
     * 能耗概览-能耗费用：单个餐厅
     */
    private void getEnergyEachRestOverview() {
        // The map holds only the range and date type. The restaurant id is passed separately to
        // the API.
        Map<String, Object> params = new HashMap<>();
        params.put("begin", beginTime);
        params.put("end", endTime);
        params.put("dateType", dateType);
        // If init(int) was used, restId is "" and that value is sent as the restaurant id.
        HotelApi.getEnergyEachRestOverview(restId, params, new DefaultObserver<EnergyHotelOverviewBean>() {
            @Override
            public void onFail(int code, String msg) {
                showEmptyView();
            }

            @Override
            public void onSuccess(EnergyHotelOverviewBean result) {
                if (result == null || result.getContent() == null) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();

                EnergyHotelOverviewBean.ContentBean content = result.getContent();
                // The fee string is used both for the header and as the legend total.
                String finalTotalFee = content.getTotalFee();
                float totalRate = content.getTotalRate();
                List<Overview> dataList = new ArrayList<>();
                dataList.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(finalTotalFee)));
                dataList.add(new Overview("能耗比", totalRate + "%"));
                mOverview.setData(dataList, 2);

                //圆环图
                EnergyHotelOverviewBean.PieData pieData = content.getPieDataVo();
                if (pieData == null) {//pieData==null，圆环图和类型隐藏
                    empty_survey02.setVisibility(VISIBLE);
                    mPieChart.setVisibility(GONE);
                    mRvPieChart.setVisibility(GONE);
                } else {
                    empty_survey02.setVisibility(GONE);
                    mPieChart.setVisibility(VISIBLE);
                    mRvPieChart.setVisibility(VISIBLE);

                    List<PieContent> pieDataList = pieData.getData();
                    ChartUtil.setPieConfig(mPieChart, pieDataList);

                    //百分比数值
                    List<EnergyHotelOverviewBean.FeeListBean> list = content.getFeeList();
                    List<PieContent> listData = new ArrayList<>();
                    // Same pairing rule as the other types: by index, in the same order, up to the
                    // shorter of the fee list and pieDataList.
                    for (int i = 0; list != null && i < pieDataList.size() && i < list.size(); i++) {//使用圆环图的数据长度，进行遍历
                        PieContent pieContent = pieDataList.get(i);

                        EnergyHotelOverviewBean.FeeListBean dataBean = list.get(i);
                        listData.add(new PieContent(pieContent.getName(), Float.valueOf(dataBean.getFee())));
                    }
                    // The legend is built from the name and fee pairs produced by the loop above.
                    ChartUtil.setColorDesc4(mRvPieChart, listData, finalTotalFee, 1, true);
                }

                //历史曲线 + 能耗分析
                if (content.getTrendChart() != null) {
                    CommonChart chart = content.getTrendChart();
                    chart.setUnit("元");
                    if (chart.getSeries() != null && chart.getXaxis() != null) {
                        mEnergyTrendAndComparedLayout.refreshDatas(chart, null);
                    }
                }
            }
        });
    }

    /**
     * 能耗概览-能耗费用：公区
     */
    private void requestPublicAreaEnergyCost() {
        // The public-area, property and office requests all return EnergyCostBean and fill the
        // views the same way.
        HotelApi.requestPublicAreaEnergyCost(beginTime, endTime, dateType, new DefaultObserver<EnergyCostBean>() {
            @Override
            public void onFail(int code, String msg) {
                showEmptyView();
            }

            @Override
            public void onSuccess(EnergyCostBean result) {
                if (result == null || result.getContent() == null) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();

                EnergyCostBean.ContentDTO content = result.getContent();
                // EnergyCostBean supplies a cost string and no rate, so the header for these
                // scopes has a single entry.
                String finalTotal = content.getCost();
                List<Overview> dataList = new ArrayList<>();
                dataList.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(finalTotal))));
                // This passes 1 to match the single cost entry in dataList.
                mOverview.setData(dataList, 1);
                //圆环图
                EnergyCostBean.ContentDTO.PieDataVoDTO pieData = content.getPieDataVo();
                if (pieData == null) {//pieData==null，圆环图和类型隐藏
                    empty_survey02.setVisibility(VISIBLE);
                    mPieChart.setVisibility(GONE);
                    mRvPieChart.setVisibility(GONE);
                } else {
                    empty_survey02.setVisibility(GONE);
                    mPieChart.setVisibility(VISIBLE);
                    mRvPieChart.setVisibility(VISIBLE);

                    // Slice names come from pieDataVo, and the values paired with them come from
                    // content.getList().
                    List<PieContent> pieDataList = pieData.getData();
                    ChartUtil.setPieConfig(mPieChart, pieDataList);

                    //百分比数值
                    List<String> list = content.getList();
                    List<PieContent> listData = new ArrayList<>();
                    // The string of content.getList() at index i becomes the value shown beside
                    // slice i's name; slices past its end are left out.
                    for (int i = 0; list != null && i < pieDataList.size() && i < list.size(); i++) {//使用圆环图的数据长度，进行遍历
                        PieContent pieContent = pieDataList.get(i);
                        listData.add(new PieContent(pieContent.getName(), Float.parseFloat(list.get(i))));
                    }
                    // The cost string also serves as the total for the legend list.
                    ChartUtil.setColorDesc4(mRvPieChart, listData, finalTotal, 1, true);
                }

                //历史曲线 + 能耗分析
                if (content.getChartDataVo() != null) {
                    // As with rooms, the chart is read from getChartDataVo and is only used when
                    // both its series and its x-axis are present.
                    CommonChart chart = content.getChartDataVo();
                    chart.setUnit("元");
                    if (chart.getSeries() != null && chart.getXaxis() != null) {
                        mEnergyTrendAndComparedLayout.refreshDatas(chart, null);
                    }
                }
            }
        });
    }

    /**
     * 能耗概览-能耗费用：物业
     */
    private void requestPropertyEnergyCost() {
        // Only the API method differs from the public-area request, and the callback body is the
        // same.
        HotelApi.requestPropertyEnergyCost(beginTime, endTime, dateType, new DefaultObserver<EnergyCostBean>() {
            @Override
            public void onFail(int code, String msg) {
                showEmptyView();
            }

            @Override
            public void onSuccess(EnergyCostBean result) {
                if (result == null || result.getContent() == null) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();

                EnergyCostBean.ContentDTO content = result.getContent();

                // The header shows only the cost. String.valueOf turns a null cost into "null"
                // before it is formatted.
                String finalTotal = content.getCost();
                List<Overview> dataList = new ArrayList<>();
                dataList.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(finalTotal))));
                mOverview.setData(dataList, 1);
                //圆环图
                EnergyCostBean.ContentDTO.PieDataVoDTO pieData = content.getPieDataVo();
                if (pieData == null) {//pieData==null，圆环图和类型隐藏
                    empty_survey02.setVisibility(VISIBLE);
                    mPieChart.setVisibility(GONE);
                    mRvPieChart.setVisibility(GONE);
                } else {
                    empty_survey02.setVisibility(GONE);
                    mPieChart.setVisibility(VISIBLE);
                    mRvPieChart.setVisibility(VISIBLE);

                    List<PieContent> pieDataList = pieData.getData();
                    // The pie chart is configured before the legend is built, and both stay
                    // visible even when the value list is empty.
                    ChartUtil.setPieConfig(mPieChart, pieDataList);

                    //百分比数值
                    List<String> list = content.getList();
                    List<PieContent> listData = new ArrayList<>();
                    // Values pair with pie names by index, up to the shorter list, and each string
                    // must parse as a float.
                    for (int i = 0; list != null && i < pieDataList.size() && i < list.size(); i++) {//使用圆环图的数据长度，进行遍历
                        PieContent pieContent = pieDataList.get(i);
                        listData.add(new PieContent(pieContent.getName(), Float.parseFloat(list.get(i))));
                    }
                    ChartUtil.setColorDesc4(mRvPieChart, listData, finalTotal, 1, true);
                }

                //历史曲线 + 能耗分析
                if (content.getChartDataVo() != null) {
                    // The unit "元" is written into the chart before it is handed to the trend
                    // panel.
                    CommonChart chart = content.getChartDataVo();
                    chart.setUnit("元");
                    if (chart.getSeries() != null && chart.getXaxis() != null) {
                        mEnergyTrendAndComparedLayout.refreshDatas(chart, null);
                    }
                }
            }
        });
    }

    /**
     * 能耗概览-能耗费用：办公
     */
    private void requestOfficeEnergyCost() {
        // This is the office scope, and its request and response handling match the property
        // scope.
        HotelApi.requestOfficeEnergyCost(beginTime, endTime, dateType, new DefaultObserver<EnergyCostBean>() {
            @Override
            public void onFail(int code, String msg) {
                showEmptyView();
            }

            @Override
            public void onSuccess(EnergyCostBean result) {
                if (result == null || result.getContent() == null) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();

                EnergyCostBean.ContentDTO content = result.getContent();
                //概览数据
                String finalTotal = content.getCost();
                List<Overview> dataList = new ArrayList<>();

                dataList.add(new Overview("能耗费", "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(finalTotal))));
                mOverview.setData(dataList, 1);
                //圆环图
                EnergyCostBean.ContentDTO.PieDataVoDTO pieData = content.getPieDataVo();
                if (pieData == null) {//pieData==null，圆环图和类型隐藏
                    empty_survey02.setVisibility(VISIBLE);
                    mPieChart.setVisibility(GONE);
                    mRvPieChart.setVisibility(GONE);
                } else {
                    empty_survey02.setVisibility(GONE);
                    mPieChart.setVisibility(VISIBLE);
                    mRvPieChart.setVisibility(VISIBLE);

                    List<PieContent> pieDataList = pieData.getData();
                    // This configures the pie chart with pieDataVo's list as given.
                    ChartUtil.setPieConfig(mPieChart, pieDataList);

                    //百分比数值
                    List<String> list = content.getList();
                    List<PieContent> listData = new ArrayList<>();
                    // The string list is read by the pie list's index, up to the shorter of the
                    // two.
                    for (int i = 0; list != null && i < pieDataList.size() && i < list.size(); i++) {//使用圆环图的数据长度，进行遍历
                        PieContent pieContent = pieDataList.get(i);
                        listData.add(new PieContent(pieContent.getName(), Float.parseFloat(list.get(i))));
                    }
                    // Legend entries exist only for indexes present in both pieDataList and the
                    // string list.
                    ChartUtil.setColorDesc4(mRvPieChart, listData, finalTotal, 1, true);
                }

                //历史曲线 + 能耗分析
                if (content.getChartDataVo() != null) {
                    // A missing chart leaves the trend panel untouched for this response. The
                    // empty state, by contrast, clears it.
                    CommonChart chart = content.getChartDataVo();
                    chart.setUnit("元");
                    if (chart.getSeries() != null && chart.getXaxis() != null) {
                        mEnergyTrendAndComparedLayout.refreshDatas(chart, null);
                    }
                }
            }
        });
    }
}
