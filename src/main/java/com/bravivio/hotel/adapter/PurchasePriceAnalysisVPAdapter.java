/*
 * Provides a two-page pager of PurchasePriceFragment instances, one for rising and one for falling
 * prices, both built in the constructor with the same dates, restaurant and type. Page titles come
 * from a parallel array, so the fragment order and the title order must match. Later filter
 * changes go through refresh, which updates the existing fragments instead of replacing them.
 */
package com.bravivio.hotel.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.fragment.PurchasePriceFragment;

import java.util.ArrayList;
import java.util.List;

public class PurchasePriceAnalysisVPAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    private PurchasePriceFragment mPurchasePriceUpFragment;//升价
    private PurchasePriceFragment mPurchasePriceDownFragment;// 降价

    //列表的标题
    private String[] titles = {"升价食材", "降价食材"};

    public PurchasePriceAnalysisVPAdapter(@NonNull FragmentManager fm, String startTime, String endTime, String restaurantId, String illustrationType) {
        super(fm);
        init(startTime, endTime, restaurantId, illustrationType);
    }

    private void init(String startTime, String endTime, String restaurantId, String illustrationType) {
        // Up is added before down, so index 0 matches "升价食材" and index 1 matches "降价食材".
        fragments = new ArrayList<>();
        //升价页面
        mPurchasePriceUpFragment = PurchasePriceFragment.newInstance(true, startTime, endTime, restaurantId, illustrationType);
        //降价页面
        mPurchasePriceDownFragment = PurchasePriceFragment.newInstance(false, startTime, endTime, restaurantId, illustrationType);
        fragments.add(mPurchasePriceUpFragment);
        fragments.add(mPurchasePriceDownFragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the fixed titles array, so any page beyond the two fragments would throw
        // ArrayIndexOutOfBoundsException.
        return this.titles[position];
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has already added and does not call getItem
     * again for them, so new filters are pushed into the held instances.
     */
    public void refresh(String startTime, String endTime, String restaurantId,
                        String illustrationTypeWave) {
        mPurchasePriceUpFragment.setSelectDate(startTime, endTime, restaurantId, illustrationTypeWave);
        mPurchasePriceDownFragment.setSelectDate(startTime, endTime, restaurantId, illustrationTypeWave);

    }
}
