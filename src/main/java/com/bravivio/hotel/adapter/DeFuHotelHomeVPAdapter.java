package com.bravivio.hotel.adapter;

import androidx.fragment.app.FragmentManager;

import com.bravivio.hotel.ui.data_center.de_fu.DefuDataCenterPageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the DeFu data centre, one DefuDataCenterPageItem per tab title.
 */
public class DeFuHotelHomeVPAdapter extends TabFragmentPagerAdapter {
    public final List<DefuDataCenterPageItem> fragments;

    /**
     * tag names the caller and is not used for the pages.
     */
    public DeFuHotelHomeVPAdapter(FragmentManager fm, List<String> titles, String tag) {
        this(fm, titles, createPages(titles));
    }

    private DeFuHotelHomeVPAdapter(FragmentManager fm, List<String> titles, List<DefuDataCenterPageItem> pages) {
        super(fm, pages, titles);
        this.fragments = pages;
    }

    private static List<DefuDataCenterPageItem> createPages(List<String> titles) {
        List<DefuDataCenterPageItem> pages = new ArrayList<>();
        for (String title : titles) {
            pages.add(DefuDataCenterPageItem.newInstance(title));
        }
        return pages;
    }
}
