/*
 * Serves a list of fragments as pager pages, one page per list entry. Page 0 is titled "项目" and
 * every other position gets "人才", however many fragments are supplied.
 */
package com.bravivio.clouderwork.view.adapter.task;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchViewpagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> mListFrament = new ArrayList<>();

    public SearchViewpagerAdapter(FragmentManager fm, List<Fragment> mListFrament) {
        super(fm);
        this.mListFrament = mListFrament;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "项目" : "人才";
        }

    @Override
    public Fragment getItem(int position) {
        return mListFrament.get(position);
    }

    @Override
    public int getCount() {
        return mListFrament.size();
    }
}
