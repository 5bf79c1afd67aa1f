/*
 * Pager adapter that builds two fragments once, in the constructor: customer issues first, then
 * R&D issues. Both receive the same begin time, end time, date type and display time. Pages and
 * titles are served by position from two lists built side by side.
 */
package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravivio.hotel.ui.data_center.de_fu.feedback.FeedbackCustomerFragment;
import com.bravivio.hotel.ui.data_center.de_fu.feedback.FeedbackProductFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedbackVPAdapter extends FragmentPagerAdapter {
    /**
     * init runs after all four fields are assigned, because the fragment constructors read them;
     * calling it earlier would pass nulls.
     */
    public FeedbackVPAdapter(FragmentManager fm, String beginTime, String endTime, String dateType, String showTime) {
        super(fm);
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
        init();
    }
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;
    public List<Fragment> getFragments() {
        return fragments;
    }

    public List<Fragment> fragments;
    /**
     * Index i of titles matches index i of fragments, so the two lists must be changed together or
     * getPageTitle will mismatch or go out of range.
     */
    private List<String> titles = new ArrayList<>();
    private FeedbackProductFragment feedbackProductFragment;
    private FeedbackCustomerFragment feedbackCustomerFragment;

    private void init() {
        fragments = new ArrayList<>();
        feedbackCustomerFragment = new FeedbackCustomerFragment(beginTime, endTime, dateType, showTime);
        fragments.add(feedbackCustomerFragment);
        titles.add("客户问题");

        feedbackProductFragment = new FeedbackProductFragment(beginTime, endTime, dateType, showTime);
        fragments.add(feedbackProductFragment);
        titles.add("研发问题");
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance for the position rather than creating a new one; after
        // init, only positions 0 and 1 exist.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // init fills the list in the constructor, so after construction this returns 2 unless the
        // public field is replaced.
        return fragments != null ? fragments.size() : 0;
    }
}
