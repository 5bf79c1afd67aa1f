package com.bravivio.clouderwork.view.adapter.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravivio.hotel.adapter.TabFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The two pages of "my projects": projects in progress, then finished ones.
 */
public class MyProjectViewpagerAdapter extends TabFragmentPagerAdapter {
    public MyProjectViewpagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments, Arrays.asList("进行中", "已完成"));
    }
}
