/*
 * Holds one cost type plus a date range and requests type cost data through HotelApi whenever an
 * RxBus event tagged refresh_cost_type arrives. The fragment registers with RxBus in bindView and
 * unregisters in onDestroy, so events reach it only between those two calls. Each event replaces
 * the date range before the request is made.
 */
package com.bravivio.hotel.ui.fragment;

import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.tt.retrofit.model.hotel.TimePickerBean;
import com.bravivio.tt.retrofit.model.hotel.TypeCost;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class CostTypeFragment extends BaseFragment {

    private String type;
    private String beginTime;
    private String endTime;
    private String dateType;

    public CostTypeFragment() {
    }

    /**
     * Stores the arguments as given; the no-argument constructor leaves all four fields null, and
     * refresh events set only the three date fields, so type stays null in that case.
     */
    public CostTypeFragment(String type, String beginTime, String endTime, String dateType) {
        this.type = type;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        RxBus.get().register(this);
    }

    private void refreshData() {
        HotelApi.getTypeCost(getContext(), type, beginTime, endTime, dateType, new DefaultObserver<TypeCost>() {
            @Override
            public void onSuccess(TypeCost typeCost) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Overwrites the stored range and date type with the event's values, then requests data for
     * the unchanged type.
     */
    @Subscribe(tags = { @Tag("refresh_cost_type") })
    public void refresh(TimePickerBean timePickerBean){
        beginTime = timePickerBean.getBeginTime();
        endTime = timePickerBean.getEndTime();
        dateType = timePickerBean.getDateType();
        refreshData();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_cost_type;
    }
}
