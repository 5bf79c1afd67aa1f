/*
 * Hosts three poke lists in tabs backed by a ViewPager: all pokes, unread pokes, and pokes the
 * user sent, in that order. The unread tab sits at index 1, and its badge can be set to a count or
 * decremented by one through setUnReadTabBadge. A VoiceHolderController is created in onCreate and
 * released in onDestroy.
 */
package com.bravivio.im.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.controller.chat.VoiceHolderController;
import com.bravivio.im.adapter.TabPagerAdapter;
import com.bravivio.im.fragment.PokeForAllFragment;
import com.bravivio.im.fragment.PokeForMySendFragment;
import com.bravivio.im.fragment.PokeForUnreadFragment;

public class PokeAllActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private TabPagerAdapter mTabPagerAdapter;
    private int mBadgeCount;
    private PokeForAllFragment pokeForAllFragment;
    private PokeForMySendFragment pokeForMySendFragment;
    private PokeForUnreadFragment pokeForUnreadFragment;
    private VoiceHolderController voiceHolderController;

    @Override
    protected int getViewId() {
        return R.layout.activity_poke_all;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("戳一下");
        initView();
        voiceHolderController = new VoiceHolderController(this);
    }

    private void initView() {
        pokeForAllFragment = new PokeForAllFragment();
        pokeForMySendFragment = new PokeForMySendFragment();
        pokeForUnreadFragment = new PokeForUnreadFragment();
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTabPagerAdapter.addTab(pokeForAllFragment, "全部");
        mTabPagerAdapter.addTab(pokeForUnreadFragment, "未读");
        mTabPagerAdapter.addTab(pokeForMySendFragment, "我发出的");
        viewPager.setAdapter(mTabPagerAdapter);
        // A limit of 3 covers every page of the three tabs, so no fragment is destroyed when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Index 1 is the unread tab, the second tab added; the count is stored so the no-argument
     * overload can decrement it.
     */
    public void setUnReadTabBadge(int badgeCount) {
        mBadgeCount = badgeCount;
        if (tabLayout != null) {
            tabLayout.setBadge(1, badgeCount);
        }
    }

    /**
     * Lowers the stored unread count by one and refreshes the badge, for example from 2 to 1; a
     * count at 0 or below is left unchanged.
     */
    public void setUnReadTabBadge() {
        if (mBadgeCount <= 0)
            return;
        mBadgeCount = mBadgeCount - 1;
        if (tabLayout != null) {
            tabLayout.setBadge(1, mBadgeCount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the voice controller created in onCreate.
        voiceHolderController.onDestroy();
    }
}
