/*
 * Shows yesterday's diet revenue, cost and cost rate with year-on-year changes, next to an energy
 * cost analysis view. On bind, the query range is set to the single previous day, and then both
 * the diet figures and the energy view are refreshed. The diet request fills a three-entry
 * overview on success, and shows a placeholder on failure or when the response has no content.
 * Tapping the section title opens the tabbed DietaryCostAnalysisActivity.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.EnergyYesterdayCostAnalysisLayout;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.DietCost;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 餐厅综合成本分析 - 昨日饮食成本概览与能耗成本
 */
public class RestCostFragment extends BaseFragment {

    @BindView(R.id.empty)
    View mEmpty;
    @BindView(R.id.root_sv)
    View root_sv;
    @BindView(R.id.root1)
    View root1;
    @BindView(R.id.overview01)
    OverviewLayout overview01;
    @BindView(R.id.empty1)
    View empty1;
    @BindView(R.id.energy_cost_analysis_view)
    EnergyYesterdayCostAnalysisLayout energy_cost_analysis_view;

    /**
     * Both dates are "yyyy-MM-dd" strings for the same day, and they stay null until initTime
     * runs.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Each successful response replaces this list with a new one instead of clearing it.
     */
    private List<Overview> overviewList = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_rest_cost;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        energy_cost_analysis_view.init(1);
        //查询时间为昨天
        initTime();
        // initTime has to run first, because getDietCost reads beginTime, endTime and dateType.
        refreshData();
    }

    private void refreshData() {
        getDietCost("DIET");
        energy_cost_analysis_view.refreshDatas();
    }

    /**
     * The response callbacks toggle empty1 and overview01 in opposite directions, so only one of
     * them is visible at a time.
     */
    private void getDietCost(String dishType) {
        HotelApi.getDietCost(getActivity(), dishType, beginTime, endTime, dateType, new DefaultObserver<DietCost>() {
            @Override
            public void onFail(int code, String msg) {
                empty1.setVisibility(View.VISIBLE);
                overview01.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(DietCost dietCost) {
                // A null body and a body with null content are treated the same as a failed
                // request.
                if (dietCost == null || dietCost.getContent() == null) {
                    empty1.setVisibility(View.VISIBLE);
                    overview01.setVisibility(View.GONE);
                } else {
                    empty1.setVisibility(View.GONE);
                    overview01.setVisibility(View.VISIBLE);
                    // Entries are built in display order: revenue, cost, then cost rate.
                    overviewList = new ArrayList<>();
                    overviewList.add(new Overview("饮食收入", "¥ "+DecimalFormatUtils.addCommaDots2(dietCost.getContent().getRevenue()), dietCost.getContent().getRevenueYearOnYear(), 0f, false, false));
                    overviewList.add(new Overview("饮食成本", "¥ "+DecimalFormatUtils.addCommaDots2(dietCost.getContent().getCost()), dietCost.getContent().getCostYearOnYear(), 0f, false, false));
                    // The cost rate gets "%" appended to its raw value without number formatting.
                    // For example, a rate of 35.5 shows as "35.5%".
                    overviewList.add(new Overview("饮食成本率", dietCost.getContent().getCostRate() + "%", dietCost.getContent().getCostRateYearOnYear(), 0f, false, false));
                    overview01.setData(overviewList, 3);
                }
            }
        });
    }

    @OnClick({R.id.ll_title01})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the detailed tabbed analysis screen from this fragment's context.
            case R.id.ll_title01:
                DietaryCostAnalysisActivity.open(mContext);
                break;
        }
    }

    private void initTime() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so on March 1 the result is the last
        // day of February. lastWeek actually holds yesterday's date.
        calendar.add(Calendar.DATE, -1);
        Date lastWeek = calendar.getTime();
        beginTime = sdf.format(lastWeek);
        // Because the begin and end dates are equal, the query covers exactly one day, which
        // matches TYPE_DAY.
        endTime = sdf.format(lastWeek);
        dateType = HotelTimePicker.TYPE_DAY;
    }

}
