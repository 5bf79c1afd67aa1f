/*
 * Builds the tabs and fragments of an attendance pager from a JSON string. Tab 0, "全部", receives
 * the whole parsed object, and each later tab receives one department or result entry. The
 * constructor fixes the number of tabs. setData later pushes fresh JSON into those same fragments
 * without adding or removing any. The real-time and previous-day modes parse different bean types,
 * but both follow the same index layout.
 */
package com.bravivio.hotel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bravivio.hotel.ui.data_center.human_resources.AttendanceStatisticsFragment;
import com.bravivio.tt.retrofit.model.hotel.AttendanceStatisticsRealTimeBean;
import com.bravivio.tt.retrofit.model.hotel.HotelYesterdayAttendanceDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStatisticsPageAdapter extends FragmentPagerAdapter {
    /**
     * The two lists run in parallel: index i in fragments is the page titled mTitles.get(i).
     * getCount reads fragments and getPageTitle reads mTitles, so they must keep the same size.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();

    public AttendanceStatisticsPageAdapter(FragmentManager fm, Boolean isRealTime, String data) {
        super(fm);
        mTitles.clear();
        fragments.clear();
        mTitles.add("全部");
        LogUtils.i("myLog AttendanceStatisticsPageAdapter ---mTitles---- " + mTitles.size() + " realTime: " + isRealTime);
        if (isRealTime) {
            // In real-time mode data is parsed as AttendanceStatisticsRealTimeBean.ContentDTO, and
            // the tabs come from getChildList with getDeptName.
            AttendanceStatisticsRealTimeBean.ContentDTO bean = GsonUtils.fromJson(data, AttendanceStatisticsRealTimeBean.ContentDTO.class);
            // Entries with a null name get an empty title, so tab i always matches child i-1.
            if (bean.getChildList() != null && bean.getChildList().size() != 0) {
                for (int i = 0; i < bean.getChildList().size(); i++) {
                    if (bean.getChildList().get(i).getDeptName() != null) {
                        mTitles.add(bean.getChildList().get(i).getDeptName());
                    } else {
                        mTitles.add("");
                    }
                }
            }
            // With three children, mTitles holds four entries and four fragments are built.
            // Fragment 0 gets the whole bean as JSON and fragment 2 gets child 1. A null or empty
            // child list leaves only the "全部" tab, and the else branch never runs.
            for (int i = 0; i < mTitles.size(); i++) {
                if (i == 0) {
                    fragments.add(AttendanceStatisticsFragment.newInstance(isRealTime, GsonUtils.toJson(bean), i));
                } else {
                    fragments.add(AttendanceStatisticsFragment.newInstance(isRealTime, GsonUtils.toJson(bean.getChildList().get(i - 1)), i));
                }
            }
        } else {
            // In previous-day mode the same layout is built from getResult and getName of
            // HotelYesterdayAttendanceDetailBean.ContentDTO.
            HotelYesterdayAttendanceDetailBean.ContentDTO bean = GsonUtils.fromJson(data, HotelYesterdayAttendanceDetailBean.ContentDTO.class);

            if (bean.getResult() != null && bean.getResult().size() != 0) {
                for (int i = 0; i < bean.getResult().size(); i++) {
                    if (bean.getResult().get(i).getName() != null) {
                        mTitles.add(bean.getResult().get(i).getName());
                    } else {
                        mTitles.add("");
                    }
                }
            }
            for (int i = 0; i < mTitles.size(); i++) {
                if (i == 0) {
                    fragments.add(AttendanceStatisticsFragment.newInstance(isRealTime, GsonUtils.toJson(bean), i));
                } else {
                    fragments.add(AttendanceStatisticsFragment.newInstance(isRealTime, GsonUtils.toJson(bean.getResult().get(i - 1)), i));
                }
            }
        }
    }

    /**
     * Refreshes the fragments in place and never changes the tab count or titles. The new JSON
     * must hold at least fragments.size() - 1 children or results, or get(i - 1) throws. A
     * fragment that is not yet added is skipped and keeps the data it was built with.
     */
    public void setData(Boolean isRealTime, String data) {
        LogUtils.i("myLog setData ---mTitles---- " + mTitles.size() + " realTime: " + isRealTime+" fragments.size(): "+fragments.size());
        if (isRealTime) {
            AttendanceStatisticsRealTimeBean.ContentDTO bean = GsonUtils.fromJson(data, AttendanceStatisticsRealTimeBean.ContentDTO.class);

            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).isAdded()){
                    if (i == 0) {
                        ((AttendanceStatisticsFragment)fragments.get(i)).updateDate(isRealTime, GsonUtils.toJson(bean), i);
                    } else {
                        ((AttendanceStatisticsFragment)fragments.get(i)).updateDate(isRealTime, GsonUtils.toJson(bean.getChildList().get(i - 1)), i);
                    }
                }
            }

        } else {
            HotelYesterdayAttendanceDetailBean.ContentDTO bean = GsonUtils.fromJson(data, HotelYesterdayAttendanceDetailBean.ContentDTO.class);

            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).isAdded()){
                    LogUtils.i("myLog fragments.get(i).isAdded():  add");
                    if (i == 0) {
                        ((AttendanceStatisticsFragment)fragments.get(i)).updateDate(isRealTime, GsonUtils.toJson(bean), i);
                    } else {
                        ((AttendanceStatisticsFragment)fragments.get(i)).updateDate(isRealTime, GsonUtils.toJson(bean.getResult().get(i - 1)), i);
                    }
                }else {
                    LogUtils.i("myLog fragments.get(i).isAdded(): not add");
                }
            }
        }

    }

    /**
     * Titles come from the list filled at construction; setData does not rename tabs.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
