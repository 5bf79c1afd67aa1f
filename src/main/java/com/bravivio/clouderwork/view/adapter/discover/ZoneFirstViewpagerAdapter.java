/*
 * Serves a list of Fragments as ViewPager pages in list order and leaves their saving and
 * restoring to FragmentStatePagerAdapter.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoneFirstViewpagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mListFrament=new ArrayList<>();
    public ZoneFirstViewpagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // Keeps the caller's list itself in place of the empty initial one, so the page count
        // follows that list.
        mListFrament=list;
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
