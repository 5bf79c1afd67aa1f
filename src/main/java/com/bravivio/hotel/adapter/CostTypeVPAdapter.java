/*
 * Pages cost data by category. The constructor builds five CostTypeFragment pages up front, each
 * given one type code together with the shared begin time, end time and date type, and the pager
 * reads them back by position.
 */
package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.fragment.CostTypeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 成本类型分页
 */
public class CostTypeVPAdapter extends FragmentPagerAdapter {
    /**
     * titles, types and fragments are index-aligned: position 2 is titled by titles[2], and its
     * fragment was built with "DRINK".
     */
    private String[] titles = {"饮食", "食品", "饮品","点心","烧腊"};
    private String[] types = {"DIET", "FOOD", "DRINK","DESSERT","ROAST_MEAT"};
    public List<Fragment> fragments;
    private CostTypeFragment dietFragment,foodFragment,
            drinkFragment,dessertFragment,roastFragment;
    private String beginTime;
    private String endTime;
    private String dateType;

    public CostTypeVPAdapter(FragmentManager fm, String beginTime,
                             String endTime, String dateType) {
        super(fm);
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        init();
    }

    private void init() {
        fragments = new ArrayList<>();
        dietFragment = new CostTypeFragment(types[0],beginTime,endTime,dateType);
        foodFragment = new CostTypeFragment(types[1],beginTime, endTime, dateType);
        drinkFragment = new CostTypeFragment(types[2], beginTime, endTime, dateType);
        dessertFragment = new CostTypeFragment(types[3], beginTime, endTime, dateType);
        roastFragment = new CostTypeFragment(types[4], beginTime, endTime, dateType);
        fragments.add(dietFragment);
        fragments.add(foodFragment);
        fragments.add(drinkFragment);
        fragments.add(dessertFragment);
        fragments.add(roastFragment);
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // Yields 5 once init has run, and the constructor always runs it.
        return fragments != null ? fragments.size() : 0;
    }
}
