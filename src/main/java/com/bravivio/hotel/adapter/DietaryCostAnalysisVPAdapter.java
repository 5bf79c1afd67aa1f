/*
 * Supplies four cost-analysis fragments to a view pager, with a tab title for each page. The
 * constructor builds all four at once through init, and getItem, getPageTitle and getCount share
 * one index space, so page i shows fragments.get(i) under titles[i].
 */
package com.bravivio.hotel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.fragment.DietaryCostAnalysisFragment;
import com.bravivio.hotel.ui.fragment.FoodPriceWaveListFragment;
import com.bravivio.hotel.ui.fragment.PurchasePriceAnalysisFragment;
import com.bravivio.hotel.ui.fragment.RestCostCompareFragment;

import java.util.ArrayList;
import java.util.List;

public class DietaryCostAnalysisVPAdapter extends FragmentPagerAdapter {
private DietaryCostAnalysisFragment dietaryCostAnalysisFragment;
private RestCostCompareFragment restCostCompareFragment;
private FoodPriceWaveListFragment foodPriceWaveListFragment;
private PurchasePriceAnalysisFragment purchasePriceAnalysisFragment;
public List<Fragment> fragments;
/**
 * Titles are matched to fragments by index, so this array must keep the same order and length as
 * the add calls in init; a position past its end throws ArrayIndexOutOfBoundsException.
 */
private String[] titles = {"成本概况", "各餐厅对比", "食材价格波动", "升/降价食材"};

public DietaryCostAnalysisVPAdapter(@NonNull FragmentManager fm) {
        super(fm);
        init();
        }

private void init(){
        fragments=new ArrayList<>();
        dietaryCostAnalysisFragment=new DietaryCostAnalysisFragment();
        restCostCompareFragment=new RestCostCompareFragment();
        foodPriceWaveListFragment=new FoodPriceWaveListFragment();
        purchasePriceAnalysisFragment=new PurchasePriceAnalysisFragment();
        fragments.add(dietaryCostAnalysisFragment);
        fragments.add(restCostCompareFragment);
        fragments.add(foodPriceWaveListFragment);
        fragments.add(purchasePriceAnalysisFragment);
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
        // fragments is assigned in init from the constructor, so this returns 4 unless the public
        // list is replaced or changed from outside.
        if(fragments!=null)
        return fragments.size();
        return 0;
        }
}
