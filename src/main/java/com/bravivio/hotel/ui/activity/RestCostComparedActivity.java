/*
 * Shows a restaurant cost comparison screen whose content comes from its layout; the only behavior
 * is the title bar, where the left button closes the screen and the right one does nothing.
 */
package com.bravivio.hotel.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.HotelTitleBar;

public class RestCostComparedActivity extends BaseActivity {

    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;

    @Override
    protected int getViewId() {
        // The layout must contain roomAnalysis_title, since the binding requires that view for
        // mTitle.
        return R.layout.activity_rest_cost_compared;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    private void initTitle() {
        mTitle.setTitleName("各餐厅成本对比",false).
                setClickCallback(new HotelTitleBar.TitleClickCallback() {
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
