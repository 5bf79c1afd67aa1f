/*
 * Builds the pages of a hall analysis pager once, at construction. The operating analysis page
 * always comes first, and the interval comparison page follows only when the user holds function
 * permission TDES0303. Each title is appended in the same step as its fragment, so index i of
 * titles names index i of fragments, and getCount, getItem and getPageTitle stay aligned. The
 * permission is read only here, so a later change to it does not alter an existing adapter's
 * pages.
 */
package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.EachHallsAnalysisFragment;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.EachHallsComparedFragment;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.EachHallsCostFragment;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAnalysisVPAdapter extends FragmentPagerAdapter {
    /**
     * Holds one or two pages. getFragments returns this same list, and getItem and getCount read
     * from it, so changes to it change what the pager shows.
     */
    public List<Fragment> fragments;
    private EachHallsAnalysisFragment eachHallsAnalysisFragment;
    private EachHallsComparedFragment eachHallsComparedFragment;
    private EachHallsCostFragment eachHallsCostFragment;
    private List<String> titles = new ArrayList<>();
    private String restId;

    public RestaurantAnalysisVPAdapter(FragmentManager fm, String restId, String beginTime, String endTime, String dateType, String showTime, int mRestCode, String mCurrentTime) {
        super(fm);
        // restId must be set before init runs, because init passes this field to both fragments.
        this.restId = restId;
        init(beginTime, endTime, dateType, showTime, mRestCode, mCurrentTime);
    }

    /**
     * @return the fragments
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    private void init(String beginTime, String endTime, String dateType, String showTime, int mRestCode, String mCurrentTime) {
        fragments = new ArrayList<>();

        eachHallsAnalysisFragment = new EachHallsAnalysisFragment(restId, beginTime, endTime, dateType, showTime, mRestCode, mCurrentTime);
        fragments.add(eachHallsAnalysisFragment);
        titles.add("经营分析");
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0303")) {

            eachHallsComparedFragment = new EachHallsComparedFragment(restId);
            fragments.add(eachHallsComparedFragment);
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
