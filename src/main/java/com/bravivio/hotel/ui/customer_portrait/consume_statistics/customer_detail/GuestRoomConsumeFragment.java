/*
 * The page loads only through updateData or bindView. updateData reads the customer id from the
 * arguments, and bindView starts the request if an id arrived before the views existed. The reply
 * fills six summary values and feeds two lists of shares to showChart. showChart either draws one
 * bar per item or switches its card to the empty state. A failed request leaves the views as they
 * were.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.CustomerDetailGuestRoomConsumeBean;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.ValueTitleLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Guest-room tab of the customer detail page: the summary values and two bar charts, the shares
 * of the room types and of the booking channels. Like FoodConsumeFragment it loads only when
 * updateData is called.
 */
public class GuestRoomConsumeFragment extends BaseFragment {
    private ValueTitleLayout dashStatistic;
    private BarChart roomTypeBarChart;
    private CardLayout roomTypeCardLayout;
    private BarChart sourceBarChart;
    private CardLayout sourceCardLayout;

    /**
     * 0 means no customer id has been read yet. bindView loads only when this is non-zero.
     */
    private int id = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_guest_room_consume;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        dashStatistic = mRootView.findViewById(R.id.dash_statistic);
        roomTypeBarChart = mRootView.findViewById(R.id.room_type_bar_chart);
        roomTypeCardLayout = mRootView.findViewById(R.id.room_type_card_layout);
        sourceBarChart = mRootView.findViewById(R.id.source_bar_chart);
        sourceCardLayout = mRootView.findViewById(R.id.source_card_layout);
        // The detail screen may ask for the data before this page's view exists.
        if (id != 0) {
            requestGuestRoomConsume();
        }
    }

    /**
     * Reads the customer id from the arguments and loads; does nothing without arguments.
     */
    public void updateData() {
        // Without arguments, neither id nor the views change.
        if (getArguments() != null) {
            // getInt gives 0 when the key is missing.
            id = getArguments().getInt(Constants.BUNDLE_ID);
            if (dashStatistic != null) {
                requestGuestRoomConsume();
            }
        }
    }

    private void requestGuestRoomConsume() {
        // id must be set before this call, because it is read here to ask for that customer.
        HttpCompanyApi.requestCustomerDetailGuestRoomConsume(id, new DefaultObserver<CustomerDetailGuestRoomConsumeBean>() {
            @Override
            public void onSuccess(CustomerDetailGuestRoomConsumeBean bean) {
                // Skips the reply if the views are not bound.
                if (dashStatistic == null) {
                    return;
                }
                CustomerDetailGuestRoomConsumeBean.ContentDTO content = bean.getContent();
                // With no content, both cards switch to their empty state. The summary values are
                // left as they were.
                if (content == null) {
                    showChart(roomTypeBarChart, roomTypeCardLayout, null, "#333FFF");
                    showChart(sourceBarChart, sourceCardLayout, null, "#F17106");
                    return;
                }
                // Six values are built in this order: stays, room nights, average rate, last stay,
                // last amount and year amount. The three rates are marked as money.
                ArrayList<ValueTitleBean> titleBeans = new ArrayList<>();
                titleBeans.add(new ValueTitleBean("近一年入住次数", content.getYearConsumeTimes(), DataValueType.NORMAL));
                titleBeans.add(new ValueTitleBean("近一年间夜数", content.getYearRoomNights(), DataValueType.NORMAL));
                titleBeans.add(new ValueTitleBean("平均房价", content.getAvgRate(), DataValueType.MONEY));
                titleBeans.add(new ValueTitleBean("最近入住时间", content.getLastConsumeDate(), DataValueType.NORMAL));
                titleBeans.add(new ValueTitleBean("上次消费金额", content.getLastConsumeAmount(), DataValueType.MONEY));
                titleBeans.add(new ValueTitleBean("近一年消费金额", content.getYearConsumeAmount(), DataValueType.MONEY));
                dashStatistic.setData(titleBeans, 3);
                showChart(roomTypeBarChart, roomTypeCardLayout, content.getPreferRoomType(), "#333FFF");
                showChart(sourceBarChart, sourceCardLayout, content.getPreferSource(), "#F17106");
            }

            // A failed request changes nothing on screen.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /** Bars of the shares in percent, or the card's empty state for no data. */
    private void showChart(BarChart chart, CardLayout card, List<CustomerDetailGuestRoomConsumeBean.ContentDTO.DataDTO> data, String color) {
        // A null or empty list hides the chart and shows the card's empty state. A later reply
        // with data makes both visible again.
        if (data == null || data.isEmpty()) {
            chart.setVisibility(View.GONE);
            card.showEmpty();
            return;
        }
        chart.setVisibility(View.VISIBLE);
        card.showContent();
        List<BarEntry> values = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // One colour is given for every bar.
        colors.add(Color.parseColor(color));
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).getName());
            // Each item becomes the bar at x = i, and its name is at index i of names so the
            // labels line up with the bars. For example, items A at 40 and B at 60 give bars (0,
            // [40]) and (1, [60]) with names [A, B].
            values.add(new BarEntry(i, new float[]{data.get(i).getRate()}));
        }
        ChartUtil.setSingleBar(chart, values, names, colors, false, "%", false, 0.2f, true, true);
    }
}
