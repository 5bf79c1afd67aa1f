/*
 * Opens a purchase price analysis screen. onCreate settles the time range, places a
 * PurchasePriceAnalysisFragment built from it into the container, then sets up the title bar.
 * getIntentData must run before initView so the fragment gets the final values. initView must run
 * before initTitle, because initTitle uses the mTitle that initView looks up.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.fragment.PurchasePriceAnalysisFragment;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;

/**
 * 采购分析
 */

public class PurchasePriceAnalysisActivity extends BaseActivity {
    public static void open(Context context) {
        context.startActivity(new Intent(context, PurchasePriceAnalysisActivity.class));
    }

    /**
     * All four extras are strings, read back by getIntentData under these same keys.
     */
    public static void open(Context context, String beginTime, String endTime, String dateType, String showTime) {
        Intent intent = new Intent(context, PurchasePriceAnalysisActivity.class);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("dateType", dateType);
        intent.putExtra("showTime", showTime);
        context.startActivity(intent);
    }

    private HotelTitleBar mTitle;
    private String beginTime; //开始时间
    private String endTime; //结束时间
    private String dateType; //类型
    private String showTime; //前端显示时间
    private PurchasePriceAnalysisFragment purchasePriceAnalysisFragment;

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    protected int getViewId() {
        return R.layout.activity_purchase_price_analysis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        initView();
        initTitle();
    }

    /**
     * 读取传入的时间参数，随后统一改为上月数据
     */
    private void getIntentData() {
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType = getIntent().getStringExtra("dateType");
        showTime = getIntent().getStringExtra("showTime");

        // These assignments replace whatever the extras held, so both open overloads end with the
        // same last-month range and month type.
        beginTime = HotelTimeUtil.getLastMonthFirstDay();
        endTime = HotelTimeUtil.getLastMonthLastDay();
        dateType = HotelTimePicker.TYPE_MONTH;
        showTime = HotelTimeUtil.getLastMonthFormat();
        if (!dateType.equals(HotelTimePicker.TYPE_MONTH)) {
            beginTime = HotelTimeUtil.getLastMonthFirstDay();
            endTime = HotelTimeUtil.getLastMonthLastDay();
            dateType = HotelTimePicker.TYPE_MONTH;
            showTime = HotelTimeUtil.getLastMonthFormat();
        }
    }

    private void initView() {
        mTitle = findViewById(R.id.title);
        purchasePriceAnalysisFragment = PurchasePriceAnalysisFragment.newInstance(beginTime, endTime, dateType, showTime);
        // replace swaps out any fragment already in the container. commitAllowingStateLoss lets
        // the transaction go through even after the activity state was saved, without throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, purchasePriceAnalysisFragment)
                .commitAllowingStateLoss();
    }

    private void initTitle() {
        // The title text comes from HotelRoleManager for permission115, with the given text also
        // passed in. The left button closes the screen and the right button does nothing.
        mTitle.setTitleName(HotelRoleManager.getInstance().getModuleName(HotelRoleManager.permission115, "采购价格升降分析"), true)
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
}
