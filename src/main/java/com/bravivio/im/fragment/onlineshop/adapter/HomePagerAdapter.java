package com.bravivio.im.fragment.onlineshop.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravivio.hotel.adapter.TabFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Tab pages of the shop screens (TabFragmentPagerAdapter) with their titles given as an array.
 */
public class HomePagerAdapter extends TabFragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, fragments, Arrays.asList(titles));
    }
}
