/*
 * Serves a caller-supplied list of fragments as pager pages with titles fixed by position: the
 * first page is titled income detail and the second dining detail.
 */
package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RestaurantDetailPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();

    public RestaurantDetailPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mTitles.clear();
        // The fragments are copied into this adapter's own list, so later edits to the caller's
        // list do not change the pages. The caller's order must match the fixed titles.
        this.fragments.addAll(list);

        mTitles.add("收入明细");
        mTitles.add("用餐明细");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
