/*
 * Shows income and expense bill records in two ViewPager tabs. Each tab holds an
 * InOutRecordFragment created with one of the fee-type constants. The tab selected at start comes
 * from the fee_type extra, which defaults to income.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TabPagerAdapter;
import com.bravivio.im.fragment.onlineshop.InOutRecordFragment;

public class InOutRecordActivity extends BaseActivity {

    //主要功能：收入和支出账单记录
    //传递参数
    private int fee_type; //1:支出账单 2:收入账单
    //界面参数
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    private InOutRecordFragment inOutRecordFragmentIn;
    private InOutRecordFragment inOutRecordFragmentOut;
    //参数常量
    public static final int FEE_TYPR_OUT = 1;
    public static final int FEE_TYPR_IN = 2;

    public static void open(Context context, int fee_type) {
        Intent intent = new Intent(context, InOutRecordActivity.class);
        intent.putExtra("fee_type", fee_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initToolBar();
        initView();
    }

    private void initIntent() {
        // When the extra is absent, the screen opens on the income tab.
        fee_type = getIntent().getIntExtra("fee_type", FEE_TYPR_IN);
    }

    private void initToolBar() {
        setTopLineVisible(View.GONE);
        setTitle("收支记录");
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_in_out_record;
    }

    private void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        // Income sits at tab index 0 and expense at index 1, matching the selection below.
        inOutRecordFragmentIn = InOutRecordFragment.newInstance(FEE_TYPR_IN);
        inOutRecordFragmentOut = InOutRecordFragment.newInstance(FEE_TYPR_OUT);

        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTabPagerAdapter.addTab(inOutRecordFragmentIn, "记收入");
        mTabPagerAdapter.addTab(inOutRecordFragmentOut, "记支出");
        mViewPager.setAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Any value other than FEE_TYPR_IN, including unknown codes, opens the expense tab at
        // index 1.
        if (fee_type == FEE_TYPR_IN) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }
}
