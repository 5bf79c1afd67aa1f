/*
 * Runs the development analysis screen (研发分析). It reads up to four strings from the launching
 * intent: begin time, end time, date type and show time. It passes them to a pager adapter, then
 * shows either the tabs and pager or a no-permission panel, depending on whether the adapter built
 * any fragments. The title bar's left button closes the screen and its right text is hidden.
 */
package com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DevelopAnalysisVPAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.common.Constants;

public class DeFuDevelopAnalysisActivity extends BaseActivity{
    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;
    @BindView(R.id.roomAnalysis_stl)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.roomAnalysis_vp)
    ViewPager mVp;
    @BindView(R.id.ll_no_permission)
    LinearLayout ll_no_permission;


    /**
     * Holds the pager's fragments, built from the four strings below; a new adapter is created
     * each time initView runs.
     */
    private DevelopAnalysisVPAdapter mAdapter;
    /**
     * Null unless the launching intent carried the matching extra; the value is passed to the
     * adapter unchanged.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    /**
     * Adds no extras to the intent, so an activity started this way keeps all four strings null.
     */
    public static void open(Context context ) {
        Intent intent = new Intent(context, DeFuDevelopAnalysisActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Each extra is copied only when present, so a missing key leaves its field as it was.
        Bundle bundle = getIntent().getExtras();
        if ( bundle!=null ){
            if (bundle.getString(Constants.BUNDLE_BEGIN)!=null){
                beginTime = bundle.getString(Constants.BUNDLE_BEGIN);
            }
            if (bundle.getString(Constants.BUNDLE_END)!=null){
                endTime = bundle.getString(Constants.BUNDLE_END);
            }
            if (bundle.getString(Constants.BUNDLE_DATE_TYPE)!=null){
                dateType = bundle.getString(Constants.BUNDLE_DATE_TYPE);
            }
            if (bundle.getString(Constants.BUNDLE_SHOW_TIME)!=null){
                showTime = bundle.getString(Constants.BUNDLE_SHOW_TIME);
            }
        }
        // Runs after the extras are read because the adapter takes them as constructor arguments.
        initView();
    }

    @Override
    public void statusBar() {statusBar(R.color.hui8);}

    private void initTitle() {
        mTitle.setRightTextVisible(false);

        mTitle.setTitleName("研发分析",false)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        // Left click closes the screen; the right click does nothing.
                        finish();
                    }
                    @Override
                    public void rightClick() {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initTitle();
    }

    public void initView(){
        mAdapter = new DevelopAnalysisVPAdapter(getSupportFragmentManager(),beginTime,endTime,dateType,showTime);
        // An empty fragment list counts as no permission: the pager and tabs are hidden and the
        // no-permission panel is shown instead.
        if (mAdapter.getFragments().size() > 0) {
            mVp.setAdapter(mAdapter);
            // The tab layout reads its tabs from the pager's adapter, so the adapter is set first.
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
        return R.layout.activity_defu_develop_analysis;
    }


}
