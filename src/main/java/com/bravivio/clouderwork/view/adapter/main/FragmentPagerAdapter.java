/*
 * Hands the fragment list to TabFragmentPagerAdapter with null in place of a title list.
 */
package com.bravivio.clouderwork.view.adapter.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravivio.hotel.adapter.TabFragmentPagerAdapter;

import java.util.List;

/**
 * Pages of given fragments, without titles; see TabFragmentPagerAdapter.
 */
public class FragmentPagerAdapter extends TabFragmentPagerAdapter {
    public FragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments, null);
    }
}
