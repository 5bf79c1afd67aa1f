/*
 * Shows a room energy monitoring screen with an overview row and an hourly energy view. onCreate
 * sets up the title bar, initializes the hourly view with 1, and only afterwards asks it to
 * refresh and fills the overview with three fixed entries. Both title buttons close the screen.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.EnergyCategoryHourlyLayout;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;

import java.util.ArrayList;

public class RoomEnergyRealtimeActivity extends BaseActivity {


    @BindView(R.id.overview)
    OverviewLayout overview;
    @BindView(R.id.energy_hourly_view)
    EnergyCategoryHourlyLayout mEnergyHourlyView;
    private HotelTitleBar mTitle;

    public static void open(Context context) {
        context.startActivity(new Intent(context, RoomEnergyRealtimeActivity.class));
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_room_energy_realtime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initViews();
        initDatas();
    }

    private void initViews() {
        // Runs before initDatas so the hourly view is set up before refreshDatas is called.
        mEnergyHourlyView.init(1);
    }

    private void initDatas() {
        getRoomOverview();
        mEnergyHourlyView.refreshDatas();
    }

    private void getRoomOverview() {
        // Entries hold fixed labels, literal values and icons in the order electricity, gas,
        // water; nothing is fetched.
        ArrayList<Overview> list = new ArrayList<>();

        Overview ele = new Overview("电 (kWh)", "900", getResources().getDrawable(R.drawable.energy_icon_elect));
        Overview gas = new Overview("天然气 (Nm³)", "300",getResources().getDrawable(R.drawable.energy_icon_gas));
        Overview water = new Overview("水 (t)", "100", getResources().getDrawable(R.drawable.energy_icon_water));

        list.add(ele);
        list.add(gas);
        list.add(water);

        // The count passed, 3, matches the three entries added above.
        overview.setData(list, 3);
    }

    private void initTitle() {

        // Looked up by id, unlike the two bound views, so the layout must contain hotel_title.
        mTitle = findViewById(R.id.hotel_title);
        mTitle.setTitleName("客房能耗实时监测", true)
                .setTextRight("昨日能耗分析")
                .setRightTextVisible(true)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        finish();
                    }
                });
    }
}
