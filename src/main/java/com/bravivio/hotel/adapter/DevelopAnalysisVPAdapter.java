/*
 * Feeds a ViewPager two fixed pages, a research analysis page and a sample analysis page, built
 * once when the adapter is constructed. Both fragments get the same begin time, end time, date
 * type and display time. Titles are stored in a list in the same order as the fragments, so a
 * page's index picks both its fragment and its title.
 */
package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday.DevelopAnalysisFragment;
import com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday.DevelopSampleAnalysisFragment;

import java.util.ArrayList;
import java.util.List;

public class DevelopAnalysisVPAdapter extends FragmentPagerAdapter {

    /**
     * Public and also returned by getFragments, so callers can reach the same list that backs the
     * pager.
     */
    public List<Fragment> fragments;
    private List<String> titles = new ArrayList<>();

    private DevelopAnalysisFragment developAnalysisFragment;

    private DevelopSampleAnalysisFragment developSampleAnalysisFragment;

    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;


    public DevelopAnalysisVPAdapter(FragmentManager fm, String beginTime, String endTime, String dateType, String showTime) {
        super(fm);
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
        // init must run after the four fields are set, because it passes them to both fragment
        // constructors.
        init();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    private void init() {
        this.fragments = new ArrayList<>();
        //研发分析
        developAnalysisFragment = new DevelopAnalysisFragment(beginTime, endTime, dateType, showTime);
        fragments.add(developAnalysisFragment);
        // The title is added right after its fragment so both lists share the same index.
        titles.add("研发分析");

        //打样分析
        developSampleAnalysisFragment = new DevelopSampleAnalysisFragment(beginTime, endTime, dateType, showTime);
        fragments.add(developSampleAnalysisFragment);
        titles.add("打样分析");
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance for a position each time rather than creating a new one.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles.get(position);
    }

    @Override
    public int getCount() {
        // After the constructor this is 2; the null check only matters if fragments were cleared
        // from outside.
        return fragments != null ? fragments.size() : 0;
    }
}
