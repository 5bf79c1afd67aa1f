/*
 * Pages a caller-supplied list of fragments in a ViewPager, with FragmentStatePagerAdapter saving
 * and destroying pages that are off screen. The page count follows the list size.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoneDynamicViewpagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mListFrament = new ArrayList<Fragment>();

    public ZoneDynamicViewpagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mListFrament = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only two titles exist: position 0 gets the first, and every other position gets the
        // second.
        return (position == 0) ? "最新" : "最热";
    }

    @Override
    public Fragment getItem(int position) {
        return mListFrament.get(position);
    }

    @Override
    public int getCount() {
        return mListFrament.size();
    }
}
