/*
 * Shows income and expense charts in two ViewPager tabs, each an InOutChartFragment. getTrentDatas
 * fetches trend data for the current period type through ShopApi.asset_trend and hands the same
 * result list to both fragments. The switch button cycles the period type from week to month to
 * year and back. Each switch refetches and passes the new type to both fragments. RxBus events for
 * bill edits and deletions trigger the same refetch, and the fragment matching the bill's fee type
 * gets the current period type again.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TabPagerAdapter;
import com.bravivio.im.fragment.onlineshop.InOutChartFragment;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.AssetRecordsDetailsBean;
import com.bravivio.tt.retrofit.model.shop.InOutTrendBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class InOutChartActivity extends BaseActivity implements View.OnClickListener {
    //主要功能：收支图表
    //传参数
    private int fee_type; //1:支出账单 2:收入账单

    //界面组件
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    private InOutChartFragment inOutChartFragmentIn;
    private InOutChartFragment inOutChartFragmentOut;
    private ImageView mIvSwitchChart;

    //切换类型  1:周视图 2:月视图 3:年视图
    private int chart_switch_type = 1;


    public static void open(Context context) {
        // Defaults to fee type 2, so the income tab opens first.
        open(context, 2);
    }

    public static void open(Context context, int fee_type) {
        Intent intent = new Intent(context, InOutChartActivity.class);
        intent.putExtra("fee_type", fee_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the BILL_UPDATE_DONE and BILL_DELETE_DONE subscribers. The matching unregister
        // is in onDestroy.
        RxBus.get().register(this);
        initIntent();
        setTitle("收支图表");
        setTopLineVisible(View.GONE);
        // initView must run before initDatas, because the fetch callback writes into the fragments
        // created there.
        initView();
        initDatas();
    }

    private void initIntent() {
        fee_type = getIntent().getIntExtra("fee_type", 2);
    }

    private void initDatas() {
        getTrentDatas();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_in_out_chart;
    }

    private void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        // Income (code 2) sits at tab index 0 and expense (code 1) at index 1. The tab
        // preselection below depends on this order.
        inOutChartFragmentIn = InOutChartFragment.newInstance(2);
        inOutChartFragmentOut = InOutChartFragment.newInstance(1);

        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTabPagerAdapter.addTab(inOutChartFragmentIn, "收入");
        mTabPagerAdapter.addTab(inOutChartFragmentOut, "支出");
        mViewPager.setAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mIvSwitchChart = (ImageView) findViewById(R.id.iv_switch_chart);
        mIvSwitchChart.setOnClickListener(this);

        // For example, fee_type 1 selects index 1, the expense tab. Any value other than 2 lands
        // there too.
        if (fee_type == 2) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch_chart: {
                // Traced: 1 becomes 2 with the month icon, 2 becomes 3 with the year icon, and any
                // other value resets to 1 with the week icon.
                if (chart_switch_type == 1) {
                    chart_switch_type = 2;
                    mIvSwitchChart.setBackgroundResource(R.drawable.icon_account_inout_chart_switch_month);
                } else if (chart_switch_type == 2) {
                    chart_switch_type = 3;
                    mIvSwitchChart.setBackgroundResource(R.drawable.icon_account_inout_chart_switch_year);
                } else {
                    chart_switch_type = 1;
                    mIvSwitchChart.setBackgroundResource(R.drawable.icon_account_inout_chart_switch_week);
                }
                // Requests data for the new period type, then gives the type to both fragments.
                getTrentDatas();
                inOutChartFragmentIn.setSwitchType(chart_switch_type);
                inOutChartFragmentOut.setSwitchType(chart_switch_type);
            }
            break;
            default:
                break;
        }
    }

    private void getTrentDatas() {
        // Shows a progress dialog before the request starts.
        MyProgressUtil.showProgress(mContext);

        ShopApi.asset_trend(chart_switch_type, new DefaultObserver<InOutTrendBean>() {
            @Override
            public void onSuccess(InOutTrendBean inOutTrendBean) {
                List<InOutTrendBean.ResultEntity> list = inOutTrendBean.getResult();

                // The cast requires the result list to be an ArrayList at runtime. Both fragments
                // receive the same list instance.
                inOutChartFragmentIn.setTrendDatas((ArrayList<InOutTrendBean.ResultEntity>) list);

                inOutChartFragmentOut.setTrendDatas((ArrayList<InOutTrendBean.ResultEntity>) list);

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    //编辑处理
    @Subscribe(tags = {@Tag("BILL_UPDATE_DONE")})
    public void billUpdateDone(AssetRecordsDetailsBean assetRecordsDetailsBean) {
        // Edits and deletions are handled identically.
        updateSomeDatas(assetRecordsDetailsBean);
    }

    //删除处理
    @Subscribe(tags = {@Tag("BILL_DELETE_DONE")})
    public void billDeleteDone(AssetRecordsDetailsBean assetRecordsDetailsBean) {
        updateSomeDatas(assetRecordsDetailsBean);
    }

    private void updateSomeDatas(AssetRecordsDetailsBean assetRecordsDetailsBean) {
        // A null event is ignored and nothing is refetched.
        if (assetRecordsDetailsBean == null) {
            return;
        }
        //获取数据
        getTrentDatas();
        // 按账单类型更新对应的Fragment
        if (assetRecordsDetailsBean.getFee_type() == 2) {
            // Only the fragment matching the bill's fee type, 2 for income and 1 for expense, gets
            // the period type reapplied. Other values only trigger the refetch.
            if (inOutChartFragmentIn != null) {
                inOutChartFragmentIn.setSwitchType(chart_switch_type);
            }
        } else if (assetRecordsDetailsBean.getFee_type() == 1) {
            if (inOutChartFragmentOut != null) {
                inOutChartFragmentOut.setSwitchType(chart_switch_type);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus registration made in onCreate.
        RxBus.get().unregister(this);
    }
}
