/*
 * Shows parking statistics for a date range, defaulting to yesterday as a single day.
 * initWidgetView sets up the title bar, the default range and two lists, and initData then fetches
 * statistics from HotelApi through refreshData. A successful response fills a tile row, hands
 * province and city lists to their adapters, and switches each card between content and empty.
 * Picking a new range stores it and calls refreshData again, so beginTime, endTime and dateType
 * are what every request uses.
 */
package com.bravivio.hotel.ui.data_center.cartport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CityTopAdapter;
import com.bravivio.hotel.adapter.ProvinceTopAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.ValueTitleLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.CarportYesterdayStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 停车量昨日统计
 */
public class CarportYesterdayStatisticsActivity extends BaseActivity {
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.vtl_current_meal_statistics)
    ValueTitleLayout vtlCurrentMealStatistics;
    @BindView(R.id.ry_province_top)
    RecyclerView ryProvinceTop;
    @BindView(R.id.ry_city_top)
    RecyclerView ryCityTop;
    @BindView(R.id.cl_province)
    CardLayout clProvince;
    @BindView(R.id.cl_city)
    CardLayout clCity;

    private CityTopAdapter mCityTopAdapter;
    private ProvinceTopAdapter mProvinceTopAdapter;

    /**
     * These are null until initTime fills in defaults, and after that only picker confirmations
     * replace them.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Not bound by Butter Knife; initWidgetView looks it up with findViewById.
     */
    HotelTitleBar mToolbarTitle;

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        mToolbarTitle = findViewById(R.id.toolbarTitle);
        // The title is fixed; the left action finishes the screen and the right action is ignored.
        mToolbarTitle.setTitleName("停车数量分析", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        initTime();
        mCityTopAdapter = new CityTopAdapter();
        mProvinceTopAdapter = new ProvinceTopAdapter();
        // Each list gets a vertical LinearLayoutManager, since a RecyclerView without one lays out
        // no items.
        ryCityTop.setLayoutManager(new LinearLayoutManager(this));
        ryProvinceTop.setLayoutManager(new LinearLayoutManager(this));
        ryCityTop.setAdapter(mCityTopAdapter);
        ryProvinceTop.setAdapter(mProvinceTopAdapter);

    }

    private void initTime() {
        Calendar instance = Calendar.getInstance();
        // Subtracts a fixed 24 hours from the current time to reach yesterday in the default time
        // zone.
        instance.setTimeInMillis(System.currentTimeMillis() - 24L * 60L * 60L * 1000L);
        // The request format is zero-padded, while the label format below drops leading zeros on
        // month and day.
        Format simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Format simpleDateFormatUi = new SimpleDateFormat("yyyy-M-d");

        // The fields are still null on the first call, so yesterday becomes a one-day range of the
        // day type. Values that are already set are kept.
        if (beginTime == null) {
            beginTime = simpleDateFormat.format(instance.getTime());
        }
        if (endTime == null) {
            endTime = beginTime;
        }
        if (dateType == null) {
            dateType = HotelTimePicker.TYPE_DAY;
        }
        mTvTime.setText(simpleDateFormatUi.format(instance.getTime()));


    }

    @Override
    protected void initData() {
        super.initData();

        refreshData();
    }


    @OnClick({R.id.time_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_select:
                if (view.getId() == R.id.time_select) {
                    HotelTimePicker picker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String beginTime, String endTime, String timeText, String dateType) {
                            // The parameters shadow the fields, hence the qualified this. The
                            // fields are stored before refreshData so that the new request uses
                            // the picked range.
                            CarportYesterdayStatisticsActivity.this.dateType = dateType;
                            CarportYesterdayStatisticsActivity.this.beginTime = beginTime;
                            CarportYesterdayStatisticsActivity.this.endTime = endTime;
                            mTvTime.setText(timeText);

                            refreshData();
                        }
                    });
                    new XPopup.Builder(this)
                            .asCustom(picker)
                            .show();
                }
                break;
        }
    }

    private void refreshData() {
        HotelApi.getCarportYesterdayStatistics(beginTime, endTime, dateType, new DefaultObserver<CarportYesterdayStatisticsBean>() {
            @Override
            public void onSuccess(CarportYesterdayStatisticsBean carportYesterdayStatisticsBean) {
                CarportYesterdayStatisticsBean.ContentDTO content = carportYesterdayStatisticsBean.getContent();
                // A null content leaves every view as it was.
                if (content != null) {

                    ArrayList<ValueTitleBean> valueTitleBeans = new ArrayList<>();

                    valueTitleBeans.add(new ValueTitleBean("停车数量", String.valueOf(content.getParkingNumber()), DataValueType.NORMAL));
                    // Splits getParkingTimeAvg by 60 using integer division: 135 gives mins 2 and
                    // Seconde 15, shown as "2h15min".
                    int mins = content.getParkingTimeAvg() / 60;
                    int Seconde = content.getParkingTimeAvg() - mins * 60;
                    valueTitleBeans.add(new ValueTitleBean("平均停车时长", mins + "h" + Seconde + "min", DataValueType.NORMAL));
                    valueTitleBeans.add(new ValueTitleBean("过夜数量", String.valueOf(content.getParkingNightNumber()), DataValueType.NORMAL));
                    // The staff tile is added only when the response gives it a name, so the row
                    // has three or four tiles.
                    if (content.getStaffParkingName() != null) {
                        valueTitleBeans.add(new ValueTitleBean(content.getStaffParkingName(), String.valueOf(content.getStaffParking()), DataValueType.NORMAL));
                    }

                    vtlCurrentMealStatistics.setData(valueTitleBeans, 3);


                    mProvinceTopAdapter.setNewData(content.getParkingStatisticsWithProvinceVo());
                    mCityTopAdapter.setNewData(content.getParkingStatisticsWithCityVo());
                    // Only a null list puts a card in its empty state; an empty but non-null list
                    // still shows content.
                    if (content.getParkingStatisticsWithProvinceVo() == null) {
                        clProvince.showEmpty();
                    } else {
                        clProvince.showContent();
                    }
                    if (content.getParkingStatisticsWithCityVo() == null) {
                        clCity.showEmpty();
                    } else {
                        clCity.showContent();
                    }
                }
            }

            // Failures are ignored, and the views keep whatever they last showed.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_carport_yesterday_statistics;
    }

}
