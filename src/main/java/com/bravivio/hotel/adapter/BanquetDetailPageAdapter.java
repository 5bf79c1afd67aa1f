package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves a fixed set of pages that the caller supplies as parallel lists of titles and fragments,
 * matched by index.
 */
public class BanquetDetailPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();

    /**
     * The elements are copied into this adapter's own lists, so later changes to the caller's
     * lists are not seen. The titles list needs at least as many entries as fragments, or
     * getPageTitle throws.
     */
    public BanquetDetailPageAdapter(FragmentManager fm, ArrayList<String> titles, List<Fragment> fragments) {
        super(fm);
        mTitles.addAll(titles);
        mFragments.addAll(fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone; titles beyond that count are never read.
        return mFragments != null ? mFragments.size() : 0;
    }
}
