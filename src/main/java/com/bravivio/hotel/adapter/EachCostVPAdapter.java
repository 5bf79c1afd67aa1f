/*
 * Backs a two-page view pager for one hall's cost data. The first page is a cost overview built
 * from the hotel, restaurant, category, date and stall ids, and the second is a Top 20 food
 * consumption page built with no arguments. Both fragments are created once in the constructor,
 * and refresh passes a new hall id to the overview page only.
 */
package com.bravivio.hotel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.EachCostFragment;
import com.bravivio.hotel.ui.fragment.FoodCostTop20ListFragment;

import java.util.ArrayList;
import java.util.List;

public class EachCostVPAdapter extends FragmentPagerAdapter {
    private EachCostFragment eachCostFragment;
    private FoodCostTop20ListFragment foodCostTop20ListFragment;
    public List<Fragment> fragments;
    private String[] titles = {"成本概况", "Top20食品消耗"};


    public EachCostVPAdapter(@NonNull FragmentManager fm,String hotelId, String date, String restId,String category,String stallId) {
        super(fm);
        init(hotelId, date, restId,category, stallId);
    }

    private void init(String hotelId, String date, String restId,String category,String stallId) {
        fragments = new ArrayList<>();
        // newInstance takes restId before date, unlike this constructor, so the arguments are
        // reordered here.
        eachCostFragment = EachCostFragment.newInstance(hotelId, restId, category, date, stallId);
        foodCostTop20ListFragment = FoodCostTop20ListFragment.newInstance();
        fragments.add(eachCostFragment);
        fragments.add(foodCostTop20ListFragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }

    /**
     * Only the first page is updated; the Top 20 fragment is not called.
     */
    public void refresh(String hallId) {
        eachCostFragment.refreshRestId(hallId);
    }
}
