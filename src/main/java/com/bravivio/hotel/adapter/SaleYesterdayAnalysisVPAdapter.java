/*
 * Supplies a ViewPager with a single page, a SaleYesterdayAnalysisFragment built from the begin
 * time, end time, date type and display time passed to the constructor. The titles list runs
 * parallel to the fragments, so position i gives both the page and its title.
 */
package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.data_center.de_fu.sales.SaleYesterdayAnalysisFragment;

import java.util.ArrayList;
import java.util.List;

public class SaleYesterdayAnalysisVPAdapter extends FragmentPagerAdapter {
    /**
     * Public, and also returned by getFragments, so callers can reach the page instance the pager
     * shows.
     */
    public List<Fragment> fragments;
    private SaleYesterdayAnalysisFragment customerAnalysisFragment;
    private List<String> titles = new ArrayList<>();

    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    public List<Fragment> getFragments() {
        return fragments;
    }


    public SaleYesterdayAnalysisVPAdapter(FragmentManager fm, String beginTime, String endTime, String dateType,String showTime) {
        super(fm);
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
        // init runs only after the four fields are assigned, because it builds the fragment from
        // them.
        init();
    }

    private void init() {
        fragments = new ArrayList<>();
        // The same fragment instance is returned for position 0 on every getItem call.
        customerAnalysisFragment = new SaleYesterdayAnalysisFragment(beginTime, endTime, dateType,showTime);
        fragments.add(customerAnalysisFragment);
        // The only title, at index 0 to match the only fragment.
        titles.add("业绩分析");
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // Returns 1 after construction, the single page added by init.
        return fragments != null ? fragments.size() : 0;
    }
}
