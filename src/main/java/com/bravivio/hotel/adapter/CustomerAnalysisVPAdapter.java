/*
 * Supplies a ViewPager with three analysis fragment pages (customer, sales and after-sales), each
 * built once in the constructor from the same begin time, end time, date type and show time. The
 * fragments list and the titles list are filled in the same order, so index n of one matches index
 * n of the other. getItem, getPageTitle and getCount all read through that shared index.
 */
package com.bravivio.hotel.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday.AfterSalesFragment;
import com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday.CustomerAnalysisFragment;
import com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday.SaleAnalysisFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerAnalysisVPAdapter extends FragmentPagerAdapter {
    /**
     * Public and first filled by init from the constructor; getCount still treats a null list as
     * zero pages.
     */
    public List<Fragment> fragments;
    private List<String> titles = new ArrayList<>();
    public List<Fragment> getFragments() {
        return fragments;
    }
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    public CustomerAnalysisVPAdapter(@NonNull FragmentManager fm, String beginTime, String endTime, String dateType, String showTime) {
        super(fm);
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
        init();
    }

    /**
     * Runs once, from the constructor. Each add to fragments is paired with an add to titles, so
     * reordering or removing a page means changing both lists together or titles will shift
     * against pages.
     */
    private void init() {
        fragments = new ArrayList<>();
        customerAnalysisFragment = new CustomerAnalysisFragment(beginTime, endTime, dateType, showTime);
        fragments.add(customerAnalysisFragment);
        titles.add("客户分析");

        saleAnalysisFragment = new SaleAnalysisFragment(beginTime, endTime, dateType, showTime);
        fragments.add(saleAnalysisFragment);
        titles.add("销售分析");

        afterSalesFragment = new AfterSalesFragment(beginTime, endTime, dateType, showTime);
        fragments.add(afterSalesFragment);
        titles.add("售后分析");
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    private SaleAnalysisFragment saleAnalysisFragment;
    private CustomerAnalysisFragment customerAnalysisFragment;
    private AfterSalesFragment afterSalesFragment;
}
