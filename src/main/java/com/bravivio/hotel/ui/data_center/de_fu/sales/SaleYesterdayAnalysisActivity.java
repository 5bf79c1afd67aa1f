/*
 * Shows a tabbed performance analysis screen. initData reads four optional strings from the intent
 * extras and then calls initView, which builds the pager adapter from them. If the adapter returns
 * no fragments, a no-permission panel replaces the tabs and pager. initTitle runs after
 * super.onCreate and wires back navigation and sharing. The share action is forwarded to every
 * SaleYesterdayAnalysisFragment held by the adapter. Activity results are passed on to UMShareAPI
 * so share flows can finish.
 */
package com.bravivio.hotel.ui.data_center.de_fu.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.SaleYesterdayAnalysisVPAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.common.Constants;
import com.umeng.socialize.UMShareAPI;

public class SaleYesterdayAnalysisActivity extends BaseActivity {

    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;
    @BindView(R.id.roomAnalysis_stl)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.roomAnalysis_vp)
    ViewPager mVp;
    @BindView(R.id.ll_no_permission)
    LinearLayout ll_no_permission;

    private SaleYesterdayAnalysisVPAdapter mAdapter;
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    @Override
    protected int getViewId() {
        return R.layout.activity_sale_yester_analysis;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or key leaves the matching field null, and that null is passed on to
        // the adapter.
        if (bundle != null) {
            String begin = bundle.getString(Constants.BUNDLE_BEGIN);
            if (begin != null) {
                beginTime = bundle.getString(Constants.BUNDLE_BEGIN);
            }
            String end = bundle.getString(Constants.BUNDLE_END);
            if (end != null) {
                endTime = bundle.getString(Constants.BUNDLE_END);
            }
            String type = bundle.getString(Constants.BUNDLE_DATE_TYPE);
            if (type != null) {
                dateType = bundle.getString(Constants.BUNDLE_DATE_TYPE);
            }
            String time = bundle.getString(Constants.BUNDLE_SHOW_TIME);
            if (time != null) {
                showTime = bundle.getString(Constants.BUNDLE_SHOW_TIME);
            }
        }
        // Must come after the reads above, because initView passes all four fields to the adapter.
        initView();
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        mTitle.setRightTextVisible(false);
        mTitle.showShare();
        mTitle.setTitleName("业绩分析", false)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {

                    }

                    @Override
                    public void shareClick() {
                        // Relies on initView having set mAdapter before share is tapped. Each
                        // SaleYesterdayAnalysisFragment page is asked to share, and any other kind
                        // of page is skipped.
                        for (int i = 0; i < mAdapter.getFragments().size(); i++) {
                            Fragment fragment = mAdapter.getFragments().get(i);
                            if (fragment instanceof SaleYesterdayAnalysisFragment) {
                                ((SaleYesterdayAnalysisFragment) fragment).shareClick();
                            }
                        }
                    }
                });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    public void initView() {
        mAdapter = new SaleYesterdayAnalysisVPAdapter(getSupportFragmentManager(), beginTime, endTime,dateType,showTime);

        // An empty fragment list means nothing may be shown, so only the no-permission panel stays
        // visible.
        if(mAdapter.getFragments().size()>0){
            mVp.setAdapter(mAdapter);
            // The tab layout builds its tabs from the pager's adapter, so the adapter has to be
            // set before this call.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result to complete the share and login flows that it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
