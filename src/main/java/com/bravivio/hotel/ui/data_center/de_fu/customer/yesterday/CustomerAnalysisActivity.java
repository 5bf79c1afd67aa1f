/*
 * Hosts the customer analysis tabs. It reads an optional date range from the launching intent and
 * hands it to CustomerAnalysisVPAdapter. It then shows the tab pager if the adapter produced any
 * fragments, or a no-permission panel if it produced none. initData gathers the extras and then
 * builds the pager through initView, while onCreate sets up the title bar.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CustomerAnalysisVPAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.common.Constants;

public class CustomerAnalysisActivity extends BaseActivity {

    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;
    @BindView(R.id.roomAnalysis_stl)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.roomAnalysis_vp)
    ViewPager mVp;
    @BindView(R.id.ll_no_permission)
    LinearLayout ll_no_permission;

    private CustomerAnalysisVPAdapter mAdapter;

    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;



    /**
     * Starts the screen with no extras, so all four range fields stay null and reach the adapter
     * as null.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, CustomerAnalysisActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Each key is copied only when its value is non-null, so a partial bundle leaves the other
        // fields null.
        if (bundle != null) {
            if (bundle.getString(Constants.BUNDLE_BEGIN) != null) {
                beginTime = bundle.getString(Constants.BUNDLE_BEGIN);
            }
            if (bundle.getString(Constants.BUNDLE_END) != null) {
                endTime = bundle.getString(Constants.BUNDLE_END);
            }
            if (bundle.getString(Constants.BUNDLE_DATE_TYPE) != null) {
                dateType = bundle.getString(Constants.BUNDLE_DATE_TYPE);
            }
            if (bundle.getString(Constants.BUNDLE_SHOW_TIME) != null) {
                showTime = bundle.getString(Constants.BUNDLE_SHOW_TIME);
            }
        }

        // Runs after the extras are read, because the adapter is constructed with those values.
        initView();
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {

        // Only the left button acts, by closing the screen; the right text is hidden and its
        // callback is empty.
        mTitle.setRightTextVisible(false);


        mTitle.setTitleName("客户分析", false)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        CustomerAnalysisActivity.this.finish();
                    }

                    @Override
                    public void rightClick() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    public void initView() {
        mAdapter = new CustomerAnalysisVPAdapter(getSupportFragmentManager(), beginTime, endTime, dateType, showTime);

        // The pager gets its adapter before the tab layout is attached to it, since the tabs are
        // built from the pager's pages; with no fragments, both are hidden and the no-permission
        // panel shows instead.
        if (mAdapter.getFragments().size() > 0) {
            mVp.setAdapter(mAdapter);
            mTabLayout.setViewPager(mVp);
            ll_no_permission.setVisibility(View.GONE);
            mVp.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            ll_no_permission.setVisibility(View.VISIBLE);
            mVp.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_customer_analysis;
    }
}
