/*
 * Holds two fixed pages for ranking views: income ranking first, then table-opening-rate ranking.
 * Both are built at construction from the same begin time, end time, date type and display time.
 */
package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.income_ranking.FoundingRankingFragment;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.income_ranking.IncomeRankingFragment;

import java.util.ArrayList;
import java.util.List;

public class RestaurantRankingVPAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    private IncomeRankingFragment incomeRankingFragment;
    private FoundingRankingFragment foundingRankingFragment;
    /**
     * Titles are matched to pages by index, so this order must follow the order in which init adds
     * the fragments.
     */
    private String[] titles = {"收入排行", "开台率排行"};

    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    public RestaurantRankingVPAdapter(FragmentManager fm, String beginTime, String endTime, String dateType, String showTime) {
        super(fm);
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
        // init runs after the four fields are set, because it passes them to both fragments.
        init();
    }


    private void init() {
        fragments = new ArrayList<>();
        incomeRankingFragment = new IncomeRankingFragment(beginTime, endTime, dateType, showTime);
        foundingRankingFragment = new FoundingRankingFragment(beginTime, endTime, dateType, showTime);
        fragments.add(incomeRankingFragment);
        fragments.add(foundingRankingFragment);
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
        // Returns two after construction, because init fills the list before any call can reach
        // this method.
        return (fragments != null) ? fragments.size() : 0;
    }
}
