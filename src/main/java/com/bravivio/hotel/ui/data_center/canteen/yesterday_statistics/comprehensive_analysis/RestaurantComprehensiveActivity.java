/*
 * Screen for the catering operations analysis ("餐饮经营分析"), which pages through analysis tabs built
 * by RestaurantComprehensiveVPAdapter. open() starts it with a scroll2Box flag. initData reads
 * optional time-range extras, and onCreate then reads the flag, sets up the title bar and builds
 * the pager from all of these values. Permission code TDES0301 controls the title's real-time
 * monitoring ("实时监测") link to RestRealtimeActivity. TDES0302 together with the tab count decides
 * whether the no-permission panel is shown.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.RestaurantComprehensiveVPAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.data_center.canteen.real_time_monitor.RestRealtimeActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.common.Constants;

public class RestaurantComprehensiveActivity extends BaseActivity {

    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;
    @BindView(R.id.roomAnalysis_stl)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.roomAnalysis_vp)
    ViewPager mVp;

    @BindView(R.id.ll_no_permission)
    LinearLayout ll_no_permission;

    /**
     * Created in initView. onCreate reads its fragment count afterwards, so initView must run
     * first.
     */
    private RestaurantComprehensiveVPAdapter mAdapter;
    /**
     * Copied from the "scroll2Box" extra in initIntent and passed to the adapter.
     */
    private boolean intentKey_scroll2Box = false;

    /**
     * Time range and display values handed to the adapter. They stay null unless initData finds
     * the matching Constants.BUNDLE_* extras, and open() does not set any of them.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    /**
     * Convenience launcher that passes false for scroll2Box.
     */
    public static void open(Context context) {
        open(context, false);
    }

    /**
     * Only scroll2Box is put on the intent, so the time fields remain null for screens launched
     * this way.
     */
    public static void open(Context context, boolean scroll2Box) {
        Intent i = new Intent(context, RestaurantComprehensiveActivity.class);
        i.putExtra("scroll2Box", scroll2Box);
        context.startActivity(i);
    }

    /**
     * Each field is overwritten only when its extra is present and non-null. A missing key leaves
     * the previous value, null by default.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            if (extra.getString(Constants.BUNDLE_BEGIN) != null)
                beginTime = extra.getString(Constants.BUNDLE_BEGIN);
            if (extra.getString(Constants.BUNDLE_END) != null)
                endTime = extra.getString(Constants.BUNDLE_END);
            if (extra.getString(Constants.BUNDLE_DATE_TYPE) != null)
                dateType = extra.getString(Constants.BUNDLE_DATE_TYPE);
            if (extra.getString(Constants.BUNDLE_SHOW_TIME) != null)
                showTime = extra.getString(Constants.BUNDLE_SHOW_TIME);
        }
    }

    /**
     * Sets the status bar colour to the hui8 colour resource.
     */
    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    /**
     * The left button finishes the screen. The right text is visible only with permission TDES0301
     * and opens RestRealtimeActivity.
     */
    private void initTitle() {
        mTitle.setTitleName("餐饮经营分析", true)
                .setTextRight("实时监测")
                .setRightTextVisible(FunctionPermissionManager.getInstance().hasPermission("TDES0301"))
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        startActivity(new Intent(RestaurantComprehensiveActivity.this, RestRealtimeActivity.class));
                    }
                });
    }

    /**
     * Layout inflated for this activity.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_diner_comprehensive;
    }

    /**
     * initIntent runs before initView because the adapter constructor needs the scroll2Box flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initTitle();
        initView();

        // This runs after initView and overrides the panel visibility it set. Without TDES0302 the
        // panel shows even when tabs exist; with it the panel shows only when there are none.
        if(FunctionPermissionManager.getInstance().hasPermission("TDES0302")){
            ll_no_permission.setVisibility(mAdapter.getFragments().size() > 0 ? View.GONE : View.VISIBLE);
        }else{
            ll_no_permission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Defaults to false when the extra is absent.
     */
    private void initIntent() {
        intentKey_scroll2Box = getIntent().getBooleanExtra("scroll2Box", false);
    }

    /**
     * The adapter decides how many tab fragments exist. With none, the pager and tabs are hidden
     * and only the no-permission panel shows. The pager is given its adapter before setViewPager,
     * because the tab layout reads the pages from that adapter.
     */
    private void initView() {
        mAdapter = new RestaurantComprehensiveVPAdapter(getSupportFragmentManager(), intentKey_scroll2Box, beginTime, endTime, dateType, showTime);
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
}
