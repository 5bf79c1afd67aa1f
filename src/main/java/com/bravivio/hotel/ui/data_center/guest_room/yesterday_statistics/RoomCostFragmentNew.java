/*
 * Shows last month's room consumption cost. bindView initializes the energy cost analysis layout
 * with 0, computes a previous-month date range, and then refreshes both that layout and the
 * consumption figures. getExpend calls HotelApi.getRoomConsumeLastMonth and fills a total text
 * plus a two-item OverviewLayout. When the request fails or returns no content, setTestData fills
 * the same views with fixed figures. A tap on the ll_title02 row opens
 * RoomConsumablesStatisticsActivity.
 */
package com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.activity.RoomConsumablesStatisticsActivity;
import com.bravivio.hotel.weight.EnergyYesterdayCostAnalysisLayout;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.energy.RoomConsumeLastMonthBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RoomCostFragmentNew extends BaseFragment {

    @BindView(R.id.empty)
    View mEmpty;
    @BindView(R.id.root2)
    View root2;
    @BindView(R.id.root_sv)
    View root_sv;

    @BindView(R.id.tv_room_total_consume_money)
    TextView tv_room_total_consume_money;

    @BindView(R.id.energy_cost_analysis_view)
    EnergyYesterdayCostAnalysisLayout energy_cost_analysis_view;

    @BindView(R.id.empty2)
    View empty2;
    @BindView(R.id.ll_content_02)
    View ll_content_02;
    @BindView(R.id.overview3)
    OverviewLayout overview3;
    /**
     * Replaced by a new list each time it is filled, so repeated refreshes never append duplicate
     * entries.
     */
    private List<Overview> overviewListRoomConsume = new ArrayList<>();




    /**
     * Filled by initTime with the first and last day of the previous month as yyyy-MM-dd and the
     * month picker type.
     */
    private String beginTime, endTime, dateType;


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_room_cost_new;
    }


    @Override
    protected void bindView(Bundle savedInstanceState) {
        energy_cost_analysis_view.init(0);
        initTime();
        refreshData();
    }

    private void refreshData(){
        // getExpend only starts the request; its views change later, in the observer callbacks.
        energy_cost_analysis_view.refreshDatas();
        getExpend();
    }

    @OnClick({R.id.ll_title02})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_title02:
                RoomConsumablesStatisticsActivity.open(mContext);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the previous month's range. lastDate goes back one month from today and then sets its
     * day to 1. lastDateMonth sets day 0 of the current month, which the lenient calendar rolls
     * back to the previous month's last day. Run in mid-March, begin is February 1 and end is
     * February 28 or 29.
     */
    private void initTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        GregorianCalendar lastDate = (GregorianCalendar) Calendar.getInstance();
        GregorianCalendar lastDateMonth = (GregorianCalendar) Calendar.getInstance();//上个月最后一天

        //上个月
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date());
        // Going back a month first clamps the day, for example March 31 becomes February's last
        // day, so the month is right before the day is reset to 1.
        calendar2.add(Calendar.MONTH, -1);
        lastDate.setTime(calendar2.getTime());
        lastDate.set(Calendar.DATE, 1);

        lastDateMonth.setTime(new Date());
        lastDateMonth.set(Calendar.DATE, 0);

        beginTime = sdf.format(lastDate.getTime());
        endTime = sdf.format(lastDateMonth.getTime());
        dateType = HotelTimePicker.TYPE_MONTH;

    }

    private void getExpend(){
        HotelApi.getRoomConsumeLastMonth(new DefaultObserver<RoomConsumeLastMonthBean>() {
            @Override
            public void onFail(int code, String msg) {
                // setTestData hides empty2 again right away, so a failed request ends with the
                // fixed figures on screen.
                empty2.setVisibility(View.VISIBLE);
                ll_content_02.setVisibility(View.GONE);
                setTestData();
            }

            @Override
            public void onSuccess(RoomConsumeLastMonthBean bean) {
                // A null bean or null content takes the same path as a failed request.
                if (bean == null || bean.getContent() == null){
                    empty2.setVisibility(View.VISIBLE);
                    ll_content_02.setVisibility(View.GONE);
                    setTestData();
                    return;
                }
                empty2.setVisibility(View.GONE);
                ll_content_02.setVisibility(View.VISIBLE);
                overviewListRoomConsume = new ArrayList<>();
                // Each value gets the currency sign and a space prepended as returned, with no
                // number formatting.
                tv_room_total_consume_money.setText("¥ " + bean.getContent().getTotalCost());
                overviewListRoomConsume.add(new Overview("客用品消耗金额", "¥ " + bean.getContent().getGuestSuppliesCost()));
                overviewListRoomConsume.add(new Overview("免费赠品消耗金额", "¥ " + bean.getContent().getFreeSuppliesCost()));
               overview3.setData(overviewListRoomConsume, 2);
            }
        });
    }



    /**
     * Reveals the content area with fixed figures, placed in a fresh list.
     */
    private void setTestData(){
        // Visibility is set here because the callers may have just shown empty2; this order leaves
        // the content area showing.
        empty2.setVisibility(View.GONE);
        ll_content_02.setVisibility(View.VISIBLE);
        overviewListRoomConsume = new ArrayList<>();
        tv_room_total_consume_money.setText("¥8990");
        overviewListRoomConsume.add(new Overview("客用品消耗金额", "¥1808"));
        overviewListRoomConsume.add(new Overview("免费赠品消耗金额", "¥800"));
        overview3.setData(overviewListRoomConsume, 2);
    }

}
