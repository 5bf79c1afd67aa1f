/*
 * Shows stock warnings on three tabs: all, too high and too low, each a StockWarningFragment built
 * with its own argument. The "position" extra, 0 by default, is read in initIntent and passed
 * directly to the ViewPager as the starting tab, so initIntent must run before initView. On
 * destroy the pager's views are removed and the fragment fields are set to null.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TabPagerAdapter;
import com.bravivio.im.fragment.onlineshop.StockWarningFragment;

/**
 * 库存预警
 */
public class StockWarningActivity extends BaseActivity {

    public static void open(Context context) {
        int position = 0;
        open(context, position);
    }

    /**
     * position is a tab index: 0 is all warnings, 1 too high and 2 too low.
     */
    public static void open(Context context, int position) {
        Intent intent = new Intent(context, StockWarningActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initTitle();
        initView();

    }

    private void initIntent() {
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_stock_warning;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initTitle() {
        statusBar(bravivio.imui.R.color.white);
        setTopLineVisible(View.GONE);
        setTitle("库存预警");
    }

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    private StockWarningFragment warningFragment01, warningFragment02, warningFragment03;


    private void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Argument order differs from tab order: the second tab ("too high") gets 2 and the third
        // ("too low") gets 1. When reordering tabs, keep each argument with its label.
        warningFragment01 = StockWarningFragment.newInstance(0);
        warningFragment02 = StockWarningFragment.newInstance(2);
        warningFragment03 = StockWarningFragment.newInstance(1);
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTabPagerAdapter.addTab(warningFragment01, "全部预警");
        mTabPagerAdapter.addTab(warningFragment02, "过高预警");
        mTabPagerAdapter.addTab(warningFragment03, "过低预警");
        mViewPager.setAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The extra is used unchecked as the page index.
        mViewPager.setCurrentItem(position);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewPager.removeAllViews();
        warningFragment01 = null;
        warningFragment02 = null;
        warningFragment03 = null;

    }
}
