/*
 * Hosts FoodPriceWaveListFragment inside a titled screen and hands it a date range. onCreate takes
 * the range from intent extras or falls back to defaults, builds the fragment with it, and then
 * sets the title. The title text is the role manager's module name, with a fixed fallback label.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.fragment.FoodPriceWaveListFragment;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;

public class FoodPriceWaveListActivity extends BaseActivity {


    /**
     * Looked up in initView, so it stays null until then and initTitle has to run after initView.
     */
    private HotelTitleBar mTitle;

    private String beginTime;
    private String endTime;
    private String dateType ;
    private String showTime;

    /**
     * Starting without extras works, because initIntentData falls back to a default range.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, FoodPriceWaveListActivity.class);
        context.startActivity(intent);
    }
    /**
     * initIntentData reads each extra set here back under the same key.
     */
    public static void open(Context context,String beginTime, String endTime, String dateType ,String showTime) {
        Intent intent = new Intent(context, FoodPriceWaveListActivity.class);
        intent.putExtra("beginTime",beginTime);
        intent.putExtra("endTime",endTime);
        intent.putExtra("dateType",dateType);
        intent.putExtra("showTime",showTime);

        context.startActivity(intent);
    }
    private FoodPriceWaveListFragment foodPriceWaveListFragment;


    @Override
    protected int getViewId() {
        return R.layout.activity_foodstuff_price;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        mTitle.setTitleName(HotelRoleManager.getInstance().getModuleName(HotelRoleManager.permission114, "食材价格波动 (食品分类)"),false)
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because the fragment is created from the fields resolved
        // here.
        initIntentData();
        initView();
        initTitle();
    }

    /**
     * Without extras, the fragment starts on last month's first to last day, with month type.
     */
    private void initIntentData() {
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType  = getIntent().getStringExtra("dateType") ;
        showTime = getIntent().getStringExtra("showTime");
        // Only a missing beginTime triggers the defaults. When beginTime is present, the other
        // three extras are used as given, even if they are null.
        if (beginTime == null) {
        beginTime = HotelTimeUtil.getLastMonthFirstDay();
        endTime =HotelTimeUtil.getLastMonthLastDay();
        dateType  = HotelTimePicker.TYPE_MONTH  ;
        showTime = HotelTimeUtil.getLastMonthFormat();
        }

    }

    private void initView() {
        mTitle = findViewById(R.id.title);
        foodPriceWaveListFragment = FoodPriceWaveListFragment.newInstance(beginTime,endTime,dateType,showTime);
        // replace swaps out whatever is already in R.id.container. commitAllowingStateLoss lets
        // the commit go ahead even if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, foodPriceWaveListFragment).commitAllowingStateLoss();
    }
}
