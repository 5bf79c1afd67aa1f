/*
 * Builds the pages of a restaurant comprehensive analysis pager once, at construction. The
 * operating analysis page always comes first and receives the scroll flag and the date range. The
 * interval comparison page follows only with function permission TDES0303. Titles are appended
 * alongside their fragments, so both lists share indexes for getItem and getPageTitle, and
 * getCount is one or two.
 */
package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.RestCostFragment;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.RestaurantComparedFragment;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.RestaurantManageAnalysisFragment;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;

import java.util.ArrayList;
import java.util.List;

public class RestaurantComprehensiveVPAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    private RestaurantManageAnalysisFragment restaurantManageAnalysisFragment;
    private RestaurantComparedFragment restaurantComparedFragment;
    private RestCostFragment restCostFragment;
    /**
     * Passed to the operating analysis fragment as its first argument; the constructor sets it
     * before init reads it.
     */
    boolean intentKey_scroll2Box = false;
    private List<String> titles = new ArrayList<>();
    private final String beginTime;
    private final String endTime;
    private final String dateType;
    private final String showTime;

    public RestaurantComprehensiveVPAdapter(FragmentManager fm, boolean intentKey_scroll2Box, String beginTime, String endTime, String dateType, String showTime) {
        super(fm);
        // All fields are assigned before init, because init reads them when it builds the
        // fragments; calling init earlier would hand those fragments null values.
        this.intentKey_scroll2Box = intentKey_scroll2Box;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
        init();
    }

    /**
     * @return the fragments
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    private void init() {
        fragments = new ArrayList<>();

        restaurantManageAnalysisFragment = new RestaurantManageAnalysisFragment(intentKey_scroll2Box, beginTime, endTime, dateType, showTime);
        fragments.add(restaurantManageAnalysisFragment);
        titles.add("经营分析");
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0303")) {
            // Created with no arguments, so this page does not receive the date range.
            restaurantComparedFragment = new RestaurantComparedFragment();
            fragments.add(restaurantComparedFragment);
            titles.add("区间对比分析");
        }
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
        return (fragments != null) ? fragments.size() : 0;
    }
}
