/*
 * Hosts a RoomConsumablesStatisticsFragment under a title bar: onCreate sets up the title first,
 * then puts a new fragment into the container. The left title button closes the screen and the
 * right one does nothing.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.fragment.RoomConsumablesStatisticsFragment;
import com.bravivio.hotel.weight.HotelTitleBar;

/**
 * Description： 客耗品统计
 */
public class RoomConsumablesStatisticsActivity extends BaseActivity {

    private RoomConsumablesStatisticsFragment roomConsumablesStatisticsFragment;
    private HotelTitleBar mTitle;


    public static void open(Context context) {
        context.startActivity(new Intent(context, RoomConsumablesStatisticsActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        roomConsumablesStatisticsFragment = new RoomConsumablesStatisticsFragment();
        // replace swaps out any fragment already in the container; commitAllowingStateLoss does
        // not throw if the state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, roomConsumablesStatisticsFragment)
                .commitAllowingStateLoss();
    }

    private void initTitle() {
        // mTitle is looked up here rather than bound, so the layout must contain hotel_title.
        mTitle = findViewById(R.id.hotel_title);
        mTitle.setTitleName("上月客耗品统计", true)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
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
    protected int getViewId() {
        return R.layout.activity_room_consumables_statistics;
    }
}
