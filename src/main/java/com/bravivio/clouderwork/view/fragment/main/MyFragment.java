/*
 * Shows two MyProjectFragment pages in a ViewPager, the first created with setFinish(false) and
 * the second with setFinish(true), under a pull-to-refresh layout. A horizontal wheel lists the
 * page titles, and pager and wheel keep each other in step: a page change selects the wheel index,
 * and a wheel selection moves the pager without animation. A pull hands the refresh layout to the
 * visible page, which then loads its data. Each resume passes a one-shot refresh flag from Tools
 * to both pages.
 */
package com.bravivio.clouderwork.view.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.main.MyProjectActivity;
import com.bravivio.clouderwork.view.adapter.main.MyProjectViewpagerAdapter;
import com.bravivio.clouderwork.widget.HorWheelView;
import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, HorWheelView.OnWheelItemSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.fragment_my_project_horwheel)
    HorWheelView horwheel;
    @BindView(R.id.swipeRefreshLayout)
    BGARefreshLayout refreshLayout;

    private View currView;
    private MyProjectViewpagerAdapter viewpagerAdapter;

    public MyFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, currView);

        // This fragment is the delegate, so pulls arrive in onBGARefreshLayoutBeginRefreshing.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(holder);
        refreshLayout.setDelegate(this);

        List<Fragment> mListFrament = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MyProjectFragment projectFragment = new MyProjectFragment();
            // Page 0 gets setFinish(false) and page 1 gets setFinish(true); the host check further
            // down can open page 1 first.
            if (i == 0) {
                projectFragment.setFinish(false);
            } else {
                projectFragment.setFinish(true);
            }
            mListFrament.add(projectFragment);
        }

        viewpagerAdapter = new MyProjectViewpagerAdapter(getFragmentManager(), mListFrament);

        List<String> items = new ArrayList<>();
        // Wheel items are the adapter's page titles in page order, so a wheel index and a pager
        // position always refer to the same page.
        for (int i = 0; i < viewpagerAdapter.getCount(); i++) {
            items.add(viewpagerAdapter.getPageTitle(i).toString());
        }
        horwheel.setItems(items);
        horwheel.setOnWheelItemSelectedListener(this);
        horwheel.selectIndex(0);

        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(viewpagerAdapter);

        // Removing before adding keeps this fragment registered only once on the pager.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);

        //初始状态下拉刷新不可用
        refreshLayout.setEnabled(false);

        // When the host is MyProjectActivity with mOver set, the second page opens first.
        if (getActivity() instanceof MyProjectActivity) {
            if (((MyProjectActivity) getActivity()).mOver) {
                viewpager.setCurrentItem(1);
            }
        }
        return currView;
    }

    @Override
    public void onResume() {
        // The Tools flag is copied to every page as its back-refresh setting and then cleared, so
        // only the first resume after the flag is set asks the pages to refresh. All of this
        // happens before super.onResume.
        if (viewpagerAdapter != null) {
            for (int i = 0; i < viewpagerAdapter.getCount(); i++) {
                Fragment fragment = viewpagerAdapter.getItem(i);
                if (fragment instanceof MyProjectFragment) {
                    if (Tools.isRefreshMyProject()) {
                        ((MyProjectFragment) fragment).setBackRefresh(true);
                    } else {
                        ((MyProjectFragment) fragment).setBackRefresh(false);
                    }
                }
            }
            Tools.setIsRefreshMyProject(false);
        }
        super.onResume();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Finds the visible page from the pager's current item, gives it the refresh layout and
        // calls showData(true) on it.
        Fragment fragment = viewpagerAdapter.getItem(viewpager.getCurrentItem());
        if (fragment instanceof MyProjectFragment) {
            ((MyProjectFragment) fragment).setRefreshLayout(refreshLayout);
            ((MyProjectFragment) fragment).showData(true);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means no load-more is started.
        return false;
    }

    @OnClick(R.id.back)
    public void onClick() {
        // The back button closes the host activity.
        getActivity().finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the wheel on the page just selected.
        horwheel.selectIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onWheelItemChanged(HorWheelView wheelView, int position) {

    }

    @Override
    public void onWheelItemSelected(HorWheelView wheelView, int position) {
        // Jumps without animation to the page matching the wheel index.
        viewpager.setCurrentItem(position,false);
    }
}
