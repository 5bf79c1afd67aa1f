/*
 * Builds the pages of a guest room analysis pager once, at construction. Operating analysis comes
 * first and is built from the date range fields. Customer source analysis comes second, only when
 * the user holds function permission TDES0203. Titles are added together with their fragments, so
 * they stay index-aligned for getItem and getPageTitle, and getCount is one or two. The permission
 * check happens only here, so a permission change needs a new adapter.
 */
package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics.RoomCostFragmentNew;
import com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics.RoomCustomerAnalysisFragment;
import com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics.RoomManageAnalysisFragment;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;

import java.util.ArrayList;
import java.util.List;

public class RoomAnalysisVPAdapter extends FragmentPagerAdapter {
    /**
     * Public and returned by getFragments; the pager reads its pages directly from this list.
     */
    public List<Fragment> fragments;
    private RoomManageAnalysisFragment roomManageAnalysisFragment;
    private RoomCustomerAnalysisFragment roomCustomerAnalysisFragment;
    private RoomCostFragmentNew roomCostFragment;

    private List<String> titles = new ArrayList<>();
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    public RoomAnalysisVPAdapter(FragmentManager fm, String beginTime, String endTime, String dateType, String showTime) {
        super(fm);

        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
        // The date fields are set first because init reads them through this when it builds the
        // first page.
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

        roomManageAnalysisFragment = new RoomManageAnalysisFragment(this.beginTime, this.endTime, this.dateType, this.showTime);
        fragments.add(roomManageAnalysisFragment);
        titles.add("经营分析");
        
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0203")) {

        // Built with no arguments, so this page does not receive the date range.
        roomCustomerAnalysisFragment = new RoomCustomerAnalysisFragment();
        fragments.add(roomCustomerAnalysisFragment);
        titles.add("客源分析");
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
