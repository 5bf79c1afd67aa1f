/*
 * Shows yesterday's energy cost as a total and a pie chart with a legend, for one of three scopes
 * chosen by type. init should be called before refreshDatas: type picks which HotelApi request
 * runs, and restId is sent with the per-restaurant request. Each request's observer shows the
 * empty view on failure or missing content. Otherwise it passes the total fee, pie entries and fee
 * list to refreshPieView. Clicking the title opens the detail screen for the same type.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.data_center.energy_consumption.EnergyCanteenComprehensiveAnalysisActivity;
import com.bravivio.hotel.ui.data_center.energy_consumption.EnergyEachCanteenAnalysisActivity;
import com.bravivio.hotel.ui.data_center.energy_consumption.EnergyGustRoomAnalysisActivity;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyRestCostYesterdayBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 能耗页面：昨日用能分析（饼图方式显示）
 */
public class EnergyYesterdayCostAnalysisLayout extends LinearLayout {

    private LinearLayout ll_title, ll_content, emptyPie, empty_content;
    //饼图
    private PieChart mPieChart;
    private RecyclerView mRvPieChart;
    private TextView tv_total_energy_cost;//总能耗费用
    /**
     * Read only when type is 2, both as the request argument and when opening the detail screen;
     * it stays null until init runs, and init(int) sets it to an empty string.
     */
    private String restId;
    /**
     * Without an init call this stays 0, so refreshDatas and the title click act on room cost.
     */
    private int type;// 0、客房用能 1、餐饮用能 2、餐厅子节点

    public EnergyYesterdayCostAnalysisLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_energy_yesterday_cost_analysis_layout, this);
        ll_title = findViewById(R.id.ll_title);
        ll_content = findViewById(R.id.ll_content);

        tv_total_energy_cost = findViewById(R.id.tv_total_energy_cost);
        mPieChart = findViewById(R.id.chart_pie);
        mRvPieChart = findViewById(R.id.rv_chart_pie);

        emptyPie = findViewById(R.id.empty_pie);
        empty_content = findViewById(R.id.empty_content);

        // type is read when the title is tapped, so a later init call changes the target; values
        // other than 0, 1 and 2 do nothing.
        ll_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    EnergyGustRoomAnalysisActivity.open(getContext());
                } else if (type == 1) {
                    EnergyCanteenComprehensiveAnalysisActivity.open(getContext());
                } else if (type == 2) {
                    EnergyEachCanteenAnalysisActivity.open(getContext(), restId, "", null, null, null, null);
                }
            }
        });
    }

    /**
     * type: 0、客房用能 1、餐饮用能 2、餐厅子节点
     *
     * @param type 0、客房用能 1、餐饮用能 2、餐厅子节点
     */
    public void init(int type) {
        init(type, "");
    }

    /**
     * type: 0、客房用能 1、餐饮用能 2、餐厅子节点
     *
     * @param type   0、客房用能 1、餐饮用能 2、餐厅子节点
     * @param restId 餐厅id
     */
    public void init(int type, String restId) {
        this.type = type;
        this.restId = restId;
    }

    /**
     * Starts one asynchronous request whose observer updates the views later. Any type outside 0
     * to 2 sends nothing and leaves the views unchanged.
     */
    public void refreshDatas() {
        if (type == 0) {
            getEnergyRoomCost();
        } else if (type == 1) {
            getEnergyRestCostYesterday();
        } else if (type == 2) {
            getEnergyEachRestCostYesterday();
        }
    }


    /**
     * 餐厅子节点用能分析
     */
    private void getEnergyEachRestCostYesterday() {
        // The three request methods differ only in endpoint and, here, the restaurant id; their
        // observers handle results the same way.
        HotelApi.getEnergyEachRestCostYesterday(restId, new DefaultObserver<EnergyRestCostYesterdayBean>() {
            @Override
            public void onFail(int code, String message) {
                showEmptyView();
            }

            @Override
            public void onSuccess(EnergyRestCostYesterdayBean energyRestCostYesterdayBean) {
                // A missing response or content shows the empty view. A missing pieDataVo is
                // passed on as null, so refreshPieView still shows the total and only the pie
                // placeholder.
                if (energyRestCostYesterdayBean == null || energyRestCostYesterdayBean.getContent() == null) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();
                EnergyRestCostYesterdayBean.ContentBean contentBean = energyRestCostYesterdayBean.getContent();
                refreshPieView(contentBean.getTotalFee(),
                        contentBean.getPieDataVo() == null ? null : contentBean.getPieDataVo().getData(),
                        contentBean.getFeeList());
            }
        });
    }

    /**
     * 客房用能
     */
    private void getEnergyRoomCost() {
        HotelApi.getEnergyRoomCost(new DefaultObserver<EnergyRestCostYesterdayBean>() {
            @Override
            public void onFail(int code, String message) {
                showEmptyView();
            }

            @Override
            public void onSuccess(EnergyRestCostYesterdayBean energyRestCostYesterdayBean) {
                if (energyRestCostYesterdayBean == null || energyRestCostYesterdayBean.getContent() == null) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();
                EnergyRestCostYesterdayBean.ContentBean contentBean = energyRestCostYesterdayBean.getContent();
                refreshPieView(contentBean.getTotalFee(),
                        contentBean.getPieDataVo() == null ? null : contentBean.getPieDataVo().getData(),
                        contentBean.getFeeList());
            }
        });
    }

    /**
     * 餐厅用能分析
     */
    private void getEnergyRestCostYesterday() {
        HotelApi.getEnergyRestCostYesterday(new DefaultObserver<EnergyRestCostYesterdayBean>() {
            @Override
            public void onFail(int code, String message) {
                showEmptyView();
            }

            @Override
            public void onSuccess(EnergyRestCostYesterdayBean energyRestCostYesterdayBean) {
                if (energyRestCostYesterdayBean == null || energyRestCostYesterdayBean.getContent() == null) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();
                EnergyRestCostYesterdayBean.ContentBean contentBean = energyRestCostYesterdayBean.getContent();
                refreshPieView(contentBean.getTotalFee(),
                        contentBean.getPieDataVo() == null ? null : contentBean.getPieDataVo().getData(),
                        contentBean.getFeeList());
            }
        });
    }

    /**
     * empty_content and ll_content are toggled together so exactly one of them is visible; the
     * inner emptyPie placeholder is handled separately in refreshPieView.
     */
    private void hideEmptyView() {
        empty_content.setVisibility(GONE);
        ll_content.setVisibility(VISIBLE);
    }

    private void showEmptyView() {
        empty_content.setVisibility(VISIBLE);
        ll_content.setVisibility(GONE);
    }

    private void refreshPieView(String totalFee, List<PieContent> mChart, List<EnergyRestCostYesterdayBean.FeeListBean> feeList) {
        // The total is shown even when there is no pie data, formatted by addCommaDots2 behind a
        // yuan sign.
        tv_total_energy_cost.setText("¥" + DecimalFormatUtils.addCommaDots2(totalFee));
        // A null list hides both the chart and its legend; an empty but non-null list still goes
        // to setPieConfig.
        if (mChart == null) {
            emptyPie.setVisibility(VISIBLE);
            mPieChart.setVisibility(GONE);
            mRvPieChart.setVisibility(GONE);
        } else {
            emptyPie.setVisibility(GONE);
            mPieChart.setVisibility(VISIBLE);
            mRvPieChart.setVisibility(VISIBLE);
            // The pie uses every entry in mChart, while the legend list built below may be
            // shorter.
            ChartUtil.setPieConfig(mPieChart, mChart);
            List<PieContent> datas = new ArrayList<>();
            // The loop ends at the shorter list: 4 slices with 3 fees give 3 legend rows, and a
            // null feeList gives an empty legend.
            for (int i = 0; feeList != null && i < mChart.size() && i < feeList.size(); i++) {
                PieContent pieContent = mChart.get(i);
                // feeList is indexed in step with the pie entries. Entries past the end of
                // feeList are left out of the legend. Slice names come from the pie data and
                // amounts come from feeList.
                EnergyRestCostYesterdayBean.FeeListBean bean = feeList.get(i);
                datas.add(new PieContent(pieContent.getName(), Float.valueOf(bean.getFee())));
            }
            // The legend receives the name-and-fee pairs together with the total fee text.
            ChartUtil.setColorDesc4(mRvPieChart, datas, totalFee, 1, true);
        }
    }
}
