/*
 * Shows the analysis pages for one dining hall: a title bar, plus a tab strip over a ViewPager
 * whose pages come from RestaurantAnalysisVPAdapter. Callers start it through one of the open
 * overloads, which pack the hall id, time range, date type, display time and name into the Intent.
 * onCreate reads these extras in initTitle and then in initView, builds the adapter, and shows
 * either the tabs or, when the adapter yields no pages, a no-permission panel. The title's
 * right-hand action sends the same hall id, department id and name on to EachRealtimeActivity.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.RestaurantAnalysisVPAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.data_center.canteen.real_time_monitor.EachRealtimeActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.common.Constants;

/**
 * 某一个就餐中心分析
 */

public class RestaurantAnalysisActivity extends BaseActivity {
    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;
    @BindView(R.id.roomAnalysis_stl)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.roomAnalysis_vp)
    ViewPager mVp;
    @BindView(R.id.ll_no_permission)
    LinearLayout ll_no_permission;

    private RestaurantAnalysisVPAdapter mAdapter;

    private String restId;
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;
    private String restName;
    private int deptId;

    /**
     * Starts the screen without a department id, so initView falls back to 0 for deptId.
     */
    public static void open(Context mContext, String restId, String beginTime, String endTime,
                            String dateType, String showTime, String name){
        Intent intent = new Intent(mContext, RestaurantAnalysisActivity.class);
        intent.putExtra("restId", restId);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("dateType", dateType);
        intent.putExtra("showTime", showTime);
        intent.putExtra(Constants.BUNDLE_NAME,name);
        mContext.startActivity(intent);
    }

    /**
     * Stores the same extras as the first overload plus a boolean under "scroll2Box". No
     * department id is stored, so deptId reads as 0.
     */
    public static void open(Context mContext, String restId, String beginTime, String endTime,
                            String dateType, String showTime, boolean scroll2Box, String name){
        Intent intent = new Intent(mContext, RestaurantAnalysisActivity.class);
        intent.putExtra("restId", restId);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("dateType", dateType);
        intent.putExtra("showTime", showTime);
        intent.putExtra("scroll2Box", scroll2Box);
        intent.putExtra(Constants.BUNDLE_NAME,name);
        mContext.startActivity(intent);
    }

    /**
     * Stores deptId under Constants.BUNDLE_DEPT_ID; initView reads that key with a default of 0
     * when the other overloads were used.
     */
    public static void open(Context mContext, String restId, String beginTime, String endTime,
                            String dateType, String showTime, int deptId, String name){
        Intent intent = new Intent(mContext, RestaurantAnalysisActivity.class);
        intent.putExtra("restId", restId);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("dateType", dateType);
        intent.putExtra("showTime", showTime);
        intent.putExtra(Constants.BUNDLE_DEPT_ID, deptId);
        intent.putExtra(Constants.BUNDLE_NAME,name);
        mContext.startActivity(intent);
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    /**
     * Must run before initView, which passes the restId and restName read here into the adapter.
     * The right-hand real-time monitoring text is shown only when FunctionPermissionManager grants
     * the permission code. Clicking it reads deptId at click time, and by then initView has set
     * it.
     */
    private void initTitle(){
        restName = getIntent().getStringExtra(Constants.BUNDLE_NAME);
        restId = getIntent().getStringExtra("restId");
        mTitle.setTitleName(restName,true)
                .setTextRight("实时监测")
                .setRightTextVisible(FunctionPermissionManager.getInstance().hasPermission("TDES0301"))
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        EachRealtimeActivity.open(mContext, restId, deptId,restName);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
    }

    private void initView(){
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType = getIntent().getStringExtra("dateType");
        showTime = getIntent().getStringExtra("showTime");
        deptId = getIntent().getIntExtra(Constants.BUNDLE_DEPT_ID, 0);
        // The adapter receives every range value plus deptId and restName. Whether it yields any
        // pages is decided inside it; the check below only looks at the size of the resulting
        // list.
        mAdapter = new RestaurantAnalysisVPAdapter(getSupportFragmentManager(),
                restId, beginTime, endTime, dateType, showTime, deptId, restName);
        //没有可显示的页面时显示无权限提示
        if (mAdapter.getFragments().size()>0){
            mVp.setAdapter(mAdapter);
            // The tab layout is attached only after the pager has its adapter, so the tabs are
            // built from the adapter's pages.
            mTabLayout.setViewPager(mVp);
            ll_no_permission.setVisibility(View.GONE);
            mVp.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
        }else {
            ll_no_permission.setVisibility(View.VISIBLE);
            mVp.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_diner_analysis;
    }


}
