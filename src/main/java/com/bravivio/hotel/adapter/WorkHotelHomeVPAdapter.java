package com.bravivio.hotel.adapter;

import androidx.fragment.app.FragmentManager;

import com.bravivio.hotel.ui.fragment.WorkHotelFragmentNewPageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the hotel data centre, one WorkHotelFragmentNewPageItem per tab title.
 */
public class WorkHotelHomeVPAdapter extends TabFragmentPagerAdapter {
    public final List<WorkHotelFragmentNewPageItem> fragments;

    /**
     * tag names the caller and is not used for the pages.
     */
    public WorkHotelHomeVPAdapter(FragmentManager fm, List<String> titles, String tag) {
        this(fm, titles, createPages(titles));
    }

    private WorkHotelHomeVPAdapter(FragmentManager fm, List<String> titles, List<WorkHotelFragmentNewPageItem> pages) {
        super(fm, pages, titles);
        this.fragments = pages;
    }

    private static List<WorkHotelFragmentNewPageItem> createPages(List<String> titles) {
        List<WorkHotelFragmentNewPageItem> pages = new ArrayList<>();
        for (String title : titles) {
            pages.add(WorkHotelFragmentNewPageItem.newInstance(title));
        }
        return pages;
    }
}
