/*
 * Shows stock documents on two tabs, inbound and outbound, each a StockInOutFragment created with
 * its own type argument. The optional "type" extra picks the starting tab, and open(context)
 * passes 0, which shows the inbound tab. initIntent must run before initView, since initView reads
 * type to choose the page.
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
import com.bravivio.im.fragment.onlineshop.StockInOutFragment;

/**
 * 描述：单据查询
 */
public class StockQueryActivity extends BaseActivity {
    public static void open(Context context) {
        open(context, 0);
    }

    /**
     * Callers pass 1 to land on the outbound tab; any other value shows the inbound tab.
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, StockQueryActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initTitle();
        initView();

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initTitle() {
        statusBar(R.color.color_shop_main);
        setTitleCor(bravivio.imui.R.color.white);
        setTopLineVisible(View.GONE);
        setTitle("单据查询");
        setleftButton(R.drawable.nav_white_icon_returns, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setTitleBg(R.color.color_shop_main);
    }
    private void initIntent() {
        type = getIntent().getIntExtra("type", 0);
    }

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    private StockInOutFragment stockInFragment, stockOutFragment;

    @Override
    protected int getViewId() {
        return R.layout.activity_stock_query;
    }

    private void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        // Argument 1 builds the inbound list and 2 the outbound list. Tabs appear in the order of
        // the addTab calls below.
        stockInFragment = StockInOutFragment.newInstance(1);
        stockOutFragment = StockInOutFragment.newInstance(2);
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTabPagerAdapter.addTab(stockInFragment, "入库单");
        mTabPagerAdapter.addTab(stockOutFragment, "出库单");
        mViewPager.setAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Only 1 selects the second tab; 0, negative or unknown values fall back to the first.
        if (type == 1) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

}
