/*
 * Hosts two task lists in a tabbed pager. One IntegralObtainListFragment is created with type 0
 * and one with type 1, labelled by the first two entries of the integral_obtain_tab string array.
 * bindView calls initView, which fills a TabPagerAdapter on the child fragment manager, sets it on
 * the ViewPager and links the tab layout to that pager.
 */
package com.bravivio.clouderwork.view.fragment.integral;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bravivio.clouderwork.view.fragment.BaseFragment;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TabPagerAdapter;

public class IntegralObtainFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;

    private IntegralObtainListFragment mDayObtainFragment;
    private IntegralObtainListFragment mWeekObtainFragment;

    public static IntegralObtainFragment newInstance() {
        return new IntegralObtainFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_integral_obtain;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        initView();
    }


    private void initView() {
        String[] tabName = getResources().getStringArray(R.array.integral_obtain_tab);
        mDayObtainFragment = IntegralObtainListFragment.newInstance(0);
        mWeekObtainFragment = IntegralObtainListFragment.newInstance(1);
        // The child fragment manager makes the two list fragments nested under this one, so their
        // lifecycle follows this fragment's.
        mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // The string array must hold at least two entries. The order of addTab calls sets the page
        // order, so type 0 is the first tab.
        mTabPagerAdapter.addTab(mDayObtainFragment, tabName[0]);
        mTabPagerAdapter.addTab(mWeekObtainFragment, tabName[1]);

        mViewPager.setAdapter(mTabPagerAdapter);
        // With only two pages, a limit of 2 keeps the other page retained while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        mTabView.setupWithViewPager(mViewPager);


    }
}
