/*
 * Drives the guest-room analysis screen: a title bar whose right-hand text opens
 * RoomMonitorActivity, above a tab strip and a ViewPager whose pages come from
 * RoomAnalysisVPAdapter. initData copies optional time-range strings from the launching intent's
 * extras. initView then builds the adapter from those strings and shows either the pager and tabs
 * or the no-permission view. The last visibility step in initData also weighs the TDES0202
 * permission, so the screen depends on both that permission and the tab count.
 */
package com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.RoomAnalysisVPAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.data_center.guest_room.real_time_monitor.RoomMonitorActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.common.Constants;

public class RoomAnalysisActivity extends BaseActivity {

    /**
     * Time-range strings handed to RoomAnalysisVPAdapter; each stays null unless the matching
     * intent extra is present.
     */
    private String beginTime, endTime, dateType, showTime;


    /**
     * Starts the screen without extras, so all four time fields stay null and the adapter is built
     * with nulls.
     */
    public static void open(Context context){
        context.startActivity(new Intent(context,RoomAnalysisActivity.class));
    }
    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;
    @BindView(R.id.roomAnalysis_stl)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.roomAnalysis_vp)
    ViewPager mVp;
    @BindView(R.id.ll_no_permission)
    LinearLayout ll_no_permission;

    private RoomAnalysisVPAdapter mAdapter;


    @Override
    protected int getViewId() {
        return R.layout.activity_room_analysis;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    /**
     * The right-hand text is visible only with the TDES0201 permission, and its click starts
     * RoomMonitorActivity; a left click closes this screen.
     */
    private void initTitle(){

        mTitle.setTextRight("实时监测")
                .setRightTextVisible(FunctionPermissionManager.getInstance().hasPermission("TDES0201"));
        mTitle.setTitleName("客房经营分析", false)
        .setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                startActivity(new Intent(RoomAnalysisActivity.this,
                        RoomMonitorActivity.class));
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    /**
     * Rebuilds the adapter on every call from the current time fields, so those fields must
     * already be read from the intent. With at least one fragment the pager is attached and shown;
     * with zero fragments the no-permission view replaces the pager and tabs.
     */
    public void initView(){
        mAdapter = new RoomAnalysisVPAdapter(getSupportFragmentManager(),beginTime,endTime,dateType,showTime);
        if(mAdapter.getFragments().size()>0){
            mVp.setAdapter(mAdapter);
            mTabLayout.setViewPager(mVp);
            ll_no_permission.setVisibility(View.GONE);
            mVp.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            return;
        }
        ll_no_permission.setVisibility(View.VISIBLE);
        mVp.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);


    }

    @Override
    protected void initData() {
        super.initData();
        // Each extra is copied only when non-null, so a missing key leaves the field at its
        // previous value, which is null on first launch.
        Bundle b = getIntent().getExtras();
        if (b != null){
            if (b.getString(Constants.BUNDLE_BEGIN) != null) {
                beginTime = b.getString(Constants.BUNDLE_BEGIN);
            }
            if (b.getString(Constants.BUNDLE_END) != null) {
                endTime = b.getString(Constants.BUNDLE_END);
            }
            if (b.getString(Constants.BUNDLE_DATE_TYPE) != null) {
                dateType = b.getString(Constants.BUNDLE_DATE_TYPE);
            }
            if (b.getString(Constants.BUNDLE_SHOW_TIME) != null) {
                showTime = b.getString(Constants.BUNDLE_SHOW_TIME);
            }
        }
        // Must come after the extras are read because the adapter takes the time values when it is
        // constructed.
        initView();

        // This runs after initView, so the TDES0202 check, together with the tab count, decides
        // the final visibility of the no-permission view and overrides what initView set.
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0202")
                && mAdapter.getFragments().size()>0){
            // Only the no-permission view changes here; the pager and tabs keep the VISIBLE state
            // initView gave them when fragments exist.
            ll_no_permission.setVisibility(View.GONE);
        }else{
            ll_no_permission.setVisibility(View.VISIBLE);
            mVp.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
        }


    }

}
